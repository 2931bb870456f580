/*
 * Runs a bottom sheet for one moment with three tabs: comments (0), likes (1) and gifts (2).
 * onCreate binds the layout, builds the empty views and the input dialog, sets up the three
 * adapters, and requests the first ten top-level comments. Likes and gifts are requested only when
 * the viewer owns the moment. Posting goes through shared reply-target fields: the comment button
 * or an adapter callback fills them, showInputDialog opens CommentInputDialog, and its callback
 * reaches submitComment, which calls postComment or addReply according to replyType. The string
 * count moment.getCommentCnt() changes on each local post or deletion and is passed to
 * countCallback on dismiss. setMomentData must be called before the popup is created, because
 * initView and loadTopComments dereference moment without a null check.
 */
package com.zy.gamapp.dialogs;

import com.zy.gamlib.base.view.DeleteDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.bean.UserBase;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.base.MainKt;
import com.zy.gamapp.databinding.DialogCommentNodeListBinding;
import com.zy.gamapp.model.responseBean.CommentReplyResponse;
import com.zy.gamapp.model.responseBean.DynamicDetailResponse;
import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.ui.adapter.CommentNodeAdapter;
import com.zy.gamapp.ui.adapter.GiveLikeAdapter;
import com.zy.gamapp.ui.adapter.MomentGiftAdapter;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.ui.home.editprofile.ProfilePreviewActivity;
import com.zy.gamapp.ui.mine.report.ReportActivity;
import com.zy.gamapp.ui.photo.NewDynamicPublishActivity;
import com.zy.gamapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class CommentNodeListDialog extends BottomPopupView {

    /**
     * The moment being shown. Its commentCnt string is the running comment total: posts add to it,
     * deletions subtract from it, and onDismiss reports it.
     */
    public MomentData moment;
    /**
     * Receives the final comment count from onDismiss; it may stay null.
     */
    public CommentCountListener countCallback;
    /**
     * Selected tab: 0 is comments, 1 is likes, 2 is gifts. setShowPage sets it before creation,
     * initView applies it through showTab, and later clicks change it.
     */
    public int tabIndex;

    /**
     * Id of the user the next comment or reply is addressed to. It is sent as toUserId and, for
     * replies, parsed into the local reply's target.
     */
    public String toUserId;
    /**
     * Gender, avatar and nickname of the reply target, copied from the tapped item's UserBase and
     * used to build the local reply's toUserBase.
     */
    public int toUserGender;
    public String toUserAvatar;
    public String toUserName;
    /**
     * 0 posts a top-level comment through postComment; 1 posts a reply through addReply. The
     * comment button sets 0 and both reply callbacks set 1.
     */
    public int replyType;
    public CommentInputDialog commentInputDialog;
    public int replyMode;
    /**
     * Kept in a field so confirmBlock will not open a second block prompt while one is showing.
     */
    public DeleteDialog deleteDialog;
    /**
     * Adapter position of the comment row under which a new reply is inserted locally.
     */
    public int replyIndex;
    /**
     * Id of the top-level comment a reply belongs to, sent as parentId.
     */
    public String parentCommentId;
    /**
     * Id of the exact comment or reply being answered, sent as replyId.
     */
    public String replyId;
    /**
     * Starts empty and is handed to the comment adapter as its initial list.
     */
    public List<CommentReplyResponse.Comment> comments = new ArrayList<>();
    public CommentNodeAdapter commentAdapter;
    public GiveLikeAdapter likeAdapter;
    public MomentGiftAdapter giftAdapter;

    public View commentEmptyView;
    public View likeEmptyView;
    public View giftEmptyView;
    /**
     * Kept so showCommentMenu can skip opening while a menu is already visible.
     */
    public BaseBottomPopup bottomPopup;
    /**
     * Page number for the like list. loadMoreLikes increments it; showLikes replaces the list on
     * page 1 and appends on later pages. initView resets it to 1.
     */
    public int commentPage = 1;

    public int pendingFlag;

    /**
     * Called once on dismiss with the comment count parsed from moment.getCommentCnt().
     */
    public interface CommentCountListener {
        void onCountChanged(int count);
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public boolean isBlack;

    public void setCallback(CommentCountListener callback) {
        this.countCallback = callback;
    }

    /**
     * Number of top-level comments loaded plus those posted locally, used as the index for the
     * next comment page. After two full pages and one local post it is 21, so the next request
     * asks for index 21.
     */
    public int commentOffset;

    public DialogCommentNodeListBinding binding;

    /**
     * Creates an empty sheet; views and adapters are built later in onCreate, so no binding exists
     * before then.
     */
    public CommentNodeListDialog(@NonNull Context context) {
        super(context);
    }

    public void setMomentData(MomentData moment) {
        this.moment = moment;
    }

    public void setShowPage(int page) {
        this.tabIndex = page;
    }

    /**
     * Fills the header. Only the moment's owner gets the tab row (selfLl) with comment, like and
     * gift counts shown as "(n)", and only the owner triggers the like page-1 and gift requests.
     * The comment title and empty text then depend on whether comments are private.
     */
    public final void initView() {
        if (moment != null && moment.getUserId().equals(UserInfo.getInstance().getUserId())) {
            binding.selfCommentTitleTv.setVisibility(View.VISIBLE);
            binding.selfCommentNumTv.setVisibility(View.VISIBLE);
            binding.selfLikeTitleTv.setVisibility(View.VISIBLE);
            binding.selfLikeNumTv.setVisibility(View.VISIBLE);
            binding.selfGiftTitleTv.setVisibility(View.VISIBLE);
            binding.selfGiftNumTv.setVisibility(View.VISIBLE);
            binding.selfLl.setVisibility(View.VISIBLE);
            binding.selfCommentNumTv.setText(String.format("(%s)", moment.getCommentCnt()));
            binding.selfLikeNumTv.setText(String.format("(%s)", moment.getLikeCnt()));
            binding.selfGiftNumTv.setText(String.format("(%s)", moment.getGiftCnt()));
            // Restarts like paging so that showLikes replaces rather than appends the first
            // result.
            commentPage = 1;
            loadComments(moment, commentPage);
            loadMomentDetail(moment);
        } else {
            binding.selfCommentTitleTv.setVisibility(View.VISIBLE);
            binding.selfCommentNumTv.setVisibility(View.VISIBLE);
            binding.selfLikeTitleTv.setVisibility(View.VISIBLE);
            binding.selfLikeNumTv.setVisibility(View.VISIBLE);
            binding.selfGiftTitleTv.setVisibility(View.VISIBLE);
            binding.selfGiftNumTv.setVisibility(View.VISIBLE);
            binding.selfLl.setVisibility(View.GONE);
        }

        // Applied after the visibility changes so the list visibilities and label colors match the
        // selected tab.
        showTab(tabIndex);
        // commentEmptyView must already be inflated, which onCreate does before calling initView.
        TextView nullTv = commentEmptyView.findViewById(R.id.null_tv);
        String commonTitle = "全部评论";
        // Comment type 1 marks private comments: eye icons are shown, titles switch to the private
        // label, and the one-time tip may appear.
        if (moment.getCommentType() == 1) {
            binding.commentEysIv.setVisibility(View.VISIBLE);
            binding.selfCommentEysIv.setVisibility(VISIBLE);
            binding.selfCommentTitleTv.setText("私密评论");
            commonTitle = "私密评论";
            nullTv.setText("评论被偷偷藏起来了~");
            showPrivateCommentTip();
        } else {
            binding.commentEysIv.setVisibility(View.GONE);
            binding.selfCommentEysIv.setVisibility(GONE);
            binding.selfCommentTitleTv.setText("评论");
            nullTv.setText("喜欢就评论一下吧~");
        }
        // The count is a string. "0" shows the bare title; any other value is appended, so a count
        // of "3" gives "全部评论(3)".
        if (moment.getCommentCnt().equals("0")) {
            binding.commentNumTv.setText(commonTitle);
        } else {
            binding.commentNumTv.setText(String.format(commonTitle + "(%s)", moment.getCommentCnt()));
        }
        // Registers one handler for all eight clickable ids inside the container; each click is
        // routed to onViewClicked.
        MainKt.setOnClickListeners(binding.container, new int[]{R.id.comment_tv, R.id.close_iv, R.id.self_comment_title_tv, R.id.self_comment_num_tv, R.id.self_like_title_tv, R.id.self_like_num_tv, R.id.self_gift_title_tv, R.id.self_gift_num_tv},
                this::handleContainerClick);
    }

    /**
     * Adapts the Kotlin click lambda to onViewClicked; the returned value is null and carries no
     * meaning.
     */
    private Unit handleContainerClick(View view) {
        onViewClicked(view);
        return null;
    }

    /**
     * Shows the list and input bar for tab 0, the like list for 1, and the gift list for 2. The
     * selected tab's labels turn black and the others turn semi-transparent black. Any other value
     * hides all three lists.
     */
    public final void showTab(int i) {
        tabIndex = i;
        binding.commentRcv.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        binding.commentCl.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        binding.likeRcv.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        binding.giftRcv.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
        binding.selfCommentTitleTv.setTextColor(tabIndex == 0 ? Color.BLACK : Color.parseColor("#66000000"));
        binding.selfCommentNumTv.setTextColor(tabIndex == 0 ? Color.BLACK : Color.parseColor("#66000000"));
        binding.selfLikeTitleTv.setTextColor(tabIndex == 1 ? Color.BLACK : Color.parseColor("#66000000"));
        binding.selfLikeNumTv.setTextColor(tabIndex == 1 ? Color.BLACK : Color.parseColor("#66000000"));
        binding.selfGiftTitleTv.setTextColor(tabIndex == 2 ? Color.BLACK : Color.parseColor("#66000000"));
        binding.selfGiftNumTv.setTextColor(tabIndex == 2 ? Color.BLACK : Color.parseColor("#66000000"));
    }

    /**
     * Shows a one-time prompt about hidden comments. It is skipped for the owner and whenever the
     * shared-preference flag is already true. Confirm opens the publish screen with argument 1 and
     * closes this sheet; cancel does nothing.
     */
    public final void showPrivateCommentTip() {
        if (moment.getUserId().equals(UserInfo.getInstance().getUserId()) || SPUtils.getInstance().getBoolean("sp_lock_comment_dialog")) {
            return;
        }
        BaseXpopup baseXpopup = new BaseXpopup(getContext());
        baseXpopup.setContent("该贴开启了评论隐藏，评论内容仅双方可见");
        baseXpopup.setCancelText("下次再说");
        baseXpopup.setConfirmText("我也要发");
        baseXpopup.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void onConfirm() {
                NewDynamicPublishActivity.start(getContext(), 1);
                dismiss();
            }
        });
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .asCustom(baseXpopup)
                .show();
        // The flag is written as soon as the prompt is shown, so the prompt will not appear again
        // whichever button is pressed, or if neither is.
        SPUtils.getInstance().put("sp_lock_comment_dialog", true);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_comment_node_list;
    }

    /**
     * The order matters: binding and the empty views must exist before initView, and the adapters
     * must exist before their load-more listeners and the first comment request use them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        binding = DialogCommentNodeListBinding.bind(getRootView().findViewById(R.id.container));
        // Three separate empty views are inflated because one Android view cannot be attached to
        // more than one adapter's parent at a time.
        commentEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_null, null);
        likeEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_null, null);
        giftEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_null, null);
        initView();
        initInputDialog();
        initCommentList();
        initLikeList();
        initGiftList();
        // Requests the first page of top-level comments from index 0; applyComments later adds its
        // size to commentOffset.
        loadTopComments(moment, 0);
    }

    @Override
    public void onDismiss() {
        // Parses the current count string with Integer.parseInt and reports it before the popup
        // finishes dismissing.
        if (countCallback != null) {
            countCallback.onCountChanged(Integer.parseInt(moment.getCommentCnt()));
        }
        super.onDismiss();
    }

    /**
     * Routes header clicks. The comment button prepares a top-level comment to the moment's
     * author; the title and count labels of each section switch tabs.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comment_tv:
                toUserId = moment.getUserId();
                replyType = 0;
                showInputDialog(replyType);
                break;
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.self_comment_num_tv:
            case R.id.self_comment_title_tv:
                showTab(0);
                break;
            case R.id.self_like_num_tv:
            case R.id.self_like_title_tv:
                showTab(1);
                break;
            case R.id.self_gift_num_tv:
            case R.id.self_gift_title_tv:
                showTab(2);
                break;
        }
    }


    /**
     * Creates one input dialog that is reused for every comment and reply; its submit callback
     * leads to submitComment.
     */
    public final void initInputDialog() {
        commentInputDialog = new CommentInputDialog(getContext());
        commentInputDialog.setCallback(this::onInputSubmitted);
    }

    private void onInputSubmitted(String content) {
        submitComment(content);
    }

    /**
     * Stores replyMode before any check, so the field is updated even when the dialog does not
     * open. It returns early if CommonUtils.checkCanInteract refuses or if the input dialog is
     * already showing. Otherwise it opens the reused dialog with drag enabled and the soft
     * keyboard raised.
     */
    public final void showInputDialog(int replyMode) {
        this.replyMode = replyMode;
        if (!CommonUtils.checkCanInteract(getContext())) {
            return;
        }
        if (replyMode == 0 && toUserId.equals(UserInfo.getInstance())) {
            return;
        }
        if (commentInputDialog != null && commentInputDialog.isShow()) {
            return;
        }
        // Target name and reply type are set on each open because the same dialog instance serves
        // all replies.
        commentInputDialog.setToUserName(toUserName);
        commentInputDialog.setReplyType(replyMode);
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .enableDrag(true)
                .autoOpenSoftInput(true)
                .asCustom(commentInputDialog)
                .show();
    }

    /**
     * Null or empty text shows a toast and sends nothing; text made only of spaces still passes.
     * The last value set in replyType decides between a reply and a top-level comment.
     */
    public final void submitComment(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.toastShortMessage("请输入内容");
            return;
        }
        if (replyType == 1) {
            addReply(moment, content, toUserId, parentCommentId, replyId);
        } else {
            postComment(moment, content);
        }
    }

    /**
     * Sends a level-1 comment addressed to the moment's author.
     */
    public final void postComment(MomentData moment, String content) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", moment.getMomentId());
        params.put("momentUserId", moment.getUserId());
        params.put("level", 1);
        params.put("toUserId", moment.getUserId());
        params.put("content", content);
        ApiClient.request("CommentListDialog", 124, "momentComment", params, CommentReplyResponse.class, new ResponseCallback<CommentReplyResponse>() {
            @Override
            public void onSuccess(CommentReplyResponse data) {
                // Reads commentId from the response data string, defaulting to "-1", so a missing
                // id gives a local comment with id -1.
                long id = Long.valueOf(JsonUtils.getString(data.getData(), "commentId", "-1"));
                appendLocalComment(content, id);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
                // Code 100 offers to remove the moment's author from the viewer's block list
                // through confirmBlock.
                if (code == 100) {//黑名单
                    confirmBlock(getContext(), CommonUtils.toLong(moment.getUserId()));
                }
            }
        });
    }

    /**
     * Sends a level-2 reply with contentType 1, linking parentId (the top-level comment), replyId
     * (the item answered) and the target user.
     */
    public final void addReply(MomentData moment, String content, String toUserId, String parentId, String replyId) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", moment.getMomentId());
        params.put("momentUserId", moment.getUserId());
        params.put("level", 2);
        params.put("content", content);
        params.put("contentType", 1);
        params.put("parentId", parentId);
        params.put("replyId", replyId);
        params.put("toUserId", toUserId);
        // The callback uses the method's own arguments rather than the fields, so the values sent
        // are the ones used to build the local copy.
        ResponseCallback<CommentReplyResponse> callback = new ResponseCallback<CommentReplyResponse>() {
            @Override
            public void onSuccess(CommentReplyResponse data) {
                // Same commentId parsing as postComment, with -1 when the id is absent.
                long id = Long.valueOf(JsonUtils.getString(data.getData(), "commentId", "-1"));
                addLocalReply(content, toUserId, parentId, id);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
                if (code == 100) {//黑名单
                    // As in postComment, the block prompt names the moment's author, not the reply
                    // target.
                    confirmBlock(getContext(), CommonUtils.toLong(moment.getUserId()));
                }
            }
        };
        ApiClient.request("CommentListDialog", 124, "momentComment", params, CommentReplyResponse.class, callback);
    }

    /**
     * Shows a just-posted comment without reloading: it builds a level-1 item from the current
     * user and the moment's author, adds it through the adapter, and raises every count by one.
     * For example, a count of "4" makes both labels show 5 and stores 5.
     */
    public final void appendLocalComment(String content, long id) {
        CommentReplyResponse.Comment item = new CommentReplyResponse.Comment();
        item.setId(id);
        item.setCreateTime(System.currentTimeMillis());
        item.setContent(content);
        item.setLevel(1);
        item.setUserId(Long.parseLong(UserInfo.getInstance().getUserId()));
        item.setMomentId(Long.valueOf(moment.getMomentId()));
        item.setMomentUserId(Long.valueOf(moment.getUserId()));
        item.setToUserId(Long.valueOf(moment.getUserId()));
        UserBase userBase = new UserBase();
        userBase.setUserId(Long.parseLong(UserInfo.getInstance().getUserId()));
        userBase.setNickName(UserInfo.getInstance().getName());
        userBase.setHeadImgUrl(UserInfo.getInstance().getAvatar());
        userBase.setHeadImgUrl(UserInfo.getInstance().getAvatar());
        // Gender is 1 for a man and 2 otherwise, matching the encoding used in UserBase here.
        userBase.setGender(UserInfo.getInstance().isMan() ? 1 : 2);
        item.setUserBase(userBase);
        UserBase toUser = moment.getUserBase();
        item.setToUserBase(toUser);
        commentAdapter.addComment(item);
        // The label is computed from the old count plus one before setCommentCnt stores the new
        // value, so both labels and the stored count agree.
        binding.commentNumTv.setText(String.format((moment.getCommentType() == 1 ? "私密评论" : "全部评论") + "(%s)", Integer.parseInt(moment.getCommentCnt()) + 1));
        binding.selfCommentNumTv.setText(String.format("(%s)", Integer.parseInt(moment.getCommentCnt()) + 1));
        moment.setCommentCnt(Integer.parseInt(moment.getCommentCnt()) + 1);
        // Includes the local comment in the index used for the next comment page.
        commentOffset++;
        ToastUtil.toastShortMessage("评论审核中");
    }

    /**
     * Shows a just-posted reply under the comment at replyIndex and raises the comment count by
     * one. commentOffset stays unchanged because replies do not count as top-level comments.
     */
    public final void addLocalReply(String content, String toUserId, String parentId, long id) {
        CommentReplyResponse.Reply item = new CommentReplyResponse.Reply();
        item.setCreateTime(System.currentTimeMillis());
        item.setId(id);
        // In mode 1 (reply to a reply) the local text gains a prefix: with toUserName "X" and text
        // "hi" it becomes "回复 @X:hi". The prefix is local only, because addReply has already sent
        // the plain text.
        if (replyMode == 1) {
            content = "回复 @" + toUserName + ":" + content;
        }
        item.setUserId(Long.parseLong(UserInfo.getInstance().getUserId()));
        item.setContent(content);
        item.setLevel(2);
        item.setMomentId(Long.valueOf(moment.getMomentId()));
        item.setMomentUserId(Long.valueOf(moment.getUserId()));
        // toUserId and parentId are parsed as longs here, so they must hold numeric strings.
        item.setToUserId(Long.valueOf(toUserId));
        item.setParentId(Long.valueOf(parentId));
        UserBase userBase = new UserBase();
        userBase.setUserId(Long.parseLong(UserInfo.getInstance().getUserId()));
        userBase.setHeadImgUrl(UserInfo.getInstance().getAvatar());
        userBase.setNickName(UserInfo.getInstance().getName());
        userBase.setGender(UserInfo.getInstance().isMan() ? 1 : 2);
        item.setUserBase(userBase);
        UserBase toUser = new UserBase();
        toUser.setNickName(toUserName);
        toUser.setUserId(Long.parseLong(toUserId));
        toUser.setHeadImgUrl(toUserAvatar);
        toUser.setGender(toUserGender);
        item.setToUserBase(toUser);
        // Inserted under the comment row at replyIndex, the position captured by the reply
        // callback.
        commentAdapter.addReply(item, replyIndex);
        binding.commentNumTv.setText(String.format((moment.getCommentType() == 1 ? "私密评论" : "全部评论") + "(%s)", Integer.parseInt(moment.getCommentCnt()) + 1));
        binding.selfCommentNumTv.setText(String.format("(%s)", Integer.parseInt(moment.getCommentCnt()) + 1));
        moment.setCommentCnt(Integer.parseInt(moment.getCommentCnt()) + 1);
        ToastUtil.toastShortMessage("回复审核中");
    }

    /**
     * Builds the comment list and wires its callbacks: replying, opening profiles, expanding and
     * collapsing replies, paging, and the per-item menu or delete actions.
     */
    public final void initCommentList() {

        commentAdapter = new CommentNodeAdapter();
        // Load-more is not triggered when the first page does not fill the screen.
        commentAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        commentAdapter.setList(comments);
        binding.commentRcv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.commentRcv.setAdapter(commentAdapter);

        commentAdapter.setCommentActionListener(new CommentNodeAdapter.CommentActionListener() {
            @Override
            public void onCommentReply(CommentReplyResponse.Comment item, int position) {
                // Replying to oneself shows a toast and stops; an item whose UserBase is null is
                // treated as a closed account and also stops.
                if (item.getUserId().equals(UserInfo.getInstance().getUserId())) {
                    ToastUtil.toastShortMessage("自己不能给自己回复");
                    return;
                }
                if (item.getUserBase() == null) {
                    ToastUtil.toastShortMessage("账户已注销");
                    return;
                }
                // Replying to a top-level comment uses that comment's id both as parent and as
                // reply target, and opens the input in mode 2.
                replyType = 1;
                replyIndex = position;
                parentCommentId = item.getId();
                replyId = item.getId();
                toUserId = item.getUserId();
                toUserGender = item.getUserBase().getGender();
                toUserAvatar = item.getUserBase().getHeadImgUrl();
                toUserName = item.getUserBase().getNickName();
                showInputDialog(2);
            }

            @Override
            public void onReplyReply(CommentReplyResponse.Comment item, CommentReplyResponse.Reply item1, int position) {
                if (item1.getUserId().equals(UserInfo.getInstance().getUserId())) {
                    ToastUtil.toastShortMessage("自己不能给自己回复");
                    return;
                }
                if (item1.getUserBase() == null) {
                    ToastUtil.toastShortMessage("账户已注销");
                    return;
                }
                replyType = 1;
                // Replying to a reply keeps the reply's own parent as parentCommentId and targets
                // the reply's id. Mode 1 later adds the "@name" prefix locally.
                parentCommentId = item1.getParentId();
                replyId = item1.getId();
                toUserId = item1.getUserId();
                toUserGender = item1.getUserBase().getGender();
                toUserAvatar = item1.getUserBase().getHeadImgUrl();
                replyIndex = position;
                toUserName = item1.getUserBase().getNickName();
                showInputDialog(1);
            }
        });
        // Tapping a user in the comment list opens either the viewer's own profile preview or the
        // other user's detail page.
        commentAdapter.setOnUserClickListener(this::openUserProfile);

        commentAdapter.setReplyActionListener(new CommentNodeAdapter.ReplyActionListener() {
            @Override
            public void onLoadMoreReplies(int position, CommentReplyResponse.Comment comment) {
                // Fetches the next five replies starting at the comment's stored reply start
                // index; position tells showReplies where to insert them.
                int offset = comment.getReplyStartIndex();
                loadReplies(moment, comment.getId(), offset, position);
            }

            @Override
            public void onCollapseReplies(int position, CommentReplyResponse.Comment comment) {
                // Clears the comment's loaded flag, folds its replies in the adapter, then scrolls
                // so the collapsed comment stays in view.
                comment.setReplyLoad(false);
                commentAdapter.collapseReplies(position);
                binding.commentRcv.scrollToPosition(position);
            }
        });
        // Each load-more requests the next ten top-level comments from commentOffset.
        commentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMoreComments());
        commentAdapter.setContentActionListener(new CommentNodeAdapter.ContentActionListener() {
            @Override
            public void onCommentAction(String userId, String nickname, String contentId, int position) {
                // If the viewer wrote the item or owns the moment, the action opens deletion;
                // otherwise it opens the report/copy menu. Top-level comments pass null as the
                // reply, and that null later selects whole-comment deletion.
                if (!userId.equals(UserInfo.getInstance().getUserId()) && !moment.getUserId().equals(UserInfo.getInstance().getUserId()))
                    showCommentMenu(nickname);
                else
                    showDeleteDialog(contentId, position, null);
            }

            @Override
            public void onReplyAction(String userId, String nickname, String contentId, int position, CommentReplyResponse.Reply replyItem) {
                if (!userId.equals(UserInfo.getInstance().getUserId()) && !moment.getUserId().equals(UserInfo.getInstance().getUserId()))
                    showCommentMenu(nickname);
                else
                    showDeleteDialog(contentId, position, replyItem);
            }
        });
    }

    /**
     * A non-empty page is appended and advances commentOffset by its size, so an offset of 10 plus
     * 10 new comments gives 20. A null or empty page ends paging, and the empty view is shown only
     * when nothing is listed.
     */
    public final void applyComments(CommentReplyResponse data) {
        if (data != null && data.getComments() != null && !data.getComments().isEmpty()) {
            commentOffset += data.getComments().size();
            commentAdapter.addComments(data.getComments());
            commentAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            if (commentAdapter.getData() == null || commentAdapter.getData().isEmpty()) {
                commentAdapter.setEmptyView(commentEmptyView);
                commentAdapter.setList(null);
            }
            // Passing true hides the end-of-list footer.
            commentAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    private void loadMoreComments() {
        loadTopComments(moment, commentOffset);
    }

    /**
     * The reply page is deserialized as comments, so a Gson round-trip re-reads the same JSON as
     * Reply objects. startIndex is the adapter position of the parent comment.
     */
    public final void showReplies(CommentReplyResponse data, int startIndex) {
        List<CommentReplyResponse.Reply> replies = GsonUtils.fromJson(GsonUtils.toJson(data.getComments()), new TypeToken<List<CommentReplyResponse.Reply>>() {
        }.getType());
        commentAdapter.addReplies(data, replies, startIndex);
    }

    /**
     * Builds the like list; its load-more advances commentPage through loadMoreLikes.
     */
    public final void initLikeList() {
        likeAdapter = new GiveLikeAdapter();
        binding.likeRcv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.likeRcv.setAdapter(likeAdapter);

        likeAdapter.setOnItemClickListener((adapter, view, position) -> onLikeItemClick(adapter, view, position));
        likeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMoreLikes());
    }

    private void loadMoreLikes() {
        ++commentPage;
        loadComments(moment, commentPage);
    }

    /**
     * An empty result shows the empty view if nothing is listed, then ends paging: fewer than ten
     * rows hides the end footer, ten or more shows it. A non-empty page replaces the list on page
     * 1 and is appended afterwards.
     */
    public final void showLikes(DynamicDetailResponse data) {
        if (data == null || data.getMomentLikeList() == null || data.getMomentLikeList().isEmpty()) {
            if (likeAdapter.getData() == null || likeAdapter.getData().isEmpty()) {
                likeAdapter.setEmptyView(likeEmptyView);
                likeAdapter.setList(null);
            }
            if (likeAdapter.getData().size() < 10) {
                likeAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                likeAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            likeAdapter.getLoadMoreModule().loadMoreComplete();
            if (commentPage == 1)
                likeAdapter.setList(data.getMomentLikeList());
            else likeAdapter.addData(data.getMomentLikeList());
        }
    }

    /**
     * Builds the gift list. It has no paging; it is filled once from loadMomentDetail.
     */
    public final void initGiftList() {
        giftAdapter = new MomentGiftAdapter();
        binding.giftRcv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.giftRcv.setAdapter(giftAdapter);

        giftAdapter.setOnItemClickListener((adapter, view, position) -> onGiftItemClick(adapter, view, position));
    }

    /**
     * Appends gifts when present; with none, it shows the empty view only if the list is still
     * empty.
     */
    public final void showGifts(DynamicDetailResponse data) {
        if (data == null || data.getMomentGiftList() == null || data.getMomentGiftList().isEmpty()) {
            if (giftAdapter.getData() == null || giftAdapter.getData().isEmpty()) {
                giftAdapter.setEmptyView(giftEmptyView);
                giftAdapter.setList(null);
            }
        } else {
            giftAdapter.addData(data.getMomentGiftList());
        }
    }

    /**
     * Compares ids as strings: the viewer's own row opens their profile preview, any other row
     * opens that user's detail page.
     */
    private void onLikeItemClick(BaseQuickAdapter adapter, View view, int position) {
        long userId = likeAdapter.getData().get(position).getUserId();
        int gender = likeAdapter.getData().get(position).getFromUserGender();
        boolean isMan = UserInfo.getInstance().isMan();
        if (UserInfo.getInstance().getUserId().equals(userId + "")) {
            getContext().startActivity(ProfilePreviewActivity.newIntent(getContext()));
        } else {
            NewUserDetailActivity.start(getContext(), userId);
        }
    }

    /**
     * Same routing as likes, keyed on the gift sender's id.
     */
    private void onGiftItemClick(BaseQuickAdapter adapter, View view, int position) {
        long userId = giftAdapter.getData().get(position).getFromUserId();
        int gender = giftAdapter.getData().get(position).getFromUserGender();
        boolean isMan = UserInfo.getInstance().isMan();
        if (UserInfo.getInstance().getUserId().equals(userId + "")) {
            getContext().startActivity(ProfilePreviewActivity.newIntent(getContext()));
        } else {
            NewUserDetailActivity.start(getContext(), userId);
        }
    }

    /**
     * id must be numeric for other users, because it is parsed with Long.parseLong.
     */
    private void openUserProfile(String id) {
        if (id.equals(UserInfo.getInstance().getUserId())) {
            getContext().startActivity(ProfilePreviewActivity.newIntent(getContext()));
        } else {
            NewUserDetailActivity.start(getContext(), Long.parseLong(id));
        }
    }

    /**
     * Offers Report and Copy. Report passes the moment author's id with the comment source tag;
     * Copy puts the origin argument on the clipboard, which both callers supply as the item's
     * nickname.
     */
    public final void showCommentMenu(String origin) {
        if (bottomPopup != null && bottomPopup.isShow()) {
            return;
        }
        List<String> items = new ArrayList<>();
        items.add("举报");
        items.add("复制");
        bottomPopup = new BaseBottomPopup(getContext());
        bottomPopup.setClickPosition(-1);
        bottomPopup.setList(items);
        bottomPopup.setBottomPopupItemClickListener(new BaseBottomPopup.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (items.get(position).equals("举报")) {
                    getContext().startActivity(ReportActivity.createIntent(getContext(), moment.getUserId(), ReportActivity.sourceCodeB, "", "SOURCE_COMMENT"));
                } else if (items.get(position).equals("复制")) {
                    ClipboardUtils.copyText(origin);
                    ToastUtil.toastShortMessage("复制成功");
                }
            }
        });
        new XPopup.Builder(getContext())
                .navigationBarColor(Color.BLACK)
                .enableDrag(false)
                .asCustom(bottomPopup)
                .show();
    }

    /**
     * Builds a new confirmation dialog each time, separate from the deleteDialog field. A null
     * item means a top-level comment; otherwise the text refers to a reply.
     */
    public final void showDeleteDialog(String id, int pos, CommentReplyResponse.Reply item) {
        DeleteDialog deleteDialog = new DeleteDialog(getContext());
        deleteDialog.setContent(item == null ? "确定删除此条评论吗？" : "确定删除此条回复吗？");
        deleteDialog.setCallBack(() -> confirmDelete(id, pos, item));
        new XPopup.Builder(getContext())
                .enableDrag(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(deleteDialog)
                .show();
    }

    /**
     * The first parameter carries the comment or reply id from showDeleteDialog; the moment's own
     * id is taken from the field.
     */
    private void confirmDelete(String momentId, int index, CommentReplyResponse.Reply item) {
        deleteComment(moment.getMomentId(), momentId, index, item);
    }

    /**
     * Requests ten level-1 comments from index offset. The response data is parsed from
     * BaseResponse into CommentReplyResponse, and a failure shows the message and marks the
     * load-more as failed.
     */
    public final void loadTopComments(MomentData moment, int offset) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", moment.getMomentId());
        params.put("momentUserId", moment.getUserId());
        params.put("level", 1);


        params.put("index", offset);
        params.put("length", 10);

        ApiClient.request("CommentListDialog", 125, "momentComment", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {
                CommentReplyResponse refreshComment = GsonUtils.fromJson(data.getData(), CommentReplyResponse.class);
                applyComments(refreshComment);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
                commentAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * Requests five level-2 replies of the given parent from index p. On success the response bean
     * and the comment's adapter position go to showReplies.
     */
    public final void loadReplies(MomentData moment, String commentId, int p, int replyIndex) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", moment.getMomentId());
        params.put("momentUserId", moment.getUserId());
        params.put("parentId", commentId);
        params.put("level", 2);
        params.put("index", p);
        params.put("length", 5);
        ApiClient.request("CommentListDialog", 125, "momentComment", params, CommentReplyResponse.class, new ResponseCallback<CommentReplyResponse>() {
            @Override
            public void onSuccess(CommentReplyResponse data) {
                CommentReplyResponse refreshComment = GsonUtils.fromJson(data.getData(), CommentReplyResponse.class);
                showReplies(data.getResponseBean(), replyIndex);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });

    }

    /**
     * Deletes by moment id and item id; only a successful response changes the list and counts.
     */
    public void deleteComment(String momentId, String id, int index, CommentReplyResponse.Reply item) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("momentId", momentId);
        param.put("id", id);
        ApiClient.request("CommentListDialog", 126, "momentComment", param, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                applyDeletion(index, item);
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /**
     * For a top-level comment, the amount getCommentCount returns for its row is subtracted before
     * the row is removed, while the position is still valid; if that amount is 4, a count of 12
     * becomes 8. For a reply, only that reply is removed and the count drops by one.
     */
    public void applyDeletion(int position, CommentReplyResponse.Reply item) {
        if (item == null) {
            binding.commentNumTv.setText(String.format("全部评论(%s)", Integer.parseInt(moment.getCommentCnt()) - commentAdapter.getCommentCount(position)));
            binding.selfCommentNumTv.setText(String.format("(%s)", Integer.parseInt(moment.getCommentCnt()) - commentAdapter.getCommentCount(position)));
            moment.setCommentCnt(Integer.parseInt(moment.getCommentCnt()) - commentAdapter.getCommentCount(position));
            commentAdapter.removeComment(position);
        } else {
            commentAdapter.removeReply(position, item);
            binding.commentNumTv.setText(String.format("全部评论(%s)", Integer.parseInt(moment.getCommentCnt()) - 1));
            binding.selfCommentNumTv.setText(String.format("(%s)", Integer.parseInt(moment.getCommentCnt()) - 1));
            moment.setCommentCnt(Integer.parseInt(moment.getCommentCnt()) - 1);
        }

    }

    /**
     * Skips opening while a prompt is already visible. The context is cast to LifecycleOwner for
     * the request, so it must be one, such as an activity.
     */
    public void confirmBlock(Context context, long fromUserId) {
        if (deleteDialog != null && deleteDialog.isShow()) {
            return;
        }
        deleteDialog = new DeleteDialog(context);
        deleteDialog.setTitle("温馨提示");
        deleteDialog.setContent("您已将对方拉入黑名单，是否将对方移出黑名单");
        deleteDialog.setCancelTxt("否");
        deleteDialog.setSureTxt("是");
        // Confirming sends the request for the given user id.
        deleteDialog.setCallBack(() -> blockUser((LifecycleOwner) context, fromUserId));
        new XPopup.Builder(context).navigationBarColor(Color.BLACK).asCustom(deleteDialog).show();
    }

    // 将对方移出黑名单
    public void blockUser(LifecycleOwner owner, long fromUserId) {
        // Sends a userLike request with likeType 4 for the target. On success the chat kit's black
        // list entry for that user id is removed as well.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("userId", UserInfo.getInstance().getUserId());
        param.put("targetUserId", fromUserId);
        param.put("likeType", 4);
        ApiClient.request(owner, 19, "userLike", param, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                C2CChatManagerKit.getInstance().deleteBlack(String.valueOf(fromUserId));
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    /**
     * Loads the moment's detail and uses only its gift list; the like list comes from loadComments
     * instead.
     */
    public final void loadMomentDetail(MomentData moment) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", moment.getMomentId());
        ApiClient.request("CommentListDialog", 130, "userMoment", params, DynamicDetailResponse.class, new ResponseCallback<DynamicDetailResponse>() {
            @Override
            public void onSuccess(DynamicDetailResponse data) {
                showGifts(data.getResponseBean());
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    // 分页加载点赞列表
    public final void loadComments(MomentData moment, int p) {
        // Requests one page of the moment's likes by currentPage and passes the result to
        // showLikes. A failure marks the like list's load-more as failed.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userId", UserInfo.getInstance().getUserId());
        params.put("momentId", moment.getMomentId());
        params.put("currentPage", p);
        ApiClient.request("CommentListDialog", 131, "userMoment", params, DynamicDetailResponse.class, new ResponseCallback<DynamicDetailResponse>() {
            @Override
            public void onFailure(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
                likeAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccess(DynamicDetailResponse data) {
                showLikes(data.getResponseBean());
            }
        });
    }

}
