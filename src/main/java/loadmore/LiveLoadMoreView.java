/*
 * Supplies the load-more module with one inflated footer layout and the four child views it
 * switches between by load state; the ids map each state to its view.
 */
package loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;

/** The footer of the live room list while more rooms load: loading, loaded, no more rooms, or failed (tap to retry). */
public class LiveLoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // Inflated with the parent for its layout params but not attached, since the list attaches
        // the footer itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_live_load_more, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        // holder.getView finds the child by id in the inflated root, so each of the four ids must
        // exist in view_live_load_more.
        return holder.getView(R.id.load_more_loading);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_complete);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_end);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_fail);
    }
}
