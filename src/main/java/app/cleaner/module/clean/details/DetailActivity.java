/*
 * Lists cleanable files from the view model's CleanListData in a three-column grid, with
 * select-all, a selected-size summary and a sort popup. initData copies the view references from
 * the binding, then initViews wires the header, the select-all box, the size text and the title,
 * and setupRecycler loads the data into CleanDetailAdapter. Toggling select-all rewrites the
 * current sizes and selection flags at every level; per-item changes arrive through
 * onCheckedChanged, which re-derives the select-all state. Tapping the size text cleans the
 * selected files in the view model and refreshes the list. updateSummary keeps the bottom bar, the
 * size label and the empty view in step with the data.
 */
package app.cleaner.module.clean.details;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.goodhelper.wifi.widget.WifiHeaderView;
import com.hopemobi.baseframe.base.BaseActivity;
import com.hopemobi.cleananimlibrary.bean.CleanData;
import com.hopemobi.cleananimlibrary.bean.CleanItemListData;
import com.hopemobi.cleananimlibrary.bean.CleanListData;
import com.hopemobi.cleananimuilibrary.utils.FormatUtil;

import common.app.core.feature.detail.sort.SortAdapter;
import common.app.core.feature.detail.sort.SortDismissListener;
import common.app.core.feature.detail.sort.SortItemClickListener;
import common.frame.base.binding.LayoutConfig;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DetailActivity extends BaseActivity<CleanDetailBinding, DetailViewModel> implements
        DetailCallback, CompoundButton.OnCheckedChangeListener {


    public WifiHeaderView header;

    public CheckBox selectAllBox;
    public RecyclerView recyclerView;
    public CleanDetailAdapter sortAdapter;
    public View bottomBar;
    public TextView sizeText;
    public RelativeLayout bottomLayout;
    public Context context;
    public TextView titleText;
    public int sortType = 0;
    /**
     * Built on the first title tap and reused afterwards, so its adapter and listeners are set
     * only once.
     */
    public ListPopupWindow sortPopup = null;

    public LinearLayout listContainer;
    public RelativeLayout emptyView;


    @Override
    public void initData(@NonNull @NotNull CleanDetailBinding binding, @Nullable Bundle savedInstanceState) {
        header = binding.header;
        selectAllBox = binding.selectAllBox;
        recyclerView = binding.recyclerView;
        bottomBar = binding.bottomBar;
        sizeText = binding.sizeText;
        bottomLayout = binding.bottomLayout;
        titleText = binding.titleText;
        listContainer = binding.listContainer;
        emptyView = binding.emptyView;
        // The view fields must be assigned before initViews, which uses all of them.
        initViews();
    }


    @Override
    @NotNull
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.activity_short_video_detail, 18);
    }

    private void initViews() {
        // Kept for the adapter, the layout manager, the item decoration and the popup.
        context = this;
        header.setTitleText(getResources().getString(R.string.shortvideo),
                view -> {
                    finish();
                });
        selectAllBox.setOnClickListener(view -> {
            toggleSelectAll();
        });
        // The box starts checked; onCheckedChanged later corrects it from the actual sizes.
        selectAllBox.setChecked(true);
        sizeText.setOnClickListener(view -> {
            refreshData();
        });
        setupRecycler();
        setupSortPopup();
    }

    private void setupRecycler() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // The activity is passed twice because it implements both DetailCallback and
        // OnCheckedChangeListener.
        sortAdapter = new CleanDetailAdapter(context, R.string.clean_qq_details_head_sub_title,
                1, this, this);
        CleanListData listData = getViewModel().getCleanListData();
        sortAdapter.setData(listData);
        updateSummary(listData);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        // Adds equal spacing of 4 dp around each grid cell.
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, context, 4));
        recyclerView.setAdapter(sortAdapter);
    }

    /*
    * 初始化顶栏标题
    * */
    private void setupSortPopup() {
        titleText.setOnClickListener(view -> {
            // Switches the title's end drawable to the up arrow before the popup opens.
            titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up, 0);
            /*
            * 弹窗
            *   控制弹窗消失监听
            *   控制弹窗监听
            * */
            showSortPopup(
                    context,
                    titleText,
                    new SortAdapter(this),
                    new SortItemClickListener(this),
                    new SortDismissListener(this));
        });
    }

    private void refreshData() {
        // Deletes the selected files through the view model, then reads the updated list.
        getViewModel().cleanSelected();
        CleanListData listData = getViewModel().getCleanListData();
        // If cleaning left the current view empty while a non-default sort is active, reset to
        // sort 0, re-sort and re-read, so the full list and the default title are shown.
        if (listData.getCleanItemSparseArray().size() == 0) {
            if (getViewModel().getSortType() != 0) {
                getViewModel().setSortType(0);
                getViewModel().sortData();
                listData = getViewModel().getCleanListData();
                titleText.setText(R.string.clean_all_title);
            }
        }
        sortAdapter.setData(listData);
        updateSummary(listData);
        // setData alone does not redraw the list, so the adapter is notified explicitly.
        sortAdapter.notifyDataSetChanged();
    }


    private void toggleSelectAll() {
        CleanListData listData = getViewModel().getCleanListData();
        // The click handler runs after the box has toggled, so isChecked is the new state. Checked
        // sets the list and each group's curSize to its total; unchecked sets them to 0. For
        // example, a group totalling 5 MB gets 5 MB or 0.
        if (selectAllBox.isChecked()) {
            listData.setCurSize(listData.getTotalSize());
        } else {
            listData.setCurSize(0);
        }
        for (int i = 0; i < listData.getCleanItemSparseArray().size(); ++i) {
            CleanItemListData item = listData.getCleanItemSparseArray().valueAt(i);
            if (selectAllBox.isChecked()) {
                item.setCurSize(item.getTotalSize());
            } else {
                item.setCurSize(0);
            }
            List<CleanData> cleanDataList = item.getCleanDataList();
            // Every file's flag is set to match the box, so the flags agree with the sizes set
            // above.
            for (CleanData data : cleanDataList) {
                data.setSelect(selectAllBox.isChecked());
            }
        }
        sortAdapter.notifyDataSetChanged();
        updateSummary(listData);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        CleanListData listData = getViewModel().getCleanListData();
        // The box is checked only when the selected size equals the total; 3 MB of 5 MB leaves it
        // unchecked. setChecked does not fire the click listener, so toggleSelectAll is not
        // re-run.
        selectAllBox.setChecked(listData.getCurSize() == listData.getTotalSize());
        updateSummary(listData);
    }


    @Override
    public String getSortTitle(int sortType) {
        return getViewModel().getSortTitle(sortType);
    }

    private void updateSummary(CleanListData listData) {
        // Any selected bytes count as a selection; the bottom bar hides at 0.
        boolean haveSelect = (listData.getCurSize() != 0);
        bottomBar.setVisibility(haveSelect ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(haveSelect ? View.VISIBLE : View.GONE);
        sizeText.setText(
                getString(
                        R.string.fast_clean_size,
                        FormatUtil.formatSize(
                                listData.getCurSize()).toString()));
        // The adapter is updated only when the selection state actually changes.
        if (sortAdapter != null && haveSelect != sortAdapter.isHaveSelect()) {
            sortAdapter.setHaveSelect(haveSelect);
        }
        // An empty list hides the list container and shows the empty view, whatever the selection
        // state.
        boolean none = listData.getCleanItemSparseArray().size() == 0;
        listContainer.setVisibility(none ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(none ? View.VISIBLE : View.GONE);
    }

    /*
    * 弹窗
    *   控制弹窗消失监听
    *   控制弹窗监听
    * */
    private void showSortPopup(Context context, @NonNull View anchorView, BaseAdapter adapter,
                               AdapterView.OnItemClickListener itemClickListener,
                               PopupWindow.OnDismissListener dismissListener) {
        // Only the first call builds the popup; later calls ignore the adapter and listeners
        // passed in and reshow the existing popup.
        if (sortPopup == null) {
            sortPopup = new ListPopupWindow(context);
            sortPopup.setAdapter(adapter);
            // The popup is 100 dp wide and as tall as its content.
            sortPopup.setWidth(SizeUtils.dp2px(100.0F));
            sortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setAnchorView(anchorView);
            sortPopup.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.white));
            sortPopup.setOnItemClickListener(itemClickListener);
            sortPopup.setOnDismissListener(dismissListener);
        }
        sortPopup.show();
    }
}
