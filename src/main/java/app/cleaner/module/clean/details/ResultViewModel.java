/*
 * Exposes the function result page's content and description as observable fields, both starting
 * empty. It also loads the page's list items from ResultItemProvider by function type and binds
 * nothing to the lifecycle.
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

public class ResultViewModel extends BaseViewModel {

    //结果内容
    public NotNullObservableField<String> resultContent = new NotNullObservableField<>("");
    //结果描述
    public NotNullObservableField<String> resultDesc = new NotNullObservableField<>("");

    public ResultViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {
    }

    public ArrayList<ResultItem> getResultItems(Activity activity, String functionType) {
        // Returns the provider's list for the type unchanged; it is the same provider call that
        // CleanResultViewModel.loadResultItems makes with a clean type.
        return ResultItemProvider.getItems(activity,functionType);
    }
}
