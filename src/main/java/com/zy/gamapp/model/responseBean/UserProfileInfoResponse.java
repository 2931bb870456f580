package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

/** One's own profile as the cover video page reads it: the cover video and its review state. */
public class UserProfileInfoResponse {
    private UserBaseBean userBase;

    public UserBaseBean getUserBase() {
        return userBase;
    }

    public static class UserBaseBean {
        private CoverVideo userCoverVideo;

        public CoverVideo getUserCoverVideo() {
            return userCoverVideo;
        }

        /** A cover video: status 0 while it is reviewed, 1 once it is shown. */
        public static class CoverVideo implements Serializable {
            private int id;
            private String videoUrl;
            private String coverUrl;
            private int status;

            public int getId() {
                return id;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
