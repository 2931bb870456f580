/*
 * Adds spacing around items in a two-column list, leaving no gap at the outer left and right
 * edges.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public HomeItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Even positions are the left column and odd ones the right; with spacing 10, position 3
        // gets left 10 and right 0. NO_POSITION (-1) gives -1 here, matches neither branch, and
        // leaves outRect unchanged.
        int column = position % 2;

        if (column == 0) {
            // 左列
            outRect.left = 0;
            outRect.top = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
        } else if (column == 1) {
            // 右列
            outRect.left = spacing;
            outRect.top = spacing;
            outRect.right = 0;
            outRect.bottom = spacing;
        }
    }
}
