/*
 * Holds the clean result page's description text, which starts empty, and loads the page's list
 * items from ResultItemProvider by clean type. It binds nothing to the lifecycle.
 */
package app.cleaner.module.clean.details;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;
import com.hopemobi.baseframe.binding.field.NotNullObservableField;

import lib.wifi.app.ui.page.function.result.bean.ResultItem;
import lib.wifi.app.ui.page.function.result.data.ResultItemProvider;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class CleanResultViewModel extends BaseViewModel {

    //描述文字
    public NotNullObservableField<String> descText = new NotNullObservableField<>("");

    public CleanResultViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {
    }

    public ArrayList<ResultItem> loadResultItems(Activity activity,String cleanType) {
        // Returns the provider's list unchanged. ResultAdapter later inserts an ad item into it,
        // or builds a list with only the ad item if this returns null.
        return ResultItemProvider.getItems(activity,cleanType);
    }

}
