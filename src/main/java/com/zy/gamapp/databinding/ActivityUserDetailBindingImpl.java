/*
 * Concrete binding for the user detail layout: it unpacks a 31-slot view array and owns two child
 * bindings created from included layouts. sIncludes tells mapBindings that the root at slot 0
 * contains layout_next_page and layout_top_tip, whose bindings fill slots 1 and 2, and
 * sViewsWithIds places the other views at slots 3 to 30. Three dirty bits are used: 0x1 when
 * nextPage reports a change, 0x2 for tipPage, and 0x4 set by invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both children so the
 * three bindings stay in step, and executeBindings only clears the flags and runs the children.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.R;

public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the array size: the root at 0, two includes at 1 and 2, and 28 views with ids at 3
        // to 30.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // The leading 0 is the index of the view that holds the includes, here the root. The three
        // arrays line up by position, so "layout_next_page" lands in slot 1 inflated from
        // R.layout.layout_next_page, and "layout_top_tip" in slot 2.
        sIncludes.setIncludes(0
            , new String[] {"layout_next_page", "layout_top_tip"}
            , new int[] {1, 2}
            , new int[] {R.layout.layout_next_page,
                R.layout.layout_top_tip});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nest_scroll, 3);
        sViewsWithIds.put(R.id.bannerContainer, 4);
        sViewsWithIds.put(R.id.user_photos_banner, 5);
        sViewsWithIds.put(R.id.view_mask, 6);
        sViewsWithIds.put(R.id.indicator_rcv, 7);
        sViewsWithIds.put(R.id.voice_signature_ll, 8);
        sViewsWithIds.put(R.id.play_rl, 9);
        sViewsWithIds.put(R.id.play_iv, 10);
        sViewsWithIds.put(R.id.play_svag, 11);
        sViewsWithIds.put(R.id.signature_like_tv, 12);
        sViewsWithIds.put(R.id.userDetailInfoView, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.ll_title, 15);
        sViewsWithIds.put(R.id.iv_back, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.iv_more, 18);
        sViewsWithIds.put(R.id.ll_bottom, 19);
        sViewsWithIds.put(R.id.llSayHi, 20);
        sViewsWithIds.put(R.id.ivHeart, 21);
        sViewsWithIds.put(R.id.tvSayHi, 22);
        sViewsWithIds.put(R.id.tvMessage, 23);
        sViewsWithIds.put(R.id.tvFollow, 24);
        sViewsWithIds.put(R.id.tv_remain_times, 25);
        sViewsWithIds.put(R.id.ivGratiaTag, 26);
        sViewsWithIds.put(R.id.tip_svga, 27);
        sViewsWithIds.put(R.id.giftNumberView, 28);
        sViewsWithIds.put(R.id.svga_player, 29);
        sViewsWithIds.put(R.id.animView, 30);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the two child bindings, numbered 0 and 1, which are the ids
        // onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.tencent.qgame.animplayer.AnimView) bindings[30]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zy.gamapp.widgets.GiftNumberView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.zy.gamapp.databinding.LayoutNextPageBinding) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[29]
            , (com.zy.gamapp.databinding.LayoutTopTipBinding) bindings[2]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (com.zy.gamapp.widgets.UserDetailInfoView) bindings[13]
            , (com.zy.banner.Banner) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of each child, so a rebind a child requests is
        // routed through this binding instead of scheduled on its own.
        setContainedBinding(this.nextPage);
        setContainedBinding(this.tipPage);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, kept apart from the two child-change bits 0x1
                // and 0x2.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated as well, so a full refresh covers all three bindings.
        nextPage.invalidateAll();
        tipPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if this binding or either child still has work, checked in
        // that order.
        if (nextPage.hasPendingBindings()) {
            return true;
        }
        if (tipPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner as this binding, so they observe with the same
        // lifecycle.
        nextPage.setLifecycleOwner(lifecycleOwner);
        tipPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is nextPage and 1 is tipPage; any other id returns false, and a false
        // result schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNextPage((com.zy.gamapp.databinding.LayoutNextPageBinding) object, fieldId);
            case 1 :
                return onChangeTipPage((com.zy.gamapp.databinding.LayoutTopTipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNextPage(com.zy.gamapp.databinding.LayoutNextPageBinding NextPage, int fieldId) {
        // fieldId 0 means the whole child changed. It sets bit 0x1 and returns true so a rebind is
        // scheduled, while other field ids of the child are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipPage(com.zy.gamapp.databinding.LayoutTopTipBinding TipPage, int fieldId) {
        // Same rule as for nextPage, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All three bits are cleared at once, since this binding itself writes nothing to its
            // views.
            mDirtyFlags = 0;
        }
        // Runs the children's pending bindings now, in the same pass as this binding, rather than
        // in a later pass of their own.
        executeBindingsOn(nextPage);
        executeBindingsOn(tipPage);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
