package banner;

import android.view.View;

/** A tap on a banner page: the page's data, its position in the data, the page view. */
public interface OnItemClickListener<T> {
    void onItemClick(T data, int position, View view);
}
