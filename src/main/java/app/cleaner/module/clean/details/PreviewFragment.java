/*
 * Pages through the individual files of one clean category in a ViewPager and lets the host change
 * their selection. loadCleanData reads the arguments, picks a CleanListData from CleanDataHolder's
 * normal or deep map by file type, and flattens its groups into cleanDataList; its callback then
 * builds the pager at the starting position. Each page change updates position and reports the
 * current file to a host that implements PreviewCallback. toggleSelect adjusts the selected byte
 * counts of the whole list and of the file's group so they match the file's flag.
 * PreviewPagerAdapter is given this fragment.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;
import com.hopemobi.cleananimlibrary.bean.CleanData;
import com.hopemobi.cleananimlibrary.bean.CleanItemListData;
import com.hopemobi.cleananimlibrary.bean.CleanListData;
import com.hopemobi.cleananimlibrary.utils.FileUtils;

import common.frame.base.binding.LayoutConfig;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PreviewFragment extends BaseFragment<PreviewBinding, PreviewViewModel> {

  public static final String TAG = PreviewFragment.class.getSimpleName();

  public Activity activity;

  public ViewPager viewPager;
  public PreviewPagerAdapter pagerAdapter;
  /**
   * Index into cleanDataList of the page on screen. It is set from the arguments, updated on each
   * page change and read by toggleSelect.
   */
  public int position = 0;
  /**
   * Flat list of every file, group by group; setCleanDataList can replace it before loading
   * appends to it.
   */
  public List<CleanData> cleanDataList = new ArrayList<>();
  /**
   * A value of 2 selects the deep-clean map; any other value selects the normal map.
   */
  public int fromDeep;
  public CleanListData cleanListData;

  public static String getTagName() {
    return TAG;
  }

  @Override
  public void onBindingCreated(@NonNull @NotNull PreviewBinding binding) {
    super.onBindingCreated(binding);
    activity = getActivity();
    // Loading is synchronous, so the pager is built before loadCleanData returns.
    loadCleanData(() -> setupViewPager(binding));
  }


  private void setupViewPager(PreviewBinding binding) {
    viewPager = binding.viewPager;
    // The host activity must be a FragmentActivity for this cast.
    pagerAdapter = new PreviewPagerAdapter(this, ((FragmentActivity) activity).getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    // false jumps straight to the start page without a scroll animation.
    viewPager.setCurrentItem(position, false);
    if (cleanDataList != null) {
      // onPageSelected is not fired for the initial page, so the first file is reported to the
      // host here.
      CleanData data = cleanDataList.get(position);
      if (activity instanceof PreviewCallback) {
        ((PreviewCallback) activity).onPageItemSelected(position, data, data.isSelect());
      }
      viewPager.addOnPageChangeListener(
            new ViewPager.OnPageChangeListener() {
              @Override
              public void onPageScrolled(int i, float v, int i1) {

              }

              @Override
              public void onPageSelected(int i) {
                position = i;
                CleanData data = cleanDataList.get(position);
                if (activity instanceof PreviewCallback) {
                  ((PreviewCallback) activity).onPageItemSelected(position, data, data.isSelect());
                }
              }

              @Override
              public void onPageScrollStateChanged(int i) {

              }
            });
    }
  }

  public void setCleanDataList(List<CleanData> cleanDataList) {
    this.cleanDataList = cleanDataList;
  }

  private void loadCleanData(LoadCallback callback) {
    position = getArguments().getInt("EXTRA_POSITION", 0);
    fromDeep = getArguments().getInt("EXTRA_FROM_DEEP", 0);
    int isTypeQqWx = getArguments().getInt("EXTRA_TYPE_QQ_WX", 0);
    int fileType = getArguments().getInt("EXTRA_FILE_TYPE", 0);
    // extra_sort equal to 1 means the groups are keyed by size tag (getCleanItemBySize); otherwise
    // the default time-keyed groups are used.
    boolean isSort = getArguments().getInt("extra_sort", 0) == 1;
    if (isTypeQqWx == 1) {
      cleanListData = null;
        if (fromDeep == 2) {
          // Both maps are keyed by the file type from the arguments.
          cleanListData = CleanDataHolder.deepCleanDataMap.get(fileType);
        } else {
          cleanListData = CleanDataHolder.cleanDataMap.get(fileType);
        }
      if (cleanDataList != null) {
        SparseArray<CleanItemListData> cleanItemSparseArray;
        if (isSort) {
          cleanItemSparseArray = cleanListData.getCleanItemBySize();
        } else {
            cleanItemSparseArray = cleanListData.getCleanItemSparseArray();
        }
        if (cleanItemSparseArray != null) {
          // Walks the groups from the highest key to the lowest, appending each group's files. For
          // example, groups keyed 10 and 20 give the files of 20 first, then those of 10.
          for (int i = cleanItemSparseArray.size() - 1; i >= 0; --i) {
            CleanItemListData item = cleanItemSparseArray.valueAt(i);
            List<CleanData> dataList = item.getCleanDataList();
            for (CleanData cleanData : dataList) {
              cleanDataList.add(cleanData);
            }
          }
        }
      }
      if (callback != null) {
        callback.onLoaded();
      }
    } else {
        if (fromDeep == 2) {
            cleanListData = CleanDataHolder.deepCleanDataMap.get(fileType);
        } else {
            cleanListData = CleanDataHolder.cleanDataMap.get(fileType);
        }
        if (cleanDataList != null) {
            // This branch always uses the default grouping and ignores extra_sort.
            SparseArray<CleanItemListData> cleanItemSparseArray = cleanListData.getCleanItemSparseArray();
            if (cleanItemSparseArray != null) {
                for (int i = cleanItemSparseArray.size() - 1; i >= 0; --i) {
                    CleanItemListData item = cleanItemSparseArray.valueAt(i);
                    List<CleanData> dataList = item.getCleanDataList();
                    for (CleanData cleanData : dataList) {
                        cleanDataList.add(cleanData);
                    }
                }
            }
        }
        if (callback != null) {
            callback.onLoaded();
        }
    }
  }

  public int getPosition() {
    return position;
  }

  @Override
  @NonNull
  @NotNull
  public LayoutConfig getLayoutConfig() {
    return new LayoutConfig(R.layout.fragment_preview, 8);
  }

  public void toggleSelect(boolean select) {
    // Re-reads extra_sort so the lookup uses the same grouping as loading did.
    boolean isSort = getArguments().getInt("extra_sort", 0) == 1;
    CleanData data = cleanDataList.get(position);
    // The group key is rebuilt from the file itself: time / 100000 for time groups, or the size
    // tag for size groups. For example, a time of 1234567890 gives key 12345. The lookup works
    // only if the groups were keyed the same way.
    int timeKey = (int) (data.getFileTime() / 100000);
    int sizeTag = FileUtils.getFileSizeTag(data.getFileSize());
    CleanItemListData item;
    if (isSort) {
      item = cleanListData.getCleanItemBySize().get(sizeTag);
    } else {
        item = cleanListData.getCleanItemSparseArray().get(timeKey);
    }
    boolean pSelect = data.isSelect();
    // Sizes change only when the flag actually flips, so repeated calls do not double-count;
    // selecting an already selected 2 MB file leaves curSize as it is.
    if (select) {
      if (!pSelect) {
        cleanListData.setCurSize(cleanListData.getCurSize() + data.getFileSize());
        item.setCurSize(item.getCurSize() + data.getFileSize());
        data.setSelect(true);
      }
    } else {
      if (pSelect) {
        cleanListData.setCurSize(cleanListData.getCurSize() - data.getFileSize());
        item.setCurSize(item.getCurSize() - data.getFileSize());
        data.setSelect(false);
      }
    }
  }

}
