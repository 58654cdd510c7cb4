/*
 * Holds the observable state of the wifi optimization screen: several visibility flags, a summary
 * text and the current check title. At start the progress and scan areas are visible, the content,
 * ad and button are hidden, and the action area is invisible. showResultView swaps the scan area
 * for the content.
 */
package app.cleaner.module.clean.details;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;
import com.hopemobi.baseframe.binding.field.NotNullObservableField;

import org.jetbrains.annotations.NotNull;

public class WifiDetectionViewModel extends BaseViewModel {

    public ObservableInt adVisibility = new ObservableInt(View.GONE);
    public ObservableInt progressVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt scanVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt contentVisibility = new ObservableInt(View.GONE);
    /**
     * INVISIBLE rather than GONE keeps the action area's space in the layout while it is hidden.
     */
    public ObservableInt actionVisibility = new ObservableInt(View.INVISIBLE);
    public NotNullObservableField<String> summaryText = new NotNullObservableField<>("");
    //标题
    public NotNullObservableField<String> titleText = new NotNullObservableField<>("");
    /**
     * The fragment shows this only on the security-check path.
     */
    public ObservableInt buttonVisibility = new ObservableInt(View.GONE);

    public WifiDetectionViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public void bindLifecycle(@NotNull LifecycleOwner owner) {
    }

    public void showResultView() {
        // Only the scan and content flags change; the progress, action, ad and button flags keep
        // their values.
        scanVisibility.set(View.GONE);
        contentVisibility.set(View.VISIBLE);
    }
}
