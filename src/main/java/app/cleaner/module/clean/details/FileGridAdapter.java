/*
 * Shows one grouping of a CleanListData as a flat grid and keeps its selected-size totals in step
 * with the checkboxes. show() stores the data and copies its files into files. onBindViewHolder
 * draws each file and wires its box, whose clicks go through select() and then onSelectChanged.
 * show() must run before any box is clicked, because select() writes through data.
 */
package app.cleaner.module.clean.details;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.goodhelper.wifi.R;
import com.hopemobi.cleananimlibrary.bean.CleanData;
import com.hopemobi.cleananimlibrary.bean.CleanItemListData;
import com.hopemobi.cleananimlibrary.bean.CleanListData;
import com.hopemobi.cleananimlibrary.utils.FileUtils;
import com.hopemobi.cleananimuilibrary.utils.FormatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of scanned files (R.layout.item_clean_file): picture, size and a box that selects the file and
 * keeps the selected sizes of the list and of its time and size groups.
 */
public abstract class FileGridAdapter extends RecyclerView.Adapter<FileGridAdapter.Holder> {
    /**
     * Shared with callers; select() adds to and subtracts from the selected sizes it holds.
     */
    public CleanListData data;
    public final List<CleanData> files = new ArrayList<>();

    /** The files group after group, newest group (or biggest size tag) first, as PreviewFragment lists them. */
    public static List<CleanData> flatten(SparseArray<CleanItemListData> groups) {
        List<CleanData> list = new ArrayList<>();
        // SparseArray keys ascend, so walking from the last index gives the biggest key first:
        // keys 3, 7, 9 yield the files of 9, then 7, then 3.
        for (int i = groups.size() - 1; i >= 0; i--) {
            list.addAll(groups.valueAt(i).getCleanDataList());
        }
        return list;
    }

    protected void show(CleanListData data, boolean bySize) {
        this.data = data;
        // Clearing makes a second call replace the list instead of appending to it; nothing here
        // notifies the adapter of the change.
        files.clear();
        files.addAll(flatten(bySize ? data.getCleanItemBySize() : data.getCleanItemSparseArray()));
    }

    protected abstract void onSelectChanged(CompoundButton box);

    protected void onFileClick(CleanData file) {
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CleanData file = files.get(position);
        Glide.with(holder.image).load(new File(file.getFilePath())).into(holder.image);
        holder.size.setText(FormatUtil.formatFileSize(file.getFileSize()).toFullString());
        holder.check.setChecked(file.isSelect());
        holder.check.setOnClickListener(v -> {
            select(file, holder.check.isChecked());
            onSelectChanged(holder.check);
        });
        holder.itemView.setOnClickListener(v -> onFileClick(file));
    }

    private void select(CleanData file, boolean select) {
        // An unchanged state returns early, so a repeated click callback never counts a size
        // twice.
        if (file.isSelect() == select) {
            return;
        }
        // For a 2048-byte file, selecting adds 2048 to the list and to each group, and unselecting
        // subtracts 2048, so every total stays equal to the sum of its selected sizes.
        long delta = select ? file.getFileSize() : -file.getFileSize();
        file.setSelect(select);
        data.setCurSize(data.getCurSize() + delta);
        // A file sits in a time group keyed by getFileTime() / 100000 and in a size group keyed by
        // getFileSizeTag; a key with no group is skipped.
        for (CleanItemListData group : new CleanItemListData[]{
                data.getCleanItemSparseArray().get((int) (file.getFileTime() / 100000)),
                data.getCleanItemBySize().get(FileUtils.getFileSizeTag(file.getFileSize()))}) {
            if (group != null) {
                group.setCurSize(group.getCurSize() + delta);
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView size;
        public final CheckBox check;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.clean_file_image);
            size = view.findViewById(R.id.clean_file_size);
            check = view.findViewById(R.id.clean_file_check);
        }
    }
}
