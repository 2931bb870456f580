/*
 * Resolves two layouts, activity_party_room_search and fragment_home_beauty_user, to their binding
 * classes. getDataBinder builds a binding only when both the layout id and the root view's tag
 * string match. getLayoutId does the reverse lookup from a tag to a layout id. Every other query
 * returns null or 0.
 */
package com.zy.gamapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.gamapp.databinding.ActivityPartyRoomSearchBindingImpl;
import com.zy.gamapp.databinding.FragmentHomeBeautyUserBindingImpl;

/**
 * Data binding mapper for the app's binding layouts that the module mapper (DataBinderMapperImpl)
 * does not list: the party search page and the home tab's user list.
 */
public class ExtraDataBinderMapper extends DataBinderMapper {
    /**
     * These strings are compared with the root view's tag. A view with the right layout id but a
     * different tag gets no binding.
     */
    private static final String PARTY_ROOM_SEARCH = "layout/activity_party_room_search_0";
    private static final String HOME_BEAUTY_USER = "layout/fragment_home_beauty_user_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // equals is called on the constant, so a view whose tag is null simply fails the test
        // instead of throwing.
        if (layoutId == R.layout.activity_party_room_search && PARTY_ROOM_SEARCH.equals(view.getTag())) {
            return new ActivityPartyRoomSearchBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_home_beauty_user && HOME_BEAUTY_USER.equals(view.getTag())) {
            return new FragmentHomeBeautyUserBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Neither layout is bound from a multi-root view array, so this overload returns null for
        // every input.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (HOME_BEAUTY_USER.equals(tag)) return R.layout.fragment_home_beauty_user;
        // An unknown or null tag yields 0, which is not a layout id.
        return PARTY_ROOM_SEARCH.equals(tag) ? R.layout.activity_party_room_search : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No BR ids are named here, so every lookup returns null.
        return null;
    }
}
