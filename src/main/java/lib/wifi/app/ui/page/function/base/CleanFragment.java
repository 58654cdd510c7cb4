/*
 * Back-press contract for a hosted page; handleBack simply forwards to onBackPressed, whose answer
 * the host acts on.
 */
package lib.wifi.app.ui.page.function.base;

/**
 * A feature page shown inside a host activity; the host asks it whether back may leave.
 */
public interface CleanFragment {
    boolean onBackPressed();

    default boolean handleBack() {
        return onBackPressed();
    }
}
