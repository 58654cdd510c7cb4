/*
 * Holds typed references to the views of the activity_about layout plus a bindable
 * AppInfoViewModel. The static inflate and bind factories build an instance either by inflating
 * that layout or by wrapping an already inflated view. Both paths hand the layout id to
 * ViewDataBinding, which creates the concrete subclass. That subclass implements setViewModel and
 * pushes model values into the views.
 */
package app.cleaner.module.clean.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.goodhelper.wifi.R;
import com.goodhelper.wifi.widget.WifiHeaderView;

public abstract class AboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final WifiHeaderView headerView;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final LinearLayout itemFirst;

  @NonNull
  public final LinearLayout itemSecond;

  @NonNull
  public final LinearLayout itemThird;

  @NonNull
  public final LinearLayout itemFourth;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns this field, so it can
   * return null.
   */
  @Bindable
  public AppInfoViewModel viewModel;

  /**
   * The views arrive already located by the caller, so nothing is looked up here; the first three
   * arguments go unchanged to ViewDataBinding.
   */
  public AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, WifiHeaderView headerView, ImageView iconFirst, ImageView iconSecond,
      ImageView iconThird, ImageView iconFourth, ImageView iconFifth, LinearLayout itemFirst,
      LinearLayout itemSecond, LinearLayout itemThird, LinearLayout itemFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerView = headerView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.itemFourth = itemFourth;
  }

  /**
   * Implemented by the concrete subclass, which both stores the model and schedules the view
   * refresh.
   */
  public abstract void setViewModel(@Nullable AppInfoViewModel viewModel);

  @Nullable
  public AppInfoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component; attachToRoot has the usual LayoutInflater meaning and
   * needs a non-null root to take effect.
   */
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_about layout, because bind looks
   * up bindings by that layout id.
   */
  public static AboutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AboutActivityBinding)bind(component, view, R.layout.activity_about);
  }
}
