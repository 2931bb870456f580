/*
 * Spaces the cells of a grid RecyclerView evenly. Gaps go between columns and between rows, with
 * none at the outer edges.
 */
package com.zy.gamapp.ui.mine.medalwall

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zy.gamapp.base.dpToPx

/**
 * Even gaps between the cells of the gallery's badge grid, none at its outer edges.
 */
class MedalWallGalleryItemDecoration(private val spacingDp: Int = 8) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val spacing = spacingDp.dpToPx()
        val column = position % spanCount
        // In all, each cell gives up spacing*(n-1)/n, split by its column. With 24 px and 3
        // columns the left/right pairs are 0/16, 8/8 and 16/0, so every inner gap adds up to 24.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        if (position >= spanCount) outRect.top = spacing
    }
}
