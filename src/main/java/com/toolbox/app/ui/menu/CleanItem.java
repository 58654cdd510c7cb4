/*
 * Plain holder for one menu entry: create fills the resource ids, then setAction and setDescArg
 * chain to add the click action and the optional description argument. The fields are public and
 * mutable, and the getters only read them back; getClickAction and getClickListener return the
 * same action.
 */
package com.toolbox.app.ui.menu;

/**
 * One entry of a feature menu (grid or list): icon, title, description (optionally filled with an
 * argument), button text and the action run on click.
 */
public class CleanItem {
    /**
     * Gets an int type when the entry is clicked; what that int means is decided by whoever builds
     * the action.
     */
    public interface ClickAction {
        void onClick(int type);
    }

    public int id;
    public int iconRes;
    public int title;
    public int descRes;
    public int buttonRes;
    /**
     * Null unless setDescArg was called.
     */
    public String descArg;
    public ClickAction action;

    public static CleanItem create(int id, int iconRes, int title, int descRes, int buttonRes) {
        CleanItem item = new CleanItem();
        item.id = id;
        item.iconRes = iconRes;
        item.title = title;
        item.descRes = descRes;
        item.buttonRes = buttonRes;
        return item;
    }

    public CleanItem setAction(ClickAction action) {
        this.action = action;
        return this;
    }

    public CleanItem setDescArg(String descArg) {
        this.descArg = descArg;
        return this;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitle() {
        return title;
    }

    public int getDescRes() {
        return descRes;
    }

    public int getButtonRes() {
        return buttonRes;
    }

    public String getDescArg() {
        return descArg;
    }

    public ClickAction getClickAction() {
        return action;
    }

    public ClickAction getClickListener() {
        return action;
    }
}
