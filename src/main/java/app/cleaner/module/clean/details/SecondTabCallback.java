/*
 * Refreshes the second tab's count when its page reports a result, using type 15 for FROM_CLEAN_QQ
 * and 4 otherwise, matching setupPager.
 */
package app.cleaner.module.clean.details;

public class SecondTabCallback implements ResultCallback {
  public final CleanWxQqDetailsActivity activity;

  public SecondTabCallback(CleanWxQqDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult() {
    int cleanType = CleanWxQqDetailsActivity.getFromType(activity) == CleanWxQqDetailsActivity.FROM_CLEAN_QQ ? 15 : 4;
    CleanWxQqDetailsActivity.updateTabCount(activity, cleanType, activity.otherCount);
  }
}
