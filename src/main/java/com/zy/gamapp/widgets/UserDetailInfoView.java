/*
 * A profile header widget that inflates one layout into itself, keeps its child views in public
 * fields, and fills them from server responses. The constructor chain ends in initView, which
 * binds the views, sets up a horizontal strip of moment thumbnails, applies a bundled font and
 * makes the family card open a family page. Callers then push data through setData, setAdapterData
 * and setGuardLayout, which toggle sections and set texts and images. setData also stores
 * familyId, which the family card's click listener reads later.
 */
package com.zy.gamapp.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.imageview.ShapeableImageView;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.DrillResUtils;
import com.zy.gamapp.R;
import com.zy.gamapp.base.MainKt;
import com.zy.gamapp.family.Family;
import com.zy.gamapp.family.FamilyDataActivity;
import com.zy.gamapp.helper.PopupImageLoader;
import com.zy.gamapp.model.responseBean.CheckDynamicResponse;
import com.zy.gamapp.model.responseBean.DressUp;
import com.zy.gamapp.model.responseBean.UserDetailResponse;
import com.zy.gamapp.ui.adapter.UserDetailsPhotoAdapter;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity;
import com.zy.gamapp.ui.dynamic.dynamic.PhotoDetailsPopup;
import com.zy.gamapp.ui.home.details.UserDetailInfoFragment;
import com.zy.gamapp.ui.mine.giftwall.GiftWallActivity;
import com.zy.gamapp.utils.GlideKtxUtils;
import com.zy.gamapp.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import click.DebouncedClickListener;

/**
 * The public view fields let hosting screens read or toggle single parts directly. Each is
 * assigned in initView, which the constructors run, so they are bound once construction returns.
 */
public class UserDetailInfoView extends FrameLayout {
    public TextView onlineStateTv, officialTv, userNameTv, userIdTv, copyTv, verifyTipTv, fansNumTv;
    public TextView dynamicNumTv;
    public ImageView vipIv, drillSmallIcon, stealthIv, medalIcon, coupleIv, targetUserHeadIv, beCoupleIv;
    public UserDetailsPhotoAdapter photoAdapter;
    public ConstraintLayout richLevelLayout, charmLevelLayout, fansNumLayout, guardLayout, giftWallLayout;
    public TextView richLevelTv, charmLevelTv, liveLevelTv;
    public Group dynamicGroup, liveGroup, voiceGroup;
    public ImageView voiceCoverIv;
    public TextView voiceRoomNameTv;
    public RecyclerView dynamicRecycler;
    public LinearLayout dynamicLayout;
    public ConstraintLayout lvLayout;
    public RelativeLayout coupleLayout;
    public TextView coupleLevelTv;
    public View dividerLine;
    public ImageView guardHeadIv;
    public ImageView guardTagIv;
    public LinearLayoutCompat familyContainer;
    public ShapeableImageView avatarIv;
    public View levelView;
    public AppCompatTextView titleTv;
    public TextView addressTv, medalWallTv;

    public ImageView familyDecorateIv;
    public ImageView familyBgIv;
    public ImageView familyAvatarDecorate;
    public TextView giftWallNumTv;
    /**
     * Holds the id of the family last shown by setData and stays -1 until a response with a family
     * arrives. The family card's click listener reads it at click time, not when the listener is
     * created.
     */
    public int familyId = -1;

    /**
     * Returns whatever text the name view currently holds: the nickname written by setData or
     * setUserName, or the layout's initial text.
     */
    public String getUserName() {
        return userNameTv.getText().toString();
    }

    /**
     * The one- and two-argument constructors pass null attributes and a 0 style to the
     * three-argument constructor, so every construction path runs initView.
     */
    public UserDetailInfoView(@NonNull Context context) {
        this(context, null);
    }

    public UserDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserDetailInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * inflate is called with attachToRoot true, so the layout's children are added to this
     * FrameLayout and rootView is this view itself; every findViewById below searches that
     * inflated tree.
     */
    public void initView(Context context) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_user_details_info, this, true);
        userNameTv = rootView.findViewById(R.id.user_name);
        drillSmallIcon = rootView.findViewById(R.id.iv_drill_small_icon);
        vipIv = rootView.findViewById(R.id.iv_vip);
        stealthIv = rootView.findViewById(R.id.iv_stealth);
        userIdTv = rootView.findViewById(R.id.user_id);
        copyTv = rootView.findViewById(R.id.tv_copy);
        guardLayout = rootView.findViewById(R.id.guardLayout);
        guardHeadIv = rootView.findViewById(R.id.ivGuardHead);
        guardTagIv = rootView.findViewById(R.id.ivGuardTag);
        beCoupleIv = rootView.findViewById(R.id.be_couple_iv);
        coupleLayout = rootView.findViewById(R.id.couple_rl);
        coupleIv = rootView.findViewById(R.id.couple_iv);
        coupleLevelTv = rootView.findViewById(R.id.couple_level_tv);
        targetUserHeadIv = rootView.findViewById(R.id.target_user_head_iv);

        addressTv = rootView.findViewById(R.id.tv_address);
        onlineStateTv = rootView.findViewById(R.id.online_state_tv);
        officialTv = rootView.findViewById(R.id.tv_official);
        verifyTipTv = rootView.findViewById(R.id.verify_tip_tv);

        medalIcon = rootView.findViewById(R.id.iv_medal);
        richLevelLayout = rootView.findViewById(R.id.rich_level_ll);
        charmLevelLayout = rootView.findViewById(R.id.charm_level_ll);
        fansNumLayout = rootView.findViewById(R.id.fans_num_ll);
        giftWallLayout = rootView.findViewById(R.id.gift_wall_ll);
        giftWallNumTv = rootView.findViewById(R.id.tvGiftWallNum);
        richLevelTv = rootView.findViewById(R.id.rich_level_tv);
        charmLevelTv = rootView.findViewById(R.id.charm_level_tv);
        fansNumTv = rootView.findViewById(R.id.tv_fans_num);

        dynamicGroup = rootView.findViewById(R.id.groupDynamic);
        dynamicNumTv = rootView.findViewById(R.id.tvDynamicNum);
        dynamicRecycler = rootView.findViewById(R.id.rcvDynamic);
        liveGroup = rootView.findViewById(R.id.liveGroup);
        liveLevelTv = rootView.findViewById(R.id.liveLevelTv);
        voiceGroup = rootView.findViewById(R.id.voiceGroup);
        voiceCoverIv = rootView.findViewById(R.id.ivVoiceCover);
        voiceRoomNameTv = rootView.findViewById(R.id.ivVoiceRoomName);
        dynamicLayout = rootView.findViewById(R.id.llDynamic);
        lvLayout = rootView.findViewById(R.id.lv_ll);
        dividerLine = rootView.findViewById(R.id.line7);

        familyContainer = rootView.findViewById(R.id.familyContainer);
        avatarIv = rootView.findViewById(R.id.avatar);
        // The lookup is scoped to familyContainer, so it finds the level view inside the family
        // card rather than a view with the same id elsewhere in the tree.
        levelView = familyContainer.findViewById(R.id.level);
        titleTv = rootView.findViewById(R.id.title);
        medalWallTv = findViewById(R.id.tv_medal_wall);

        familyDecorateIv = rootView.findViewById(R.id.ivMadel);
        familyBgIv = rootView.findViewById(R.id.ivFamilyBg);
        familyAvatarDecorate = rootView.findViewById(R.id.familyAvatarDecorate);

        // Must run after dynamicRecycler is bound above, because initDynamicRecycler sets the
        // layout manager and adapter on that field.
        initDynamicRecycler();

        // The font is read from the app's assets on each construction and applied only to the
        // three numeric level and fan texts.
        Typeface typeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/din-medium.otf");
        charmLevelTv.setTypeface(typeface);
        richLevelTv.setTypeface(typeface);
        fansNumTv.setTypeface(typeface);
        // The listener returns false, so the RecyclerView still receives the event and keeps its
        // own scrolling and item clicks. The lift also clicks the surrounding layout.
        dynamicRecycler.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {//手指抬起时触发外层布局的点击
                    dynamicLayout.performClick();
                }
                return false;
            }

        });
        // The card stays hidden until setData receives a response that contains a family.
        familyContainer.setVisibility(View.GONE);
        familyContainer.setOnClickListener(new DebouncedClickListener(200, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                // The intent is built and started from the top activity reported by ActivityUtils
                // rather than from this view's context. familyId is read when the click happens,
                // so it carries the id from the most recent setData.
                Intent intent = new Intent(ActivityUtils.getTopActivity(), FamilyDataActivity.class);
                intent.putExtra("extraCommon", familyId);
                ActivityUtils.getTopActivity().startActivity(intent);
                // A Java implementation of a Kotlin function that returns Unit, so it returns null
                // in place of a Unit value.
                return null;
            }
        }));
    }

    /**
     * Creates the adapter once. Later calls to setAdapterData only replace its list, so item
     * clicks always index into the list currently shown.
     */
    public void initDynamicRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dynamicRecycler.setLayoutManager(layoutManager);
        photoAdapter = new UserDetailsPhotoAdapter(R.layout.item_user_photo);
        dynamicRecycler.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener((adapter, view, position) -> onDynamicItemClick(adapter, view, position));
    }

    /**
     * position indexes photoAdapter's own data list. momentType must be non-null. Type "1" opens
     * an image viewer, and every other type opens the video detail screen.
     */
    private void onDynamicItemClick(BaseQuickAdapter adapter, View view, int position) {
        MomentData momentData = photoAdapter.getData().get(position);

        if (momentData.getMomentType().equals("1")) {
            // The clicked item's iv_img becomes the popup's source view at index 0.
            ImageView imageView = view.findViewById(R.id.iv_img);
            // Each URL of the moment is copied into a List of Object, the element type
            // setImageUrls is given here.
            List<Object> mInfoList = new ArrayList();

            for (String url : momentData.getUrl()) {
                mInfoList.add(url);
            }

            PhotoDetailsPopup imageViewer = new PhotoDetailsPopup(getContext(), momentData);
            imageViewer.setImageUrls(mInfoList);
            imageViewer.setSrcView(imageView, 0);
            imageViewer.setXPopupImageLoader(new PopupImageLoader());
            imageViewer.setShowSaveButton(false);
            imageViewer.setShowPlaceholder(false);
            // Both branches enable infinite paging, so only the indicator differs. A single image
            // hides it, and two or more show it; with three URLs, for example, the indicator is
            // shown.
            if (mInfoList.size() == 1) {
                imageViewer.setShowIndicator(false);
                imageViewer.setInfinite(true);
            } else {
                imageViewer.setShowIndicator(true);
                imageViewer.setInfinite(true);
            }
            // The popup is shown through an XPopup builder that sets the navigation bar to black
            // while it is open.
            new XPopup.Builder(getContext())
                    .navigationBarColor(Color.BLACK)
                    .asCustom(imageViewer)
                    .show();
        } else {
            // The cast requires this view to have been created with an Activity as its context;
            // any other context type throws ClassCastException here.
            DynamicVideoDetailsActivity.startWithMoment((Activity) getContext(), momentData.getMomentId(), momentData.getUserId(), false);
        }
    }

    /**
     * Loads the animated resource into the caller's image view and leaves this widget's own views
     * untouched.
     */
    public void loadSayHi(ImageView targetIv) {
        GlideKtxUtils.loadGif(targetIv, R.mipmap.zentetec_ic_sayhi, targetIv);
    }

    public void hideStealth() {
        stealthIv.setVisibility(View.GONE);
    }

    /**
     * The response is handed to the fragment before the transaction, which replaces whatever sits
     * in the frameLayout container. commitAllowingStateLoss lets the commit go through after the
     * host has saved its state, but then the change can be lost if that state is restored.
     */
    public void showDetailFragment(FragmentManager supportFragmentManager, UserDetailResponse response) {
        UserDetailInfoFragment fragment = UserDetailInfoFragment.newInstance();
        fragment.updateUserDetail(response);
        supportFragmentManager.beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * A non-empty list shows the section. The number shown is momentCount, not the list size, so a
     * list of 3 with a count of 12 displays "12". A null or empty list hides the section but
     * leaves the adapter's previous items in place.
     */
    public void setAdapterData(CheckDynamicResponse response) {
        if (response.getMomentList() != null && response.getMomentList().size() > 0) {
            dynamicGroup.setVisibility(VISIBLE);
            dynamicNumTv.setText(response.getMomentCount() + "");
            photoAdapter.setList(response.getMomentList());
        } else {
            dynamicGroup.setVisibility(GONE);
        }
    }

    /**
     * These three setters take View visibility constants such as VISIBLE or GONE and apply them
     * unchanged to one view each.
     */
    public void setBeCoupleIvVisible(int visibility) {
        beCoupleIv.setVisibility(visibility);
    }

    public void setCoupleRlVisible(int visibility) {
        coupleLayout.setVisibility(visibility);
    }

    public void setGuardLayoutVisible(int visibility) {
        guardLayout.setVisibility(visibility);
    }

    /**
     * setData later overwrites this text with the nickname from the response.
     */
    public void setUserName(String nickName) {
        userNameTv.setText(nickName);
    }

    /**
     * Each section is set in both directions, so a reused view reflects only the latest response.
     * getUserBaseInfo must be non-null, since later steps dereference it without a check.
     */
    public void setData(UserDetailResponse response) {
        if (response.getUserBaseInfo() != null && response.getUserBaseInfo().isVipChecked()) {
            vipIv.setVisibility(View.VISIBLE);
            // VIP users get a distinct name color. Everyone else gets the default dark color,
            // which resets the color a previous VIP response left.
            userNameTv.setTextColor(Color.parseColor("#DB1E44"));
        } else {
            vipIv.setVisibility(View.GONE);
            userNameTv.setTextColor(Color.parseColor("#181818"));
        }
        if (response.getFamily() != null) {
            Family family = response.getFamily();
            // Stored for the family card's click listener in initView.
            familyId = family.getId();
            familyContainer.setVisibility(View.VISIBLE);
            levelView.setVisibility(View.VISIBLE);
            GlideKtxUtils.loadImage(this, family.getCoverImage(), avatarIv);
            titleTv.setText(family.getFamilyName());
            MainKt.bindFamilyLevel(family, levelView);

            // An empty URL skips its load, so familyBgIv and familyDecorateIv keep whatever image
            // they showed before.
            String badgeLevelFontImg = family.getDecorateResourceUrl(1);
            String badgeLevelBackgroundImg = family.getDecorateResourceUrl(4);
            Object familyHead = family.getFamilyDecorateHead();

            if (!StringUtils.isEmpty(badgeLevelBackgroundImg)) {
                GlideKtxUtils.loadImage(this, badgeLevelBackgroundImg, familyBgIv);
            }
            if (!StringUtils.isEmpty(badgeLevelFontImg)) {
                GlideKtxUtils.loadImage(this, badgeLevelFontImg, familyDecorateIv);
            }
            ImageLoader.loadAvatarDecorate(getContext(), familyAvatarDecorate, familyHead);
        } else {
            // Hiding the card does not reset familyId, so it keeps the id from the last response
            // that had a family.
            familyContainer.setVisibility(View.GONE);
        }

        if (response.isOnline()) {
            onlineStateTv.setVisibility(VISIBLE);
        } else {
            onlineStateTv.setVisibility(GONE);
        }

        // Only a vipOffline value of 1 shows the stealth icon; any other value hides it.
        if (response.getVipOffline() == 1) {
            stealthIv.setVisibility(VISIBLE);
        } else {
            stealthIv.setVisibility(GONE);
        }

        if (response.isLiving()) {
            liveGroup.setVisibility(VISIBLE);
            // The experience level is joined with a fixed suffix; level 5, for example, gives
            // "5级主播".
            liveLevelTv.setText(response.getExpLevel() + "级主播");
        } else {
            liveGroup.setVisibility(GONE);
        }

        // A partyState of 1 shows the voice group. If partyInfo is null, the group is still shown
        // with the previous title and cover.
        if (response.getPartyState() == 1) {
            voiceGroup.setVisibility(VISIBLE);
            if (response.getPartyInfo() != null) {
                voiceRoomNameTv.setText(response.getPartyInfo().getPartyTitle());
                ImageLoader.loadRoundCorner(getContext(), response.getPartyInfo().getPartyAvatar(), voiceCoverIv, 5);
            }
        } else {
            voiceGroup.setVisibility(GONE);
        }

        if (!response.getUserBaseInfo().isHideLevel()) {
            richLevelLayout.setVisibility(View.VISIBLE);
            charmLevelLayout.setVisibility(View.VISIBLE);
        } else {
            richLevelLayout.setVisibility(View.GONE);
            charmLevelLayout.setVisibility(View.GONE);
        }

        if (!response.getUserBaseInfo().isHideFans()) {
            fansNumLayout.setVisibility(View.VISIBLE);
        } else {
            fansNumLayout.setVisibility(View.GONE);
        }

        // A new listener replaces the previous one on each call and captures this response. The
        // text is lit/total, so 3 of 20 gives "3/20".
        if (!response.isHideGiftWall()) {
            giftWallLayout.setVisibility(View.VISIBLE);
            int maxCount = response.getGiftWallAllNum();
            String count = response.getGiftWallLightNum() + "/" + maxCount;
            giftWallNumTv.setText(count);
            giftWallLayout.setOnClickListener(new DebouncedClickListener(500, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    if (response.getUserInfo() != null) {
                        GiftWallActivity.Companion.start(getContext(), response.getUserInfo().getUserId());
                    }
                    return null;
                }
            }));
        } else {
            giftWallLayout.setVisibility(View.GONE);
        }

        // The whole level row is hidden only when levels, fans and gift wall are all hidden; one
        // visible item keeps it shown.
        if (response.getUserBaseInfo().isHideLevel() && response.getUserBaseInfo().isHideFans() && response.isHideGiftWall()) {
            lvLayout.setVisibility(GONE);
        } else {
            lvLayout.setVisibility(View.VISIBLE);
        }
        // A null userInfo leaves the ID and level texts as they were. Otherwise id 1024 shows
        // "ID:1024".
        if (response.getUserInfo() != null) {
            userIdTv.setText("ID:" + response.getUserInfo().getUserId());
            richLevelTv.setText("Lv." + response.getUserInfo().getRichLevel());
            charmLevelTv.setText("Lv." + response.getUserInfo().getCharmLevel());
        }

        if (response.getUserBaseInfo() != null && response.getUserBaseInfo().getOfficialAccount() == 1) {
            officialTv.setVisibility(View.VISIBLE);
        } else {
            officialTv.setVisibility(View.GONE);
        }

        fansNumTv.setText(response.getFansNum() + "");

        // This avatar comes from the UserInfo singleton, not from the response, so it does not
        // change with the profile being shown.
        GlideKtxUtils.loadCircleAvatar(this, UserInfo.getInstance().getAvatar(), targetUserHeadIv);

        // Distance takes priority over the last city, and both get the same " | " separator. If
        // both are empty, the view is hidden.
        if (!(StringUtils.isEmpty(response.getUserBaseInfo().getDistance()))) {
            addressTv.setText(" | " + response.getUserBaseInfo().getDistance());
            addressTv.setVisibility(View.VISIBLE);
        } else if (!(StringUtils.isEmpty(response.getUserBaseInfo().getLastCity()))) {
            addressTv.setText(" | " + response.getUserBaseInfo().getLastCity());
            addressTv.setVisibility(View.VISIBLE);
        } else {
            addressTv.setVisibility(View.GONE);
        }

        //平台认证标识
        if (response.getUserBaseInfo().getRealityAuth() == 1) {
            verifyTipTv.setText("平台已认证该用户真人实名信息，其他资料均由用户填写，请自行了解判断。");
        } else {
            verifyTipTv.setText("该用户未进行真人认证，资料均由用户自主填写，请自行了解判断。");
        }

        // For level 3 and name X, the text is "Lv.3\nX", and ColorTextUtils styles only the "Lv.3"
        // part in white.
        String closeNumLevel = response.getCloseNumLevel() + "";
        String level = "Lv." + closeNumLevel;
        String whole = level + "\n" + response.getCloseNumLevelName();
        SpannableStringBuilder str = ColorTextUtils.setSignalSpanClick(whole, level, "#ffffff", 7, null);
        coupleLevelTv.setText(str);
        // The nickname here overrides anything set earlier through setUserName.
        userNameTv.setText(response.getUserBaseInfo().getNickName());

        List<DressUp> decorateList = response.getUserBaseInfo().getDecorateList();
        if (decorateList != null && decorateList.size() > 0) {
            // Every type-4 entry loads into the same medalIcon, so the last one wins. If the list
            // is non-empty but has no type-4 entry, medalIcon is hidden.
            medalIcon.setVisibility(View.GONE);
            for (DressUp dressUp : decorateList) {
                if (dressUp.getType() == 4) { //勋章
                    GlideKtxUtils.loadImage(this, dressUp.getUrl(), medalIcon);
                    medalIcon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            medalIcon.setVisibility(View.GONE);
        }

        // The small icon is shown only for crystal levels from 1 to DrillResUtils' maximum; 0,
        // negative values and anything above the maximum hide it.
        if (response.getCrystalLevel() >= 1 && response.getCrystalLevel() <= DrillResUtils.INSTANCE.getMaxLevel()) {
            DrillResUtils.INSTANCE.showDrillSmallIcon(getContext(), drillSmallIcon, response.getCrystalLevel());
            drillSmallIcon.setVisibility(View.VISIBLE);
        } else {
            drillSmallIcon.setVisibility(View.GONE);
        }
        // The badge count is followed by a fixed suffix, so 5 gives "5勋章".
        medalWallTv.setText(response.getBadgeCount() + "勋章");
    }

    /**
     * A null guardian returns without touching the views, which keep their previous images.
     * Visibility is controlled separately through setGuardLayoutVisible. With a target user, that
     * user's avatar and one tag are shown; without one, built-in placeholder images are shown.
     */
    public void setGuardLayout(UserDetailResponse.Guardian guardian) {
        if (guardian == null) return;
        if (guardian.getToUserBase() != null) {
            GlideKtxUtils.loadCircleAvatar(this, guardian.getToUserBase().getHeadImgUrl(), guardHeadIv);
            guardTagIv.setImageResource(R.mipmap.zentetec_ic_guard_cp4);
        } else {
            GlideKtxUtils.loadCircleAvatarRes(this, R.mipmap.zentetec_ic_guard_cp2, guardHeadIv);
            guardTagIv.setImageResource(R.mipmap.zentetec_ic_guard_cp3);
        }
    }
}
