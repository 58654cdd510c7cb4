/*
 * Refreshes the third tab's count when its page reports a result, using type 16 for FROM_CLEAN_QQ
 * and 5 otherwise, matching setupPager.
 */
package app.cleaner.module.clean.details;

public class ThirdTabCallback implements ResultCallback {
  public final CleanWxQqDetailsActivity activity;

  public ThirdTabCallback(CleanWxQqDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult() {
    int cleanType = CleanWxQqDetailsActivity.getFromType(activity) == CleanWxQqDetailsActivity.FROM_CLEAN_QQ  ? 16 : 5;
    CleanWxQqDetailsActivity.updateTabCount(activity, cleanType, activity.friendCount);
  }
}
