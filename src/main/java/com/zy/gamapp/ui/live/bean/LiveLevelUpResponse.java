/*
 * Carries a server answer as a list of levels, each holding a number, a name and an experience
 * value, read only through getters.
 */
package com.zy.gamapp.ui.live.bean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.List;

/** The levels above a threshold (requestParam 64). */
public class LiveLevelUpResponse extends BaseResponse<LiveLevelUpResponse> {
    /**
     * getList returns the field as stored, so it may be null if nothing set it.
     */
    private List<LiveLevelUpBean> list;

    public List<LiveLevelUpBean> getList() {
        return list;
    }

    /** One level. */
    public static class LiveLevelUpBean {
        private int level;
        private String name;
        /**
         * A long rather than an int, so large experience values fit.
         */
        private long exp;

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        /** The experience the level starts at. */
        public long getExp() {
            return exp;
        }
    }
}
