/*
 * Each tab loads its clean type through CleanFileManager and stores the result in CleanDataHolder,
 * in primaryData for sourceType 1 and secondaryData otherwise. getData reads it back from there,
 * so every screen update goes through refresh, which feeds the adapter and syncs the select-all
 * box, delete button and empty view. The static accessors let the package's helper listeners (type
 * selector, group check, delete dialog, spacing) reach this fragment's state. Build it with create
 * so the arguments exist; the views exist only after onViewCreated.
 */
package app.cleaner.module.clean.details;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.bean.CleanData;
import com.hopemobi.cleananimlibrary.bean.CleanItemListData;
import com.hopemobi.cleananimlibrary.bean.CleanListData;
import com.hopemobi.cleananimlibrary.manager.CleanFileManager;
import com.hopemobi.cleananimuilibrary.utils.FormatUtil;
import com.toolbox.app.ui.dialog.DeleteDialog;

/**
 * One tab of CleanWxQqDetailsActivity: the files of one WeChat / QQ clean type in a grid, ordered by
 * time or size (the type selector), with select-all, preview and delete. Its data is
 * CleanDataHolder.primaryData (sourceType 1) or secondaryData, keyed by the clean type.
 */
public class CleanTypeController extends Fragment {
    /**
     * fromType, cleanType and sourceType are copied from the arguments in onViewCreated and stay 0
     * until then.
     */
    public int fromType;
    public int cleanType;
    public int sourceType;
    /**
     * Position of cleanType within its tab set, 0 to 2; it stays 0 if cleanType is in neither set.
     */
    public int tabIndex;
    /**
     * Not kept in the arguments, so a controller recreated by the system has none; the load
     * callback checks it for null.
     */
    public ResultCallback resultCallback;
    public String[] typeNames;
    /**
     * 0 for time order and 1 for size order. It indexes typeNames and is read by the adapter and
     * by the preview's extra_sort.
     */
    public int selectedIndex;
    public TextView typeTextView;
    public CheckBox selectAllView;
    public TextView deleteButton;
    public RecyclerView listView;
    public View emptyView;
    public CleanFileAdapter listAdapter;
    /**
     * Replaced by a new window on each showPopup call.
     */
    public ListPopupWindow popupWindow;
    public DeleteDialog confirmDialog;
    public DeleteCallback dialogListener;

    /**
     * subTitle is a string resource id, later shown in clean_sub_title; everything except the
     * callback travels in the arguments bundle.
     */
    public static CleanTypeController create(CleanWxQqDetailsActivity activity, int fromType, int cleanType,
            int subTitle, int sourceType, ResultCallback callback) {
        CleanTypeController controller = new CleanTypeController();
        Bundle args = new Bundle();
        args.putInt("from_type", fromType);
        args.putInt("clean_type", cleanType);
        args.putInt("sub_title", subTitle);
        args.putInt("source_type", sourceType);
        controller.setArguments(args);
        controller.resultCallback = callback;
        return controller;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clean_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        fromType = args.getInt("from_type");
        cleanType = args.getInt("clean_type");
        sourceType = args.getInt("source_type");
        // Example: fromType FROM_CLEAN_QQ with cleanType 15 gives tabIndex 1. Any other fromType
        // uses 8, 4, 5, so cleanType 5 gives tabIndex 2.
        int[] tabTypes = fromType == CleanWxQqDetailsActivity.FROM_CLEAN_QQ ? new int[]{14, 15, 16} : new int[]{8, 4, 5};
        for (int i = 0; i < tabTypes.length; i++) {
            if (tabTypes[i] == cleanType) {
                tabIndex = i;
            }
        }
        typeNames = new String[]{getString(R.string.clean_sort_time), getString(R.string.clean_sort_size)};
        typeTextView = view.findViewById(R.id.clean_type_selector);
        // selectedIndex starts at 0, so the selector first shows the time-order name.
        typeTextView.setText(typeNames[selectedIndex]);
        typeTextView.setOnClickListener(new TypeSelectorClickListener(this));
        ((TextView) view.findViewById(R.id.clean_sub_title)).setText(args.getInt("sub_title"));
        selectAllView = view.findViewById(R.id.clean_qq_details_pager_select);
        // Select-all is applied on click, so refresh can set the box without this listener
        // selecting files. The checked-change listener below still fires in both cases.
        selectAllView.setOnClickListener(v -> selectAll(selectAllView.isChecked()));
        selectAllView.setOnCheckedChangeListener(new GroupCheckListener(this));
        listView = view.findViewById(R.id.clean_file_list);
        emptyView = view.findViewById(R.id.clean_empty);
        deleteButton = view.findViewById(R.id.clean_delete);
        listAdapter = new CleanFileAdapter(this);
        // Three columns, with 2 passed to the spacing decoration.
        listView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        listView.addItemDecoration(new GridSpacingDecoration(this, getContext(), 2));
        listView.setAdapter(listAdapter);
        dialogListener = new DeleteCallback(this);
        confirmDialog = new DeleteDialog(requireContext());
        deleteButton.setOnClickListener(new DialogClickListener(this));
        // The result is stored before the callback and refresh run, so both see the new data.
        // isAdded skips the refresh once the fragment has left its activity.
        CleanFileManager.getInstance().loadCleanFileData(cleanType, (type, data) -> {
            (sourceType == 1 ? CleanDataHolder.primaryData : CleanDataHolder.secondaryData).put(type, data);
            if (resultCallback != null) {
                resultCallback.onResult();
            }
            if (isAdded()) {
                refresh();
            }
        });
    }

    /** Coming back from the preview, whose selection changes the same data. */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public CleanListData getData() {
        return (sourceType == 1 ? CleanDataHolder.primaryData : CleanDataHolder.secondaryData).get(cleanType);
    }

    public void refresh() {
        CleanListData data = getData();
        // Nothing to show before the first load has stored data, or before onViewCreated has
        // created the adapter.
        if (data == null || listAdapter == null) {
            return;
        }
        listAdapter.updateData(data, tabIndex, cleanType);
        listAdapter.notifyDataSetChanged();
        // Checked only when something exists and all of it is selected. For example, 40 of 40 MB
        // checks it, while 0 of 0 leaves it off.
        selectAllView.setChecked(data.getTotalSize() > 0 && data.getCurSize() == data.getTotalSize());
        updateCleanData(this, data);
        // The empty state counts the time groups, not the files, and is never treated as loading
        // here.
        updateEmptyState(this, data.getCleanItemSparseArray().size(), false);
    }

    /** Selects or clears every file, with the sizes of the list and both groupings. */
    public void selectAll(boolean select) {
        CleanListData data = getData();
        if (data == null) {
            return;
        }
        // Sizes are set outright rather than summed, so the list, its groups and its files agree.
        // For example, selecting with a 120 MB total sets curSize to 120 MB, and clearing sets it
        // to 0.
        data.setCurSize(select ? data.getTotalSize() : 0);
        // Both groupings are updated because the grid may show either order.
        selectGroups(data.getCleanItemSparseArray(), select);
        selectGroups(data.getCleanItemBySize(), select);
        for (CleanData file : data.getAll()) {
            file.setSelect(select);
        }
        // Redraws the file boxes. The select-all box is left as the click set it.
        listAdapter.notifyDataSetChanged();
        updateCleanData(this, data);
    }

    /**
     * Only group sizes change here; the files themselves are marked by the loop in selectAll.
     */
    private static void selectGroups(SparseArray<CleanItemListData> groups, boolean select) {
        for (int i = 0; i < groups.size(); i++) {
            CleanItemListData item = groups.valueAt(i);
            item.setCurSize(select ? item.getTotalSize() : 0);
        }
    }

    /**
     * These static accessors read and write the live fields for the helper classes, so a caller
     * gets this fragment's own array and views.
     */
    public static String[] getTypeNames(CleanTypeController c) {
        return c.typeNames;
    }

    public static Context getContext(CleanTypeController c) {
        return c.getContext();
    }

    public static int getSelectedIndex(CleanTypeController c) {
        return c.selectedIndex;
    }

    /**
     * Only stores the index; the grid reorders once onTypeSelected calls refresh.
     */
    public static void setSelectedIndex(CleanTypeController c, int index) {
        c.selectedIndex = index;
    }

    public static TextView getTypeTextView(CleanTypeController c) {
        return c.typeTextView;
    }

    public static void onTypeSelected(CleanTypeController c) {
        c.refresh();
    }

    public static ListPopupWindow getPopupWindow(CleanTypeController c) {
        return c.popupWindow;
    }

    /**
     * Each call builds a new ListPopupWindow, stores it in popupWindow so helpers can reach it
     * later, and shows it under the anchor.
     */
    public static void showPopup(CleanTypeController c, Context context, TextView anchor, BaseAdapter adapter,
            AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener dismissListener) {
        c.popupWindow = new ListPopupWindow(context);
        c.popupWindow.setAdapter(adapter);
        c.popupWindow.setAnchorView(anchor);
        c.popupWindow.setOnItemClickListener(itemClickListener);
        c.popupWindow.setOnDismissListener(dismissListener);
        c.popupWindow.show();
    }

    public static int getSourceType(CleanTypeController c) {
        return c.sourceType;
    }

    public static int getCurrentKey(CleanTypeController c) {
        return c.cleanType;
    }

    public static int getTabIndex(CleanTypeController c) {
        return c.tabIndex;
    }

    public static CleanFileAdapter getListAdapter(CleanTypeController c) {
        return c.listAdapter;
    }

    /** The delete button shows the selected size and is off while nothing is selected. */
    public static void updateCleanData(CleanTypeController c, CleanListData data) {
        // The byte count is formatted by FormatUtil and placed into clean_delete_size, so even 0
        // bytes gets a label.
        c.deleteButton.setText(c.getString(R.string.clean_delete_size,
                FormatUtil.formatFileSize(data.getCurSize()).toFullString()));
        c.deleteButton.setEnabled(data.getCurSize() > 0);
    }

    public static ResultCallback getResultCallback(CleanTypeController c) {
        return c.resultCallback;
    }

    public static void updateEmptyState(CleanTypeController c, int count, boolean loading) {
        // With no items and loading true, both the empty view and the list are hidden. With items,
        // the list shows and the empty view hides whatever the flag says.
        c.emptyView.setVisibility(count == 0 && !loading ? View.VISIBLE : View.GONE);
        c.listView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    public static CompoundButton getSelectAllView(CleanTypeController c) {
        return c.selectAllView;
    }

    public static DeleteDialog getConfirmDialog(CleanTypeController c) {
        return c.confirmDialog;
    }

    public static DeleteDialog.DeleteDialogListener getDialogListener(CleanTypeController c) {
        return c.dialogListener;
    }
}
