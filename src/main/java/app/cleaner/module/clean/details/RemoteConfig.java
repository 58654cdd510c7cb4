/*
 * Plain holder of flags and integer intervals with getters and setters, and no logic or
 * validation. Fields default to false and 0 until set, and any int is accepted, negative included.
 * @Keep stops code shrinking from removing or renaming the class and its members, so the
 * underscored field and accessor names stay exactly as written. disable_all, disable_news,
 * disable_app_install_check and hide_lock_disable have getters and setters, and so do the three
 * interval fields.
 */
package app.cleaner.module.clean.details;

import androidx.annotation.Keep;

@Keep
public class RemoteConfig {
    public boolean disable_all;

    public boolean disable_news;

    public boolean disable_app_install_check;

    public int splash_ad_interval;

    public int local_push_interval;

    public boolean hide_lock_disable;

    public int feed_ad_interval;

    public int getFeed_ad_interval() {
        return feed_ad_interval;
    }

    public void setFeed_ad_interval(int feed_ad_interval) {
        this.feed_ad_interval = feed_ad_interval;
    }

    public int getLocal_push_interval() {
        return local_push_interval;
    }

    public void setLocal_push_interval(int local_push_interval) {
        this.local_push_interval = local_push_interval;
    }

    public int getSplash_ad_interval() {
        return splash_ad_interval;
    }

    public void setSplash_ad_interval(int splash_ad_interval) {
        this.splash_ad_interval = splash_ad_interval;
    }

    public boolean isDisable_all() {
        return disable_all;
    }

    public void setDisable_all(boolean disable_all) {
        this.disable_all = disable_all;
    }

    public boolean isDisable_news() {
        return disable_news;
    }

    public void setDisable_news(boolean disable_news) {
        this.disable_news = disable_news;
    }

    public boolean isDisable_app_install_check() {
        return disable_app_install_check;
    }

    public void setDisable_app_install_check(boolean disable_app_install_check) {
        this.disable_app_install_check = disable_app_install_check;
    }

    public boolean isHide_lock_disable() {
        return hide_lock_disable;
    }

    public void setHide_lock_disable(boolean hide_lock_disable) {
        this.hide_lock_disable = hide_lock_disable;
    }
}
