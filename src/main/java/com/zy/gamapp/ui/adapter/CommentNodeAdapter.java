/*
 * Binds comments into item_comment_node and builds each comment's reply rows by hand inside
 * ll_replies, wiring taps and long presses to the listener interfaces the screen sets. The
 * mutators change the Comment at a position in place, through its replies list, replyNum and
 * replyLoad flag. Each then calls notifyItemChanged, so convert rebuilds the row from that state.
 * Click handlers read getBindingAdapterPosition at tap time rather than at bind time, so they
 * report where the row sits after inserts or removals above it.
 */
package com.zy.gamapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.CommentReplyResponse;
import com.zy.gamapp.utils.ImageLoader;

import java.util.List;

/**
 * A moment's comments, each with the replies loaded under it: a tap on a comment or a reply
 * answers it, a long press offers its actions, and the row's foot loads more replies or folds them.
 */
public class CommentNodeAdapter extends BaseQuickAdapter<CommentReplyResponse.Comment, BaseViewHolder> implements LoadMoreModule {

    public interface CommentActionListener {
        void onCommentReply(CommentReplyResponse.Comment item, int position);

        void onReplyReply(CommentReplyResponse.Comment item, CommentReplyResponse.Reply reply, int position);
    }

    public interface ReplyActionListener {
        void onLoadMoreReplies(int position, CommentReplyResponse.Comment comment);

        void onCollapseReplies(int position, CommentReplyResponse.Comment comment);
    }

    public interface ContentActionListener {
        void onCommentAction(String userId, String content, String contentId, int position);

        void onReplyAction(String userId, String content, String contentId, int position, CommentReplyResponse.Reply reply);
    }

    public interface OnUserClickListener {
        void onUserClick(String userId);
    }

    /**
     * commentActionListener, replyActionListener and contentActionListener are called without a
     * null check. They must therefore be set before any comment, reply or reply link can be
     * tapped; only userClickListener may stay null.
     */
    public CommentActionListener commentActionListener;
    public ReplyActionListener replyActionListener;
    public ContentActionListener contentActionListener;
    public OnUserClickListener userClickListener;

    public CommentNodeAdapter() {
        super(R.layout.item_comment_node);
    }

    public void setCommentActionListener(CommentActionListener listener) {
        commentActionListener = listener;
    }

    public void setReplyActionListener(ReplyActionListener listener) {
        replyActionListener = listener;
    }

    public void setContentActionListener(ContentActionListener listener) {
        contentActionListener = listener;
    }

    public void setOnUserClickListener(OnUserClickListener listener) {
        userClickListener = listener;
    }

    /**
     * Used for comment and reply rows alike; a missing user base gives an empty name instead of a
     * null one.
     */
    private static String name(CommentReplyResponse.Comment item) {
        return item.getUserBase() == null ? "" : item.getUserBase().getNickName();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentReplyResponse.Comment item) {
        holder.setText(R.id.tv_name, name(item));
        holder.setText(R.id.tv_content, item.getContent());
        if (item.getUserBase() != null) {
            ImageLoader.loadImage(holder.itemView, holder.getView(R.id.iv_head), item.getUserBase().getHeadImgUrl());
        }
        holder.getView(R.id.iv_head).setOnClickListener(v -> {
            if (userClickListener != null) userClickListener.onUserClick(item.getUserId());
        });
        View content = holder.getView(R.id.tv_content);
        content.setOnClickListener(v -> commentActionListener.onCommentReply(item, holder.getBindingAdapterPosition()));
        content.setOnLongClickListener(v -> {
            contentActionListener.onCommentAction(item.getUserId(), item.getContent(), item.getId(), holder.getBindingAdapterPosition());
            return true;
        });
        LinearLayout replies = holder.getView(R.id.ll_replies);
        // Holders are recycled, so the old rows are removed first; without this a rebind would
        // append a second copy of the replies.
        replies.removeAllViews();
        for (CommentReplyResponse.Reply reply : item.getReplies()) {
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_comment_reply, replies, false);
            // The " 回复 name" part is left out when the reply has no target user or answers the
            // comment's own author. For example, a reply to someone else reads "name 回复
            // target：text", and a reply to the author reads "name：text".
            String to = reply.getToUserBase() == null || reply.getToUserId().equals(item.getUserId()) ? ""
                    : " 回复 " + reply.getToUserBase().getNickName();
            row.setText(name(reply) + to + "：" + reply.getContent());
            row.setOnClickListener(v -> commentActionListener.onReplyReply(item, reply, holder.getBindingAdapterPosition()));
            row.setOnLongClickListener(v -> {
                contentActionListener.onReplyAction(reply.getUserId(), reply.getContent(), reply.getId(), holder.getBindingAdapterPosition(), reply);
                return true;
            });
            replies.addView(row);
        }
        // Replies counted in replyNum but not in the list: replyNum 7 with 2 loaded gives hidden 5
        // and the label 展开5条回复, while 0 or less hides the label.
        int hidden = item.getReplyNum() - item.getReplies().size();
        holder.setGone(R.id.tv_more_replies, hidden <= 0);
        holder.setText(R.id.tv_more_replies, "展开" + hidden + "条回复");
        holder.getView(R.id.tv_more_replies).setOnClickListener(v -> replyActionListener.onLoadMoreReplies(holder.getBindingAdapterPosition(), item));
        // The collapse link shows only when replyLoad is set and at least one reply is in the
        // list.
        holder.setGone(R.id.tv_collapse, item.getReplies().isEmpty() || !item.isReplyLoad());
        holder.getView(R.id.tv_collapse).setOnClickListener(v -> replyActionListener.onCollapseReplies(holder.getBindingAdapterPosition(), item));
    }

    public void addComments(List<CommentReplyResponse.Comment> comments) {
        addData(comments);
    }

    /** A comment just written: first in the list. */
    public void addComment(CommentReplyResponse.Comment comment) {
        addData(0, comment);
    }

    /** A page of the replies of the comment at position, after those shown. */
    public void addReplies(CommentReplyResponse data, List<CommentReplyResponse.Reply> replies, int position) {
        // New replies go after those already in the list, and replyLoad is set so the collapse
        // link appears on the rebind.
        CommentReplyResponse.Comment comment = getItem(position);
        comment.getReplies().addAll(replies);
        comment.setReplyLoad(true);
        notifyItemChanged(position);
    }

    /** A reply just written, under the comment at position. */
    public void addReply(CommentReplyResponse.Reply reply, int position) {
        CommentReplyResponse.Comment comment = getItem(position);
        comment.getReplies().add(reply);
        // The list and the count grow together, so hidden stays the same: replyNum 7 with 2 loaded
        // becomes 8 with 3, still 5 hidden.
        comment.setReplyNum(comment.getReplyNum() + 1);
        comment.setReplyLoad(true);
        notifyItemChanged(position);
    }

    public void removeComment(int position) {
        removeAt(position);
    }

    public void removeReply(int position, CommentReplyResponse.Reply reply) {
        CommentReplyResponse.Comment comment = getItem(position);
        comment.getReplies().remove(reply);
        // The list and the count both drop by one, keeping the hidden count unchanged; remove
        // finds the reply by equals.
        comment.setReplyNum(comment.getReplyNum() - 1);
        notifyItemChanged(position);
    }

    /** The comment at position with all its replies: what deleting it takes off the count. */
    public int getCommentCount(int position) {
        // Example: a comment with replyNum 4 counts as 5.
        return 1 + getItem(position).getReplyNum();
    }

    public void collapseReplies(int position) {
        // With the list empty, hidden becomes the whole replyNum, so 展开N条回复 shows again and the
        // collapse link hides; replyLoad is left as it was.
        getItem(position).getReplies().clear();
        notifyItemChanged(position);
    }
}
