/*
 * Mutable holder for one recall-popup entry, filled through setters. name has a setter but no
 * plain getter; getFrom reads it back. onClick gets an int type whose meaning the click handler
 * decides.
 */
package common.base.core.model;

/**
 * One feature offered by the recall popup.
 */
public class ExitItem {
    public interface OnClick {
        void onClick(int type);
    }

    public int icon;
    public String name;
    public String title;
    public String subtitle;
    public String buttonText;
    public OnClick onClick;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The feature name, reported as the popup's "from". */
    public String getFrom() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public OnClick getOnClick() {
        return onClick;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
