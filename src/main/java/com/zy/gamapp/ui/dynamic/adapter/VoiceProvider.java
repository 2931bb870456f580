/*
 * Abstract provider for user rows with a voice clip. convert fills name, age and job, the
 * verification badge, the voice length and play button, then hands off to the subclass through
 * convertChild. The fields voiceIcon, animationDrawable and playingBean are shared by all rows of
 * one provider instance, so one clip is tracked as playing at a time. onVoiceClick and stopVoice
 * keep these fields in step with AudioPlayer.
 */
package com.zy.gamapp.ui.dynamic.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.UserBasesBean;
import com.zy.gamapp.utils.DateTimeUtils;

import org.jetbrains.annotations.NotNull;

public abstract class VoiceProvider extends BaseItemProvider<UserBasesBean> {
    public ImageView voiceIcon;
    public AnimationDrawable animationDrawable;//播放中动画
    public UserBasesBean playingBean;

    @Override
    public int getLayoutId() {
        // Layout and view type come from the subclass through layoutId and itemType.
        return layoutId();
    }

    @Override
    public int getItemViewType() {
        return itemType();
    }

    public abstract int layoutId();

    public abstract int itemType();

    @Override
    public void convert(@NotNull BaseViewHolder helper, final UserBasesBean item) {
        helper.setText(R.id.tv_name, item.getNickName());
        if (StringUtils.isEmpty(item.getBirthday())) {
            // The job is read as hyphen-separated and only its second part is shown, e.g.
            // "IT-Engineer" shows "Engineer". With a birthday the age comes first, e.g. "25岁 |
            // Engineer".
            helper.setText(R.id.tv_age, StringUtils.isEmpty(item.getJob()) ? "" : item.getJob().split("-")[1]);
        } else {
            String age = DateTimeUtils.getAgeFromBirthday(item.getBirthday()) + "岁";
            helper.setText(R.id.tv_age, StringUtils.isEmpty(item.getJob()) ? age : age + " | " + item.getJob().split("-")[1]);
        }
        if (item.getRealityAuth() == 1) {
            helper.setVisible(R.id.iv_real, true);
        } else {
            helper.setVisible(R.id.iv_real, false);
        }
        // A zero duration leaves the seconds label unchanged; otherwise, e.g., 12 shows "12''".
        if (item.getVoiceDuration() != 0) {
            String second = item.getVoiceDuration() + "''";
            helper.setText(R.id.tv_second, second);
        }
        ImageView mIvShiftent = helper.getView(R.id.iv_voice);
        // A row whose bean is flagged as playing restarts its animation on rebind, and the shared
        // animationDrawable then points at this row's drawable.
        if (item.isPlay()) {
            mIvShiftent.setImageResource(R.drawable.anim_play_voice);
            animationDrawable = (AnimationDrawable) mIvShiftent.getDrawable();
            animationDrawable.start();
        } else {
            mIvShiftent.setImageResource(R.mipmap.zentetec_voice_small);
        }
        // The voice background is chosen against the viewer's isMan flag.
        if (UserInfo.getInstance().isMan()) {
            helper.setBackgroundResource(R.id.ll_voice, R.drawable.bg_chat_women_voice);
        } else {
            helper.setBackgroundResource(R.id.ll_voice, R.drawable.bg_chat_man_voice);
        }
        // The play button appears only for durations above 4: a duration of 4 hides it and 5 shows
        // it.
        if (item.getVoiceDuration() > 4) {
            helper.setGone(R.id.fl_voice_click, false);
        } else {
            helper.setGone(R.id.fl_voice_click, true);
        }
        helper.getView(R.id.fl_voice_click).setOnClickListener(view -> onVoiceClick(item, helper, view));
        convertChild(helper, item);
    }

    public abstract void convertChild(BaseViewHolder helper, UserBasesBean item);

    private void onVoiceClick(UserBasesBean item, BaseViewHolder helper, View v) {
        // Tapping the row that is playing clears its flag and stops playback.
        if (item.isPlay()) {
            item.setPlay(false);
            stopVoice();
            return;
        }
        // Otherwise the previously playing bean is unflagged before this one takes over.
        if (playingBean != null) {
            playingBean.setPlay(false);
        }
        item.setPlay(true);
        playingBean = item;
        // stopVoice runs before voiceIcon is reassigned, so it resets the previous row's icon and
        // animation and stops any audio in progress.
        stopVoice();
        voiceIcon = helper.getView(R.id.iv_voice);
        voiceIcon.setImageResource(R.drawable.anim_play_voice);
        animationDrawable = (AnimationDrawable) voiceIcon.getDrawable();
        animationDrawable.start();
        // Only a completion reported as true clears this bean's flag and resets the shared icon
        // and audio.
        AudioPlayer.getInstance().startPlay(item.getVoiceSignUrl(), completion -> {
            if (animationDrawable != null && completion) {
                item.setPlay(false);
                stopVoice();
            }
        });
    }

    /**
     * Stops the shared animation, restores the static icon on the last clicked row and stops the
     * shared AudioPlayer; the null checks let it run before any clip has played.
     */
    public void stopVoice() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        if (voiceIcon != null) {
            voiceIcon.setImageDrawable(null);
            voiceIcon.setImageResource(R.mipmap.zentetec_voice_small);
        }
        AudioPlayer.getInstance().stopPlay();
    }
}
