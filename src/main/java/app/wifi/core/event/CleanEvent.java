/*
 * Immutable event value with a code and an optional type string, posted through EventBus.
 */
package app.wifi.core.event;

/**
 * Event posted on {@link EventBus}: a code and, for some codes, the feature it concerns.
 */
public class CleanEvent {
    public final int code;
    public final String type;

    public CleanEvent(int code) {
        // Events built without a feature carry a null type.
        this(code, null);
    }

    public CleanEvent(int code, String type) {
        this.code = code;
        this.type = type;
    }

    public int getCode() {
        return code;
    }
}
