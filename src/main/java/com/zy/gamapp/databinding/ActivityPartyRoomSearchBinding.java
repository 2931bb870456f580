/*
 * Gives typed, non-null access to the views of the party room search layout, plus static factories
 * that inflate or bind that layout through the data binding library. The non-deprecated inflate
 * and bind overloads each fetch DataBindingUtil's default component and forward to the deprecated
 * overload that takes an explicit component. Those overloads hand
 * R.layout.activity_party_room_search to ViewDataBinding, which builds the concrete subclass. The
 * constructor only passes the component, root and local field count up to ViewDataBinding and
 * stores the view references the subclass supplies.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.R;
import com.zy.gamapp.widgets.ClearEditText;

public abstract class ActivityPartyRoomSearchBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText edClear;

    @NonNull
    public final Group historyGroup;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final RecyclerView rvResults;

    @NonNull
    public final ImageView toolbarBackAll;

    @NonNull
    public final TextView tvClearHistory;

    @NonNull
    public final TextView tvHistoryTitle;

    @NonNull
    public final TextView tvSearch;

    /**
     * _localFieldCount is the number of observed local fields the subclass tracks; the subclass in
     * this document passes 0. Arguments are stored by position, so two same-typed views swapped in
     * a call, such as the three TextViews, would still compile.
     */
    public ActivityPartyRoomSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearEditText edClear, Group historyGroup, ProgressBar progressBar, RecyclerView rvHistory,
        RecyclerView rvResults, ImageView toolbarBackAll, TextView tvClearHistory, TextView tvHistoryTitle,
        TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edClear = edClear;
        this.historyGroup = historyGroup;
        this.progressBar = progressBar;
        this.rvHistory = rvHistory;
        this.rvResults = rvResults;
        this.toolbarBackAll = toolbarBackAll;
        this.tvClearHistory = tvClearHistory;
        this.tvHistoryTitle = tvHistoryTitle;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static ActivityPartyRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when true the inflated tree is added to root,
        // and when false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPartyRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPartyRoomSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPartyRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_party_room_search, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPartyRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false mean the tree is inflated detached, with no parent layout params.
        return ViewDataBinding.<ActivityPartyRoomSearchBinding>inflateInternal(inflater, R.layout.activity_party_room_search, null, false, component);
    }

    @Deprecated
    public static ActivityPartyRoomSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from this layout; a view from another
        // layout yields a different binding type.
        return (ActivityPartyRoomSearchBinding)bind(component, view, R.layout.activity_party_room_search);
    }
}
