/*
 * Concrete binding for the medal wall share layout. The public constructor walks the view tree
 * once with mapBindings, using sViewsWithIds to put each id-bearing view into a fixed slot of a
 * 22-entry array. The private constructor then passes the cast slots to the superclass. The layout
 * has no variables or observables, so the only state is one dirty bit: invalidateAll sets it and
 * schedules a pass, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.zy.gamapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zy.gamapp.R;

public class MedalWallShareBindingImpl extends MedalWallShareBinding  {

    /**
     * No included layouts, so mapBindings fills every slot from the id table below, with slot 0
     * taken by the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // ids take 1 to 21. A new id here also needs a larger count in mapBindings and a matching
        // cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgPoster, 1);
        sViewsWithIds.put(R.id.ivHead, 2);
        sViewsWithIds.put(R.id.ivMedal, 3);
        sViewsWithIds.put(R.id.ivPoster, 4);
        sViewsWithIds.put(R.id.layoutActions, 5);
        sViewsWithIds.put(R.id.layoutCapture, 6);
        sViewsWithIds.put(R.id.text1, 7);
        sViewsWithIds.put(R.id.text2, 8);
        sViewsWithIds.put(R.id.text3, 9);
        sViewsWithIds.put(R.id.tvClose, 10);
        sViewsWithIds.put(R.id.tvFirstGet, 11);
        sViewsWithIds.put(R.id.tvGalleryMotto, 12);
        sViewsWithIds.put(R.id.tvGlobalSeq, 13);
        sViewsWithIds.put(R.id.tvLevel, 14);
        sViewsWithIds.put(R.id.tvLevelName, 15);
        sViewsWithIds.put(R.id.tvMedalNum, 16);
        sViewsWithIds.put(R.id.tvName, 17);
        sViewsWithIds.put(R.id.tvSave, 18);
        sViewsWithIds.put(R.id.tvShareDynamic, 19);
        sViewsWithIds.put(R.id.tvShareFamily, 20);
        sViewsWithIds.put(R.id.tvValue, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MedalWallShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: 21 mapped ids plus the root at 0. mapBindings is static, so it can
        // run before super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MedalWallShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. Each cast must match the view's real type in the layout: for
        // example, slot 10 (tvClose) is an ImageView and slots 18 to 20 are LinearLayouts. A type
        // change in the layout alone throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag that mapBindings used to find it. setRootTag then stores
        // this binding on root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first binding pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
