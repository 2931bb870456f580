/*
 * Keeps the lines in a list held only in memory that is also the adapter's data. receiveBarrage
 * appends a line and scrolls to it; onBindViewHolder turns each model into text through lineText
 * and wires its tap to onLineClick; destroy unhooks this view from the presenter singleton and
 * empties the list. Lines only ever arrive at the end, so a line's index is its arrival order.
 * These calls change the adapter, so they belong on the main thread, as Android requires for view
 * changes.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuibarrage.model.HtmlModel;
import com.tencent.qcloud.tuikit.tuibarrage.model.LiveMessageDataModel;
import com.tencent.qcloud.tuikit.tuibarrage.model.TUIBarrageModel;
import com.tencent.qcloud.tuikit.tuibarrage.presenter.TUIBarragePresenter;
import com.tencent.qcloud.tuikit.tuibarrage.widget.html.HtmlGetter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's barrage lines, newest at the bottom. A line shows the server's html when it has one,
 * else "name: text". Tapping a line posts it on the event bus: its link as an {@link HtmlModel}
 * when it has one, else its sender (or the user it mentions) as a {@link LiveMessageDataModel}.
 */
public class TUIBarrageDisplayView extends RecyclerView implements ITUIBarrageDisplayView {
    /**
     * Adapter positions are indexes into this list; only receiveBarrage adds to it and only
     * destroy clears it.
     */
    private final List<TUIBarrageModel> lines = new ArrayList<>();
    private final Adapter<LineHolder> adapter = new Adapter<LineHolder>() {
        @NonNull
        @Override
        public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare TextView made in code, and onBindViewHolder casts the holder's
            // itemView back to TextView.
            TextView text = new TextView(parent.getContext());
            text.setTextColor(Color.WHITE);
            text.setPadding(8, 4, 8, 4);
            text.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            return new LineHolder(text);
        }

        @Override
        public void onBindViewHolder(@NonNull LineHolder holder, int position) {
            TUIBarrageModel model = lines.get(position);
            TextView text = (TextView) holder.itemView;
            // The TextView itself goes to lineText so that HtmlGetter can set the text again on it
            // when an image has loaded.
            text.setText(lineText(text, model));
            // The listener is set again on every bind, so a recycled row reports the model now at
            // its position and not the one it showed before.
            text.setOnClickListener(v -> onLineClick(text, model));
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }
    };

    static class LineHolder extends ViewHolder {
        LineHolder(TextView view) {
            super(view);
        }
    }

    public TUIBarrageDisplayView(Context context) {
        this(context, null);
    }

    public TUIBarrageDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short list of lines against the bottom edge instead of the
        // top.
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(adapter);
    }

    @Override
    public void receiveBarrage(TUIBarrageModel model) {
        lines.add(model);
        // The new line's index is the old size; with 3 lines, the fourth is stored at index 3 and
        // notified as inserted at 3.
        adapter.notifyItemInserted(lines.size() - 1);
        scrollBottom();
    }

    public void scrollBottom() {
        // The guard avoids scrolling to position -1 when there are no lines.
        if (!lines.isEmpty()) scrollToPosition(lines.size() - 1);
    }

    public void destroy() {
        // The presenter clears its reference only if it still points at this view, so a newer list
        // it was attached to stays.
        TUIBarragePresenter.getInstance().detach(this);
        lines.clear();
        // Every position goes at once, so a full data change is notified instead of single
        // removals.
        adapter.notifyDataSetChanged();
    }

    private static CharSequence lineText(TextView text, TUIBarrageModel model) {
        // A non-empty htmlContent wins over name and message; receiveLevelUp fills it, so level-up
        // notices take this path.
        if (model.htmlContent != null && !model.htmlContent.isEmpty()) {
            // No tag handler is passed; each img tag's picture comes from HtmlGetter.
            return Html.fromHtml(model.htmlContent, Html.FROM_HTML_MODE_LEGACY, new HtmlGetter(text), null);
        }
        String name = model.extInfo.get("userName");
        // Both senders shown here set message and content to the same text, so content is only
        // used when message is null.
        String body = model.message != null ? model.message : model.content;
        // With userName "Ann" and message "hi" the line is "Ann: hi"; without a name it is "hi".
        // Tip lines carry a userId but no userName, so they show the bare text.
        return name == null || name.isEmpty() ? body : name + ": " + body;
    }

    private static void onLineClick(TextView text, TUIBarrageModel model) {
        // The shown text is read back because only spanned text, such as the Html.fromHtml result,
        // can carry link spans.
        CharSequence shown = text.getText();
        if (shown instanceof Spanned) {
            URLSpan[] links = ((Spanned) shown).getSpans(0, shown.length(), URLSpan.class);
            // When a line has several links, only the first is posted.
            if (links.length > 0) {
                EventBus.getDefault().post(new HtmlModel(links[0], model.extInfo.get("userName")));
                return;
            }
        }
        LiveMessageDataModel event = new LiveMessageDataModel();
        event.setUserId(model.extInfo.get("userId"));
        event.setName(model.extInfo.get("userName"));
        event.setAtUserId(model.extInfo.get("atUserId"));
        event.setAtUserValue(model.extInfo.get("atUserValue"));
        // clickAt is true only when the line mentions someone, i.e. has a non-empty atUserId.
        event.setClickAt(event.getAtUserId() != null && !event.getAtUserId().isEmpty());
        event.setClick(true);
        EventBus.getDefault().post(event);
    }
}
