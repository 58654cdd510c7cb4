/*
 * Adds the same spacing on all four sides of every RecyclerView item. The value is given in dp and
 * converted once in the constructor through DensityUtil.dp2px. Because both neighbours contribute
 * an offset, adjacent items sit twice the spacing apart.
 */
package app.cleaner.module.clean.details;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.util.DensityUtil;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final CleanTypeController owner;

    public int spacing;

    public GridSpacingDecoration(CleanTypeController controller, Context context, int spacing) {
        owner = controller;
        this.spacing = DensityUtil.dp2px(context, spacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
