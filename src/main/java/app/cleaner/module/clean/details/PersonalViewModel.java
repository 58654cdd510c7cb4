/*
 * Backs the personal page with three row titles and three click handlers. Each click first reports
 * a statistics event, then opens an ARouter route. Feedback opens the web route with the feedback
 * URL and the title as extras. About opens the route that AboutActivity is registered for, and
 * setting opens the settings route.
 */
package app.cleaner.module.clean.details;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseViewModel;

import app.network.ApiClient;
import com.app.core.stat.StatHelper;

import org.jetbrains.annotations.NotNull;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 我的
 *
 */
public class PersonalViewModel extends BaseViewModel {

    /**
     * Field initializers run after super(application), so the application is already set when
     * these strings are read.
     */
    public final ObservableField<String> feedbackTitle = new ObservableField<>(getApplication().getString(R.string.personal_feedback));
    public final ObservableField<String> aboutTitle = new ObservableField<>(getApplication().getString(R.string.personal_about));
    public final ObservableField<String> settingTitle = new ObservableField<>(getApplication().getString(R.string.personal_setting));

    public final View.OnClickListener feedbackClick = v -> {
        StatHelper.onEvent(getApplication(), 100604);

        // The title is read at click time, so a changed feedbackTitle also changes the web page
        // title.
        openWebPage("/wifi/web", feedbackTitle.get(), ApiClient.getInstance().getFeedbackUrl());
    };
    public final View.OnClickListener aboutClick = v -> {
        StatHelper.onEvent(getApplication(), 100605);

        navigateTo("/wifi/main/personal/about");
    };
    public final View.OnClickListener settingClick = v -> {
        StatHelper.onEvent(getApplication(), 100601);

        navigateTo("/wifi/main/personal/setting");
    };

    public PersonalViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner lifecycleOwner) {
    }


    private void navigateTo(String navPath) {
        ARouter.getInstance().build(navPath).navigation();
    }

    private void openWebPage(String navPath, String title, String html) {
        // The extras are keyed "html" and "title", and the target route has to read those keys.
        ARouter.getInstance().build(navPath).withString("html", html).withString("title", title).navigation();
    }

}
