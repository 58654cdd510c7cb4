/*
 * Shows three tabs in a ViewPager, with one CleanTypeController page per clean type. Each tab
 * header shows how many entries for that type sit in CleanDataHolder.cacheCleanDataArray. initData
 * runs the steps in a fixed order: read the source type from the intent, bind views and click
 * handlers, build the pages and counts, then size the status-bar spacer. fromType selects the type
 * codes: FROM_CLEAN_QQ uses 14/15/16, and any other value uses 8/4/5. The static helpers let the
 * tab callbacks read fromType and reach the private count and highlight methods.
 */
package app.cleaner.module.clean.details;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseActivity;
import com.hopemobi.cleananimlibrary.bean.CleanData;
import com.hopemobi.cleananimlibrary.bean.CleanItemListData;
import com.hopemobi.cleananimlibrary.bean.CleanListData;

import common.frame.base.binding.LayoutConfig;
import common.frame.view.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CleanWxQqDetailsActivity extends BaseActivity<CleanDetailsBinding, DetailsViewModel> {

    public final static int FROM_CLEAN_WX = 1;
    /**
     * FROM_CLEAN_QQ is 0, which is also the default when EXTRA_FROM_TYPE is missing, so an intent
     * without that extra opens the QQ variant.
     */
    public final static int FROM_CLEAN_QQ = 0;
    public final static String EXTRA_FROM_TYPE = "extra_from_type";
    public final static String EXTRA_INDEX = "extra_index";

    /**
     * Filled once in setupPager; its order fixes each page's index, and a second setupPager call
     * would append duplicates.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public int fromType;

    public ViewPager pager;
    public TabPagerAdapter pagerAdapter;

    public TextView emojiTitle;
    public TextView emojiCount;
    public View emojiIndicator;

    public TextView otherTitle;
    public TextView otherCount;
    public View otherIndicator;

    public TextView friendTitle;
    public TextView friendCount;
    public View friendIndicator;
    public View statusBarSpacer;

    /**
     * Index of the highlighted tab, seeded from EXTRA_INDEX and updated by setCurrentTab.
     */
    public int currentPage = 0;

    public static int getFromType(CleanWxQqDetailsActivity activity) {
        return activity.fromType;
    }

    public static void updateTabCount(CleanWxQqDetailsActivity activity, int cleanType, TextView textView) {
        activity.setCountText(cleanType, textView);
    }

    public static void selectTab(CleanWxQqDetailsActivity activity, int index) {
        activity.setCurrentTab(index);
    }

    @Override
    public @NotNull
    LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_clean_wx_qq_details, 23);
    }


    @Override
    public void initData(@NonNull @NotNull CleanDetailsBinding binding, @Nullable Bundle savedInstanceState) {
        // Order matters here. bindViews reads fromType to choose titles, and setupPager writes
        // counts into views that bindViews stored, so running these in another order would hit
        // unset fields.
        readFromType();
        bindViews(binding);
        setupPager();
        applyStatusBarPadding();
    }

    private void readFromType() {
        Intent intent = getIntent();
        fromType = intent.getIntExtra(EXTRA_FROM_TYPE, 0);
    }

    private void bindViews(CleanDetailsBinding binding) {
        pager = binding.pager;
        emojiTitle = binding.firstTitle;
        emojiCount = binding.firstCount;
        emojiIndicator = binding.firstIndicator;
        otherTitle = binding.secondTitle;
        otherCount = binding.secondCount;
        otherIndicator = binding.secondIndicator;
        friendTitle = binding.thirdTitle;
        friendCount = binding.thirdCount;
        friendIndicator = binding.thirdIndicator;
        statusBarSpacer = binding.statusBar;

        binding.back.setOnClickListener(v -> finish());
        // A click only moves the pager and does not call setCurrentTab, so highlighting after a
        // click depends on the page change listener added in setupPager.
        binding.firstTab.setOnClickListener(v -> pager.setCurrentItem(0));
        binding.secondTab.setOnClickListener(v -> pager.setCurrentItem(1));
        binding.thirdTab.setOnClickListener(v -> pager.setCurrentItem(2));

        // Only FROM_CLEAN_WX replaces the titles. Any other non-zero fromType, for example 2,
        // keeps the layout's titles but still uses types 8/4/5.
        if (fromType == FROM_CLEAN_WX) {
            emojiTitle.setText(R.string.clean_wx_details_emoji);
            otherTitle.setText(R.string.clean_wx_details_other);
            friendTitle.setText(R.string.clean_wx_details_friend);
        }
    }

    private void setupPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Each page pairs a clean type with a subtitle and a callback that refreshes the matching
        // tab count. The count is also filled right away from the cache so the tab is not blank
        // before any result arrives.
        CleanTypeController firstPageController = CleanTypeController.create(this,
                fromType,
                fromType == FROM_CLEAN_QQ ? 14 : 8,
                fromType == FROM_CLEAN_QQ ? R.string.clean_qq_details_head_sub_title : R.string.clean_wx_details_emoji_sub_title,
                1, new FirstTabCallback(this));
        setCountText(fromType == FROM_CLEAN_QQ ? 14 : 8, emojiCount);
        CleanTypeController secondPageController = CleanTypeController.create(this,
                fromType,
                fromType == FROM_CLEAN_QQ ? 15 : 4,
                fromType == FROM_CLEAN_QQ ? R.string.clean_qq_details_img_sub_title : R.string.clean_wx_details_other_sub_title,
                1, new SecondTabCallback(this));
        setCountText(fromType == FROM_CLEAN_QQ ? 15 : 4, otherCount);
        CleanTypeController thirdPageController = CleanTypeController.create(this,
                fromType,
                fromType == FROM_CLEAN_QQ ? 16 : 5,
                fromType == FROM_CLEAN_QQ ? R.string.clean_qq_details_video_sub_title : R.string.clean_wx_details_friend_sub_title,
                1, new ThirdTabCallback(this));
        setCountText(fromType == FROM_CLEAN_QQ ? 16 : 5, friendCount);

        // Adding the pages as first, second, third gives them indices 0, 1 and 2, the same indices
        // used by the tab click listeners and by setCurrentTab.
        fragments.add(firstPageController);
        fragments.add(secondPageController);
        fragments.add(thirdPageController);
        pagerAdapter.setFragments(fragments);

        pager.setAdapter(pagerAdapter);
        // An EXTRA_INDEX outside 0..2 highlights no tab, while ViewPager clamps setCurrentItem
        // into its page range; for example, 5 shows page 2 with nothing highlighted.
        currentPage = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // The highlight is set directly because the page change listener is only registered
        // afterwards and would not fire for this initial selection.
        setCurrentTab(currentPage);
        pager.setCurrentItem(currentPage);
        pager.addOnPageChangeListener(new DetailsPageChangeListener(this));

        pager.setVisibility(View.VISIBLE);
    }

    private void applyStatusBarPadding() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarSpacer.setVisibility(View.VISIBLE);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
            // The cast assumes the spacer's parent is a LinearLayout; the spacer height is set to
            // the measured status-bar height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarSpacer.getLayoutParams();
            params.height = statusBarHeight;
            statusBarSpacer.setLayoutParams(params);
        } else {
            statusBarSpacer.setVisibility(View.GONE);
        }
    }

    private void setCurrentTab(int index) {
        // All three tabs are first reset to the plain colour with indicators hidden, so exactly
        // one tab ends up highlighted for indexes 0..2 and none for any other index.
        currentPage = index;
        // 重置所有标签状态为普通状态
        emojiTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        emojiCount.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        emojiIndicator.setVisibility(View.GONE);
        otherTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        otherCount.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        otherIndicator.setVisibility(View.GONE);
        friendTitle.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        friendCount.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
        friendIndicator.setVisibility(View.GONE);
        // 设置选中标签为高亮状态
        if (currentPage == 0) {
            emojiTitle.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            emojiCount.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            emojiIndicator.setVisibility(View.VISIBLE);
        } else if (currentPage == 1) {
            otherTitle.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            otherCount.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            otherIndicator.setVisibility(View.VISIBLE);
        } else if (currentPage == 2) {
            friendTitle.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            friendCount.setTextColor(ContextCompat.getColor(this, R.color.special_page_deep_clean_text_highlight));
            friendIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts every cached entry for the type, whether or not it is selected. For example, two item
     * groups holding 3 and 5 entries show "8", and a type missing from the cache shows "0".
     */
    private void setCountText(int cleanType, TextView textView) {
        SparseArray<CleanListData> cacheCleanDataArray = CleanDataHolder.cacheCleanDataArray;
        CleanListData cleanListData = cacheCleanDataArray.get(cleanType);
        int count = 0;
        if (cleanListData != null) {
            SparseArray<CleanItemListData> cleanItemSparseArray = cleanListData.getCleanItemSparseArray();
            if (cleanItemSparseArray != null) {
                for (int i = cleanItemSparseArray.size() - 1; i >= 0; i--) {
                    CleanItemListData cleanItemListData = cleanItemSparseArray.valueAt(i);
                    List<CleanData> cleanDataList = cleanItemListData.getCleanDataList();
                    if (cleanDataList != null) {
                        count += cleanDataList.size();
                    }
                }
            }
        }
        textView.setText(String.valueOf(count));
    }

}
