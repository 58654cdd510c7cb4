/*
 * Plays a two-stage cleaning animation, then an ad, then hands off to the result page.
 * onBindingCreated reads the clean type from the arguments, takes the views from the binding and
 * starts the first Lottie animation. ResultAnimListener then swaps in the result animation, and
 * after that ends it re-enables back and asks AdHelper to show an ad for this fragment. The
 * interstitial callbacks, or a fallback full-screen ad handled by AdCloseListener, end in
 * finishWithResult, which asks CleanDetailsActivity to show the result fragment. The static
 * accessors let the listener classes read and change the shared flags resultAnimPending and
 * backEnabled.
 */
package app.cleaner.module.clean.details;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.goodhelper.wifi.R;
import com.hopemobi.baseframe.base.BaseFragment;
import com.hopemobi.cleananimuilibrary.ad.AdInterstitialNewHelper;
import com.mobi.inland.sdk.iad.element.IAdElementFullScreenImg;

import lib.wifi.app.ui.page.function.base.CleanFragment;
import app.wifi.core.util.AdHelper;
import com.common.base.util.LogUtil;
import common.frame.base.binding.LayoutConfig;
import com.blankj.utilcode.util.ToastUtils;

import org.jetbrains.annotations.NotNull;

/*
概述：动画页

包括动画部分和全屏广告
* */
public class AnimFragment extends BaseFragment<AnimBinding, AnimViewModel> implements CleanFragment, AdInterstitialNewHelper.InterstitialAdListener {

  public LottieAnimationView animView;
  public IAdElementFullScreenImg adView;

  /**
   * True until the first animation ends; ResultAnimListener uses it to tell the first end (start
   * the result animation) from the second (show the ad).
   */
  public boolean resultAnimPending = true;
  /**
   * Set to false when the animation starts and back to true only after the second animation ends,
   * so back is blocked for the whole sequence.
   */
  public boolean backEnabled = true;

  public String cleanType;

  @Override
  @NonNull
  @NotNull
  public LayoutConfig getLayoutConfig() {
    return new LayoutConfig(R.layout.fragment_only_anim, 15);
  }

  @Override
  public void onBindingCreated(@NonNull @NotNull AnimBinding binding) {
    super.onBindingCreated(binding);
    // cleanType is set before the animation starts; the animation listener later passes it to the
    // stat and ad calls.
    readCleanType();
    animView = binding.animView;
    adView = binding.adView;
    startAnimation();
  }

  public static boolean isResultAnimPending(AnimFragment fragment) {
    return fragment.resultAnimPending;
  }

  public static LottieAnimationView getAnimView(AnimFragment fragment) {
    return fragment.animView;
  }

  public static String getCleanType(AnimFragment fragment) {
    return fragment.cleanType;
  }

  public static IAdElementFullScreenImg getAdView(AnimFragment fragment) {
    return fragment.adView;
  }

  public static void finishWithResultOf(AnimFragment fragment) {
    fragment.finishWithResult();
  }

  /**
   * Returns the value just stored, not the previous one.
   */
  public static boolean setResultAnimPending(AnimFragment fragment, boolean resultAnimPending) {
    fragment.resultAnimPending = resultAnimPending;
    return resultAnimPending;
  }

  public static boolean setBackEnabled(AnimFragment fragment, boolean backEnabled) {
    fragment.backEnabled = backEnabled;
    return backEnabled;
  }

  private void startAnimation() {
    animView.setAnimation("garbale/data.json");
    animView.setImageAssetsFolder("garbale/images/");
    animView.addAnimatorListener(new ResultAnimListener(this));
    animView.playAnimation();
    // 动画期间不可返回
    backEnabled = false;
  }


  private void readCleanType() {
    Bundle arguments = getArguments();
    cleanType = arguments.getString("extra_clean_type");
  }

  @Override
  public void fail(int code, String msg) {
    LogUtil.error(msg);
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    // If the interstitial fails, load a full-screen ad into adView instead; AdCloseListener shows
    // it once loaded and finishes on close.
    AdHelper.loadFullScreenAd(getActivity(), adView, "", new AdCloseListener(this));
  }

  @Override
  public void show() {

  }

  @Override
  public void close() {
    // Closing the interstitial goes straight to the result page.
    finishWithResult();
  }


  //显示报告页
  private void finishWithResult() {
    if (getActivity() == null || getActivity().isFinishing()) {
      return;
    }
    // Reuses the activity's launch extras so the result page gets the same keys plus the result
    // description; if the intent has no extras, null is passed on.
    Bundle bundle = getActivity().getIntent().getExtras();
    if (bundle != null) {
      bundle.putString("extra_result_desc", getResultText());
    }
    ((CleanDetailsActivity) getActivity()).showResultFragment(bundle);
  }


  private String getResultText() {
    int type;
    // Maps the clean type to an index from 0 to 3, or to -1 for any other value; for example
    // "clean_wx" gives 1, which then picks the string for that case.
    switch (cleanType) {
      case "clean_short_video":
        type = 0;
        break;
      case "clean_wx":
        type = 1;
        break;
      case "clean_qq":
        type = 2;
        break;
      case "clean_uninstall_residue":
        type = 3;
        break;
      default:
        type = -1;
    }
    String result;
    switch (type) {
      case 0:
        result = getResources().getString(R.string.result_again_result);
        break;
      case 1:
        result = getResources().getString(R.string.result_again_result);
        break;
      case 2:
        result = getResources().getString(R.string.result_again_result);
        break;
      case 3:
        result = getResources().getString(R.string.result_again_result);
        break;
      default:
        result = getString(R.string.result_again_result);
    }
    return result;
  }

  @Override
  public boolean onBackPressed() {
    // While back is blocked, show a hint and return false so the system back action is not
    // handled.
    if (!backEnabled) {
      ToastUtils.showShort(getResources().getString(R.string.clean_anim_back_tip));
      return false;//不响应系统返回事件
    }
    // If the ad is on screen, back hides it and continues to the result page instead of leaving.
    if (adView != null && adView.getVisibility() == View.VISIBLE) {
      adView.setVisibility(View.GONE);
      finishWithResult();
      return false;
    }
    // Otherwise stop a running animation before letting back proceed.
    if (animView != null && animView.isAnimating()) {
      animView.cancelAnimation();
    }
    return true;//响应系统返回事件
  }
}
