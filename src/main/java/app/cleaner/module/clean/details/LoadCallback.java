/*
 * Single-method callback; the implementer decides what runs once loading ends.
 */
package app.cleaner.module.clean.details;

/** Called once PreviewFragment has its file list. */
public interface LoadCallback {
    void onLoaded();
}
