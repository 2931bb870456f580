/*
 * A Gson model of a gift message. An outer object with platform, version and businessID strings
 * wraps a Data object. Data carries the gift id, media URLs, counts, diamond values, receiver,
 * text and a nested ExtInfo with sender details. Each field is tied to a JSON key by
 * @SerializedName, so the Java names can be renamed freely but the annotation strings define the
 * format on the wire. Accessors only read and write fields and nothing is validated, so keys
 * missing from the JSON leave Java defaults: null strings, zero numbers and false.
 */
package com.tencent.qcloud.tuicore.model;

import com.google.gson.annotations.SerializedName;

public class TUIGiftJson {
    @SerializedName("data")
    private Data data;
    @SerializedName("platform")
    private String platform;
    @SerializedName("version")
    private String version;
    @SerializedName("businessID")
    private String businessID;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    @Override
    public String toString() {
        // data is printed through Data.toString, which in turn prints ExtInfo.toString, so one
        // call renders all three levels.
        return "TUIGiftJson{" +
                "data=" + data +
                ", platform=" + platform +
                ", version=" + version +
                ", businessID=" + businessID +
                '}';
    }

    /**
     * Data mixes public fields with accessors. toNickName, extTips, extLabel, timestamp and isCrit
     * have no accessors, and groupDiamond has only a getter, so those are set through the fields
     * or by Gson.
     */
    public static class Data {
        @SerializedName("extInfo")
        private ExtInfo extInfo;
        @SerializedName("giftId")
        public String giftId;
        @SerializedName("animationUrl")
        public String animationUrl;
        @SerializedName("imageUrl")
        public String imageUrl;
        /**
         * giftNum, diamond, effectType and groupDiamond are primitives. An absent key leaves 0,
         * which cannot be told apart from an explicit 0 in the JSON.
         */
        @SerializedName("giftNum")
        public int giftNum;
        @SerializedName("diamond")
        public int diamond;
        @SerializedName("effectType")
        public int effectType;
        @SerializedName("toUserId")
        public String toUserId;
        @SerializedName("toNickName")
        public String toNickName;
        @SerializedName("message")
        public String message;
        @SerializedName("md5Key")
        public String md5Key;
        @SerializedName("extTips")
        public String extTips;
        @SerializedName("extLabel")
        public String extLabel;
        @SerializedName("timestamp")
        public long timestamp;
        @SerializedName("groupDiamond")
        public int groupDiamond;
        /**
         * The JSON key here is the same string as TUIGiftConstants.KEY_IS_CRIT. A missing key
         * leaves false.
         */
        @SerializedName("isCrit")
        public boolean isCrit;

        public ExtInfo getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(ExtInfo extInfo) {
            this.extInfo = extInfo;
        }

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getAnimationUrl() {
            return animationUrl;
        }

        public void setAnimationUrl(String animationUrl) {
            this.animationUrl = animationUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public int getEffectType() {
            return effectType;
        }

        public void setEffectType(int effectType) {
            this.effectType = effectType;
        }

        public int getGroupDiamond() {
            return groupDiamond;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getMd5Key() {
            return md5Key;
        }

        public void setMd5Key(String md5Key) {
            this.md5Key = md5Key;
        }

        @Override
        public String toString() {
            // Prints only extInfo, giftId, imageUrl, animationUrl (under the label lottieUrl) and
            // message. Numeric fields, the receiver and md5Key do not appear in log output.
            return "Data{" +
                    "extInfo=" + extInfo +
                    ", giftId=" + giftId +
                    ", imageUrl=" + imageUrl +
                    ", lottieUrl=" + animationUrl +
                    ", message=" + message +
                    '}';
        }

        /**
         * Sender details under the JSON keys userId, nickName and headImgUrl. The accessors are
         * spelled getUserID and setUserID while the JSON key stays userId.
         */
        public static class ExtInfo {
            @SerializedName("userId")
            private String userId;
            @SerializedName("nickName")
            private String nickName;
            @SerializedName("headImgUrl")
            private String headImgUrl;

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserID() {
                return userId;
            }

            public void setUserID(String userID) {
                this.userId = userID;
            }

            @Override
            public String toString() {
                // headImgUrl is not included in this output.
                return "ExtInfo{" +
                        "userID=" + userId +
                        ", nickName=" + nickName +
                        '}';
            }
        }
    }
}
