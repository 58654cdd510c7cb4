/*
 * Picks a set of integer clean types from a source string and starts a scan for them. Scanning
 * asks CleanFileManager to load file data once per type, with a listener that wraps the caller's
 * callback. The view model also opens CleanWxQqDetailsActivity with a source and tab index, and
 * counts the selected entries in a SparseArray keyed by clean type. cleanStartTime is shared
 * state: startScan zeroes it, and static accessors expose it to code holding the instance.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;
import com.hopemobi.cleananimlibrary.bean.CleanData;
import com.hopemobi.cleananimlibrary.bean.CleanItemListData;
import com.hopemobi.cleananimlibrary.bean.CleanListData;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;

import common.app.core.clean.scan.ScanCallback;
import common.app.core.util.ActivityUtil;
import com.common.base.util.LogUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CleanWeChatQQViewModel extends BaseViewModel {
    public static final String TAG = "CleanWeChatQQViewModel";

    /**
     * getCleanTypes returns this array itself rather than a copy, so a caller that writes into the
     * result changes this field.
     */
    public final int[] wechatCleanTypes = new int[]{6, 7, 9, 11};
    public final int[] qqCleanTypes = new int[]{17, 18, 19, 20};

    /**
     * Zeroed at every startScan call and otherwise read and written only through the static
     * accessors below.
     */
    public long cleanStartTime;

    public CleanWeChatQQViewModel(@NotNull Application application) {
        super(application);
    }

    public static long getCleanStartTime(CleanWeChatQQViewModel viewModel) {
        return viewModel.cleanStartTime;
    }

    /**
     * Returns the value it stored so the assignment can be used inside an expression.
     */
    public static long setCleanStartTime(CleanWeChatQQViewModel viewModel, long time) {
        viewModel.cleanStartTime = time;
        return time;
    }

    /**
     * Registers nothing on the owner's lifecycle.
     */
    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {

    }

    /**
     * 获取清理垃圾类型列表
     */
    public int[] getCleanTypes(String from){
        // from must be non-null, or equals throws. The match is exact and case-sensitive, so "qq"
        // gets qqCleanTypes while "QQ" or "" falls through to wechatCleanTypes.
        if (from.equals("qq")){
            return qqCleanTypes;
        }else {
            return wechatCleanTypes;
        }
    }

    public void startScan(int[] cleanTypes, ScanCallback callback){
        //重置清理扫描开始时间
        cleanStartTime = 0;

        // The scan listener receives this view model as well as the callback, so it can reach
        // state such as cleanStartTime.
        loadCleanData(cleanTypes, new WeChatQQScanListener(this,callback));
    }


    public void openDetails(Activity activity, int fromType, int index){
        // The method silently does nothing for a null or finishing activity, and a failed start is
        // only logged, so callers get no signal either way.
        if (activity != null && !activity.isFinishing()) {
            try {
                Intent intent = new Intent(activity, CleanWxQqDetailsActivity.class);
                intent.putExtra(CleanWxQqDetailsActivity.EXTRA_FROM_TYPE, fromType);
                intent.putExtra(CleanWxQqDetailsActivity.EXTRA_INDEX, index);
                ActivityUtil.startActivity(activity, intent);
            } catch (Exception e1) {
                LogUtil.error(TAG, e1.getMessage());
            }
        }
    }

    public void loadCleanData(int[] cacheCleanDataTypes,CleanDataCallback callback){
        // Each type gets its own CleanFileLoadListener wrapping the same callback. An empty array
        // makes no load calls at all.
        for (int cacheCleanDataType : cacheCleanDataTypes) {
            CleanFileManager.getInstance().loadCleanFileData(cacheCleanDataType, new CleanFileLoadListener(this,callback));
        }
    }

    /**
     * 获取清理数据被选中的数据量
     */
    public int countSelected(int[] types, SparseArray<CleanListData> cleanListArray){
        // Types absent from cleanListArray are skipped. For example, types {6, 7} where type 6
        // holds three entries with two selected and type 7 is missing give 2. Any exception, such
        // as a null item array, is printed and the count reached so far is returned.
        int count = 0;
        try{
            for(int i = 0; i < types.length; i++) {
                CleanListData cleanListData = cleanListArray.get(types[i]);
                if(cleanListData == null) {
                    continue;
                }
                SparseArray<CleanItemListData> cleanItemSparseArray = cleanListData.getCleanItemSparseArray();

                // The loop walks backwards, but it only sums, so the order does not change the
                // result.
                for (int j = cleanItemSparseArray.size() - 1; j >= 0; j--) {
                    CleanItemListData cleanItemListData = cleanItemSparseArray.valueAt(j);
                    List<CleanData> cleanDataList = cleanItemListData.getCleanDataList();
                    if (cleanDataList!=null){
                        for (CleanData cleanData : cleanDataList) {
                            if (cleanData.isSelect()){
                                count ++;
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return count;
    }

}
