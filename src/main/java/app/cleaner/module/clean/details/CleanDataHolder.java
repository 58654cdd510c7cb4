/*
 * onPageReady chooses QQ or WeChat from extra_clean_type, adds one row per detail tab, and starts
 * the scan. The scan callback sums the sizes; after the last type it shows the total and enables
 * the clean button. clean then deletes the selected files of every scanned type from the shared
 * cache and shows the freed size.
 */
package app.cleaner.module.clean.details;

import android.util.SparseArray;

import androidx.lifecycle.ViewModelProvider;

import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.bean.CleanListData;

/**
 * The WeChat / QQ clean page: scans the junk types, cleans them with one tap, and opens the three file
 * tabs (CleanWxQqDetailsActivity). Its static arrays keep the loaded results per clean type for the tabs,
 * the selection listeners and the preview; primaryData and cleanDataMap are the same array.
 */
public class CleanDataHolder extends CleanPageFragment {
    /**
     * The arrays are static, so their data outlives this fragment and is shared by every instance
     * and every page that reads them.
     */
    public static final SparseArray<CleanListData> cacheCleanDataArray = new SparseArray<>();
    public static final SparseArray<CleanListData> primaryData = cacheCleanDataArray;
    public static final SparseArray<CleanListData> cleanDataMap = cacheCleanDataArray;
    public static final SparseArray<CleanListData> secondaryData = new SparseArray<>();
    public static final SparseArray<CleanListData> deepCleanDataMap = secondaryData;

    public CleanWeChatQQViewModel viewModel;
    public int[] cleanTypes;
    public int loadedCount;
    public long junkSize;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wechat_qq_clean;
    }

    @Override
    protected void onPageReady() {
        // Any value other than clean_qq, including a missing one, gives the WeChat page.
        boolean qq = "clean_qq".equals(requireArguments().getString("extra_clean_type"));
        int fromType = qq ? CleanWxQqDetailsActivity.FROM_CLEAN_QQ : CleanWxQqDetailsActivity.FROM_CLEAN_WX;
        int[] tabTitles = qq
                ? new int[]{R.string.clean_qq_details_head, R.string.clean_qq_details_img, R.string.clean_qq_details_video}
                : new int[]{R.string.clean_wx_details_emoji, R.string.clean_wx_details_other, R.string.clean_wx_details_friend};
        viewModel = new ViewModelProvider(this).get(CleanWeChatQQViewModel.class);
        for (int i = 0; i < tabTitles.length; i++) {
            // A lambda may capture only effectively final locals, so each row gets its own copy of
            // i.
            int index = i;
            addRow(getString(tabTitles[i]), v -> viewModel.openDetails(getActivity(), fromType, index));
        }
        actionButton.setText(R.string.clean_one_key);
        actionButton.setOnClickListener(v -> clean());
        cleanTypes = viewModel.getCleanTypes(qq ? "qq" : "WeChat");
        viewModel.startScan(cleanTypes, (type, data) -> {
            junkSize += data.getCurSize();
            // The summary appears only when loadedCount reaches the number of types, for example
            // on the third result of three. If the fragment is detached by then, the text and
            // button stay as they were.
            if (++loadedCount == cleanTypes.length && isAdded()) {
                summaryText.setText(getString(R.string.clean_found_size, formatSize(junkSize)));
                actionButton.setEnabled(true);
            }
        });
    }

    private void clean() {
        long freed = 0;
        for (int type : cleanTypes) {
            // This reads the static cache, not the data passed to the scan callback. A type with
            // no cached entry adds 0 to freed.
            CleanListData data = cacheCleanDataArray.get(type);
            if (data != null) {
                freed += deleteSelected(data);
            }
        }
        showResult(getString(R.string.clean_result_freed, formatSize(freed)));
    }
}
