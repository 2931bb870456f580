package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/**
 * The relation between the user and someone they may chat with (sendIM 87): whether the user
 * follows them (myLike), blackMy 1 when the user has black-listed them, whether the user is a
 * member (vip), and the menu entries the chat shows as banners.
 */
public class ChatDetailResponse extends BaseResponse<ChatDetailResponse> {
    private boolean myLike;
    private int blackMy;
    private boolean vip;
    private List<MenuConfigList> menuConfigList;

    public boolean isMyLike() {
        return myLike;
    }

    public int getBlackMy() {
        return blackMy;
    }

    public boolean isVip() {
        return vip;
    }

    public List<MenuConfigList> getMenuConfigList() {
        return menuConfigList;
    }

    /** A menu entry the chat screen shows as a banner: its code, name, picture and link. */
    public static class MenuConfigList {
        private int id;
        private String menuCode;
        private String menuName;
        private String imgUrl;
        private String refPath;
        private int giftInteractState;

        public int getId() {
            return id;
        }

        public String getMenuCode() {
            return menuCode;
        }

        public String getMenuName() {
            return menuName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getRefPath() {
            return refPath;
        }

        public int getGiftInteractState() {
            return giftInteractState;
        }
    }
}
