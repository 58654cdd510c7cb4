/*
 * One tab of the bottom bar, inflating an icon, a large icon, a count badge, a tag image and a
 * label into itself. It keeps normal and selected resource ids for both icon kinds and the label
 * colour, and applySelectedState chooses which ones to show. Setters return this for chaining, and
 * the icon setters reapply the unselected state at once. BottomTabBar calls applySelectedState
 * when selecting tabs and reads tabMenuEvent on click.
 */
package app.cleaner.module.clean.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.bumptech.glide.Glide;
import com.goodhelper.wifi.R;

import app.ui.tab.TabMenuEvent;

public class TabItemView extends RelativeLayout {
    public TextView countView;
    public ImageView iconView;
    public TextView labelView;
    public ImageView bigIconView;

    public ImageView tagView;

    /**
     * Drawable ids default to 0, and applySelectedState treats only positive ids as set.
     */
    @DrawableRes
    public int normalIconRes;
    @DrawableRes
    public int selectedIconRes;

    /**
     * For a given state, a positive big icon id takes precedence over the small icon, which is
     * then hidden.
     */
    @DrawableRes
    public int normalBigIconRes;
    @DrawableRes
    public int selectedBigIconRes;

    /**
     * Colour resource defaults that setTextColors replaces as a pair.
     */
    @ColorRes
    public int normalTextColor = R.color.replace_tab_menu_text_normal;
    @ColorRes
    public int selectedTextColor = R.color.replace_tab_menu_text_pressed;

    @StringRes
    public int titleRes;
    /**
     * When true, icons are loaded through Glide instead of setImageResource. It only affects later
     * applySelectedState calls.
     */
    public boolean useGlide;
    public TabMenuEvent tabMenuEvent;
    /**
     * The last state passed to applySelectedState.
     */
    public boolean selected;

    public TabItemView(Context context) {
        super(context);
        // Every constructor inflates the same layout, so the child views exist before any setter
        // runs.
        initViews();
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public TabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout and returns this, so the lookups below
        // search this tab's children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .layout_main_tab, this);
        iconView = view.findViewById(R.id.tab_img);
        bigIconView = view.findViewById(R.id.tab_big_img);
        countView = view.findViewById(R.id.tab_count);
        // The badge starts hidden until setCount receives a positive value.
        countView.setVisibility(View.GONE);
        tagView = view.findViewById(R.id.tab_tag_img);
        labelView = view.findViewById(R.id.tab_text);

    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    public TabItemView applySelectedState(boolean selected) {
        this.selected = selected;
        if (selected) {
            // Order for the selected state: big icon if set, else small icon, else both views stay
            // as they were. For example, selectedBigIconRes 0 and selectedIconRes 7 hides
            // bigIconView and shows id 7 in iconView.
            if (selectedBigIconRes > 0) {
                bigIconView.setVisibility(VISIBLE);
                iconView.setVisibility(GONE);
                // Glide loads the drawable into the view on its own schedule; the other branch
                // sets the image synchronously.
                if (useGlide) {
                    Glide.with(getContext()).load(selectedBigIconRes).into(bigIconView);
                } else {
                    bigIconView.setImageResource(selectedBigIconRes);
                }
            } else if (selectedIconRes > 0) {
                bigIconView.setVisibility(GONE);
                iconView.setVisibility(VISIBLE);
                if (useGlide) {
                    Glide.with(getContext()).load(selectedIconRes).into(iconView);
                } else {
                    iconView.setImageResource(selectedIconRes);
                }
            }
        } else {
            // The unselected state uses the same order, with the normal ids.
            if (normalBigIconRes > 0) {
                bigIconView.setVisibility(VISIBLE);
                iconView.setVisibility(GONE);
                if (useGlide) {
                    Glide.with(getContext()).load(normalBigIconRes).into(bigIconView);
                } else {
                    bigIconView.setImageResource(normalBigIconRes);
                }
            } else if (normalIconRes > 0) {
                bigIconView.setVisibility(GONE);
                iconView.setVisibility(VISIBLE);
                if (useGlide) {
                    Glide.with(getContext()).load(normalIconRes).into(iconView);
                } else {
                    iconView.setImageResource(normalIconRes);
                }
            }
        }

        // The selected colour applies only when both colour ids are positive. Otherwise the normal
        // colour is used, so a selected tab with selectedTextColor 0 shows normal text.
        if (selected && selectedTextColor > 0 && normalTextColor > 0) {
            labelView.setTextColor(getResources().getColor(selectedTextColor));
        } else {
            labelView.setTextColor(getResources().getColor(normalTextColor));
        }
        return this;
    }

    public TabMenuEvent getTabMenuEvent() {
        return tabMenuEvent;
    }

    public TabItemView setTabMenuEvent(TabMenuEvent tabMenuEvent) {
        this.tabMenuEvent = tabMenuEvent;
        return this;
    }

    public int getTitleId() {
        return titleRes;
    }

    public TabItemView setTitle(@StringRes int title) {
        this.titleRes = title;
        // setText resolves the id immediately; the label changes only through another setTitle.
        labelView.setText(titleRes);
        return this;
    }

    @SuppressLint("ResourceAsColor")
    public TabItemView setTextColors(@ColorRes int normalTextColor, @ColorRes int selectedTextColor) {
        this.normalTextColor = normalTextColor;
        this.selectedTextColor = selectedTextColor;
        // Shows the normal colour at once, even on a selected tab. The selected colour appears at
        // the next applySelectedState(true).
        labelView.setTextColor(getResources().getColor(this.normalTextColor));
        return this;
    }

    public TabItemView setIcons(@DrawableRes int normalIconRes, @DrawableRes int selectedIconRes) {
        this.normalIconRes = normalIconRes;
        this.selectedIconRes = selectedIconRes;
        // Reapplies the unselected state, so calling this on a selected tab shows normal icons
        // until it is selected again.
        applySelectedState(false);
        return this;
    }

    public TabItemView setBigIcons(@DrawableRes int normalBigIconRes, @DrawableRes int selectedBigIconRes) {
        this.normalBigIconRes = normalBigIconRes;
        this.selectedBigIconRes = selectedBigIconRes;
        // Also resets to the unselected look, and the big ids now take precedence over the small
        // ones.
        applySelectedState(false);
        return this;
    }

    public TabItemView setUseGlide(boolean useGlide) {
        this.useGlide = useGlide;
        return this;
    }

    /**
     * Update the badge count or hide the badge when the value is not positive.
     */
    public TabItemView setCount(int count) {
        // Zero and negative values hide the badge: 3 shows "3", while 0 or -1 hides it.
        if (count > 0) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(String.valueOf(count));
        } else {
            countView.setVisibility(View.GONE);
        }
        return this;
    }

    public TabItemView showTag() {
        // This class has no call that hides the tag again once shown.
        tagView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * These four methods are aliases that delegate to the setters above with identical behaviour.
     */
    public TabItemView setCenterIcon(@DrawableRes int normalBigIconRes, @DrawableRes int selectedBigIconRes) {
        return setBigIcons(normalBigIconRes, selectedBigIconRes);
    }

    public TabItemView setIcon(@DrawableRes int normalIconRes, @DrawableRes int selectedIconRes) {
        return setIcons(normalIconRes, selectedIconRes);
    }

    public TabItemView setTextColor(@ColorRes int normalTextColor, @ColorRes int selectedTextColor) {
        return setTextColors(normalTextColor, selectedTextColor);
    }

    public TabItemView setOnTabSelectedListener(TabMenuEvent tabMenuEvent) {
        return setTabMenuEvent(tabMenuEvent);
    }

    public TabItemView setTabEnabled(boolean enabled) {
        // Only toggles the enabled flag; the icons and colours of the current selection are
        // unchanged.
        setEnabled(enabled);
        return this;
    }
}
