/*
 * Adds equal spacing around every RecyclerView item, with the size in dp converted to pixels once
 * in the constructor.
 */
package app.cleaner.module.clean.details;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.util.DensityUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
  public final DetailActivity fragmentOuter;
  public int spacing;

  public SpaceItemDecoration(DetailActivity fragmentInner, Context context, int size) {
    this.fragmentOuter = fragmentInner;
    this.spacing = DensityUtil.dp2px(context, size);
  }

  @Override
  public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
      final RecyclerView.State state) {
    // Every side gets the same spacing, so neighbouring items end up twice as far apart; 4 dp
    // gives 8 dp gaps.
    outRect.set(spacing, spacing, spacing, spacing);
  }
}
