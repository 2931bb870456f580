/*
 * Builds the concrete binding for the fragment_mine layout, resolving its 63 views with ids plus
 * the root into the typed fields of MineFragmentDataBinding. A static table maps each view id to a
 * slot. The public constructor has mapBindings walk the inflated tree into a 64-slot array, and
 * the private constructor casts each slot into the matching superclass constructor argument. The
 * layout carries no variables or expressions, so the only state is the dirty flag. The flag starts
 * at all ones, the constructor's invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0 without touching any view.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MineFragmentDataBindingImpl extends MineFragmentDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 63; no id maps to 0, because that slot holds the root view. A new
        // view with an id needs an entry here, a larger array size in the constructor, and its
        // slot passed at the right parameter position in the superclass constructor call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_img, 1);
        sViewsWithIds.put(R.id.nickname_tv, 2);
        sViewsWithIds.put(R.id.iv_vip, 3);
        sViewsWithIds.put(R.id.ivNickState, 4);
        sViewsWithIds.put(R.id.user_id, 5);
        sViewsWithIds.put(R.id.iv_copy, 6);
        sViewsWithIds.put(R.id.medal_wall_ll, 7);
        sViewsWithIds.put(R.id.medal_wall_tv, 8);
        sViewsWithIds.put(R.id.rich_tv, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.charm_tv, 11);
        sViewsWithIds.put(R.id.edit_personal_information, 12);
        sViewsWithIds.put(R.id.friend_layout, 13);
        sViewsWithIds.put(R.id.friend_number, 14);
        sViewsWithIds.put(R.id.i_like_layout, 15);
        sViewsWithIds.put(R.id.my_liked_number, 16);
        sViewsWithIds.put(R.id.who_like_me_layout, 17);
        sViewsWithIds.put(R.id.who_like_me_number, 18);
        sViewsWithIds.put(R.id.who_looked_me_layout, 19);
        sViewsWithIds.put(R.id.who_looked_me_number, 20);
        sViewsWithIds.put(R.id.imageView3, 21);
        sViewsWithIds.put(R.id.buy_vip_btn, 22);
        sViewsWithIds.put(R.id.female_ll, 23);
        sViewsWithIds.put(R.id.familyItem, 24);
        sViewsWithIds.put(R.id.invite_tv, 25);
        sViewsWithIds.put(R.id.recharge_tv, 26);
        sViewsWithIds.put(R.id.first_charge, 27);
        sViewsWithIds.put(R.id.my_income_tv, 28);
        sViewsWithIds.put(R.id.cl_entrance2, 29);
        sViewsWithIds.put(R.id.itemTask, 30);
        sViewsWithIds.put(R.id.iv_task_icon, 31);
        sViewsWithIds.put(R.id.tv_task, 32);
        sViewsWithIds.put(R.id.new_task_tip, 33);
        sViewsWithIds.put(R.id.ll_privilege_entrance, 34);
        sViewsWithIds.put(R.id.iv_noble_icon, 35);
        sViewsWithIds.put(R.id.ll_drill_entrance, 36);
        sViewsWithIds.put(R.id.iv_drill_icon, 37);
        sViewsWithIds.put(R.id.iv_drill_label, 38);
        sViewsWithIds.put(R.id.itemDressUp, 39);
        sViewsWithIds.put(R.id.iv_dress_icon, 40);
        sViewsWithIds.put(R.id.sign_layout, 41);
        sViewsWithIds.put(R.id.clNewUserSign, 42);
        sViewsWithIds.put(R.id.imageView5, 43);
        sViewsWithIds.put(R.id.vip_sign_icon, 44);
        sViewsWithIds.put(R.id.vip_reward_num_tv, 45);
        sViewsWithIds.put(R.id.vip_reward_des_tv, 46);
        sViewsWithIds.put(R.id.vip_sign_btn, 47);
        sViewsWithIds.put(R.id.vip_sign_tip_iv, 48);
        sViewsWithIds.put(R.id.sign_rcv, 49);
        sViewsWithIds.put(R.id.tabLayout, 50);
        sViewsWithIds.put(R.id.sign_btn, 51);
        sViewsWithIds.put(R.id.banner, 52);
        sViewsWithIds.put(R.id.itemGuard, 53);
        sViewsWithIds.put(R.id.itemMyActivity, 54);
        sViewsWithIds.put(R.id.itemGiftWall, 55);
        sViewsWithIds.put(R.id.itemMedalWall, 56);
        sViewsWithIds.put(R.id.itemBindInviteCode, 57);
        sViewsWithIds.put(R.id.itemBindInviteApply, 58);
        sViewsWithIds.put(R.id.itemAuthenticate, 59);
        sViewsWithIds.put(R.id.itemGoddess, 60);
        sViewsWithIds.put(R.id.itemRecorder, 61);
        sViewsWithIds.put(R.id.itemHelper, 62);
        sViewsWithIds.put(R.id.itemSetting, 63);
    }

    /**
     * The array size 64 is one more than the highest slot, 63 for R.id.itemSetting, so slot 0 and
     * every mapped slot fit.
     */
    public MineFragmentDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    private MineFragmentDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameter list, not slot order. For example, the
        // first argument, banner, comes from slot 52 because R.id.banner was put at 52, and the
        // second, buyVipBtn, comes from slot 22. The 0 means no observable fields are tracked,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.zy.gamapp.widgets.BannerView) bindings[52]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[43]
            , (android.widget.TextView) bindings[25]
            , (com.zy.gamapp.widgets.MineItemView) bindings[59]
            , (com.zy.gamapp.widgets.MineItemView) bindings[58]
            , (com.zy.gamapp.widgets.MineItemView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (com.zy.gamapp.widgets.MineItemView) bindings[55]
            , (com.zy.gamapp.widgets.MineItemView) bindings[60]
            , (com.zy.gamapp.widgets.MineItemView) bindings[53]
            , (com.zy.gamapp.widgets.MineItemView) bindings[62]
            , (com.zy.gamapp.widgets.MineItemView) bindings[56]
            , (com.zy.gamapp.widgets.MineItemView) bindings[54]
            , (com.zy.gamapp.widgets.MineItemView) bindings[61]
            , (com.zy.gamapp.widgets.MineItemView) bindings[63]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.zy.gamapp.widgets.CustomCommonTabLayout) bindings[50]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // smartRefreshLayout came from bindings[0], the root, so this clears the root's tag after
        // mapping has used it.
        this.smartRefreshLayout.setTag(null);
        // Records this binding on the root view so the library can find the binding from that view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags; the lock keeps this
            // reset from interleaving with invalidateAll on another thread.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag to 1 in place of the all-ones start value; hasPendingBindings
                // treats any nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings clears the flag; for example,
            // it is 1 right after construction, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields, there is no observed field whose change could mark
        // the binding dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
