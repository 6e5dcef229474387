/*
 * Spreads column and row gaps over the items of a grid so that every column gets the same width.
 */
package com.ixreza.treeow_home.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表 item 间距：列与列之间 columnSpacing，行与行之间 rowSpacing，四周不留边。
 * spanCount 必须和 GridLayoutManager 的列数一致。
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mRowSpacing;
    private final int mColumnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.mSpanCount = spanCount;
        this.mRowSpacing = rowSpacing;
        this.mColumnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position is -1 (NO_POSITION) for a view being removed; such a view keeps zero offsets.
        if (position < 0) {
            return;
        }
        // Assumes every item takes one span; mSpanCount of 0 would divide by zero.
        int column = position % mSpanCount;
        // 每个 item 分到的左右间距之和相同，所以各列宽度一致
        outRect.left = column * mColumnSpacing / mSpanCount;
        // With spanCount 3 and spacing 30, the left/right pairs are 0/20, 10/10 and 20/0, each
        // summing to 20. The sums are exactly equal only when the spacing is a multiple of
        // spanCount, because of integer division.
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
        // Positions below mSpanCount form the first row, which gets no top gap.
        if (position >= mSpanCount) {
            outRect.top = mRowSpacing;
        }
    }
}
