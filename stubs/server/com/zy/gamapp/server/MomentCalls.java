package com.zy.gamapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the API server stand-in (see ApiServer): the users' moments, their likes and comments,
 * the topics they are filed under, and the profile page. Moments and topics start from the seed
 * (moments, topics); each moment keeps who liked it, who saw it and its comments in memory.
 *
 *   api/userMoment/132  publish a moment: token, description, momentType (1 photos, 2 a video),
 *                     imageUrls, topicIds ("id,id") -> {momentId}; no picture and no text: 1
 *   api/userMoment/133  a page of moments, newest first: page (from 1; 10 a page) and one of
 *                     targetUserId (that user's), topicId (filed under it), showType 1 (of the
 *                     users one follows), momentType -> {momentList, momentCount (all that match)}
 *   api/userMoment/130  a moment: momentId -> {momentObject, blackList (the viewer black-listed
 *                     its author), momentLikeList (the first page), momentGiftList}; no such moment: 1
 *   api/userMoment/131  who liked a moment: momentId, currentPage (from 1; 10 a page) ->
 *                     {momentLikeList}, the latest first
 *   api/userMoment/134  like a moment: momentId -> {likeCnt}; liked already: 1
 *   api/userMoment/135  take the like back: momentId -> {likeCnt}; not liked: 1
 *   api/userMoment/136  a moment seen (opened or played): momentId -> {viewCnt}: how many users
 *                     have seen it
 *   api/userMoment/137  a user's profile: toUserId -> the user's base info, levels, online,
 *                     fansNum (followers), myLike (one follows the user), remarkName, momentCount;
 *                     another's profile counts as a visit (api/userLogin/71)
 *   api/userMoment/138  a remark for a user: toUserId, remarkName (empty: removed)
 *   api/momentComment/124  comment: momentId, level 1 (on the moment) or 2 (a reply: parentId,
 *                     replyId, toUserId), content -> {commentId}; empty content: 1; the writer
 *                     black-listed the author: 100, the author the writer: 11
 *   api/momentComment/125  comments: momentId, level 1 -> the comments from index (length of
 *                     them), oldest first, each with its replyNum; level 2 with parentId -> that
 *                     comment's replies from index; {comments}
 *   api/momentComment/126  delete a comment or reply: momentId, id; only its writer or the
 *                     moment's author: 1. A comment goes with its replies.
 *   api/topic/117     topics: page (from 1), rows -> {topics: [{id, title}]}
 *   api/coverVideo/1  one's cover video (the one the home tab's video cards play) -> {userBase:
 *                     {userCoverVideo: {id, videoUrl, coverUrl, status 1 (shown)} or null}}
 *   api/coverVideo/2  a new cover video: videoUrl -> it, in place of the one before
 *   api/coverVideo/3  delete the cover video: id; not one's current one: 1
 * A moment as the app gets it: momentId, userId, userBase (nickName, headImgUrl, gender, myLike:
 * the viewer follows the author), momentType, momentStatus, description, url and newPhotos (the
 * pictures, or the video), videoUrl and videoCoverUrl for a video, topics, commentCnt (comments
 * and replies), likeCnt, giftCnt, likeFlag (the viewer liked it), createTime.
 */
class MomentCalls {
    private final ApiServer server;
    private final List<JsonObject> moments = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final JsonArray topics;
    private final JsonObject remarks = new JsonObject();
    private long nextId = 1;

    MomentCalls(ApiServer server, JsonObject seed) {
        this.server = server;
        topics = seed.has("topics") ? seed.getAsJsonArray("topics") : new JsonArray();
        if (seed.has("moments")) {
            for (JsonElement e : seed.getAsJsonArray("moments")) {
                JsonObject moment = e.getAsJsonObject().deepCopy();
                moment.addProperty("momentId", nextId++);
                moments.add(0, moment);
            }
        }
        server.endpoints.put("api/userMoment/132", this::publish);
        server.endpoints.put("api/userMoment/133", this::list);
        server.endpoints.put("api/userMoment/130", this::detail);
        server.endpoints.put("api/userMoment/131", this::likes);
        server.endpoints.put("api/userMoment/134", p -> like(p, true));
        server.endpoints.put("api/userMoment/135", p -> like(p, false));
        server.endpoints.put("api/userMoment/136", this::seen);
        server.endpoints.put("api/userMoment/137", this::profile);
        server.endpoints.put("api/userMoment/138", this::remark);
        server.endpoints.put("api/momentComment/124", this::comment);
        server.endpoints.put("api/momentComment/125", this::comments);
        server.endpoints.put("api/momentComment/126", this::deleteComment);
        server.endpoints.put("api/topic/117", this::topics);
        server.endpoints.put("api/coverVideo/1", this::coverVideo);
        server.endpoints.put("api/coverVideo/2", this::setCoverVideo);
        server.endpoints.put("api/coverVideo/3", this::deleteCoverVideo);
    }

    private static long id(JsonObject o, String name) {
        return o.get(name).getAsLong();
    }

    private static JsonArray array(JsonObject o, String name) {
        if (!o.has(name)) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    private static boolean holds(JsonArray ids, long id) {
        for (JsonElement e : ids) if (e.getAsLong() == id) return true;
        return false;
    }

    private JsonObject moment(JsonObject params) throws ApiServer.Failure {
        String momentId = ApiServer.text(params, "momentId");
        for (JsonObject m : moments) {
            if (m.get("momentId").getAsString().equals(momentId)) return m;
        }
        throw new ApiServer.Failure(1, "动态不存在");
    }

    private JsonObject userBase(long userId, long viewer) {
        JsonObject user = server.users.get(userId);
        JsonObject base = new JsonObject();
        base.addProperty("userId", userId);
        base.addProperty("nickName", user == null ? "" : ApiServer.text(user, "nickName"));
        base.addProperty("headImgUrl", user == null ? "" : ApiServer.text(user, "avatar"));
        base.addProperty("gender", user == null ? 0 : user.get("gender").getAsInt());
        base.addProperty("myLike", server.follows(viewer, userId));
        return base;
    }

    private int commentCount(long momentId) {
        int n = 0;
        for (JsonObject c : comments) if (id(c, "momentId") == momentId) n++;
        return n;
    }

    private JsonObject view(JsonObject m, long viewer) {
        long author = id(m, "userId");
        JsonObject v = new JsonObject();
        v.addProperty("momentId", m.get("momentId").getAsString());
        v.addProperty("userId", String.valueOf(author));
        v.add("userBase", userBase(author, viewer));
        v.addProperty("momentType", ApiServer.text(m, "momentType"));
        v.addProperty("momentStatus", "审核通过");
        v.addProperty("description", ApiServer.text(m, "description"));
        v.addProperty("location", "");
        JsonArray urls = array(m, "imageUrls");
        JsonArray photos = new JsonArray();
        for (JsonElement url : urls) {
            JsonObject photo = new JsonObject();
            photo.add("url", url);
            photos.add(photo);
        }
        v.add("url", urls);
        v.add("newPhotos", photos);
        if ("2".equals(ApiServer.text(m, "momentType")) && urls.size() > 0) {
            v.add("videoUrl", urls.get(0));
            v.addProperty("videoCoverUrl", ApiServer.text(m, "videoCoverUrl"));
        }
        JsonArray filed = new JsonArray();
        for (JsonElement t : topics) {
            if (holds(array(m, "topicIds"), id(t.getAsJsonObject(), "id"))) filed.add(t);
        }
        v.add("topics", filed);
        v.addProperty("commentCnt", commentCount(id(m, "momentId")));
        v.addProperty("likeCnt", array(m, "likes").size());
        v.addProperty("giftCnt", 0);
        v.addProperty("likeFlag", holds(array(m, "likes"), viewer) ? 1 : 0);
        v.addProperty("commentType", 0);
        v.add("createTime", m.get("createTime"));
        return v;
    }

    private synchronized Object publish(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonArray images = params.has("imageUrls") ? params.getAsJsonArray("imageUrls") : new JsonArray();
        if (images.size() == 0 && ApiServer.text(params, "description").trim().isEmpty()) {
            throw new ApiServer.Failure(1, "请添加图片或文字");
        }
        JsonObject moment = new JsonObject();
        moment.addProperty("momentId", nextId++);
        moment.add("userId", user.get("userId"));
        moment.addProperty("description", ApiServer.text(params, "description"));
        moment.addProperty("momentType", ApiServer.text(params, "momentType"));
        moment.add("imageUrls", images);
        JsonArray topicIds = new JsonArray();
        for (String t : ApiServer.text(params, "topicIds").split(",")) {
            if (!t.trim().isEmpty()) topicIds.add(Long.parseLong(t.trim()));
        }
        moment.add("topicIds", topicIds);
        moment.addProperty("createTime", System.currentTimeMillis());
        moments.add(0, moment);
        JsonObject answer = new JsonObject();
        answer.add("momentId", moment.get("momentId"));
        return answer;
    }

    private static int page(JsonObject params, String name) {
        return Math.max(1, params.has(name) ? params.get(name).getAsInt() : 1);
    }

    private synchronized Object list(JsonObject params) throws ApiServer.Failure {
        long viewer = id(server.userByToken(params), "userId");
        String target = ApiServer.text(params, "targetUserId");
        String topic = ApiServer.text(params, "topicId");
        String type = ApiServer.text(params, "momentType");
        boolean followed = "1".equals(ApiServer.text(params, "showType"));
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject m : moments) {
            long author = id(m, "userId");
            if (!target.isEmpty() && author != Long.parseLong(target)) continue;
            if (!topic.isEmpty() && !holds(array(m, "topicIds"), Long.parseLong(topic))) continue;
            if (followed && !server.follows(viewer, author)) continue;
            if (!type.isEmpty() && !type.equals(ApiServer.text(m, "momentType"))) continue;
            matching.add(m);
        }
        int page = page(params, "page");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(matching.size(), page * 10); i++) {
            list.add(view(matching.get(i), viewer));
        }
        JsonObject answer = new JsonObject();
        answer.add("momentList", list);
        answer.addProperty("momentCount", matching.size());
        return answer;
    }

    private JsonArray likePage(JsonObject m, int page, long viewer) {
        JsonArray likes = array(m, "likes");
        JsonArray list = new JsonArray();
        for (int i = likes.size() - 1 - (page - 1) * 10; i >= 0 && i > likes.size() - 1 - page * 10; i--) {
            JsonObject base = userBase(likes.get(i).getAsLong(), viewer);
            JsonObject like = new JsonObject();
            like.add("userId", base.get("userId"));
            like.add("nickName", base.get("nickName"));
            like.add("headImgUrl", base.get("headImgUrl"));
            like.add("fromUserGender", base.get("gender"));
            list.add(like);
        }
        return list;
    }

    private synchronized Object detail(JsonObject params) throws ApiServer.Failure {
        long viewer = id(server.userByToken(params), "userId");
        JsonObject m = moment(params);
        JsonObject answer = new JsonObject();
        answer.add("momentObject", view(m, viewer));
        answer.addProperty("blackList", server.related("blacks", viewer, id(m, "userId")));
        answer.add("momentLikeList", likePage(m, 1, viewer));
        answer.add("momentGiftList", new JsonArray());
        return answer;
    }

    private synchronized Object likes(JsonObject params) throws ApiServer.Failure {
        long viewer = id(server.userByToken(params), "userId");
        JsonObject answer = new JsonObject();
        answer.add("momentLikeList", likePage(moment(params), page(params, "currentPage"), viewer));
        return answer;
    }

    private synchronized Object like(JsonObject params, boolean like) throws ApiServer.Failure {
        long viewer = id(server.userByToken(params), "userId");
        JsonArray likes = array(moment(params), "likes");
        if (holds(likes, viewer) == like) throw new ApiServer.Failure(1, like ? "已经点过赞了" : "还没有点赞");
        if (like) {
            likes.add(viewer);
        } else {
            for (int i = likes.size() - 1; i >= 0; i--) if (likes.get(i).getAsLong() == viewer) likes.remove(i);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("likeCnt", likes.size());
        return answer;
    }

    private synchronized Object seen(JsonObject params) throws ApiServer.Failure {
        long viewer = id(server.userByToken(params), "userId");
        JsonArray views = array(moment(params), "views");
        if (!holds(views, viewer)) views.add(viewer);
        JsonObject answer = new JsonObject();
        answer.addProperty("viewCnt", views.size());
        return answer;
    }

    private synchronized Object profile(JsonObject params) throws ApiServer.Failure {
        long viewer = id(server.userByToken(params), "userId");
        String to = ApiServer.text(params, "toUserId");
        JsonObject user = server.users.get(to.isEmpty() ? viewer : Long.parseLong(to));
        if (user == null) throw new ApiServer.Failure(1, "用户不存在");
        long userId = id(user, "userId");
        if (userId != viewer) server.endpoints.get("api/userLogin/71").handle(params); // the visit, as the user info records it
        JsonObject base = new JsonObject();
        base.addProperty("nickName", ApiServer.text(user, "nickName"));
        base.addProperty("headImgUrl", ApiServer.text(user, "avatar"));
        base.addProperty("birthday", ApiServer.text(user, "birthday"));
        base.addProperty("vipChecked", user.has("vip") && user.get("vip").getAsBoolean());
        JsonObject levels = new JsonObject();
        levels.addProperty("userId", String.valueOf(userId));
        int fans = 0;
        for (JsonObject u : server.users.values()) if (server.follows(id(u, "userId"), userId)) fans++;
        int count = 0;
        for (JsonObject m : moments) if (id(m, "userId") == userId) count++;
        JsonObject answer = new JsonObject();
        answer.add("userBaseInfo", base);
        answer.add("userInfo", levels);
        answer.addProperty("online", user.has("online") && user.get("online").getAsBoolean());
        answer.addProperty("fansNum", fans);
        answer.addProperty("hideGiftWall", true);
        answer.addProperty("myLike", server.follows(viewer, userId));
        answer.addProperty("remarkName", ApiServer.text(remarks, viewer + "/" + userId));
        answer.addProperty("closeNumLevelName", "");
        answer.addProperty("momentCount", count);
        return answer;
    }

    private synchronized Object remark(JsonObject params) throws ApiServer.Failure {
        long viewer = id(server.userByToken(params), "userId");
        String to = ApiServer.text(params, "toUserId");
        if (!server.users.containsKey(Long.parseLong(to))) throw new ApiServer.Failure(1, "用户不存在");
        String name = ApiServer.text(params, "remarkName").trim();
        if (name.isEmpty()) remarks.remove(viewer + "/" + to); else remarks.addProperty(viewer + "/" + to, name);
        return null;
    }

    private synchronized Object comment(JsonObject params) throws ApiServer.Failure {
        long writer = id(server.userByToken(params), "userId");
        JsonObject m = moment(params);
        if (server.related("blacks", writer, id(m, "userId"))) throw new ApiServer.Failure(100, "您已将对方拉黑");
        if (server.related("blacks", id(m, "userId"), writer)) throw new ApiServer.Failure(11, "您已被对方拉黑");
        String content = ApiServer.text(params, "content").trim();
        if (content.isEmpty()) throw new ApiServer.Failure(1, "请输入内容");
        int level = params.get("level").getAsInt();
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId++);
        c.add("momentId", m.get("momentId"));
        c.add("momentUserId", m.get("userId"));
        c.addProperty("userId", writer);
        c.addProperty("level", level);
        c.addProperty("content", content);
        c.addProperty("createTime", System.currentTimeMillis());
        if (level == 2) {
            long parent = Long.parseLong(ApiServer.text(params, "parentId"));
            boolean found = false;
            for (JsonObject other : comments) found |= id(other, "id") == parent && id(other, "level") == 1;
            if (!found) throw new ApiServer.Failure(1, "评论不存在");
            c.addProperty("parentId", parent);
            c.addProperty("replyId", Long.parseLong(ApiServer.text(params, "replyId")));
            c.addProperty("toUserId", Long.parseLong(ApiServer.text(params, "toUserId")));
        } else {
            c.add("toUserId", m.get("userId"));
        }
        comments.add(c);
        JsonObject answer = new JsonObject();
        answer.add("commentId", c.get("id"));
        return answer;
    }

    private synchronized Object comments(JsonObject params) throws ApiServer.Failure {
        long viewer = id(server.userByToken(params), "userId");
        long momentId = id(moment(params), "momentId");
        int level = params.get("level").getAsInt();
        String parent = ApiServer.text(params, "parentId");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject c : comments) {
            if (id(c, "momentId") != momentId || id(c, "level") != level) continue;
            if (level == 2 && !c.get("parentId").getAsString().equals(parent)) continue;
            matching.add(c);
        }
        int index = params.has("index") ? params.get("index").getAsInt() : 0;
        int length = params.has("length") ? params.get("length").getAsInt() : 10;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, index); i < Math.min(matching.size(), index + length); i++) {
            JsonObject c = matching.get(i).deepCopy();
            c.add("userBase", userBase(id(c, "userId"), viewer));
            c.add("toUserBase", userBase(id(c, "toUserId"), viewer));
            int replies = 0;
            for (JsonObject r : comments) if (r.has("parentId") && id(r, "parentId") == id(c, "id")) replies++;
            c.addProperty("replyNum", replies);
            list.add(c);
        }
        JsonObject answer = new JsonObject();
        answer.add("comments", list);
        return answer;
    }

    private synchronized Object deleteComment(JsonObject params) throws ApiServer.Failure {
        long viewer = id(server.userByToken(params), "userId");
        JsonObject m = moment(params);
        long commentId = Long.parseLong(ApiServer.text(params, "id"));
        for (JsonObject c : comments) {
            if (id(c, "id") != commentId) continue;
            if (id(c, "userId") != viewer && id(m, "userId") != viewer) throw new ApiServer.Failure(1, "不能删除该评论");
            comments.removeIf(r -> id(r, "id") == commentId || r.has("parentId") && id(r, "parentId") == commentId);
            return null;
        }
        throw new ApiServer.Failure(1, "评论不存在");
    }

    private Object topics(JsonObject params) {
        int page = page(params, "page");
        int rows = params.has("rows") ? params.get("rows").getAsInt() : 20;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(topics.size(), page * rows); i++) list.add(topics.get(i));
        JsonObject answer = new JsonObject();
        answer.add("topics", list);
        return answer;
    }

    private static JsonObject cover(JsonObject user) {
        if (ApiServer.text(user, "coverVideo").isEmpty()) return null;
        JsonObject cover = new JsonObject();
        cover.addProperty("id", user.has("coverVideoId") ? user.get("coverVideoId").getAsInt() : 1);
        cover.add("videoUrl", user.get("coverVideo"));
        cover.addProperty("coverUrl", "");
        cover.addProperty("status", 1);
        return cover;
    }

    private synchronized Object coverVideo(JsonObject params) throws ApiServer.Failure {
        JsonObject base = new JsonObject();
        base.add("userCoverVideo", cover(server.userByToken(params)));
        JsonObject answer = new JsonObject();
        answer.add("userBase", base);
        return answer;
    }

    private synchronized Object setCoverVideo(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        String url = ApiServer.text(params, "videoUrl");
        if (url.isEmpty()) throw new ApiServer.Failure(1, "请上传视频");
        user.addProperty("coverVideo", url);
        user.addProperty("coverVideoId", nextId++);
        return cover(user);
    }

    private synchronized Object deleteCoverVideo(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonObject cover = cover(user);
        if (cover == null || !cover.get("id").getAsString().equals(ApiServer.text(params, "id"))) {
            throw new ApiServer.Failure(1, "封面视频不存在");
        }
        user.remove("coverVideo");
        user.remove("coverVideoId");
        return null;
    }
}
