package com.zy.gamapp.model.responseBean;

import com.tencent.qcloud.tim.uikit.modules.bean.UserBase;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a moment's comments (momentComment 125): the top comments (level 1), or one comment's
 * replies (level 2) in the same field. Posting one (124) answers with its commentId.
 */
public class CommentReplyResponse extends BaseResponse<CommentReplyResponse> {
    private List<Comment> comments;

    public List<Comment> getComments() {
        return comments;
    }

    /** A comment on a moment, with the replies shown under it so far. */
    public static class Comment {
        private long id;
        private long momentId;
        private long momentUserId;
        private long userId;
        private long toUserId;
        private long parentId;
        private int level;
        private String content;
        private long createTime;
        private UserBase userBase;
        private UserBase toUserBase;
        /** How many replies it has on the server. */
        private int replyNum;
        private transient List<Reply> replies;
        private transient boolean replyLoad;

        public String getId() {
            return String.valueOf(id);
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMomentId(long momentId) {
            this.momentId = momentId;
        }

        public void setMomentUserId(long momentUserId) {
            this.momentUserId = momentUserId;
        }

        public String getUserId() {
            return String.valueOf(userId);
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getToUserId() {
            return String.valueOf(toUserId);
        }

        public void setToUserId(long toUserId) {
            this.toUserId = toUserId;
        }

        public String getParentId() {
            return String.valueOf(parentId);
        }

        public void setParentId(long parentId) {
            this.parentId = parentId;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public UserBase getUserBase() {
            return userBase;
        }

        public void setUserBase(UserBase userBase) {
            this.userBase = userBase;
        }

        public UserBase getToUserBase() {
            return toUserBase;
        }

        public void setToUserBase(UserBase toUserBase) {
            this.toUserBase = toUserBase;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public List<Reply> getReplies() {
            if (replies == null) replies = new ArrayList<>();
            return replies;
        }

        /** Where the next page of replies starts: the replies shown so far. */
        public int getReplyStartIndex() {
            return getReplies().size();
        }

        public boolean isReplyLoad() {
            return replyLoad;
        }

        public void setReplyLoad(boolean replyLoad) {
            this.replyLoad = replyLoad;
        }
    }

    /** A reply under a comment (level 2): parentId is that comment. */
    public static class Reply extends Comment {
    }
}
