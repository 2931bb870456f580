/*
 * Static helpers for sending chat gifts. They map a mode to a tab index, convert a GiftListBean
 * into a FamilyGiftModel and start downloading its animation, and flag high-value sends. They also
 * save and load per-user member selections as JSON in shared preferences.
 */
package app.chat;

import callback.FamilyGiftDownloadListener;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.helper.GiftResourceHelper;
import com.zy.gamapp.model.responseBean.GiftListBean;

import java.util.ArrayList;
import java.util.List;

import storage.SharedPrefs;

/**
 * 聊天礼物辅助工具方法
 */
public class ChatGiftHelper {

    public static final String TAG = "ChatGiftHelper";

    /**
     * Mode 3 maps to tab 2, mode 4 to tab 1, and any other mode to tab 0.
     */
    public static int toTabIndex(int mode) {
        switch (mode) {
            case 3:
                return 2;
            case 4:
                return 1;
            default:
                return 0;
        }
    }

    public static int messageType(MessageInfo messageInfo) {
        return 0;
    }

    /**
     * A null gift gives null. The count is fixed at 1, and the numeric id becomes a string.
     */
    public static FamilyGiftModel toFamilyGiftModel(GiftListBean gift) {
        if (gift == null) return null;
        FamilyGiftModel model = new FamilyGiftModel();
        model.setGiftId(String.valueOf(gift.getId()));
        model.setAnimationUrl(gift.getEffectImgUrl());
        model.setImageUrl(gift.getStaticImgUrl());
        model.setGiftName(gift.getTitle());
        model.setGiftNum(1);
        model.setMd5Key(gift.getMd5Key());
        return model;
    }

    public static boolean isHighValueGift(GiftListBean giftListBean, int giftNum) {
        // Compares the total diamond cost with 5200. For example, 520 diamonds times 10 is 5200,
        // giving true; times 9 is 4680, giving false.
        return giftListBean != null && giftListBean.getDiamond() * giftNum >= 5200;
    }

    public static void sendGift(FamilyGiftModel familyGiftModel, String vGiftUrl, FamilyGiftDownloadListener downloadCallback) {
        GiftResourceHelper.getInstance().downloadFamilyGiftAnimation(familyGiftModel, vGiftUrl, downloadCallback);
    }

    /**
     * The key is prefixed with the current user id, so users do not share selections. A null or
     * empty list returns without writing and keeps whatever was stored before.
     */
    public static void saveSendMembers(List<FamilyMemberListItem> selectedFamilyMembers, String key) {
        if (selectedFamilyMembers == null || selectedFamilyMembers.isEmpty()) return;
        try {
            String currentUserId = UserInfo.getInstance().getUserId();
            String json = GsonUtils.toJson(selectedFamilyMembers);
            SharedPrefs.getInstance().putString(currentUserId + "_" + key, json);
        } catch (Exception e) {
            LogUtils.e(TAG, "saveSendMembers error: " + e.getMessage());
        }
    }

    /** The members saveSendMembers kept under this key for the current user; none kept: an empty list. */
    public static ArrayList<FamilyMemberListItem> loadSendMembers(String key) {
        String json = SharedPrefs.getInstance().getString(UserInfo.getInstance().getUserId() + "_" + key, "");
        if (json.isEmpty()) return new ArrayList<>();
        return GsonUtils.fromJson(json, GsonUtils.getListType(FamilyMemberListItem.class));
    }

    public static boolean isSameMemberList(List<Integer> list1, List<Integer> list2) {
        // Order matters: [1,2] and [2,1] are not the same. Two null lists also give false.
        if (list1 == null || list2 == null) return false;
        return list1.equals(list2);
    }
}
