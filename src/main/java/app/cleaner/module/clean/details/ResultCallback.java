/*
 * Single-method callback that DeleteCallback invokes after a deletion has been applied.
 */
package app.cleaner.module.clean.details;

public interface ResultCallback {
    void onResult();
}
