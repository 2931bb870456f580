/*
 * Shows one user's profile from the userId extra, which is 0 when missing. onCreate wires
 * UserProfileManager to the binding, the FamilyJoiner presenter, the info view and the user id,
 * and routes every message on the page's main-thread handler to it. onResume reloads the detail
 * and the moments each time the page comes back. The presenter answers through the UserDetailView
 * callbacks: onUserDetailLoaded fills the info view, title, follow button and picture banner, and
 * onMomentsLoaded fills the moments. The bottom bar and menu are hidden on the user's own profile.
 */
package com.zy.gamapp.ui.home.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.banner.adapter.BannerAdapter;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.ActivityUserDetailBinding;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.mine.report.ReportActivity;
import com.zy.gamapp.utils.ImageLoader;

import java.util.Arrays;
import java.util.Collections;

import app.family.FamilyJoiner;
import app.family.UserDetailView;
import app.family.UserProfileManager;

/**
 * A user's profile page over ActivityUserDetailBinding: the user's picture, data and latest
 * moments (UserDetailInfoView, whose moments open the photo viewer or the video page), and follow,
 * message and say-hi at the bottom; the menu gives the user a remark name (UserProfileManager) or
 * reports the user.
 */
public class NewUserDetailActivity extends BaseActivity<ActivityUserDetailBinding, FamilyJoiner> implements UserDetailView {
    public long userId;
    /**
     * The last loaded detail. It is null until the first answer, so the follow button does nothing
     * before then.
     */
    public UserDetailResponse detail;
    public UserProfileManager profileManager;
    public Handler handler;

    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, NewUserDetailActivity.class);
        // Both context starters set the new-task flag, so they work from a non-Activity context;
        // startDetail, given an Activity, sets no flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /** source: the list the user was opened from (0 the home list, 1 special offer, 2 beauty). */
    public static void start(Context context, long userId, int source) {
        Intent intent = new Intent(context, NewUserDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userId", userId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    public static void startDetail(Activity activity, long userId) {
        activity.startActivity(new Intent(activity, NewUserDetailActivity.class).putExtra("userId", userId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new FamilyJoiner();
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getLongExtra("userId", 0);
        // The lambda reads the handler field, which is set by the time any message arrives. Every
        // message goes to profileManager, whatever its what.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            profileManager.handleMessage(msg, handler);
            return true;
        });
        profileManager = new UserProfileManager();
        profileManager.bind(this, binding);
        profileManager.setPresenter(presenter);
        profileManager.setInfoView(binding.userDetailInfoView);
        profileManager.setUserId(userId);
        // hands the manager the page's handler, which its remark answers come back on
        profileManager.handleMessage(handler.obtainMessage(0), handler);
        // This is the user's own profile when the id's decimal text equals UserInfo's user id. In
        // that case follow, message, say-hi and the menu button are hidden.
        boolean self = String.valueOf(userId).equals(UserInfo.getInstance().getUserId());
        binding.llBottom.setVisibility(self ? View.GONE : View.VISIBLE);
        binding.ivMore.setVisibility(self ? View.GONE : View.VISIBLE);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivMore.setOnClickListener(v -> showMenu());
        binding.tvFollow.setOnClickListener(v -> {
            // Follows only once the detail is loaded and the user is not yet followed; there is no
            // unfollow here.
            if (detail != null && !detail.isMyLike()) presenter.followUser(this, String.valueOf(userId));
        });
        binding.tvMessage.setOnClickListener(v -> ChatActivity.start(this, 1, String.valueOf(userId), binding.userDetailInfoView.getUserName()));
        // The last argument is 2 when the current user is a man and 1 otherwise.
        binding.llSayHi.setOnClickListener(v -> presenter.sayHello(this, String.valueOf(userId), UserInfo.getInstance().isMan() ? 2 : 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so coming back to the page refreshes the follow state
        // and the moments.
        presenter.loadUserDetail(this, userId);
        presenter.loadMoments(this, userId);
    }

    private void showMenu() {
        BaseBottomPopup popup = new BaseBottomPopup(this);
        popup.setList(Arrays.asList("备注", "举报"));
        popup.setClickPosition(-1);
        popup.setBottomPopupItemClickListener(position -> {
            // The first item opens the remark dialog with the current remark, passing "" when it
            // is empty or null; any other item opens the report screen for this user.
            if (position == 0) {
                profileManager.showRemarkDialog(TextUtils.isEmpty(profileManager.getRemarkName()) ? "" : profileManager.getRemarkName());
            } else {
                startActivity(ReportActivity.createIntent(this, String.valueOf(userId), ReportActivity.sourceCodeA, "",
                        ReportActivity.messageTypeUserProfile));
            }
        });
        new XPopup.Builder(this).navigationBarColor(Color.BLACK).asCustom(popup).show();
    }

    @Override
    public void onUserDetailLoaded(UserDetailResponse response) {
        detail = response;
        binding.userDetailInfoView.setData(response);
        binding.userDetailInfoView.showDetailFragment(getSupportFragmentManager(), response);
        // The remark is stored even when empty. Only a non-empty remark replaces the name the info
        // view shows, and the title then copies that name.
        profileManager.setRemarkName(response.getRemarkName());
        if (!TextUtils.isEmpty(response.getRemarkName())) {
            binding.userDetailInfoView.setUserName(response.getRemarkName());
        }
        binding.tvTitle.setText(binding.userDetailInfoView.getUserName());
        binding.tvFollow.setText(response.isMyLike() ? "已关注" : "关注");
        String avatar = response.getUserBaseInfo().getHeadImgUrl();
        // The banner holds just the avatar: one page, or none when the avatar is empty, and in
        // that case the container is hidden below.
        binding.userPhotosBanner.setAdapter(new BannerAdapter<String, RecyclerView.ViewHolder>(
                TextUtils.isEmpty(avatar) ? Collections.<String>emptyList() : Collections.singletonList(avatar)) {
            @Override
            public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                // Each page is a full-size, center-cropped ImageView whose picture is loaded in
                // onBindView.
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) {
                ImageLoader.loadImage(holder.itemView.getContext(), (ImageView) holder.itemView, data);
            }
        });
        binding.bannerContainer.setVisibility(TextUtils.isEmpty(avatar) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMomentsLoaded(CheckDynamicResponse response) {
        binding.userDetailInfoView.setAdapterData(response);
    }

    @Override
    public void onRemarkSubmitted(String remarkName) {
        // The remark is sent to the handler as message 4104 with the name as obj, so
        // profileManager handles it on the main thread.
        handler.obtainMessage(4104, remarkName).sendToTarget();
    }

    @Override
    public void onFollowSuccess(String msg) {
        ToastUtil.toastShortMessage(msg);
        // The cached detail is marked as followed, so another tap sends no second follow request
        // before the next reload.
        if (detail != null) detail.setMyLike(true);
        binding.tvFollow.setText("已关注");
    }

    @Override
    public void onBlackListRemoved() {
    }

    @Override
    public void moneyNotEnough() {
        DialogHelper.getInstance().moneyNotEnough(this);
    }
}
