/*
 * Lets the grid ask its host page for the label of a sort type.
 */
package app.cleaner.module.clean.details;

/** What the short-video grid asks its page. */
public interface DetailCallback {
    String getSortTitle(int sortType);
}
