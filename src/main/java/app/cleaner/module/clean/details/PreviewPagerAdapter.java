/*
 * Feeds a ViewPager from PreviewFragment's cleanDataList, creating one ImageView per page and
 * loading that page's file path into it with Glide. The count is read live from the list, so under
 * the usual PagerAdapter rule a change to the list must be followed by notifyDataSetChanged.
 */
package app.cleaner.module.clean.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.io.File;

/** One page per file of the preview, the file shown as a picture. */
public class PreviewPagerAdapter extends PagerAdapter {
    public final PreviewFragment fragment;

    public PreviewPagerAdapter(PreviewFragment fragment, FragmentManager fragmentManager) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.cleanDataList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with(image) ties the load to the view's lifecycle, and into(image) replaces any
        // earlier load on that view.
        Glide.with(image).load(new File(fragment.cleanDataList.get(position).getFilePath())).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object for each page is the view itself, so an identity comparison is enough.
        return view == object;
    }
}
