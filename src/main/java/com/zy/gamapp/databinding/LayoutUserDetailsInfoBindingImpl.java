/*
 * Concrete binding for layout_user_details_info: it locates the views of the inflated tree once,
 * hands them to the parent class's fields, and then has nothing to rebind. The public constructor
 * calls mapBindings, which walks the root and fills a 66-slot array using the id-to-slot table
 * built in the static block. The private constructor then casts each slot into the base
 * constructor's argument order. Because this binding declares no variables and observes no fields,
 * its dirty flags only track whether invalidateAll was called since the last executeBindings.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.R;

public class LayoutUserDetailsInfoBindingImpl extends LayoutUserDetailsInfoBinding {

    /**
     * Null because no included layout is resolved through this table; the family-level component
     * is found by its id and bound separately in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are left out because
        // those two ConstraintLayouts are found by their tags, not their ids, so the table starts
        // at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.level, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.iv_drill_small_icon, 4);
        sViewsWithIds.put(R.id.iv_vip, 5);
        sViewsWithIds.put(R.id.tv_official, 6);
        sViewsWithIds.put(R.id.iv_stealth, 7);
        sViewsWithIds.put(R.id.user_id, 8);
        sViewsWithIds.put(R.id.medal_wall_ll, 9);
        sViewsWithIds.put(R.id.tv_medal_wall, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.online_state_tv, 12);
        sViewsWithIds.put(R.id.tv_copy, 13);
        sViewsWithIds.put(R.id.be_couple_iv, 14);
        sViewsWithIds.put(R.id.couple_rl, 15);
        sViewsWithIds.put(R.id.couple_iv, 16);
        sViewsWithIds.put(R.id.target_user_head_iv, 17);
        sViewsWithIds.put(R.id.couple_level_tv, 18);
        sViewsWithIds.put(R.id.guardLayout, 19);
        sViewsWithIds.put(R.id.ivGuardHead, 20);
        sViewsWithIds.put(R.id.ivGuardTag, 21);
        sViewsWithIds.put(R.id.iv_medal, 22);
        sViewsWithIds.put(R.id.verify_tip_tv, 23);
        sViewsWithIds.put(R.id.view2, 24);
        sViewsWithIds.put(R.id.imageView2, 25);
        sViewsWithIds.put(R.id.liveLevelTv, 26);
        sViewsWithIds.put(R.id.goLiveRoomBtn, 27);
        sViewsWithIds.put(R.id.liveGroup, 28);
        sViewsWithIds.put(R.id.view3, 29);
        sViewsWithIds.put(R.id.ivVoiceCover, 30);
        sViewsWithIds.put(R.id.voiceSvga, 31);
        sViewsWithIds.put(R.id.ivVoiceRoomName, 32);
        sViewsWithIds.put(R.id.goVoiceRoomBtn, 33);
        sViewsWithIds.put(R.id.voiceGroup, 34);
        sViewsWithIds.put(R.id.line7, 35);
        sViewsWithIds.put(R.id.lv_ll, 36);
        sViewsWithIds.put(R.id.rich_level_ll, 37);
        sViewsWithIds.put(R.id.text1, 38);
        sViewsWithIds.put(R.id.rich_level_tv, 39);
        sViewsWithIds.put(R.id.charm_level_ll, 40);
        sViewsWithIds.put(R.id.text2, 41);
        sViewsWithIds.put(R.id.charm_level_tv, 42);
        sViewsWithIds.put(R.id.fans_num_ll, 43);
        sViewsWithIds.put(R.id.text3, 44);
        sViewsWithIds.put(R.id.tv_fans_num, 45);
        sViewsWithIds.put(R.id.gift_wall_ll, 46);
        sViewsWithIds.put(R.id.giftWallTitle, 47);
        sViewsWithIds.put(R.id.tvGiftWallNum, 48);
        sViewsWithIds.put(R.id.llDynamic, 49);
        sViewsWithIds.put(R.id.line8, 50);
        sViewsWithIds.put(R.id.textView2, 51);
        sViewsWithIds.put(R.id.tvDynamicNum, 52);
        sViewsWithIds.put(R.id.rcvDynamic, 53);
        sViewsWithIds.put(R.id.ivArrow, 54);
        sViewsWithIds.put(R.id.line1, 55);
        sViewsWithIds.put(R.id.groupDynamic, 56);
        sViewsWithIds.put(R.id.familyContainer, 57);
        sViewsWithIds.put(R.id.familyLabel, 58);
        sViewsWithIds.put(R.id.ivFamilyBg, 59);
        sViewsWithIds.put(R.id.avatar, 60);
        sViewsWithIds.put(R.id.familyAvatarDecorate, 61);
        sViewsWithIds.put(R.id.title, 62);
        sViewsWithIds.put(R.id.ivMadel, 63);
        sViewsWithIds.put(R.id.content, 64);
        sViewsWithIds.put(R.id.frameLayout, 65);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts with every bit set, so the binding counts as pending before construction finishes;
     * invalidateAll then narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public LayoutUserDetailsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the superclass constructor, so it is evaluated as an
        // argument to this() and the array is passed on. 66 is one more than the highest slot, 65.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    private LayoutUserDetailsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. Each slot is cast to the type the base constructor expects,
        // in that constructor's alphabetical order. For example, the first argument, avatar, reads
        // slot 60 because R.id.avatar maps to 60 above. Slot 2 is wrapped with
        // ComponentFamilyLevelBinding.bind when a view was found there; otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[60]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[61]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[65]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[27]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[63]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (bindings[2] != null) ? com.zy.gamapp.databinding.ComponentFamilyLevelBinding.bind((android.view.View) bindings[2]) : null
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[50]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[24]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[31]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that was used to find this view during mapping, so the tag is free once
        // lookup is done; the same applies to mboundView1 below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so the data binding library can return it later
        // from the root alone.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are touched by invalidateAll, hasPendingBindings and executeBindings, so every
        // access is made under this object's lock.
        synchronized(this) {
                // Only bit 0 is used, since there are no variables or observed fields that need
                // bits of their own.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or any invalidateAll, until executeBindings resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports true without storing the value, because this binding
     * keeps no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags. There are no binding expressions to apply, so a rebind leaves
     * the views untouched.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
