/*
 * A horizontal bar of TabItemView children, also kept in the tabs list in the order addTab was
 * called. addTab gives each tab an equal weight, attaches it, and wires its click to select it and
 * report its list index to its TabMenuEvent. Selection is exclusive: selecting one tab sets every
 * other listed tab to unselected before marking the chosen one. Positions passed to setTabCount,
 * selectTab, setCurrentTab and getTab are indexes into this list.
 */
package app.cleaner.module.clean.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.goodhelper.wifi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部菜单
 */
public class BottomTabBar extends LinearLayout {
    public LinearLayout tabContainer;
    /**
     * Click callbacks and the position-based methods all index into this list, not into the child
     * view order.
     */
    public List<TabItemView> tabs = new ArrayList<>();
    public View rootView;

    public BottomTabBar(Context context) {
        this(context, null);
    }

    public BottomTabBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BottomTabBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabs.clear();
    }

    /**
     * 初始化View
     */
    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_navigation_view, this);
        tabContainer = rootView.findViewById(R.id.ll_container);
        tabs.clear();
    }

    /**
     * 更改Tab的显示数据
     */
    public void setTabCount(TabItemView tabItemView, int count) {
        if (tabItemView == null) return;
        tabItemView.setCount(count);
    }

    /**
     * 更改Tab的显示数据
     *
     * @param position 下标
     * @param count    展示的数据
     */
    public void setTabCount(int position, int count) {
        // position must be in 0..tabs.size()-1, because List.get throws for anything else before
        // the null check is reached.
        TabItemView tabItemView = tabs.get(position);
        if (tabItemView == null) return;
        tabItemView.setCount(count);
    }

    /**
     * 添加新的Tab item
     */
    public void addTab(TabItemView tabItemView) {
        addTab(tabItemView, -1);
    }

    public void addTab(TabItemView tabItemView, int index) {
        // A tab with no layout params gets MATCH_PARENT params. The cast below needs LinearLayout
        // params. A weight of 1 on every tab splits the width equally, so with four tabs each
        // takes a quarter.
        if (tabItemView.getLayoutParams() == null) {
            tabItemView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ((LayoutParams) tabItemView.getLayoutParams()).weight = 1;
        // The list always appends, while index only places the view. With a non-negative index,
        // the list position and the on-screen position can therefore differ.
        tabs.add(tabItemView);
        addView(tabItemView, index);
        // The index is looked up at click time, so it reflects the list as it is then. The event
        // is optional and is skipped when null.
        tabItemView.setOnClickListener(v -> {
            selectTab(tabItemView);
            if (tabItemView.getTabMenuEvent() != null) {
                tabItemView.getTabMenuEvent().onTabClick(tabs.indexOf(tabItemView));
            }
        });
    }

    /**
     * attachTo must be non-null. It need not be in the list, because it is selected after every
     * other listed tab is deselected.
     */
    public void selectTab(TabItemView attachTo) {
        for (TabItemView tabItemView : tabs) {
            if (attachTo != tabItemView)
                tabItemView.applySelectedState(false);
        }
        attachTo.applySelectedState(true);
    }

    /**
     * Same as the view-based overload but addressed by list position, and it returns the tab that
     * was selected.
     */
    public TabItemView selectTab(int position) {
        TabItemView attachTo = tabs.get(position);
        if (attachTo == null) return null;
        for (TabItemView tabItemView : tabs) {
            if (attachTo != tabItemView) {
                tabItemView.applySelectedState(false);
            }
        }
        attachTo.applySelectedState(true);
        return attachTo;
    }

    /**
     * Returns -1 both for an empty list and for a tab that is not in the list.
     */
    public int indexOfTab(TabItemView attachTo) {
        if (tabs.size() == 0) {
            return -1;
        }
        return tabs.indexOf(attachTo);
    }

    public void setCurrentTab(int position) {
        selectTab(position);
    }

    public TabItemView getTab(int position) {
        // Bounds-checked lookup. For example, with three tabs, position 3 or -1 returns null
        // instead of throwing.
        return position >= 0 && position < tabs.size() ? tabs.get(position) : null;
    }
}
