package app.cleaner.module.clean.details;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.hopemobi.baseframe.base.BaseViewModel;

import m.b.a.d_2;

public class AnimViewModel extends BaseViewModel {
  public AnimViewModel(@d_2 Application application) {
    super(application);
  }

  @Override
  public void onLifecycleCreate(@d_2 LifecycleOwner lifecycleOwner) {

  }
}
