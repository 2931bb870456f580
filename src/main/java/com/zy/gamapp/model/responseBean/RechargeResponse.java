package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/**
 * Recharge offers (API 161 by offer type): the offers of that type, a single offer where a screen
 * shows one (first-charge bag), the pay methods with the default one, and a limited offer's gift
 * bag and end time.
 */
public class RechargeResponse extends BaseResponse<RechargeResponse> {
    private List<RechargeConfig> rechargeConfigs;
    private RechargeConfig rechargeConfig;
    private List<RechargeTypeListBean> rechargeTypeList;
    private GiftBag giftBag;
    private long rechargeEndTime;

    public List<RechargeConfig> getRechargeConfigs() {
        return rechargeConfigs;
    }

    public RechargeConfig getRechargeConfig() {
        return rechargeConfig;
    }

    public List<RechargeTypeListBean> getRechargeTypeList() {
        return rechargeTypeList;
    }

    public GiftBag getGiftBag() {
        return giftBag;
    }

    public long getRechargeEndTime() {
        return rechargeEndTime;
    }

    /** One offer: its price in yuan and what it buys (diamonds and the diamonds given on top, or a named membership). */
    public static class RechargeConfig {
        private int rechargeConfigId;
        private int type;
        private String name;
        private String rechargePrice;
        private int diamondNum;
        private int giftDiamondNum;

        public int getRechargeConfigId() {
            return rechargeConfigId;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getRechargePrice() {
            return rechargePrice;
        }

        public int getDiamondNum() {
            return diamondNum;
        }

        public int getGiftDiamondNum() {
            return giftDiamondNum;
        }
    }

    /** A pay method: 1 Alipay, 2 WeChat Pay; isDefault 1 marks the preselected one. */
    public static class RechargeTypeListBean {
        private int id;
        private String name;
        private int isDefault;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }

    public static class GiftBag {
        private List<GiftBagMember> giftBagMembers;

        public List<GiftBagMember> getGiftBagMembers() {
            return giftBagMembers;
        }
    }

    /** One item of a gift bag as the bag and success dialogs show it. */
    public static class GiftBagMember {
        private String title;
        private String imgUrl;
        private String label;
        private String bg;
        private String numUnit;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getBg() {
            return bg;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        public String getNumUnit() {
            return numUnit;
        }

        public void setNumUnit(String numUnit) {
            this.numUnit = numUnit;
        }
    }
}
