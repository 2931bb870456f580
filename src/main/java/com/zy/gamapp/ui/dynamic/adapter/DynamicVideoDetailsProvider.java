/*
 * Renders the full-screen video detail row for a moment: author info, counters, follow and call
 * buttons, an expandable description, topic labels and a player held by RecyclerItemNormalHolder.
 * The payload bind redraws only the like state, the counters and the follow button. The full bind
 * also wires the player's tap, state and progress callbacks to the static helpers togglePlay,
 * onVideoStateChanged and updateProgress. The full bind casts the helper to
 * RecyclerItemNormalHolder, which holds because onCreateViewHolder creates that type.
 */
package com.zy.gamapp.ui.dynamic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.zy.gamapp.R;
import com.zy.gamapp.ui.dynamic.topic.TopicDetailsActivity;
import com.zy.gamapp.ui.video.RecyclerItemNormalHolder;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamapp.widgets.ExpandableTextView;
import com.zy.gamapp.widgets.LabelsView;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

public class DynamicVideoDetailsProvider extends BaseItemProvider<MomentData> {

    @Override
    public int getItemViewType() {
        return 1;
    }

    /**
     * Flips the player between paused and playing on each tap, then refreshes the start icon so it
     * matches the new state.
     */
    public static void togglePlay(RecyclerItemNormalHolder holder) {
        if (holder.getPlayer().isPaused()) {
            holder.getPlayer().resumePlayer(false);
        } else {
            holder.getPlayer().pausePlayer();
        }
        holder.getPlayer().refreshStartIcon();
    }

    public static void onVideoStateChanged(BaseViewHolder helper, MomentData item, int state) {
        // State 2004 hides the loading indicator; every state, including 2004, is logged with the
        // author's nickname.
        if (state == 2004) {
            helper.getView(R.id.loading).setVisibility(View.GONE);
        }
        LogUtils.e("video_player==当前视频详情状态==" + item.getUserBase().getNickName() + ":" + state);
    }

    /**
     * convert sets the bar's max to 100, so percentDone maps straight onto the fill, e.g. 37 fills
     * 37 of 100.
     */
    public static void updateProgress(ProgressBar progressBar, int percentDone) {
        progressBar.setProgress(percentDone);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_video_details;
    }

    @NotNull
    @Override
    public RecyclerItemNormalHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new RecyclerItemNormalHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_video_details, parent, false));
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MomentData item, @NotNull List<?> payloads) {
        // Partial refresh: runs the base payload handling, then updates only the like state,
        // counters and follow button, leaving the player, description and labels as they are.
        super.convert(helper, item, payloads);
        ImageView ivLike = (ImageView) helper.getView(R.id.ivLike);
        ivLike.setSelected(item.getLikeFlag() == 1);
        helper.setText(R.id.tvLikeNum, "" + item.getLikeCnt());
        helper.setText(R.id.tvComment, "" + item.getCommentCnt());
        helper.setText(R.id.tvGift, "" + item.getGiftCnt());
        // On the viewer's own moment the follow button is hidden; otherwise it is hidden when
        // isMyLike is true.
        if (UserInfo.getInstance().getUserId().equals(item.getUserId())) {
            helper.setGone(R.id.tvFollow, true);
        } else {
            helper.setGone(R.id.tvFollow, item.getUserBase().isMyLike());
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MomentData item) {
        helper.setText(R.id.tvNickName, item.getUserBase().getNickName())
                .setText(R.id.tvLikeNum, "" + item.getLikeCnt())
                .setText(R.id.tvComment, "" + item.getCommentCnt())
                .setText(R.id.tvGift, "" + item.getGiftCnt())
                .setText(R.id.tvAddress, item.getLocation());
        // The address line is hidden when the location is empty, so no blank row is left.
        helper.setGone(R.id.tvAddress, StringUtils.isEmpty(item.getLocation()));
        // On the viewer's own moment both follow and call are hidden; on any other moment call is
        // shown and follow depends on isMyLike.
        if (UserInfo.getInstance().getUserId().equals(item.getUserId())) {
            helper.setGone(R.id.tvFollow, true);
            helper.setGone(R.id.tvCall, true);
        } else {
            helper.setGone(R.id.tvFollow, item.getUserBase().isMyLike());
            helper.setGone(R.id.tvCall, false);
        }
        ImageView ivLike = (ImageView) helper.getView(R.id.ivLike);
        ivLike.setSelected(item.getLikeFlag() == 1);
        ExpandableTextView expandableTextView = (ExpandableTextView) helper.getView(R.id.tv_msg);
        // The description width is the screen width less 60dp, e.g. a 1080px screen at density 3
        // gives 1080 - 180 = 900px; the text view needs this width before setting the text it
        // folds.
        int maxWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60f);
        expandableTextView.initWidth(maxWidth);
        expandableTextView.setHasAnimation(true);
        expandableTextView.setOriginalText(item.getDescription());
        expandableTextView.setClickExpandable(true);
        // Expanded text is capped at 11 lines.
        expandableTextView.setMaxOpenLines(11);
        String avatat = item.getUserBase().getHeadImgUrl();
        ImageView ivHead = (ImageView) helper.getView(R.id.ivUserHead);
        ImageLoader.loadImage(helper.itemView, ivHead, avatat);
        List<TopicBean> topicBeans = item.getTopics();
        LabelsView labelsView = helper.getView(R.id.talkLabelsView);
        // Labels are shown only when the moment has at least one topic; a null or empty list hides
        // the view.
        if (topicBeans != null && topicBeans.size() > 0) {
            labelsView.setVisibility(View.VISIBLE);
            labelsView.setLabels(item.getTopics(), new LabelsView.LabelAdapter<TopicBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, TopicBean tag_friends) {
                    // A null topic renders as an empty label.
                    return tag_friends == null ? "" : tag_friends.getTitle();
                }

                @Override
                public int getLabelDrawablePadding(TextView textView, int i, TopicBean data) {
                    return AutoSizeUtils.dp2px(getContext(), 2f);
                }

                @Override
                public int getLabelBackground(TextView textView, int i, TopicBean data) {
                    return R.drawable.zentetec_bg_find_dynamic_topics_r15;
                }

                @Override
                public int getLabelDrawable(TextView textView, int i, TopicBean data) {
                    return R.drawable.zentetec_ic_find_head_tag_white;
                }

                @Override
                public int getLabelDrawableGravity(TextView textView, int i, TopicBean data) {
                    return 3;
                }

                @Override
                public int getLabelTextColor(TextView textView, int i, TopicBean data) {
                    return Color.parseColor("#ffffff");
                }
            });
        } else {
            labelsView.setVisibility(View.GONE);
        }
        // The click listener is attached even when the labels are hidden, so it is already in
        // place when a later bind shows them.
        labelsView.setOnLabelClickListener(this::onTopicClick);

        RecyclerItemNormalHolder holder = (RecyclerItemNormalHolder) helper;
        // The cover is loaded with the current layout position alongside the video and cover URLs.
        holder.loadCover(helper.getLayoutPosition(), item.getVideoUrl(), item.getVideoCoverUrl());
        // The player's own click-to-stop is turned off; the video click listener set next does the
        // pause and resume instead.
        holder.getPlayer().setCanClickStop(false);
        holder.getPlayer().setVideoClickListener(() -> togglePlay(holder));
        // These callbacks capture this bind's helper and item, and each rebind of the holder
        // replaces them.
        holder.getPlayer().setTXStateUiListener(playState -> onVideoStateChanged(helper, item, playState));
        ProgressBar mProgressTops = helper.getView(R.id.progressbar);
        mProgressTops.setMax(100);
        holder.getPlayer().setTXVideoProgressListener(percentDone -> {
            // 更新当前播放的位置
            updateProgress(mProgressTops, percentDone);
        });
    }

    private void onTopicClick(TextView textView, Object o, int i) {
        // Label data comes back as Object and is cast to TopicBean, matching the list given to
        // setLabels, to open that topic's detail page.
        TopicDetailsActivity.start(getContext(), (TopicBean) o);
    }
}
