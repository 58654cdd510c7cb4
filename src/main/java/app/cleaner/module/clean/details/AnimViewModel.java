/*
 * View model for AnimFragment; it holds no state and its bindLifecycle does nothing, so all the
 * logic lives in the fragment.
 */
package app.cleaner.module.clean.details;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public class AnimViewModel extends BaseViewModel {
  public AnimViewModel(@NotNull Application application) {
    super(application);
  }

  @Override
  public void bindLifecycle(@NotNull LifecycleOwner lifecycleOwner) {

  }
}
