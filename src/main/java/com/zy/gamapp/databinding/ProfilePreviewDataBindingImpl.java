/*
 * Binds the profile preview layout by finding its views once and handing them to the base binding;
 * it holds no variables and writes nothing to the views. The static table maps each view id to a
 * slot. The first constructor fills a 99-slot array by walking the inflated hierarchy with that
 * table, and the private constructor casts each slot to its view type for the superclass. After
 * that, invalidateAll, hasPendingBindings and executeBindings only set, test and clear the shared
 * mDirtyFlags field under the object's lock, so a binding pass has no views to update.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.R;

/**
 * Every view reference lives in the superclass; this class adds only the root layout and the
 * dirty-flag bookkeeping.
 */
public class ProfilePreviewDataBindingImpl extends ProfilePreviewDataBinding  {

    /**
     * The layout has no included layouts, so the hierarchy walk creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the index in the bindings array where the walk stores that view; the walk
     * does not capture views whose ids are missing from this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 98 with no gaps, and slot 0 is kept for the root layout, so the walk
        // below allocates 99 slots. Adding a view to the layout needs a new slot here, a larger
        // count below and a matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_main, 1);
        sViewsWithIds.put(R.id.appbarLayout, 2);
        sViewsWithIds.put(R.id.user_photos_banner, 3);
        sViewsWithIds.put(R.id.view_mask, 4);
        sViewsWithIds.put(R.id.indicator_rcv, 5);
        sViewsWithIds.put(R.id.voice_signature_ll, 6);
        sViewsWithIds.put(R.id.play_rl, 7);
        sViewsWithIds.put(R.id.play_iv, 8);
        sViewsWithIds.put(R.id.play_svag, 9);
        sViewsWithIds.put(R.id.signature_like_tv, 10);
        // For example, the view with id toolbar lands in slot 11, and the private constructor
        // reads bindings[11] as an androidx Toolbar.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.ll_title, 12);
        sViewsWithIds.put(R.id.iv_back, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.user_name, 15);
        sViewsWithIds.put(R.id.iv_drill_small_icon, 16);
        sViewsWithIds.put(R.id.user_id, 17);
        sViewsWithIds.put(R.id.online_tv, 18);
        sViewsWithIds.put(R.id.tv_copy, 19);
        sViewsWithIds.put(R.id.medal_wall_ll, 20);
        sViewsWithIds.put(R.id.tv_medal_wall, 21);
        sViewsWithIds.put(R.id.line1, 22);
        sViewsWithIds.put(R.id.madel_rl, 23);
        sViewsWithIds.put(R.id.ivMadel, 24);
        sViewsWithIds.put(R.id.line2, 25);
        sViewsWithIds.put(R.id.verify_tv, 26);
        sViewsWithIds.put(R.id.verify_iv, 27);
        sViewsWithIds.put(R.id.phone_verify_tv, 28);
        sViewsWithIds.put(R.id.name_verify_tv, 29);
        sViewsWithIds.put(R.id.women_verify_tv, 30);
        sViewsWithIds.put(R.id.line3, 31);
        sViewsWithIds.put(R.id.lv_ll, 32);
        sViewsWithIds.put(R.id.rich_level_ll, 33);
        sViewsWithIds.put(R.id.text1, 34);
        sViewsWithIds.put(R.id.rich_level_tv, 35);
        sViewsWithIds.put(R.id.charm_level_ll, 36);
        sViewsWithIds.put(R.id.text2, 37);
        sViewsWithIds.put(R.id.charm_level_tv, 38);
        sViewsWithIds.put(R.id.fans_num_ll, 39);
        sViewsWithIds.put(R.id.text3, 40);
        sViewsWithIds.put(R.id.tv_fans_num, 41);
        sViewsWithIds.put(R.id.gift_wall_ll, 42);
        sViewsWithIds.put(R.id.giftWallTitle, 43);
        sViewsWithIds.put(R.id.tvGiftWallNum, 44);
        sViewsWithIds.put(R.id.tv_base, 45);
        sViewsWithIds.put(R.id.base_iv, 46);
        sViewsWithIds.put(R.id.llView1, 47);
        sViewsWithIds.put(R.id.userReal, 48);
        sViewsWithIds.put(R.id.userRealPerson, 49);
        sViewsWithIds.put(R.id.llView2, 50);
        sViewsWithIds.put(R.id.userAge, 51);
        sViewsWithIds.put(R.id.userConstellation, 52);
        sViewsWithIds.put(R.id.llView3, 53);
        sViewsWithIds.put(R.id.userHeight, 54);
        sViewsWithIds.put(R.id.userWeight, 55);
        sViewsWithIds.put(R.id.llView4, 56);
        sViewsWithIds.put(R.id.userPurpose, 57);
        sViewsWithIds.put(R.id.userMarriage, 58);
        sViewsWithIds.put(R.id.llView5, 59);
        sViewsWithIds.put(R.id.userAppointment, 60);
        sViewsWithIds.put(R.id.userEducation, 61);
        sViewsWithIds.put(R.id.llView6, 62);
        sViewsWithIds.put(R.id.userJob, 63);
        sViewsWithIds.put(R.id.userIncome, 64);
        sViewsWithIds.put(R.id.llView7, 65);
        sViewsWithIds.put(R.id.userHometown, 66);
        sViewsWithIds.put(R.id.userLivingSituation, 67);
        sViewsWithIds.put(R.id.llView8, 68);
        sViewsWithIds.put(R.id.userCohabitation, 69);
        sViewsWithIds.put(R.id.userBuyHouse, 70);
        sViewsWithIds.put(R.id.llView9, 71);
        sViewsWithIds.put(R.id.userBuyBar, 72);
        sViewsWithIds.put(R.id.line4, 73);
        sViewsWithIds.put(R.id.declaration_cl, 74);
        sViewsWithIds.put(R.id.declaration_title_tv, 75);
        sViewsWithIds.put(R.id.declaration_edit_tv, 76);
        sViewsWithIds.put(R.id.declaration_tv, 77);
        sViewsWithIds.put(R.id.induction_cl, 78);
        sViewsWithIds.put(R.id.induction_title_tv, 79);
        sViewsWithIds.put(R.id.induction_edit_tv, 80);
        sViewsWithIds.put(R.id.induction_content_tv, 81);
        sViewsWithIds.put(R.id.my_photo_iv, 82);
        sViewsWithIds.put(R.id.stroke_iv, 83);
        sViewsWithIds.put(R.id.my_labels_cl, 84);
        sViewsWithIds.put(R.id.my_labels_title_tv, 85);
        sViewsWithIds.put(R.id.my_labels_edit_tv, 86);
        sViewsWithIds.put(R.id.my_labels, 87);
        sViewsWithIds.put(R.id.my_hobby_cl, 88);
        sViewsWithIds.put(R.id.my_hobby_title_tv, 89);
        sViewsWithIds.put(R.id.my_hobby_edit_tv, 90);
        sViewsWithIds.put(R.id.my_hobby, 91);
        sViewsWithIds.put(R.id.interview_cl, 92);
        sViewsWithIds.put(R.id.interview_title_tv, 93);
        sViewsWithIds.put(R.id.interview_edit_tv, 94);
        sViewsWithIds.put(R.id.interview_rcv, 95);
        sViewsWithIds.put(R.id.ll_bottom, 96);
        sViewsWithIds.put(R.id.edit_btn, 97);
        // The highest slot is 98, and that plus one gives the array length of 99 used by
        // mapBindings.
        sViewsWithIds.put(R.id.tip_iv, 98);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Used with a root view that is already inflated; each slot is cast without a check, so a view
     * of another type in the layout throws ClassCastException.
     */
    public ProfilePreviewDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the superclass receives views that
        // have already been found; the count passed must exceed the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 99, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and forwards its entries in the order the superclass constructor
     * declares its parameters, which is not slot order.
     */
    private ProfilePreviewDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the count of observed local fields: this layout watches no observable objects,
        // which is why onFieldChange never has a field to handle. The arguments follow the
        // superclass's parameter order rather than slot order (bindings[46] comes third), so
        // reordering either side swaps views of the same type without any error.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[97]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[92]
            , (android.widget.TextView) bindings[94]
            , (androidx.recyclerview.widget.RecyclerView) bindings[95]
            , (android.widget.TextView) bindings[93]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[73]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[96]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[62]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.zy.gamapp.widgets.LabelsView) bindings[91]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[88]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[89]
            , (com.zy.gamapp.widgets.LabelsView) bindings[87]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[84]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[85]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[83]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[98]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[51]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[60]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[72]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[70]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[69]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[52]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[61]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[54]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[66]
            , (android.widget.TextView) bindings[17]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[64]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[63]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[67]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[58]
            , (android.widget.TextView) bindings[15]
            , (com.zy.banner.Banner) bindings[3]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[57]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[48]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[49]
            , (com.zy.gamapp.widgets.UserInfoView) bindings[55]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[30]
            );
        // Slot 0 holds the root ConstraintLayout found by the hierarchy walk.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once the root has been matched, so the tag does not
        // stay on the view.
        this.rootLayout.setTag(null);
        // Stores this binding in the root view's tag so the binding can be found again from the
        // view.
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll
        // replaces that with 0x1 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Replaces every dirty bit with the single bit 0x1, which stands for a full rebind, and then
     * asks for a pass.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings clears on whatever thread runs the
        // pass.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the request schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    /**
     * Returns true from any invalidateAll until the next executeBindings clears the flags; there
     * are no nested bindings to consult.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value and stores nothing, since the layout declares no
     * variables; the result is true for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No observable fields are registered (the local field count is 0), so any change reported
     * here is ignored, and false means no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions in the layout, a pass only resets the flags to zero, which makes
     * hasPendingBindings return false again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
