/*
 * Gives typed, non-null access to the views of the user detail layout, including two nested
 * bindings for included layouts, plus static factories that inflate or bind the layout through the
 * data binding library. Along with platform widgets it exposes SVGA players, an AnimView, a Banner
 * and two app-specific widgets. The non-deprecated inflate and bind overloads fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass
 * R.layout.activity_user_detail to ViewDataBinding to build the concrete subclass. The constructor
 * only passes the component, root and local field count up and stores what the subclass hands it.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.zy.banner.Banner;
import com.zy.gamapp.R;
import com.zy.gamapp.widgets.GiftNumberView;
import com.zy.gamapp.widgets.UserDetailInfoView;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {
    @NonNull
    public final AnimView animView;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final GiftNumberView giftNumberView;

    @NonNull
    public final RecyclerView indicatorRcv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivGratiaTag;

    @NonNull
    public final ImageView ivHeart;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llSayHi;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final NestedScrollView nestScroll;

    /**
     * This field is a child binding, not a view; it comes from an included layout, and the
     * subclass links it so invalidation, pending checks and lifecycle all pass through to it.
     */
    @NonNull
    public final LayoutNextPageBinding nextPage;

    @NonNull
    public final ImageView playIv;

    @NonNull
    public final RelativeLayout playRl;

    @NonNull
    public final SVGAImageView playSvag;

    @NonNull
    public final TextView signatureLikeTv;

    @NonNull
    public final SVGAImageView svgaPlayer;

    /**
     * Child binding for the second included layout, handled the same way as nextPage.
     */
    @NonNull
    public final LayoutTopTipBinding tipPage;

    @NonNull
    public final SVGAImageView tipSvga;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvRemainTimes;

    @NonNull
    public final TextView tvSayHi;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final UserDetailInfoView userDetailInfoView;

    @NonNull
    public final Banner userPhotosBanner;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewMask;

    @NonNull
    public final RelativeLayout voiceSignatureLl;

    /**
     * Arguments are assigned by position. The subclass must pass them in exactly this order,
     * because swapping two same-typed ones, such as the several ImageViews, TextViews or
     * SVGAImageViews, compiles but points fields at the wrong views. The subclass passes 2 as
     * _localFieldCount, one per child binding it observes.
     */
    public ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AnimView animView, LinearLayout bannerContainer, GiftNumberView giftNumberView,
        RecyclerView indicatorRcv, ImageView ivBack, ImageView ivGratiaTag, ImageView ivHeart,
        ImageView ivMore, LinearLayout llBottom, LinearLayout llSayHi, LinearLayout llTitle,
        NestedScrollView nestScroll, LayoutNextPageBinding nextPage, ImageView playIv,
        RelativeLayout playRl, SVGAImageView playSvag, TextView signatureLikeTv,
        SVGAImageView svgaPlayer, LayoutTopTipBinding tipPage, SVGAImageView tipSvga, Toolbar toolbar,
        TextView tvFollow, TextView tvMessage, TextView tvRemainTimes, TextView tvSayHi,
        TextView tvTitle, UserDetailInfoView userDetailInfoView, Banner userPhotosBanner,
        View viewMask, RelativeLayout voiceSignatureLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animView = animView;
        this.bannerContainer = bannerContainer;
        this.giftNumberView = giftNumberView;
        this.indicatorRcv = indicatorRcv;
        this.ivBack = ivBack;
        this.ivGratiaTag = ivGratiaTag;
        this.ivHeart = ivHeart;
        this.ivMore = ivMore;
        this.llBottom = llBottom;
        this.llSayHi = llSayHi;
        this.llTitle = llTitle;
        this.nestScroll = nestScroll;
        this.nextPage = nextPage;
        this.playIv = playIv;
        this.playRl = playRl;
        this.playSvag = playSvag;
        this.signatureLikeTv = signatureLikeTv;
        this.svgaPlayer = svgaPlayer;
        this.tipPage = tipPage;
        this.tipSvga = tipSvga;
        this.toolbar = toolbar;
        this.tvFollow = tvFollow;
        this.tvMessage = tvMessage;
        this.tvRemainTimes = tvRemainTimes;
        this.tvSayHi = tvSayHi;
        this.tvTitle = tvTitle;
        this.userDetailInfoView = userDetailInfoView;
        this.userPhotosBanner = userPhotosBanner;
        this.viewMask = viewMask;
        this.voiceSignatureLl = voiceSignatureLl;
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false mean the tree is inflated detached.
        return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
    }

    @Deprecated
    public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from this layout.
        return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
    }
}
