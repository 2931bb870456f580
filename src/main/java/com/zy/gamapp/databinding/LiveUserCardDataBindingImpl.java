/*
 * Binds a user card layout to the fields of LiveUserCardDataBinding: a ConstraintLayout root with
 * 83 child views that carry ids. The public constructor walks the inflated tree once with
 * mapBindings and uses the static id-to-slot table to place each view in an 84-slot array. The
 * private constructor casts those slots to their widget types, wraps two included sub-layouts in
 * their own bindings and hands everything to the superclass. No variables or observed fields exist
 * here, so the dirty-flag methods only track whether the first, empty binding pass has run.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.R;

public class LiveUserCardDataBindingImpl extends LiveUserCardDataBinding  {

    /**
     * Null because includes with ids are mapped as ordinary views through sViewsWithIds and then
     * wrapped by hand in the constructor, instead of going through IncludedLayouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each R.id maps to the array slot that mapBindings fills for that view. Slot 0 is kept
        // for the root, so numbering starts at 1, and a slot stays null if no view with that id is
        // found.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addAttentionBtn, 1);
        sViewsWithIds.put(R.id.affinityView1, 2);
        sViewsWithIds.put(R.id.affinityView2, 3);
        sViewsWithIds.put(R.id.affinityView3, 4);
        sViewsWithIds.put(R.id.affinityView4, 5);
        sViewsWithIds.put(R.id.ageTv, 6);
        sViewsWithIds.put(R.id.aiteTaTv, 7);
        sViewsWithIds.put(R.id.anchorHeadIv, 8);
        sViewsWithIds.put(R.id.anchorLevelTv, 9);
        sViewsWithIds.put(R.id.anchorTv, 10);
        sViewsWithIds.put(R.id.bgView, 11);
        sViewsWithIds.put(R.id.bottomLL, 12);
        sViewsWithIds.put(R.id.cardLayout, 13);
        sViewsWithIds.put(R.id.charmLevelTv, 14);
        sViewsWithIds.put(R.id.clAffinity, 15);
        sViewsWithIds.put(R.id.clickView, 16);
        sViewsWithIds.put(R.id.copyTv, 17);
        sViewsWithIds.put(R.id.cpHeadIv, 18);
        sViewsWithIds.put(R.id.cpIconIv, 19);
        sViewsWithIds.put(R.id.familyAvatarDecorate, 20);
        sViewsWithIds.put(R.id.familyBgView, 21);
        sViewsWithIds.put(R.id.familyEntryIv, 22);
        sViewsWithIds.put(R.id.familyGroup, 23);
        sViewsWithIds.put(R.id.familyIcon, 24);
        sViewsWithIds.put(R.id.familyInviteBtn, 25);
        sViewsWithIds.put(R.id.familyInviteGroup, 26);
        sViewsWithIds.put(R.id.familyInviteIcon, 27);
        // Slot 28 holds the root view of an included layout; the constructor passes it to
        // CardComponentFamilyLevelBinding.bind instead of casting it.
        sViewsWithIds.put(R.id.familyLevelView, 28);
        sViewsWithIds.put(R.id.familyNameTv, 29);
        sViewsWithIds.put(R.id.familyNumberTv, 30);
        sViewsWithIds.put(R.id.familyPositionTv, 31);
        sViewsWithIds.put(R.id.familyTextView1, 32);
        sViewsWithIds.put(R.id.fansGroupLayout, 33);
        sViewsWithIds.put(R.id.fansGroupLevel, 34);
        sViewsWithIds.put(R.id.fansGroupNameTv, 35);
        sViewsWithIds.put(R.id.fansGroupTipsTv, 36);
        sViewsWithIds.put(R.id.fansNumTv, 37);
        sViewsWithIds.put(R.id.followIv, 38);
        sViewsWithIds.put(R.id.followLl, 39);
        sViewsWithIds.put(R.id.followTv, 40);
        sViewsWithIds.put(R.id.gift, 41);
        sViewsWithIds.put(R.id.giftWall, 42);
        sViewsWithIds.put(R.id.giftWallLayout, 43);
        sViewsWithIds.put(R.id.goLiveRoomTv, 44);
        sViewsWithIds.put(R.id.headIv, 45);
        sViewsWithIds.put(R.id.image1, 46);
        sViewsWithIds.put(R.id.image2, 47);
        // Slot 48 is likewise the root of an included layout, bound through
        // TuibarageTalkTalkChatInviteOnSeatBinding.
        sViewsWithIds.put(R.id.inviteEntryPanel, 48);
        sViewsWithIds.put(R.id.ivDressBg, 49);
        sViewsWithIds.put(R.id.ivDrillSmallIcon, 50);
        sViewsWithIds.put(R.id.ivGo, 51);
        sViewsWithIds.put(R.id.ivMadel, 52);
        sViewsWithIds.put(R.id.ivMedal, 53);
        sViewsWithIds.put(R.id.ivMore, 54);
        sViewsWithIds.put(R.id.ivPersonalityTitles, 55);
        sViewsWithIds.put(R.id.ivWish, 56);
        sViewsWithIds.put(R.id.layout, 57);
        sViewsWithIds.put(R.id.layout2, 58);
        sViewsWithIds.put(R.id.line1, 59);
        sViewsWithIds.put(R.id.line2, 60);
        sViewsWithIds.put(R.id.medalIv, 61);
        sViewsWithIds.put(R.id.medalWallLayout, 62);
        sViewsWithIds.put(R.id.messageLl, 63);
        sViewsWithIds.put(R.id.myHeadIv, 64);
        sViewsWithIds.put(R.id.partyRoleTv, 65);
        sViewsWithIds.put(R.id.positionNewTv, 66);
        sViewsWithIds.put(R.id.positionTv, 67);
        sViewsWithIds.put(R.id.richLevelTv, 68);
        sViewsWithIds.put(R.id.sendGift, 69);
        sViewsWithIds.put(R.id.subIv, 70);
        sViewsWithIds.put(R.id.svgaDressBg, 71);
        sViewsWithIds.put(R.id.text1, 72);
        sViewsWithIds.put(R.id.text4, 73);
        sViewsWithIds.put(R.id.tvAffinityLeft, 74);
        sViewsWithIds.put(R.id.tvAffinityRight, 75);
        sViewsWithIds.put(R.id.tvMedalNum, 76);
        sViewsWithIds.put(R.id.userIdTv, 77);
        sViewsWithIds.put(R.id.userManagerTv, 78);
        sViewsWithIds.put(R.id.userNameTv, 79);
        sViewsWithIds.put(R.id.view, 80);
        sViewsWithIds.put(R.id.view1, 81);
        sViewsWithIds.put(R.id.view2, 82);
        // The last index is 83. The count 84 given to mapBindings must stay one above the highest
        // index here, or this view's slot would fall outside the array.
        sViewsWithIds.put(R.id.view3, 83);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Inflation entry point: mapBindings traverses root once and returns the filled array, which
     * the private constructor consumes. The count 84 covers the root plus ids 1 to 83.
     */
    public LiveUserCardDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped array, so the traversal runs once before super is called and every
     * final field is assigned from it.
     */
    private LiveUserCardDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so nothing observable is tracked. Arguments go in slot
        // order from 1 to 83, each cast to the widget class it is expected to be; a view of
        // another class with the same id throws ClassCastException here. Slots 28 and 48 are
        // null-checked before bind, so an included layout missing from the tree leaves its field
        // null instead of being bound.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.zy.gamapp.family.affinity.AffinityHeadView) bindings[2]
            , (com.zy.gamapp.family.affinity.AffinityHeadView) bindings[3]
            , (com.zy.gamapp.family.affinity.AffinityHeadView) bindings[4]
            , (com.zy.gamapp.family.affinity.AffinityHeadView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.tencent.qcloud.tim.uikit.component.CircleImageView) bindings[8]
            , (com.tencent.qcloud.tuicore.view.AnchorLiveMsgView) bindings[9]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (bindings[28] != null) ? com.zy.gamapp.databinding.CardComponentFamilyLevelBinding.bind((android.view.View) bindings[28]) : null
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.tencent.qcloud.tuikit.tuibarrage.widget.DrawableTextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (bindings[48] != null) ? com.zy.gamapp.databinding.TuibarageTalkTalkChatInviteOnSeatBinding.bind((android.view.View) bindings[48]) : null
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (com.zy.gamapp.widgets.NearbyImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[58]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[63]
            , (com.tencent.qcloud.tim.uikit.component.CircleImageView) bindings[64]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[68]
            , (android.widget.LinearLayout) bindings[69]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[70]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (com.tencent.qcloud.tuicore.view.RadiusTextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.view.View) bindings[80]
            , (android.view.View) bindings[81]
            , (android.view.View) bindings[82]
            , (android.view.View) bindings[83]
            );
        // The root has no entry in sViewsWithIds; it arrives in slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that the layout put on the root for mapBindings, which frees the
        // view's tag for other use.
        this.mboundView0.setTag(null);
        // Records this binding on root, so DataBindingUtil lookups for that view return this
        // instance.
        setRootTag(root);
        // Must come last: it marks the binding dirty and schedules the pass only after every field
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because no variable or field has a bit of its own. For
                // example, after construction the value is 1, so hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now; executePendingBindings
        // forces the pass immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a pass that clears them on
        // another thread is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id while storing nothing, since this class holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so the pass only resets the flags to 0;
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
