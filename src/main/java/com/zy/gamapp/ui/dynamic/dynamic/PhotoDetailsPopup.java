/*
 * Shows a full-screen image viewer with one moment's author, caption, topics, location and like,
 * comment and gift counts laid over it, plus buttons to like, follow, chat, send a gift or open
 * the moment's detail screen. onCreate creates a VideoDetailsPresenter, attaches this popup as its
 * view, finds and wires the views, binds the current moment and asks for its details. The
 * presenter answers through the MomentView callbacks, and onVideoDetailsLoaded swaps in the server
 * copy and binds again. When the popup is built with a list, each pager scroll picks the moment at
 * the new position and rebinds. The fields moment, momentId, lastMomentId and blackListed are
 * shared by these paths, and the host context must be an AppCompatActivity because it is cast to
 * that type and to LifecycleOwner.
 */
package com.zy.gamapp.ui.dynamic.dynamic;

import analytics.EventTracker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.config.ImageUrlConfig;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.GiftListBean;
import com.zy.gamapp.model.responseBean.VideoDetailsResponse;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.GiftFragment;
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity;
import com.zy.gamapp.ui.dynamic.topic.TopicDetailsActivity;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.utils.AppUtils;
import com.zy.gamapp.utils.ImageLoader;
import com.zy.gamapp.widgets.ExpandableTextView;
import com.zy.gamapp.widgets.LabelsView;
import com.zy.gamapp.widgets.MyImageViewerPopupView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.jetbrains.annotations.NotNull;

import eventbus.EventBusHelper;

import presenter.MomentView;
import presenter.VideoDetailsPresenter;

/**
 * Acts as both the image pager (through the inherited viewer) and the presenter's view. The
 * overlay always reflects the single moment held in the moment field.
 */
public class PhotoDetailsPopup extends MyImageViewerPopupView implements MomentView {
    public ImageView headImage;
    public TextView nameView;
    public TextView followView;
    public ImageView likeIcon;
    public TextView likeCountView;
    public LinearLayout likeLayout;
    public LabelsView talkLabels;
    public ExpandableTextView descriptionView;
    public TextView chatButtonView;
    public LinearLayout helloLayout;
    public LinearLayout giftLayout;
    public LinearLayout commentLayout;
    public TextView commentCountView;
    public TextView giftCountView;
    public TextView cityView;
    public final Context context;
    /**
     * The moment whose data the overlay shows. Paging, and the server reply in
     * onVideoDetailsLoaded, replace it. It must be non-null by onCreate, which dereferences it.
     */
    public MomentData moment;
    /**
     * Null when the single-moment constructor is used. In that case onPageChanged never switches
     * the shown moment.
     */
    public List<MomentData> momentList;
    public VideoDetailsPresenter presenter;
    public ImageView officialIcon;//官方认证

    /**
     * lastMomentId records the id last sent to presenter.loadMoment, and momentId is the id chosen
     * by paging. Both start empty, so the first bindMoment always triggers a load.
     */
    public String lastMomentId = "";
    public String momentId = "";
    /**
     * Set from outside through setSeverHasNextData. It only decides whether reaching the last
     * image shows the end-of-list toast.
     */
    public boolean hasNextData = true;
    /**
     * Set from the server reply. While true, like and chat open the remove-from-blacklist dialog
     * instead of acting.
     */
    public boolean blackListed;

    public PhotoDetailsPopup(@NonNull Context context, MomentData moment) {
        super(context);
        this.context = context;
        this.moment = moment;
    }

    public PhotoDetailsPopup(@NonNull Context context, List<MomentData> momentList, MomentData moment) {
        super(context);
        this.context = context;
        this.momentList = momentList;
        this.moment = moment;
    }

    /**
     * Both setters forward unchanged to the inherited viewer. They exist so callers can hand over
     * the position maps before the popup is shown.
     */
    public void setMomentImagePosMaps(LinkedHashMap<Integer, List<Integer>> momentImagesPosMaps) {
        setMomentImagePosMap(momentImagesPosMaps);
    }

    public void setMomentUrlPosMaps(LinkedHashMap<String, Integer> momentUrlPosMap) {
        setMomentUrlPosMap(momentUrlPosMap);
    }

    public void setSeverHasNextData(boolean hasNextData) {
        this.hasNextData = hasNextData;
    }


    /**
     * Runs on every pager scroll. It indexes momentList by the pager position, so the list must
     * line up with the pager's positions. An out-of-range position throws, the exception is caught
     * and printed, and the previously bound moment stays on screen.
     */
    private void onPageChanged(BasePopupView popupView, int position, String url) {
        try {
            if (momentList != null) {
                moment = momentList.get(position);
                momentId = moment.getMomentId();
                bindMoment();
                // The last entry of the viewer's URL list is cast to ImageBean. When the new
                // page's url equals its url and the server reported no further data, the user is
                // told this is the last image.
                List<Object> urls = getImageUrls();
                ImageBean lastImageBean = (ImageBean) urls.get(urls.size() - 1);
                if (lastImageBean != null && url.equals(lastImageBean.getUrl())) {
                    if (!hasNextData)
                        ToastUtil.toastShortMessage("已滑动至最后一张");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs login first. A blacklisted author gets the removal dialog. Otherwise the icon's
     * selected state, set from likeFlag in bindMoment, chooses between unlike and like. The result
     * comes back through likeDynamicSuccess or unLikeDynamicSuccess.
     */
    private void onLikeClick(View v) {
        if (!AppUtils.checkLogin(context)) return;
        if (moment != null) {
            if (blackListed) {
                presenter.showRemoveBlackListDialog(context, AppUtils.parseUserId(moment.getUserId()));
                return;
            }
            if (likeIcon.isSelected()) {
                presenter.unLikeDynamic(moment.getMomentId(), moment.getUserId());
            } else {
                presenter.likeDynamic(context, moment);
            }
        }
    }

    /**
     * The dialog is tied to this moment's id. Its chat info comes from the presenter for the
     * author.
     */
    private void onGiftClick(View view) {
        GiftAndBackpackDialog dialog = new GiftAndBackpackDialog(getContext(), moment.getMomentId());
        dialog.selectTab(GiftFragment.class.getSimpleName(), "礼物");
        dialog.setChatInfo(presenter.getCurrentChatInfo(moment.getUserId()));
        dialog.setOnGiftListener(new GiftAndBackpackDialog.OnGiftClickListener() {
            @Override
            public void onGiftSent(GiftListBean giftType, int type) {
                // Adds the callback's second argument to the stored gift count and shows it. For
                // example, a count of 5 and an argument of 1 becomes 6.
                int val = moment.getGiftCnt() + type;
                moment.setGiftCnt(val);
                giftCountView.setText(String.format("%d", val));
            }

            @Override
            public void onBackpackSent(GiftListBean backpack, int count) {

            }

            @Override
            public void onGiftSelected(GiftListBean giftType, int count) {
            }
        });

        // The cast requires the popup's context to be an AppCompatActivity so the dialog fragment
        // can use its fragment manager.
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "gift");
    }


    /**
     * The blacklist check runs before the null check on moment, so it relies on moment being set.
     * A male viewer always goes straight to chat. A non-male viewer goes to chat when firstSendMsg
     * is 1, and otherwise sends a greeting whose type is 2 if the author is not male and 1 if the
     * author is male.
     */
    private void onChatClick(View view) {
        if (!AppUtils.checkLogin(context)) return;
        if (blackListed) {
            presenter.showRemoveBlackListDialog(context, AppUtils.parseUserId(moment.getUserId()));
            return;
        }
        if (moment != null) {
            if (UserInfo.getInstance().isMan()) {
                ChatActivity.start(context, 1, "" + moment.getUserId(), moment.getUserBase().getNickName());
                return;
            }
            if (moment.getFirstSendMsg() == 1) {
                ChatActivity.start(getContext(), 1, moment.getUserId(), moment.getUserBase().getNickName());
            } else {
                if (!UserInfo.getInstance().isMan()) {
                    presenter.sayHello(context, moment.getUserId(), UserInfo.getInstance().isMan() || !moment.getUserBase().isMan() ? 2 : 1);
                } else {
                    ChatActivity.start(context, 1, "" + moment.getUserId(), moment.getUserBase().getNickName());
                }
            }
        }
    }

    private void onFollowClick(View v) {
        // Stops when the certification check fails. A successful follow comes back through
        // onFollowSuccess.
        if (!AppUtils.checkCertificationDialogs(getContext())) return;
        presenter.followUser(getContext(), moment.getUserId());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_image_viewer_popup;
    }

    public final void initView() {
        nameView = findViewById(R.id.tv_name);
        cityView = findViewById(R.id.tv_city);
        likeIcon = findViewById(R.id.iv_like);
        likeCountView = findViewById(R.id.tv_like_num);
        helloLayout = findViewById(R.id.ll_hello);
        descriptionView = findViewById(R.id.tv_msg);
        chatButtonView = findViewById(R.id.tvMsg);
        headImage = findViewById(R.id.iv_head);
        followView = findViewById(R.id.tvFollow);
        talkLabels = findViewById(R.id.talkLabelsView);
        giftLayout = findViewById(R.id.llGift);
        commentCountView = findViewById(R.id.tv_comment_num);
        commentLayout = findViewById(R.id.llComment);
        likeLayout = findViewById(R.id.llLike);
        giftCountView = findViewById(R.id.tv_gift_num);
        officialIcon = findViewById(R.id.iv_official);
        // The chat button label follows the same cases as onChatClick. It shows the direct-message
        // label when firstSendMsg is 1 or the viewer is male, a separate label when viewer and
        // author are both non-male, and otherwise the greeting label.
        if (moment != null) {
            if (moment.getFirstSendMsg() == 1)
                chatButtonView.setText("私信");
            else {
                if (!UserInfo.getInstance().isMan() && !moment.getUserBase().isMan()) {
                    chatButtonView.setText("喜欢");
                } else {
                    chatButtonView.setText(UserInfo.getInstance().isMan() ? "私信" : "心动");
                }
            }
        }
        // Pushes the overlay below the status bar. The spacer height is the status bar height plus
        // 15dp.
        Space space = findViewById(R.id.space);
        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        layoutParams.height = BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(15);
        space.setLayoutParams(layoutParams);

        if (moment == null || moment.getUserBase() == null) {
            officialIcon.setVisibility(GONE);
        } else {
            if (moment.getUserBase().getOfficialAccount() == 1) {
                officialIcon.setVisibility(VISIBLE);
            } else {
                officialIcon.setVisibility(GONE);
            }
        }
        // The user id string is parsed as a long, so a non-numeric id throws here. Name and avatar
        // open the same profile screen.
        nameView.setOnClickListener(v -> {
            if (moment != null) {
                NewUserDetailActivity.start(getContext(), Long.parseLong(moment.getUserId()));
            }
        });
        headImage.setOnClickListener(v -> {
            if (moment != null) {
                NewUserDetailActivity.start(getContext(), Long.parseLong(moment.getUserId()));
            }
        });

        likeLayout.setOnClickListener(this::onLikeClick);
        helloLayout.setOnClickListener(this::onChatClick);
        giftLayout.setOnClickListener(this::onGiftClick);
        followView.setOnClickListener(this::onFollowClick);
        commentLayout.setOnClickListener(this::onCommentClick);
        // Registers onPageChanged with the inherited pager so each scroll rebinds the overlay.
        setPagerScrollCallback(this::onPageChanged);
    }

    @Override
    public void likeDynamicSuccess() {
        // Updates the local copy optimistically by one and sets likeFlag. The moment is then
        // posted with event code 76 so other subscribers can sync their copy. unLikeDynamicSuccess
        // mirrors this with minus one.
        likeIcon.setSelected(true);
        moment.setLikeCnt(moment.getLikeCnt() + 1);
        likeCountView.setText("" + moment.getLikeCnt());
        moment.setLikeFlag(1);
        EventBusHelper.getInstance().post(new MessageEvent(76, moment));
    }

    @Override
    public void unLikeDynamicSuccess() {
        likeIcon.setSelected(false);
        moment.setLikeCnt(moment.getLikeCnt() - 1);
        likeCountView.setText("" + moment.getLikeCnt());
        moment.setLikeFlag(0);
        EventBusHelper.getInstance().post(new MessageEvent(76, moment));
    }

    /**
     * Refills every overlay view from the moment field. onCreate, onPageChanged and
     * onVideoDetailsLoaded all call it. Before any page change momentId is still empty, so each
     * call, including the one after the server reply, reloads from the presenter. Once paging sets
     * an id such as "A", the first call loads it and sets lastMomentId to "A", and later calls for
     * "A" skip the load.
     */
    public final void bindMoment() {
        // Reload from the presenter only when the shown moment changed
        if (!momentId.equals(lastMomentId) || StringUtils.isEmpty(momentId)) {
            lastMomentId = momentId;
            presenter.loadMoment((LifecycleOwner) context, moment);
        }
        descriptionView.initWidth(ScreenUtils.getScreenWidth());
        descriptionView.setHasAnimation(true);
        // Emoji codes are turned into sized spans first. The original text is then taken from the
        // processed view text, so the expandable view collapses and expands the rendered emoji.
        FaceManager.handlerEmojiText(descriptionView, moment.getDescription(), 16);
        descriptionView.setOriginalText(descriptionView.getText().toString());
        descriptionView.setOnClickListener(this::onDescriptionClick);
        // Expanding the caption opens the detail screen instead of expanding it in place.
        descriptionView.setOpenAndCloseCallback(new ExpandableTextView.OpenAndCloseCallback() {
            @Override
            public void onOpen() {
                getContext().startActivity(DynamicDetailActivity.newIntent(getContext(), moment));
            }

            @Override
            public void onClose() {

            }
        });
        // The follow button is hidden when the viewer already follows the author.
        followView.setVisibility(moment.getUserBase().isMyLike() ? GONE : VISIBLE);
        commentCountView.setText(moment.getCommentCnt());
        if (StringUtils.isEmpty(moment.getLocation())) {
            cityView.setVisibility(GONE);
        } else {
            cityView.setVisibility(VISIBLE);
            cityView.setText(moment.getLocation());
        }

        likeIcon.setSelected(moment.getLikeFlag() == 1);
        if (moment.getUserBase() != null) {
            nameView.setText(moment.getUserBase().getNickName());
            ImageLoader.loadImage(getContext(), headImage, moment.getUserBase().getHeadImgUrl() + ImageUrlConfig.endHeadUrl);
        }
        likeCountView.setText("" + moment.getLikeCnt());
        giftCountView.setText("" + moment.getGiftCnt());

        // Topic chips appear only when the list is non-empty. Each chip has the white text and tag
        // icon given below, with 2dp icon padding.
        if (moment.getTopics() != null && moment.getTopics().size() > 0) {
            talkLabels.setVisibility(VISIBLE);
            talkLabels.setLabels(moment.getTopics(), new LabelsView.LabelAdapter<TopicBean>() {
                @Override
                public int getLabelBackground(TextView label, int position, TopicBean data) {
                    return R.drawable.zentetec_bg_find_dynamic_topics_r15;
                }

                @Override
                public int getLabelTextColor(TextView label, int position, TopicBean data) {
                    return Color.parseColor("#ffffff");
                }

                @Override
                public CharSequence getLabelText(TextView label, int position, TopicBean data) {
                    return data == null ? "" : data.getTitle();
                }

                @Override
                public int getIconPadding(TextView label, int position, TopicBean data) {
                    return AutoSizeUtils.dp2px(getContext(), 2);
                }

                @Override
                public int getIconPosition(TextView label, int position, TopicBean data) {
                    return 3;
                }

                @Override
                public int getIcon(TextView label, int position, TopicBean data) {
                    return R.drawable.zentetec_ic_find_head_tag_white;
                }
            });
        } else {
            talkLabels.setVisibility(GONE);
        }
        // The click listener is set even when the labels are hidden. A click opens the topic
        // screen for the chip's TopicBean.
        talkLabels.setOnLabelClickListener(this::onTopicLabelClick);
    }

    private void onCommentClick(View view) {
        getContext().startActivity(DynamicDetailActivity.newIntent(getContext(), moment));
    }

    private void onDescriptionClick(View view) {
        getContext().startActivity(DynamicDetailActivity.newIntent(getContext(), moment));
    }

    private void onTopicLabelClick(TextView label, Object data, int position) {
        TopicDetailsActivity.start(getContext(), (TopicBean) data);
    }

    @Override
    public void onLikeResult(int code) {
        // Any result code other than 6 leaves the like icon selected.
        if (code != 6) {
            likeIcon.setSelected(true);
        }
    }

    @Override
    public void onFollowSuccess(String msg) {
        // Hides the follow button and posts a sticky event, code 54, carrying the author id and
        // like=true.
        ToastUtil.toastShortMessage(msg);
        followView.setVisibility(GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("targetId", "" + moment.getUserId());
        map.put("like", true);
        EventBusHelper.getInstance().postSticky(new MessageEvent(54, map));
    }

    @Override
    public void onBlackListRemoved() {
        blackListed = false;
    }

    // Returns true when a verification dialog was shown
    public final boolean checkRealNameAndCertification() {
        if (!AppUtils.isMaleOrRealNamed()) {
            DialogHelper.getInstance().showRealNameDialog((AppCompatActivity) context);
            return true;
        }
        if (AppUtils.isRestricted()) {
            DialogHelper.getInstance().showGeneralCertificationDialog((AppCompatActivity) context);
            return true;
        }
        return false;
    }

    @Override
    public void onVideoDetailsLoaded(@NotNull VideoDetailsResponse videoDetailsResponse) {
        // The server copy, when present, replaces the current moment. The official badge is worked
        // out again because initView set it from the previous object.
        MomentData loadedMoment = videoDetailsResponse.getMomentObject();
        if (loadedMoment != null) moment = loadedMoment;
        // This refreshes the blacklist flag read by onLikeClick and onChatClick.
        blackListed = videoDetailsResponse.isBlackList();
        if (moment == null || moment.getUserBase() == null) {
            officialIcon.setVisibility(GONE);
        } else {
            if (moment.getUserBase().getOfficialAccount() == 1) {
                officialIcon.setVisibility(VISIBLE);
            } else {
                officialIcon.setVisibility(GONE);
            }
        }
        // Rebinds with the replaced moment. Per bindMoment's id check, whether this triggers
        // another loadMoment depends on momentId.
        bindMoment();
    }

    /**
     * Order matters. The presenter must exist before bindMoment calls loadMoment, and initView
     * must find the views before bindMoment fills them. The details request then fills in
     * blackListed and the server copy.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        presenter = new VideoDetailsPresenter();
        presenter.onAttach(this);
        initView();
        bindMoment();
        presenter.loadVideoDetails((LifecycleOwner) context, moment.getMomentId(), moment.getUserId());
        EventTracker.getInstance().onEvent(context, YouMengtEventProvider.MOMENT_PHOTO_DETAIL, "", "show");
    }

    @Override
    public void onError(int errorType) {
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showLoading(String... message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void networkError(int errorCode, String message) {

    }

    @Override
    public boolean isNetworkConnected() {
        return false;
    }

    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as short toasts.
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public void showMessage(int message) {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showKeyBoard() {

    }

    @Override
    public void moneyNotEnough() {
        // Delegates to the shared helper when the presenter reports insufficient funds.
        DialogHelper.getInstance().moneyNotEnough(getContext());
    }

    @Override
    public void dismissPopup() {
        // Lets the presenter close the popup.
        dismiss();
    }
}
