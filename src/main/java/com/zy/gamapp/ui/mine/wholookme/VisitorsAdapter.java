/*
 * Binds each visitor record to a row of the list. A row shows the avatar, nickname, a real-name
 * badge, a summary of age, height and job, and a visit time with a visit count. The message button
 * is registered as a child click view, so its taps reach the activity's child click listener. The
 * base adapter calls convert for each row it shows.
 */
package com.zy.gamapp.ui.mine.wholookme;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.config.ImageUrlConfig;
import com.zy.gamapp.R;
import com.zy.gamapp.model.responseBean.UserListBean;
import com.zy.gamapp.utils.DateTimeUtils;
import com.zy.gamapp.utils.GlideKtxUtils;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class VisitorsAdapter extends BaseQuickAdapter<UserListBean, BaseViewHolder> {
    public VisitorsAdapter() {
        super(R.layout.item_visitor);
        addChildClickViewIds(R.id.btn_message);
    }

    /**
     * For today it returns only the part of formatDateTime between the first space and the last
     * colon, and for yesterday it puts 昨天 (yesterday) in front of that part. Older dates become
     * month 月 day 日, with the day padded to two digits, so day 5 gives 05.
     */
    public final String formatTime(long timeMillis) {
        StringBuilder timeText = new StringBuilder();
        if (TimeUtils.isToday(timeMillis)) {
            timeText.append(DateTimeUtils.formatDateTime(timeMillis));
            return timeText.substring(timeText.indexOf(" ") + 1, timeText.lastIndexOf(":"));
        } else if (DateTimeUtils.isYesterday(timeMillis)) {
            timeText.append("昨天 ");
            String time = DateTimeUtils.formatDateTime(timeMillis);
            timeText.append(time.substring(time.indexOf(" ") + 1, time.lastIndexOf(":")));
            return timeText.toString();
        }
        Date date = new Date(timeMillis);
        return String.format("%s月%s日",
                DateTimeUtils.getMonth(date),
                DateTimeUtils.getDay(date) > 9 ? DateTimeUtils.getDay(date) : "0" + DateTimeUtils.getDay(date));
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserListBean item) {
        // The avatar URL is the head image URL with ImageUrlConfig.endHeadUrl appended.
        GlideKtxUtils.loadImage(helper.itemView, item.getHeadImgUrl() + ImageUrlConfig.endHeadUrl, helper.getView(R.id.user_head_img));
        if (!StringUtils.isEmpty(item.getNickName())) {
            helper.setText(R.id.nickname_tv, item.getNickName());
        } else {
            helper.setText(R.id.nickname_tv, "");
        }
        // Only a realityAuth value of 1 shows the badge; any other value hides it.
        if (item.getRealityAuth() == 1) {
            helper.setVisible(R.id.real_iv, true);
        } else {
            helper.setVisible(R.id.real_iv, false);
        }
        String age;
        // With no birthday the age text stays empty; otherwise it is the computed age followed by
        // 岁.
        if (TextUtils.isEmpty(item.getBirthday())) {
            age = "";
        } else {
            age = DateTimeUtils.getAgeFromBirthday(item.getBirthday()) + "岁";
        }

        String job = item.getJob();
        String height = item.getHighly();
        item.getLastCity();
        if (!TextUtils.isEmpty(job)) {
            // Keeps only the text after the first hyphen, so "IT-Engineer" becomes "Engineer".
            if (job.contains("-")) {
                job = job.substring(job.indexOf("-") + 1, job.length());
            }
        }

        // Joins the non-empty parts with " | ": age text 25岁, height H and no job give "25岁 | H",
        // and a job alone gives just the job.
        StringBuffer userInfoContent = new StringBuffer();
        if (!TextUtils.isEmpty(age)) {
            userInfoContent.append(age);
        } else {
            userInfoContent.append("");
        }
        if (!TextUtils.isEmpty(age) && !TextUtils.isEmpty(height)) {
            userInfoContent.append(" | ");
        }
        if (!TextUtils.isEmpty(height)) {
            userInfoContent.append(height);
        } else {
            userInfoContent.append("");
        }
        if (!TextUtils.isEmpty(job) && userInfoContent.length() > 0) {
            userInfoContent.append(" | ");
        }
        if (!TextUtils.isEmpty(job)) {
            userInfoContent.append(job);
        } else {
            userInfoContent.append("");
        }

        // An empty summary hides the view so the row does not keep a blank line.
        if (TextUtils.isEmpty(userInfoContent)) {
            helper.setGone(R.id.base_info_tv, true);
        } else {
            helper.setGone(R.id.base_info_tv, false);
        }
        helper.setText(R.id.base_info_tv, userInfoContent.toString());
        helper.setText(R.id.time_tv, formatTime(item.getCreateDate()));
        // This text replaces the one set on the line above, so the view shows the update date as
        // formatted by VisitTimeFormatter. A positive count is then appended, for example 访问了你3次.
        helper.setText(R.id.time_tv, VisitTimeFormatter.INSTANCE.formatTime(item.getUpdateDate()));
        if (item.getViewNum() > 0) {
            ((TextView) helper.getView(R.id.time_tv)).append("访问了你" + item.getViewNum() + "次");
        }
    }


}
