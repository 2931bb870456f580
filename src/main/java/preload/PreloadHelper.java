package preload;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.FixedPreloadSizeProvider;

/**
 * Fetches the pictures of the cards coming up while a list scrolls (Glide's ListPreloader): the
 * list's adapter names each card's pictures, the card layout gives their size, and setConfig how
 * many cards past the screen are fetched. One list at a time: attaching to another leaves the first.
 */
public class PreloadHelper {
    private int maxPreload = 1;
    private RecyclerView list;
    private RecyclerView.OnScrollListener listener;

    public void setConfig(int maxPreload) {
        this.maxPreload = Math.max(1, maxPreload);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void attachPreloader(RecyclerView recyclerView, int itemLayout) {
        if (list != null) list.removeOnScrollListener(listener);
        View card = LayoutInflater.from(recyclerView.getContext()).inflate(itemLayout, recyclerView, false);
        int width = recyclerView.getResources().getDisplayMetrics().widthPixels;
        card.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        int w = card.getMeasuredWidth() > 0 ? card.getMeasuredWidth() : Target.SIZE_ORIGINAL;
        int h = card.getMeasuredHeight() > 0 ? card.getMeasuredHeight() : Target.SIZE_ORIGINAL;
        ListPreloader preloader = new ListPreloader(Glide.with(recyclerView),
                (ListPreloader.PreloadModelProvider) recyclerView.getAdapter(), new FixedPreloadSizeProvider(w, h), maxPreload);
        listener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                int first = manager.findFirstVisibleItemPosition();
                int last = manager.findLastVisibleItemPosition();
                preloader.onScroll(null, first, last - first + 1, view.getAdapter().getItemCount());
            }
        };
        list = recyclerView;
        recyclerView.addOnScrollListener(listener);
    }
}
