/*
 * Single callback for a bottom-tab tap, given the tapped tab's index.
 */
package app.ui.tab;

/**
 * Told which bottom tab was tapped (its index in the bar).
 */
public interface TabMenuEvent {
    void onTabClick(int index);
}
