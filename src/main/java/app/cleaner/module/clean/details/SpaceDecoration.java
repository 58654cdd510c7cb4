/*
 * Gives every grid cell the same dp-based inset on all four sides.
 */
package app.cleaner.module.clean.details;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 4 dp around each cell of the Wi-Fi tab's menu grid.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    public final ConnectFragment fragment;

    public SpaceDecoration(ConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Converts dp to pixels by density and truncates, e.g. density 2.75 gives 11 px;
        // neighbouring cells each add their own inset, so they sit 8 dp apart.
        int space = (int) (4 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
