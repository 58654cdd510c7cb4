/*
 * Holds one result-page row: a fixed type plus the icon, title, description and button-text
 * resource ids, and the action its button runs.
 */
package lib.wifi.app.ui.page.function.result.bean;

/**
 * One row of a result page: type 1 is an ad slot, other types are "next feature" rows.
 */
public class ResultItem {
    public interface Action {
        void perform(int type);
    }

    /**
     * Final, so a row never changes kind after construction; the one-argument constructor leaves
     * every other field zero or null, which suits rows that carry no content of their own.
     */
    public final int type;
    public int iconRes;
    public int title;
    public int desc;
    public int buttonText;
    public Action action;

    public ResultItem(int type) {
        this.type = type;
    }

    public ResultItem(int type, int iconRes, int title, int desc, int buttonText, Action action) {
        this(type);
        this.iconRes = iconRes;
        this.title = title;
        this.desc = desc;
        this.buttonText = buttonText;
        this.action = action;
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitle() {
        return title;
    }

    public int getDesc() {
        return desc;
    }

    public int getButtonText() {
        return buttonText;
    }

    public Action getAction() {
        return action;
    }
}
