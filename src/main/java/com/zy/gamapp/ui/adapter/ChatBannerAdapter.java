/*
 * Shows each chat banner's picture, then either a live countdown or the banner's content text.
 * onBindView starts a CountDownTimer for a type-4 banner whose end time is still ahead; otherwise
 * it shows the content, or hides the text when there is none. Each holder remembers the banner and
 * position it was last bound to. The attach listener from onCreateHolder uses these to restart the
 * countdown when the view comes back, and detaching cancels the timer. A countdown that runs out,
 * or a type-4 banner already expired on attach, is reported to OnCountdownFinishListener with its
 * position.
 */
package com.zy.gamapp.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zy.banner.adapter.BannerAdapter;
import com.zy.gamapp.R;
import com.zy.gamapp.model.requestBean.ChatBannerBean;
import com.zy.gamapp.utils.ImageLoader;

import java.util.List;
import java.util.Locale;

import viewutil.ViewInflater;

/**
 * The banners over a chat: each one's picture, with the couple's days on a couple banner and the
 * time left on a recharge countdown banner (type 4), which tells its listener when it runs out.
 */
public class ChatBannerAdapter extends BannerAdapter<ChatBannerBean, ChatBannerAdapter.Holder> {
    private final Context context;
    /**
     * Set through setOnCountdownFinishListener and may stay null, so every use checks it first.
     */
    private OnCountdownFinishListener countdownFinishListener;

    public interface OnCountdownFinishListener {
        void onCountdownFinish(int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView contentView;
        public CountDownTimer timer;
        /**
         * boundData and boundPosition are written on each bind so the attach listener can rebind
         * without going back to the adapter's list.
         */
        ChatBannerBean boundData;
        int boundPosition;

        public Holder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            contentView = view.findViewById(R.id.tv_banner_content);
        }
    }

    public ChatBannerAdapter(List<ChatBannerBean> banners, Context context) {
        super(banners);
        this.context = context;
    }

    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        this.countdownFinishListener = listener;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(ViewInflater.inflate(parent, R.layout.item_chat_banner));
        holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Only a type-4 banner with no running timer is handled; timer is null here after
                // a detach cancelled it.
                if (holder.timer == null && holder.boundData != null && holder.boundData.getType() == 4) {
                    if (holder.boundData.getEndTime() > System.currentTimeMillis()) {
                        onBindView(holder, holder.boundData, holder.boundPosition, 0);
                    } else if (countdownFinishListener != null) {
                        // Posted to the view's queue, so the listener runs after this attach
                        // callback has returned, not inside it.
                        v.post(() -> countdownFinishListener.onCountdownFinish(holder.boundPosition));
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (holder.timer != null) {
                    holder.timer.cancel();
                    holder.timer = null;
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindView(Holder holder, ChatBannerBean data, int position, int size) {
        holder.boundData = data;
        holder.boundPosition = position;
        Glide.with(context).load(ImageLoader.resolve(data.getImageUrl())).into(holder.image);
        // A recycled holder may still be running the previous banner's timer; cancelling it first
        // keeps two timers from writing to one text view.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
        // Example: an endTime 90,500 ms ahead of now gives left 90500 and starts a countdown; left
        // at 0 or below falls through to the content branch.
        long left = data.getEndTime() - System.currentTimeMillis();
        if (data.getType() == 4 && left > 0) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.timer = new CountDownTimer(left, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, e.g. 3,725,000 ms is 3725 s and shows 01:02:05
                    // (3725/3600 = 1, 3725/60%60 = 2, 3725%60 = 5); hours are not wrapped.
                    long s = millisUntilFinished / 1000;
                    holder.contentView.setText(String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
                }

                @Override
                public void onFinish() {
                    // On expiry the text hides and the listener gets the position captured when
                    // this timer was bound.
                    holder.contentView.setVisibility(View.GONE);
                    if (countdownFinishListener != null) {
                        countdownFinishListener.onCountdownFinish(position);
                    }
                }
            }.start();
        } else if (data.getContent() != null) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(data.getContent());
        } else {
            holder.contentView.setVisibility(View.GONE);
        }
    }
}
