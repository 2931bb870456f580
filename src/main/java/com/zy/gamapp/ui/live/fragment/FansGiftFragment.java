package com.zy.gamapp.ui.live.fragment;

import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.model.responseBean.GiftListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel's fans tab: the anchor's fans-group gifts (the ids the panel was given); sending
 * one goes through the panel's fans check.
 */
public class FansGiftFragment extends LiveGiftFragment {
    @Override
    protected List<GiftListBean> pick(List<GiftListBean> all, GiftAndBackpackDialog panel) {
        List<Integer> ids = panel.getFansGiftIds();
        List<GiftListBean> fans = new ArrayList<>();
        if (ids == null) return fans;
        for (GiftListBean gift : all) {
            if (ids.contains(gift.getId())) fans.add(gift);
        }
        return fans;
    }
}
