/*
 * Refreshes the first tab's count when its page reports a result, recomputing with type 14 for
 * FROM_CLEAN_QQ and 8 otherwise, matching setupPager.
 */
package app.cleaner.module.clean.details;

public class FirstTabCallback implements ResultCallback {
  public final CleanWxQqDetailsActivity activity;

  public FirstTabCallback(CleanWxQqDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult() {
    int cleanType = CleanWxQqDetailsActivity.getFromType(activity) == CleanWxQqDetailsActivity.FROM_CLEAN_QQ ? 14 : 8;
    CleanWxQqDetailsActivity.updateTabCount(activity, cleanType, activity.emojiCount);
  }
}
