/*
 * A serializable gift model with public fields for display media, sender and receiver, counts,
 * diamond values and extra string data. copy builds a field-by-field duplicate. equals treats two
 * gifts as the same when gift id and sender match, and compares receivers only when both sides
 * have one. hashCode uses just the fields that always take part in equals. compareTo orders gifts
 * by diamond from high to low.
 */
package com.tencent.qcloud.tuicore.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class TUIGiftModel implements Serializable, Comparable<TUIGiftModel> {
    public String giftId;
    public String animationUrl;
    public String mp4Path;
    public String giveDesc;
    public String md5Key;
    public String headUrl;
    public String userName;
    public String giftName;
    public String effectImgUrl;
    public String staticImgUrl;
    public String userId;
    public String toUserId;
    public String toNickName;
    public String extLabel;
    public String extTips;
    public String message;
    public String giftFunction;
    public int startGiftNum;//起始连击数
    public int giftNumber;
    public int diamond;
    public int effectType;
    public boolean isProp;
    public long timestamp;
    public int groupDiamond;
    public int comboTriggerCount;
    public int scene;
    /**
     * Starts as an empty HashMap, so it is non-null unless reassigned. HashMap and String are both
     * Serializable, so the map can go through Java serialization with the rest of the model.
     */
    public Map<String, String> extInfo = new HashMap<>();

    /**
     * Assigns fields one by one, so any field not listed below keeps its default in the copy.
     * extInfo is copied by reference: both models share one map, and entry changes show in both.
     */
    public TUIGiftModel copy() {
        TUIGiftModel copy = new TUIGiftModel();
        copy.giftId = this.giftId;
        copy.animationUrl = this.animationUrl;
        copy.giveDesc = this.giveDesc;
        copy.md5Key = this.md5Key;
        copy.headUrl = this.headUrl;
        copy.userName = this.userName;
        copy.giftName = this.giftName;
        copy.effectImgUrl = this.effectImgUrl;
        copy.staticImgUrl = this.staticImgUrl;
        copy.giftNumber = this.giftNumber;
        copy.diamond = this.diamond;
        copy.mp4Path = this.mp4Path;
        copy.effectType = this.effectType;
        copy.toUserId = this.toUserId;
        copy.userId = this.userId;
        copy.extInfo = this.extInfo;
        copy.isProp = this.isProp;
        copy.extLabel = this.extLabel;
        copy.extTips = this.extTips;
        copy.giftFunction = this.giftFunction;
        copy.startGiftNum = this.startGiftNum;
        copy.comboTriggerCount = this.comboTriggerCount;
        copy.groupDiamond = this.groupDiamond;
        return copy;
    }


    /**
     * 相同礼物id、相同赠送者判为相同；双方接收者都不为空时还需相同接收者
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        TUIGiftModel model = (TUIGiftModel) object;

        // Receivers matter only when both are non-empty. Example: (g1, u1, receiver "") equals
        // (g1, u1, receiver u2). But (g1, u1, u2) does not equal (g1, u1, u3).
        if (TextUtils.isEmpty(toUserId) || TextUtils.isEmpty(model.toUserId)) {
            return Objects.equals(giftId, model.giftId)
                    && Objects.equals(userId, model.userId);
        } else {
            return Objects.equals(giftId, model.giftId)
                    && Objects.equals(userId, model.userId)
                    && Objects.equals(toUserId, model.toUserId);
        }
    }

    @Override
    public int hashCode() {
        // Only giftId and userId feed the hash, since an empty toUserId matches any receiver.
        return Objects.hash(giftId, userId);
    }

    @Override
    public int compareTo(TUIGiftModel ottIGiftModel) {
        // The arguments are swapped so a higher diamond sorts first. For this.diamond 50 and other
        // 10, Integer.compare(10, 50) gives -1, putting this gift ahead. Equal diamonds return 0.
        return Integer.compare(ottIGiftModel.diamond, this.diamond);
    }

    @Override
    public String toString() {
        return "TUIGiftModel{" +
                "giftId='" + giftId + '\'' +
                ", animationUrl='" + animationUrl + '\'' +
                ", mp4Path='" + mp4Path + '\'' +
                ", giveDesc='" + giveDesc + '\'' +
                ", md5Key='" + md5Key + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", userName='" + userName + '\'' +
                ", giftName='" + giftName + '\'' +
                ", effectImgUrl='" + effectImgUrl + '\'' +
                ", staticImgUrl='" + staticImgUrl + '\'' +
                ", userId='" + userId + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", toNickName='" + toNickName + '\'' +
                ", extLabel='" + extLabel + '\'' +
                ", giftFunction='" + giftFunction + '\'' +
                ", startGiftNum=" + startGiftNum +
                ", giftNumber=" + giftNumber +
                ", diamond=" + diamond +
                ", effectType=" + effectType +
                ", isProp=" + isProp +
                ", extTips='" + extTips + '\'' +
                ", timestamp=" + timestamp +
                ", extInfo=" + extInfo +
                '}';
    }
}
