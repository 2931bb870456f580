/*
 * Adapts the list library's OnItemDragListener to short names: an implementer writes only the
 * three abstract methods, and each default library method forwards its arguments unchanged to one
 * of them.
 */
package listener;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

/** Drag events of a list's draggable module under short names: start, moving over a target, end. */
public interface DragCallback extends OnItemDragListener {
    void onDragStart(RecyclerView.ViewHolder holder, int position);

    /**
     * Called for each step as the dragged holder passes over target, with the positions the
     * library passes.
     */
    void onDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onDragEnd(RecyclerView.ViewHolder holder, int position);

    @Override
    default void onItemDragStart(RecyclerView.ViewHolder holder, int position) {
        onDragStart(holder, position);
    }

    @Override
    default void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        onDragMoving(source, from, target, to);
    }

    @Override
    default void onItemDragEnd(RecyclerView.ViewHolder holder, int position) {
        onDragEnd(holder, position);
    }
}
