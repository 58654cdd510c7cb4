/*
 * Exposes the app name and slogan as observable fields for data binding. Both are read from string
 * resources once, when the object is built. bindLifecycle is empty, so neither value is refreshed
 * afterwards.
 */
package app.cleaner.module.clean.details;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;
import com.hopemobi.baseframe.binding.field.StringObservableField;
import com.qq.e.R;

import org.jetbrains.annotations.NotNull;

public class AppInfoViewModel extends BaseViewModel {

    public final StringObservableField appName = new StringObservableField(getApplication().getString(R.string.app_name));//应用名称

    public final StringObservableField appSlogan = new StringObservableField(getApplication().getString(com.goodhelper.wifi.R.string.app_slogan));

    public AppInfoViewModel(@NotNull Application application) {
        super(application);
    }


    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {


    }


}
