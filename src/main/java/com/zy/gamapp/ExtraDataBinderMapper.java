package com.zy.gamapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zy.gamapp.databinding.ActivityPartyRoomSearchBindingImpl;

/**
 * Data binding mapper for the app's binding layouts that the module mapper (DataBinderMapperImpl)
 * does not list: the party search page.
 */
public class ExtraDataBinderMapper extends DataBinderMapper {
    private static final String PARTY_ROOM_SEARCH = "layout/activity_party_room_search_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_party_room_search && PARTY_ROOM_SEARCH.equals(view.getTag())) {
            return new ActivityPartyRoomSearchBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return PARTY_ROOM_SEARCH.equals(tag) ? R.layout.activity_party_room_search : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
