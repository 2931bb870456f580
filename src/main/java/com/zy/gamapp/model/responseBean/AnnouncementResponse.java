package com.zy.gamapp.model.responseBean;

import java.util.List;

/**
 * The system notices, posted as a sticky event: each notice names the pages it pops up on
 * (popupPositions, a comma list such as "1,3") and how often (popupFreq; 3 = every time).
 */
public class AnnouncementResponse {
    private List<Announcement> systemNotices;

    public List<Announcement> getSystemNotices() {
        return systemNotices;
    }

    public static class Announcement {
        private String popupPositions;
        private int popupFreq;

        public String getPopupPositions() {
            return popupPositions;
        }

        public void setPopupPositions(String popupPositions) {
            this.popupPositions = popupPositions;
        }

        public int getPopupFreq() {
            return popupFreq;
        }
    }
}
