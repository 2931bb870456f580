package com.zy.gamapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API server stand-in (see ApiServer): the live rooms. A live is a seed room of type
 * "live" (its room and IM group are its anchor's user id); an anchor who starts one gets such a
 * room. Per live the server keeps its viewers, watch seconds, messages, heat, gifts and co-host
 * links; per anchor the room managers, muted users, fans group, wishes, programme and PK
 * settings; and the PKs between anchors. Seed: "live" (anchors allowed to open lives besides
 * those marked liveEnter, the room's extra gifts (hearts with free daily
 * uses, the fans-group light), bags of prop gifts, background music, level table, words refused
 * by review, limits).
 *
 * Routes (parameters under the wrapper key; the caller is the user of the session token):
 *   api/22            live state: -> {liveEnterState, liveOpenState, liveName, liveCoverUrl}
 *   api/liveReq/3     lives on air: curPage (from 1), pageSize -> {liveRecordList: [{id (liveId),
 *                     userId (anchor), nickName, livePlayUrl, headImgUrl}]}
 *   api/liveReq/1     enter a live: anchorUserId, joinType (1 the anchor, 2 a viewer, 3 from the
 *                     float window) -> the live's info (anchor, stream, heat, counts, the viewer's
 *                     fans state, link and programme switches, the running PK, the anchor's
 *                     places on the popularity ranks); joinType 1 or
 *                     one's own id starts (or goes on with) one's own live, which needs the right to
 *                     open lives (1); a viewer joins its viewers; an ended live answers state 4;
 *                     no live: 1006
 *   api/liveReq/2     end / leave: liveId, anchorUserId, outType (3 a viewer leaves) -> the anchor
 *                     ends the live: {liveId, duration, viewerNum, hot, income, newFans, thank
 *                     {thankCnt, list}}; ended already: 1
 *   api/liveReq/4     user card: toUserId, liveId -> {userBase {userId, nickName, headImgUrl, age,
 *                     role (3 black-listed, 1 muted, 2 room manager), isSignAnchor}, isFollow,
 *                     and on the anchor's card followerNum, fansName, enterLiveType (the caller's
 *                     fans state), liveRoom {hideMyself}}
 *   api/liveReq/5     with actionType: a viewer's action counted (actionType, enterSource,
 *                     liveId); else the online viewers: anchorUserId, liveId -> {viewList}, the
 *                     biggest givers first
 *   api/liveReq/6     room managers: anchorUserId -> {viewList}
 *   api/liveReq/13    follow the anchor: anchorUserId, interestType 1 / 2; oneself: 1
 *   api/liveReq/19    watch report: anchorUserId, liveId, dataNum (seconds)
 *   api/requestParam/9  room message: content, liveId -> stored, the sender's levels and role;
 *                     empty: 1; a muted user: 1601
 *   api/requestParam/16  mute: toUserId, anchorUserId, type 1 mute / 2 lift (the anchor or a
 *                     manager; not the anchor: 1)
 *   api/liveReq/25    share: anchorUserId, shareType (1 friends: toUserIdList, 2 family: familyId),
 *                     fansShare -> counted on the live; no friend or family given: 1
 *   api/requestParam/26  content review: authType (1 cover, 2 live name, 4 fans group name),
 *                     content; empty or a refused word: 1; else kept
 *   api/liveReq/28    room manager: anchorUserId (oneself), toUserId, mangerType 1 appoint / 2
 *                     revoke; the limit reached: 2801
 *   api/requestParam/29  background music: effectType 1 -> {list}
 *   api/liveReq/30    remind the anchor to set wishes: anchorUserId; wishes set already: 1
 *   api/liveReq/31    publish wishes: liveWishGiftList [{giftId, initNum, thankContent, id}] (empty
 *                     closes them) -> {numTip: the day's last publish}; publishes a day are limited
 *                     (1); a thanks over 5 characters or a count under 1: 1
 *   api/liveReq/33    wishes: anchorUserId -> {wishGiftSetFlag (1: no publish left today),
 *                     wishRecord or initWishRecord {liveWishGiftRecordList, distanceTime}}
 *   api/liveReq/34    a wish's givers: wishGiftId, curPage, pageSize -> {userList}
 *   api/liveReq/35    popularity: rankMode (1 this hour, 2 the hour before, 3 today, 4 yesterday,
 *                     5 this week, 6 last week: the app's hourLastMode is the latest hour) ->
 *                     {list: anchors by gift diamonds received}
 *   api/requestParam/35  PK switch: pkDuration ("N" minutes as seconds) or pkOpen 0/1 and liveId
 *   api/requestParam/36  PK invite: toUserId -> {pkId, pkDuration, rtcPlayUrl, toRtcPlayUrl,
 *                     visual}; not on air, oneself, PK off or in a PK: 1
 *   api/requestParam/37  answer a PK: pkId, pkAct 1 accept / 2 refuse; not invited: 1
 *   api/requestParam/38  end a PK: pkId, closeType -> scores counted, kept in the history
 *   api/requestParam/39  anchors to PK now: curPage, pageSize -> {userList}
 *   api/requestParam/40  PK history: anchorUserId, curPage, pageSize -> {userList}
 *   api/43            PK settings: -> {pkDuration, pkThankDuration, pkOpen}
 *   api/requestParam/46  the PK partner's voice: toUserId, voiceClose; not in a PK with them: 1
 *   api/47            PK thank time: -> {pkThankDuration}
 *   api/requestParam/42  thank viewers: liveId, userIds ("a,b"); over the live's chances: 1
 *   api/requestParam/53  fans group: anchorUserId, type (1 lit today, 2 all), curPage, pageSize ->
 *                     {anchorNickName, fansName, fansNameStatus, memberNum, lightNum, list}
 *   api/gift/20, gift/1, gift/55  gifts: -> {giftList, diamond (the balance)}
 *   api/sendIM/10     send a gift: giftId, giftNumber, liveId, toUserId, programId -> the price
 *                     from the diamonds (9: too few; a free gift's daily uses first), the
 *                     receiver's income, the live's heat, the programme's points, wishes, the
 *                     fans group (the fans gift joins: joinNum), the running PK's score, the gift TV
 *   api/sendIM/18     a free gift's use comes back (one per interval, up to its daily number)
 *   api/sendIM/24     a prop gift from the bag: giftId, giftNumber, toUserId, liveId; too few: 1
 *   api/sendIM/57     a gift to each linked user of the live; none linked: 1
 *   apiUrl/116        a gift: requestParam {giftId} -> {gift}
 *   api/requestParam/64  levels above levelThreshold -> {list}
 *   api/requestList/66  add or rename programme items [{id, name}] -> {list, hide, checkMsg}
 *   api/requestList/67  delete items [ids]; api/requestList/68  order [{id, sort}]
 *   api/requestParam/69  programme: anchorUserId -> {list, hide (privacy hideProgram)}
 *   api/requestParam/70  link settings (the anchor): liveId, viewMicOpen, micOnlyFans,
 *                     micOnlyInvite, micViewDisable, style
 *   api/requestParam/72  the anchor invites a viewer to link: toUserId -> {micId, toUserId (the
 *                     viewer), both sides' stream addresses}
 *   api/requestParam/74  link users: liveId -> {userList (type 2 applying and 4 linked for the
 *                     anchor; the linked for others), the settings}
 *   api/requestParam/75  apply to link: toUserId (the anchor), liveId -> {micId, rtcPlayUrl,
 *                     livePushUrl}; the anchor gets {applyMicQueueList}: applications (2), the
 *                     viewers to invite (3), the linked (4); linking off, invite only or fans
 *                     only: 1
 *   api/requestParam/76  answer a link: micId, micAct 1 / 2 (the anchor an application, the
 *                     invited user an invitation) -> {userList}
 *   api/requestParam/77  end a link, 79 withdraw an application: micId
 *   api/requestParam/78  a linked user's mic / camera: micId, micState, cameraState
 */
final class LiveCalls {
    private final ApiServer server;
    private final JsonObject live;
    /** Per live (by liveId): viewers, seconds, messages, heat, gifts, links. */
    private final Map<String, JsonObject> lives = new HashMap<>();
    /** Per anchor: managers, muted, fans, wishes, programme, PK settings. */
    private final Map<Long, JsonObject> anchors = new HashMap<>();
    /** Every gift given: from, to, liveId, diamonds, time. */
    private final List<JsonObject> giftRecords = new ArrayList<>();
    private final Map<String, JsonObject> pks = new LinkedHashMap<>();
    private long nextId = 700;

    LiveCalls(ApiServer server, JsonObject seed) {
        this.server = server;
        live = seed.has("live") ? seed.getAsJsonObject("live") : new JsonObject();
        for (JsonElement e : array(live, "anchors")) {
            JsonObject user = server.users.get(e.getAsLong());
            if (user != null) user.addProperty("liveEnter", true);
        }
        on("api/22", this::liveState);
        on("api/liveReq/3", this::liveRooms);
        on("api/liveReq/1", this::enterLive);
        on("api/liveReq/2", this::endLive);
        on("api/liveReq/4", this::userCard);
        on("api/liveReq/5", p -> p.has("actionType") ? reportAction(p) : audience(p));
        on("api/liveReq/6", this::managers);
        on("api/liveReq/13", this::followAnchor);
        on("api/liveReq/19", this::watchReport);
        on("api/requestParam/9", this::liveMessage);
        on("api/requestParam/16", this::banTalk);
        on("api/liveReq/25", this::share);
        on("api/requestParam/26", this::review);
        on("api/liveReq/28", this::setManager);
        on("api/requestParam/29", p -> list(array(live, "bgm")));
        on("api/liveReq/30", this::remindWish);
        on("api/liveReq/31", this::publishWishes);
        on("api/liveReq/33", this::wishList);
        on("api/liveReq/34", this::wishDonors);
        on("api/liveReq/35", this::popularity);
        on("api/requestParam/35", this::pkSwitch);
        on("api/requestParam/36", this::pkInvite);
        on("api/requestParam/37", this::pkAnswer);
        on("api/requestParam/38", this::pkEnd);
        on("api/requestParam/39", this::pkCandidates);
        on("api/requestParam/40", this::pkHistory);
        on("api/43", this::pkSettings);
        on("api/requestParam/46", this::voiceClose);
        on("api/47", p -> {
            JsonObject answer = new JsonObject();
            answer.add("pkThankDuration", server.appConfig.get("pkThankDuration"));
            return answer;
        });
        on("api/requestParam/42", this::thank);
        on("api/requestParam/53", this::fansGroup);
        on("api/gift/20", this::roomGifts);
        on("api/gift/1", this::roomGifts);
        on("api/gift/55", this::roomGifts);
        on("api/sendIM/10", this::sendGift);
        on("api/sendIM/18", this::freeGiftBack);
        on("api/sendIM/24", this::sendPropGift);
        on("api/sendIM/57", this::sendLinkGift);
        on("apiUrl/116", p -> {
            JsonObject answer = new JsonObject();
            answer.add("gift", server.liveGift(gift(ApiServer.requestParam(p).get("giftId").getAsInt())));
            return answer;
        });
        on("api/requestParam/64", this::levels);
        on("api/requestList/66", this::savePlaybill);
        on("api/requestList/67", this::deletePlaybill);
        on("api/requestList/68", this::sortPlaybill);
        on("api/requestParam/69", p -> playbill(anchorData(p.get("anchorUserId").getAsLong()), p.get("anchorUserId").getAsLong(), null));
        on("api/requestParam/70", this::linkSettings);
        on("api/requestParam/72", this::inviteLink);
        on("api/requestParam/74", this::linkUsers);
        on("api/requestParam/75", this::applyLink);
        on("api/requestParam/76", this::answerLink);
        on("api/requestParam/77", p -> dropMic(p, false));
        on("api/requestParam/79", p -> dropMic(p, true));
        on("api/requestParam/78", this::setLinkMic);
    }

    /** Registers a route whose handler runs alone over the server's data. */
    private void on(String route, ApiServer.Endpoint endpoint) {
        server.endpoints.put(route, p -> {
            synchronized (server) {
                return endpoint.handle(p);
            }
        });
    }

    // ---- helpers ----

    private static JsonArray array(JsonObject o, String name) {
        if (!o.has(name)) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    private static JsonObject object(JsonObject o, String name) {
        if (!o.has(name)) o.add(name, new JsonObject());
        return o.getAsJsonObject(name);
    }

    private static int integer(JsonObject o, String name, int otherwise) {
        return o.has(name) && !o.get(name).isJsonNull() && !ApiServer.text(o, name).isEmpty() ? o.get(name).getAsInt() : otherwise;
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static JsonObject list(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private JsonObject user(JsonObject params, String name) throws ApiServer.Failure {
        JsonObject user = server.users.get(params.has(name) ? Long.parseLong(ApiServer.text(params, name)) : -1);
        if (user == null) throw new ApiServer.Failure(1, "用户不存在");
        return user;
    }

    /** userId, nickName, headImgUrl of a user (the shape of the lists' rows). */
    private JsonObject brief(long userId) {
        JsonObject user = server.users.get(userId);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("nickName", ApiServer.text(user, "nickName"));
        row.addProperty("headImgUrl", ApiServer.text(user, "avatar"));
        return row;
    }

    private static JsonArray page(List<JsonObject> rows, JsonObject params) {
        int page = Math.max(1, integer(params, "curPage", 1));
        int size = Math.max(1, integer(params, "pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) list.add(rows.get(i));
        return list;
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement e : ids) if (e.getAsLong() == id) return true;
        return false;
    }

    private static void remove(JsonArray ids, long id) {
        for (int i = ids.size() - 1; i >= 0; i--) if (ids.get(i).getAsLong() == id) ids.remove(i);
    }

    private JsonObject gift(int giftId) throws ApiServer.Failure {
        for (JsonArray list : new JsonArray[]{server.gifts, array(live, "gifts")}) {
            for (JsonElement e : list) if (e.getAsJsonObject().get("giftId").getAsInt() == giftId) return e.getAsJsonObject();
        }
        throw new ApiServer.Failure(1, "礼物不存在");
    }

    // ---- lives and anchors ----

    private boolean onAir(JsonObject room) {
        return !room.has("onAir") || room.get("onAir").getAsBoolean();
    }

    /** The live room of the anchor (on air or not), or null. */
    private JsonObject roomOf(long anchorId) {
        for (JsonElement e : server.rooms) {
            JsonObject room = e.getAsJsonObject();
            if ("live".equals(ApiServer.text(room, "type")) && room.get("anchorUserId").getAsLong() == anchorId) return room;
        }
        return null;
    }

    private List<JsonObject> livesOnAir() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.rooms) {
            JsonObject room = e.getAsJsonObject();
            if ("live".equals(ApiServer.text(room, "type")) && onAir(room)) list.add(room);
        }
        return list;
    }

    /** The live on air of the anchor or with the live id. */
    private JsonObject liveOf(String anchorUserId, String liveId) throws ApiServer.Failure {
        for (JsonObject room : livesOnAir()) {
            if (ApiServer.text(room, "anchorUserId").equals(anchorUserId) || ApiServer.text(room, "liveId").equals(liveId)) return room;
        }
        throw new ApiServer.Failure(1006, "直播已结束");
    }

    /** Any live (ended ones too) of the anchor or with the live id, or null. */
    private JsonObject anyLive(String anchorUserId, String liveId) {
        for (JsonElement e : server.rooms) {
            JsonObject room = e.getAsJsonObject();
            if ("live".equals(ApiServer.text(room, "type")) && (ApiServer.text(room, "anchorUserId").equals(anchorUserId)
                    || ApiServer.text(room, "liveId").equals(liveId))) return room;
        }
        return null;
    }

    private JsonObject liveData(JsonObject room) {
        return lives.computeIfAbsent(ApiServer.text(room, "liveId"), k -> {
            JsonObject state = new JsonObject();
            state.addProperty("hot", room.has("hot") ? room.get("hot").getAsInt() : 0);
            state.addProperty("start", System.currentTimeMillis());
            return state;
        });
    }

    private JsonObject anchorData(long anchorId) {
        return anchors.computeIfAbsent(anchorId, k -> new JsonObject());
    }

    private static long anchorOf(JsonObject room) {
        return room.get("anchorUserId").getAsLong();
    }

    private boolean isManager(long anchorId, long userId) {
        return anchorId == userId || contains(array(anchorData(anchorId), "managers"), userId);
    }

    /** The user's fans state with the anchor: 0 none, 1 lit today, 2 gone dark. */
    private int fansStatus(long anchorId, long userId) {
        JsonObject fan = object(anchorData(anchorId), "fans").getAsJsonObject(String.valueOf(userId));
        if (fan == null) return 0;
        return today().equals(ApiServer.text(fan, "lightDay")) ? 1 : 2;
    }

    private JsonObject runningPk(long anchorId) {
        for (JsonObject pk : pks.values()) {
            if (pk.get("state").getAsInt() == 1 && (pk.get("from").getAsLong() == anchorId || pk.get("to").getAsLong() == anchorId)) return pk;
        }
        return null;
    }

    private static long partner(JsonObject pk, long anchorId) {
        return pk.get("from").getAsLong() == anchorId ? pk.get("to").getAsLong() : pk.get("from").getAsLong();
    }

    private static String rtcUrl(long userId) {
        return "trtc://live.gamapp.example/push/" + userId;
    }

    // ---- live state, list, enter, end ----

    private Object liveState(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonObject answer = new JsonObject();
        answer.addProperty("liveEnterState", user.has("liveEnter") && user.get("liveEnter").getAsBoolean());
        answer.addProperty("liveOpenState", server.appConfig.get("liveOpen").getAsBoolean());
        answer.addProperty("liveName", liveName(user));
        String cover = ApiServer.text(user, "liveCoverUrl");
        answer.addProperty("liveCoverUrl", cover.isEmpty() ? ApiServer.text(user, "avatar") : cover);
        return answer;
    }

    private static String liveName(JsonObject user) {
        String name = ApiServer.text(user, "liveName");
        return name.isEmpty() ? ApiServer.text(user, "nickName") + "的直播间" : name;
    }

    private Object liveRooms(JsonObject params) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : livesOnAir()) {
            JsonObject anchor = server.users.get(anchorOf(room));
            JsonObject entry = new JsonObject();
            entry.addProperty("id", ApiServer.text(room, "liveId"));
            entry.addProperty("userId", ApiServer.text(room, "anchorUserId"));
            entry.addProperty("nickName", ApiServer.text(anchor, "nickName"));
            entry.addProperty("livePlayUrl", ApiServer.text(room, "playUrl"));
            entry.addProperty("headImgUrl", ApiServer.text(anchor, "avatar"));
            rows.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("liveRecordList", page(rows, params));
        return answer;
    }

    private Object enterLive(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        long self = id(user);
        String anchorText = ApiServer.text(params, "anchorUserId");
        if (integer(params, "joinType", 2) == 1 || anchorText.equals(String.valueOf(self))) return startLive(user);
        if (anchorText.isEmpty()) throw new ApiServer.Failure(1, "请选择直播间");
        JsonObject room = roomOf(Long.parseLong(anchorText));
        if (room == null) throw new ApiServer.Failure(1006, "直播已结束");
        if (server.related("blacks", anchorOf(room), self)) throw new ApiServer.Failure(10007, "你已被主播拉黑，拉黑期间无法进入直播间");
        if (onAir(room)) {
            JsonObject state = liveData(room);
            if (!contains(array(state, "viewers"), self)) array(state, "viewers").add(self);
            if (!contains(array(state, "everViewers"), self)) array(state, "everViewers").add(self);
        }
        return liveInfo(room, self);
    }

    /** The anchor's own live: started when off air (a new live id, heat from 0), else gone on with. */
    private JsonObject startLive(JsonObject user) throws ApiServer.Failure {
        if (!user.has("liveEnter") || !user.get("liveEnter").getAsBoolean()) throw new ApiServer.Failure(1, "暂无开播权限");
        long self = id(user);
        JsonObject room = roomOf(self);
        if (room == null) {
            room = new JsonObject();
            room.addProperty("roomId", String.valueOf(self));
            room.addProperty("anchorUserId", self);
            room.addProperty("type", "live");
            room.addProperty("playUrl", "rtmp://live.gamapp.example/live/" + self);
            room.addProperty("onAir", false);
            server.rooms.add(room);
        }
        if (!onAir(room)) {
            room.addProperty("liveId", String.valueOf(++nextId));
            room.addProperty("hot", 0);
            room.addProperty("onAir", true);
        }
        room.addProperty("title", liveName(user));
        liveData(room);
        return liveInfo(room, self);
    }

    private JsonObject liveInfo(JsonObject room, long viewer) {
        long anchorId = anchorOf(room);
        JsonObject anchor = server.users.get(anchorId);
        JsonObject state = liveData(room);
        JsonObject info = new JsonObject();
        info.addProperty("id", ApiServer.text(room, "liveId"));
        info.addProperty("userId", String.valueOf(anchorId));
        info.addProperty("state", onAir(room) ? 1 : 4);
        info.addProperty("nickName", ApiServer.text(anchor, "nickName"));
        info.addProperty("liveName", ApiServer.text(anchor, "nickName"));
        info.addProperty("liveCoverUrl", ApiServer.text(anchor, "avatar"));
        info.addProperty("headImgUrl", ApiServer.text(anchor, "avatar"));
        info.addProperty("livePlayUrl", ApiServer.text(room, "playUrl"));
        info.addProperty("declaration", ApiServer.text(room, "title"));
        info.addProperty("userGender", anchor.get("gender").getAsInt());
        info.addProperty("expLevel", anchor.has("charmLevel") ? anchor.get("charmLevel").getAsInt() : 0);
        info.addProperty("hot", String.valueOf(state.get("hot").getAsInt()));
        info.addProperty("viewerNum", array(state, "viewers").size());
        info.addProperty("likeNum", server.countPairs("likes", 1, anchorId));
        info.addProperty("isLike", server.follows(viewer, anchorId));
        JsonObject user = server.users.get(viewer);
        info.addProperty("neverRecharge", !user.has("diamonds"));
        info.addProperty("forbidMsg", contains(array(anchorData(anchorId), "muted"), viewer) ? 1 : 0);
        info.addProperty("fansGiftId", integer(live, "fansGiftId", 0));
        info.addProperty("fansStatus", fansStatus(anchorId, viewer));
        JsonObject fan = object(anchorData(anchorId), "fans").getAsJsonObject(String.valueOf(viewer));
        info.addProperty("fansLevel", fan == null ? 0 : fan.get("level").getAsInt());
        info.addProperty("fansJoinDays", fan == null ? 0 : ChronoUnit.DAYS.between(LocalDate.parse(ApiServer.text(fan, "joinDay")), LocalDate.now()) + 1);
        info.addProperty("viewMicOpen", integer(linkOf(room), "viewMicOpen", 0));
        JsonObject privacy = server.privacyConfs.get(anchorId);
        info.addProperty("hideProgram", privacy != null && privacy.has("hideProgram") && privacy.get("hideProgram").getAsBoolean());
        JsonObject pk = runningPk(anchorId);
        if (pk != null) {
            info.addProperty("pkgName", String.valueOf(partner(pk, anchorId)));
            long left = pk.get("start").getAsLong() + pk.get("duration").getAsLong() * 1000 - System.currentTimeMillis();
            info.addProperty("pkDuration", Math.max(0, left / 1000));
        }
        info.add("pkThankDuration", server.appConfig.get("pkThankDuration"));
        JsonObject rank = new JsonObject();
        rank.addProperty("showAnchorRank", 1);
        rank.addProperty("hourRank", place(anchorId, 1, "小时榜"));
        rank.addProperty("dayRank", place(anchorId, 3, "日榜"));
        rank.addProperty("weekRank", place(anchorId, 5, "周榜"));
        info.add("rankInfo", rank);
        return info;
    }

    private Object endLive(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject room = anyLive(ApiServer.text(params, "anchorUserId"), ApiServer.text(params, "liveId"));
        if (room == null) throw new ApiServer.Failure(1006, "直播已结束");
        JsonObject state = liveData(room);
        if (self != anchorOf(room) || integer(params, "outType", 1) == 3) {
            remove(array(state, "viewers"), self);
            JsonArray mics = array(state, "mics");
            for (int i = mics.size() - 1; i >= 0; i--) if (mics.get(i).getAsJsonObject().get("userId").getAsLong() == self) mics.remove(i);
            return null;
        }
        if (!onAir(room)) throw new ApiServer.Failure(1, "直播已结束");
        room.addProperty("onAir", false);
        JsonObject pk = runningPk(self);
        if (pk != null) finishPk(pk);
        state.add("mics", new JsonArray());
        JsonObject answer = new JsonObject();
        answer.addProperty("liveId", ApiServer.text(room, "liveId"));
        answer.addProperty("duration", (System.currentTimeMillis() - state.get("start").getAsLong()) / 1000);
        answer.addProperty("viewerNum", array(state, "everViewers").size());
        answer.add("hot", state.get("hot"));
        answer.addProperty("income", integer(state, "income", 0));
        answer.addProperty("newFans", integer(state, "newFans", 0));
        answer.add("thank", thankList(room, state));
        return answer;
    }

    /** The viewers the anchor may thank after the live, the biggest givers first. */
    private JsonObject thankList(JsonObject room, JsonObject state) {
        long anchorId = anchorOf(room);
        JsonArray thanked = array(object(anchorData(anchorId), "thanked"), today());
        JsonObject giftBy = object(state, "giftBy");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array(state, "everViewers")) {
            JsonObject row = brief(e.getAsLong());
            row.addProperty("send", contains(thanked, e.getAsLong()));
            row.addProperty("check", false);
            rows.add(row);
        }
        rows.sort((a, b) -> integer(giftBy, b.get("userId").getAsString(), 0) - integer(giftBy, a.get("userId").getAsString(), 0));
        JsonObject thank = new JsonObject();
        thank.addProperty("thankCnt", integer(live, "thankCount", 3) - integer(state, "thanksUsed", 0));
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        thank.add("list", list);
        return thank;
    }

    private Object thank(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject room = anyLive("", ApiServer.text(params, "liveId"));
        if (room == null || anchorOf(room) != self) throw new ApiServer.Failure(1, "只能感谢自己直播间的观众");
        JsonObject state = liveData(room);
        JsonArray thanked = array(object(anchorData(self), "thanked"), today());
        List<Long> ids = new ArrayList<>();
        for (String text : ApiServer.text(params, "userIds").split(",")) {
            if (text.isEmpty()) continue;
            long userId = Long.parseLong(text.trim());
            if (!contains(array(state, "everViewers"), userId)) throw new ApiServer.Failure(1, "该用户未观看本场直播");
            if (!contains(thanked, userId)) ids.add(userId);
        }
        if (ids.isEmpty()) throw new ApiServer.Failure(1, "请选择要感谢的观众");
        int used = integer(state, "thanksUsed", 0);
        int chances = integer(live, "thankCount", 3);
        if (used + ids.size() > chances) throw new ApiServer.Failure(1, "本场直播仅有" + chances + "次感谢机会");
        ids.forEach(thanked::add);
        state.addProperty("thanksUsed", used + ids.size());
        return null;
    }

    // ---- the card, viewers, managers, mute ----

    private Object userCard(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject target = user(params, "toUserId");
        long targetId = id(target);
        JsonObject room = liveOf("", ApiServer.text(params, "liveId"));
        long anchorId = anchorOf(room);
        JsonObject anchor = anchorData(anchorId);
        JsonObject base = brief(targetId);
        String birthday = ApiServer.text(target, "birthday");
        base.addProperty("age", birthday.matches("\\d{4}-\\d{2}-\\d{2}")
                ? String.valueOf(ChronoUnit.YEARS.between(LocalDate.parse(birthday), LocalDate.now())) : "");
        int role = server.related("blacks", anchorId, targetId) ? 3 : contains(array(anchor, "muted"), targetId) ? 1
                : contains(array(anchor, "managers"), targetId) ? 2 : 0;
        base.addProperty("role", role);
        base.addProperty("isSignAnchor", target.has("liveEnter") && target.get("liveEnter").getAsBoolean());
        JsonObject card = new JsonObject();
        card.add("userBase", base);
        card.addProperty("role", role);
        card.addProperty("isFollow", server.follows(self, targetId));
        if (targetId == anchorId) {
            card.addProperty("followerNum", String.valueOf(object(anchor, "fans").size()));
            card.addProperty("fansName", ApiServer.text(anchor, "fansName"));
            card.addProperty("enterLiveType", fansStatus(anchorId, self));
        }
        JsonObject liveRoom = new JsonObject();
        liveRoom.addProperty("hideMyself", false);
        card.add("liveRoom", liveRoom);
        return card;
    }

    private Object reportAction(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        JsonObject actions = object(liveData(liveOf("", ApiServer.text(params, "liveId"))), "actions");
        String type = ApiServer.text(params, "actionType");
        actions.addProperty(type, integer(actions, type, 0) + 1);
        return null;
    }

    private Object audience(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        JsonObject state = liveData(liveOf(ApiServer.text(params, "anchorUserId"), ApiServer.text(params, "liveId")));
        JsonObject giftBy = object(state, "giftBy");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array(state, "viewers")) rows.add(brief(e.getAsLong()));
        rows.sort((a, b) -> integer(giftBy, b.get("userId").getAsString(), 0) - integer(giftBy, a.get("userId").getAsString(), 0));
        return viewList(rows);
    }

    private static JsonObject viewList(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("viewList", list);
        return answer;
    }

    private Object managers(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array(anchorData(params.get("anchorUserId").getAsLong()), "managers")) rows.add(brief(e.getAsLong()));
        return viewList(rows);
    }

    private Object setManager(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        if (params.get("anchorUserId").getAsLong() != self) throw new ApiServer.Failure(1, "只有主播可以设置房管");
        long target = id(user(params, "toUserId"));
        if (target == self) throw new ApiServer.Failure(1, "不能设置自己");
        JsonArray managers = array(anchorData(self), "managers");
        int type = params.get("mangerType").getAsInt();
        if (type == 1 && !contains(managers, target)) {
            int limit = integer(live, "managerLimit", 3);
            if (managers.size() >= limit) throw new ApiServer.Failure(2801, "房管人数已达上限（" + limit + "人），请先撤销部分房管");
            managers.add(target);
        } else if (type == 2) {
            remove(managers, target);
        }
        return null;
    }

    private Object banTalk(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        long anchorId = params.get("anchorUserId").getAsLong();
        if (!isManager(anchorId, self)) throw new ApiServer.Failure(1, "只有主播和房管可以禁言");
        long target = id(user(params, "toUserId"));
        if (target == anchorId) throw new ApiServer.Failure(1, "不能禁言主播");
        JsonArray muted = array(anchorData(anchorId), "muted");
        if (params.get("type").getAsInt() == 1) {
            if (!contains(muted, target)) muted.add(target);
        } else {
            remove(muted, target);
        }
        return null;
    }

    private Object followAnchor(JsonObject params) throws ApiServer.Failure {
        long userId = id(server.userByToken(params));
        JsonObject anchor = server.users.get(Long.parseLong(ApiServer.text(params, "anchorUserId")));
        if (anchor == null || id(anchor) == userId) throw new ApiServer.Failure(1, "不能关注该用户");
        long anchorId = id(anchor);
        int type = params.get("interestType").getAsInt();
        if (type != 1 && type != 2) throw new ApiServer.Failure(1, "请求参数错误");
        server.relate("likes", userId, anchorId, type == 1);
        return null;
    }

    private Object watchReport(JsonObject params) throws ApiServer.Failure {
        String userId = ApiServer.text(server.userByToken(params), "userId");
        JsonObject seconds = object(liveData(liveOf(ApiServer.text(params, "anchorUserId"), ApiServer.text(params, "liveId"))), "watchSeconds");
        seconds.addProperty(userId, integer(seconds, userId, 0) + Math.max(0, params.get("dataNum").getAsInt()));
        return null;
    }

    private Object liveMessage(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        String content = ApiServer.text(params, "content").trim();
        if (content.isEmpty()) throw new ApiServer.Failure(1, "请输入内容");
        JsonObject room = liveOf(ApiServer.text(params, "anchorUserId"), ApiServer.text(params, "liveId"));
        if (contains(array(anchorData(anchorOf(room)), "muted"), id(user))) throw new ApiServer.Failure(1601, "你已被禁言");
        JsonObject message = new JsonObject();
        message.add("userId", user.get("userId"));
        message.addProperty("content", content);
        message.addProperty("atUserId", ApiServer.text(params, "atUserId"));
        message.addProperty("time", System.currentTimeMillis());
        array(liveData(room), "messages").add(message);
        long anchorId = anchorOf(room);
        JsonObject fan = object(anchorData(anchorId), "fans").getAsJsonObject(String.valueOf(id(user)));
        JsonObject answer = new JsonObject();
        answer.addProperty("richLevel", user.has("richLevel") ? user.get("richLevel").getAsString() : "0");
        answer.addProperty("anchorLevel", user.has("charmLevel") ? user.get("charmLevel").getAsString() : "0");
        answer.addProperty("role", id(user) == anchorId ? "1" : isManager(anchorId, id(user)) ? "2" : "0");
        answer.addProperty("fansLevel", fan == null ? "0" : fan.get("level").getAsString());
        answer.addProperty("fansName", ApiServer.text(anchorData(anchorId), "fansName"));
        answer.addProperty("fansStatus", String.valueOf(fansStatus(anchorId, id(user))));
        answer.addProperty("htmlContent", "");
        return answer;
    }

    private Object share(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        JsonObject state = liveData(liveOf(ApiServer.text(params, "anchorUserId"), ""));
        int type = integer(params, "shareType", 0);
        if (type == 1) {
            JsonArray to = params.has("toUserIdList") ? params.getAsJsonArray("toUserIdList") : new JsonArray();
            if (to.isEmpty()) throw new ApiServer.Failure(1, "请选择好友");
            for (JsonElement e : to) if (!server.users.containsKey(e.getAsLong())) throw new ApiServer.Failure(1, "用户不存在");
        } else if (type == 2 && integer(params, "familyId", 0) <= 0) {
            throw new ApiServer.Failure(1, "请选择家族");
        }
        state.addProperty("shares", integer(state, "shares", 0) + 1);
        return null;
    }

    private Object review(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        String content = ApiServer.text(params, "content").trim();
        if (content.isEmpty()) throw new ApiServer.Failure(1, "内容不能为空");
        for (JsonElement e : array(live, "refusedWords")) {
            if (content.contains(e.getAsString())) throw new ApiServer.Failure(1, "内容含有违规词，请修改");
        }
        int type = params.get("authType").getAsInt();
        if (type == 4) {
            anchorData(id(user)).addProperty("fansName", content);
            anchorData(id(user)).addProperty("fansNameStatus", 2);
        } else {
            user.addProperty(type == 1 ? "liveCoverUrl" : "liveName", content);
        }
        return null;
    }

    // ---- wishes ----

    private static int secondsToMidnight() {
        return (int) ChronoUnit.SECONDS.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay());
    }

    /** The anchor's wishes of today, or null. */
    private JsonArray wishes(JsonObject anchor) {
        return today().equals(ApiServer.text(anchor, "wishDay")) && anchor.has("wishes") ? anchor.getAsJsonArray("wishes") : null;
    }

    private Object remindWish(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        JsonObject anchor = anchorData(params.get("anchorUserId").getAsLong());
        JsonArray wishes = wishes(anchor);
        if (wishes != null && !wishes.isEmpty()) throw new ApiServer.Failure(1, "主播已设置心愿");
        anchor.addProperty("wishReminders", integer(anchor, "wishReminders", 0) + 1);
        return null;
    }

    private Object publishWishes(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        if (params.get("anchorUserId").getAsLong() != self) throw new ApiServer.Failure(1, "只能设置自己的心愿");
        JsonObject anchor = anchorData(self);
        int limit = integer(live, "wishPublishLimit", 3);
        boolean sameDay = today().equals(ApiServer.text(anchor, "wishDay"));
        int published = sameDay ? integer(anchor, "wishPublishes", 0) : 0;
        if (published >= limit) throw new ApiServer.Failure(1, "今日心愿发布次数已用完");
        JsonArray old = wishes(anchor);
        JsonArray wishes = new JsonArray();
        for (JsonElement e : params.getAsJsonArray("liveWishGiftList")) {
            JsonObject set = e.getAsJsonObject();
            JsonObject gift = gift(set.get("giftId").getAsInt());
            int count = set.get("initNum").getAsInt();
            String thanks = ApiServer.text(set, "thankContent");
            if (count < 1) throw new ApiServer.Failure(1, "心愿数量至少为1");
            if (thanks.length() > 5) throw new ApiServer.Failure(1, "答谢内容最多5个字");
            JsonObject wish = null;
            for (JsonElement o : old == null ? new JsonArray() : old) {
                if (ApiServer.text(o.getAsJsonObject(), "id").equals(ApiServer.text(set, "id"))) wish = o.getAsJsonObject();
            }
            if (wish == null) {
                wish = new JsonObject();
                wish.addProperty("id", ++nextId);
                wish.addProperty("userId", String.valueOf(self));
                wish.addProperty("usedNum", 0);
                wish.addProperty("peopleCnt", 0);
                wish.add("donors", new JsonObject());
            }
            wish.add("giftId", gift.get("giftId"));
            wish.add("giftTitle", gift.get("giftName"));
            wish.add("giftDiamond", gift.get("giftPrice"));
            wish.add("giftStaticImgUrl", gift.get("giftImgUrl"));
            wish.addProperty("initNum", count);
            wish.addProperty("thankContent", thanks);
            wishes.add(wish);
        }
        anchor.add("wishes", wishes);
        anchor.addProperty("wishDay", today());
        anchor.addProperty("wishPublishes", wishes.isEmpty() ? published : published + 1);
        JsonObject answer = new JsonObject();
        answer.addProperty("numTip", !wishes.isEmpty() && published + 1 >= limit);
        return answer;
    }

    private Object wishList(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        JsonObject anchor = anchorData(params.get("anchorUserId").getAsLong());
        JsonArray wishes = wishes(anchor);
        boolean sameDay = today().equals(ApiServer.text(anchor, "wishDay"));
        JsonObject answer = new JsonObject();
        answer.addProperty("wishGiftSetFlag", sameDay && integer(anchor, "wishPublishes", 0) >= integer(live, "wishPublishLimit", 3) ? 1 : 0);
        JsonObject record = new JsonObject();
        record.addProperty("distanceTime", secondsToMidnight());
        JsonArray list = new JsonArray();
        if (wishes != null && !wishes.isEmpty()) {
            for (JsonElement e : wishes) {
                JsonObject wish = e.getAsJsonObject().deepCopy();
                wish.remove("donors");
                list.add(wish);
            }
            record.add("liveWishGiftRecordList", list);
            answer.add("wishRecord", record);
        } else {
            for (int i = 0; i < Math.min(3, server.gifts.size()); i++) {
                JsonObject gift = server.gifts.get(i).getAsJsonObject();
                JsonObject wish = new JsonObject();
                wish.add("giftId", gift.get("giftId"));
                wish.add("giftTitle", gift.get("giftName"));
                wish.add("giftDiamond", gift.get("giftPrice"));
                wish.add("giftStaticImgUrl", gift.get("giftImgUrl"));
                wish.addProperty("initNum", 10);
                list.add(wish);
            }
            record.add("liveWishGiftRecordList", list);
            answer.add("initWishRecord", record);
        }
        answer.add("userList", new JsonArray());
        return answer;
    }

    private Object wishDonors(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        String wishId = ApiServer.text(params, "wishGiftId");
        for (JsonObject anchor : anchors.values()) {
            JsonArray wishes = wishes(anchor);
            for (JsonElement e : wishes == null ? new JsonArray() : wishes) {
                if (!ApiServer.text(e.getAsJsonObject(), "id").equals(wishId)) continue;
                List<JsonObject> rows = new ArrayList<>();
                for (Map.Entry<String, JsonElement> donor : e.getAsJsonObject().getAsJsonObject("donors").entrySet()) {
                    JsonObject row = brief(Long.parseLong(donor.getKey()));
                    row.add("avatar", row.get("headImgUrl"));
                    row.add("num", donor.getValue());
                    rows.add(row);
                }
                rows.sort((a, b) -> b.get("num").getAsInt() - a.get("num").getAsInt());
                JsonObject answer = new JsonObject();
                answer.add("userList", page(rows, params));
                return answer;
            }
        }
        throw new ApiServer.Failure(1, "心愿已结束");
    }

    // ---- popularity, levels ----

    /** The anchors by the gift diamonds they got in the rank's period, the most first. */
    private List<Map.Entry<Long, Long>> ranking(int mode) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime hour = now.truncatedTo(ChronoUnit.HOURS);
        LocalDateTime day = LocalDate.now().atStartOfDay();
        LocalDateTime week = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay();
        LocalDateTime[][] windows = {{hour, now.plusSeconds(1)}, {hour.minusHours(1), hour}, {day, now.plusSeconds(1)},
                {day.minusDays(1), day}, {week, now.plusSeconds(1)}, {week.minusWeeks(1), week}};
        long from = windows[mode - 1][0].atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long to = windows[mode - 1][1].atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Map<Long, Long> sums = new HashMap<>();
        for (JsonObject record : giftRecords) {
            long time = record.get("time").getAsLong();
            long anchorId = record.get("to").getAsLong();
            if (time >= from && time < to && roomOf(anchorId) != null) sums.merge(anchorId, record.get("diamonds").getAsLong(), Long::sum);
        }
        List<Map.Entry<Long, Long>> list = new ArrayList<>(sums.entrySet());
        list.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return list;
    }

    /** The anchor's place in the rank of the period, as the room's ticker shows it. */
    private String place(long anchorId, int mode, String name) {
        List<Map.Entry<Long, Long>> list = ranking(mode);
        for (int i = 0; i < list.size(); i++) if (list.get(i).getKey() == anchorId) return name + "第" + (i + 1) + "名";
        return name + "未上榜";
    }

    private Object popularity(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<Long, Long> e : ranking(Math.min(6, Math.max(1, integer(params, "rankMode", 1))))) {
            JsonObject anchor = server.users.get(e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("userId", e.getKey());
            row.addProperty("liveId", ApiServer.text(roomOf(e.getKey()), "liveId"));
            row.addProperty("nick", ApiServer.text(anchor, "nickName"));
            row.addProperty("avatar", ApiServer.text(anchor, "avatar"));
            row.addProperty("popularity", e.getValue());
            rows.add(row);
        }
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list(list);
    }

    private Object levels(JsonObject params) {
        int threshold = integer(params, "levelThreshold", 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : array(live, "levels")) {
            if (e.getAsJsonObject().get("level").getAsInt() > threshold) list.add(e);
        }
        return list(list);
    }

    // ---- PK ----

    private JsonObject pkSettingsOf(long anchorId) {
        JsonObject anchor = anchorData(anchorId);
        if (!anchor.has("pkDuration")) anchor.addProperty("pkDuration", integer(live, "pkDuration", 300));
        if (!anchor.has("pkOpen")) anchor.addProperty("pkOpen", 1);
        return anchor;
    }

    private Object pkSettings(JsonObject params) throws ApiServer.Failure {
        JsonObject anchor = pkSettingsOf(id(server.userByToken(params)));
        JsonObject answer = new JsonObject();
        answer.add("pkDuration", anchor.get("pkDuration"));
        answer.add("pkOpen", anchor.get("pkOpen"));
        answer.add("pkThankDuration", server.appConfig.get("pkThankDuration"));
        return answer;
    }

    private Object pkSwitch(JsonObject params) throws ApiServer.Failure {
        JsonObject anchor = pkSettingsOf(id(server.userByToken(params)));
        if (params.has("pkDuration")) {
            int seconds = params.get("pkDuration").getAsInt();
            if (seconds < 60) throw new ApiServer.Failure(1, "PK时长至少1分钟");
            anchor.addProperty("pkDuration", seconds);
        } else {
            anchor.addProperty("pkOpen", params.get("pkOpen").getAsInt());
        }
        return null;
    }

    private Object pkInvite(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        long target = id(user(params, "toUserId"));
        if (target == self) throw new ApiServer.Failure(1, "不能邀请自己");
        liveOf(String.valueOf(self), "");
        try {
            liveOf(String.valueOf(target), "");
        } catch (ApiServer.Failure f) {
            throw new ApiServer.Failure(1, "对方不在直播中");
        }
        if (pkSettingsOf(target).get("pkOpen").getAsInt() == 0) throw new ApiServer.Failure(1, "对方已关闭PK");
        if (runningPk(self) != null || runningPk(target) != null) throw new ApiServer.Failure(1, "PK进行中，无法邀请");
        JsonObject pk = new JsonObject();
        pk.addProperty("pkId", String.valueOf(++nextId));
        pk.addProperty("from", self);
        pk.addProperty("to", target);
        pk.addProperty("state", 0);
        pk.add("duration", pkSettingsOf(self).get("pkDuration"));
        pks.put(pk.get("pkId").getAsString(), pk);
        JsonObject answer = new JsonObject();
        answer.add("pkId", pk.get("pkId"));
        answer.add("pkDuration", pk.get("duration"));
        answer.addProperty("rtcPlayUrl", rtcUrl(self));
        answer.addProperty("toRtcPlayUrl", rtcUrl(target));
        answer.addProperty("visual", 0);
        return answer;
    }

    private Object pkAnswer(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject pk = pks.get(ApiServer.text(params, "pkId"));
        if (pk == null || pk.get("to").getAsLong() != self || pk.get("state").getAsInt() != 0) throw new ApiServer.Failure(1, "邀请已失效");
        if (params.get("pkAct").getAsInt() == 1) {
            if (runningPk(self) != null || runningPk(pk.get("from").getAsLong()) != null) throw new ApiServer.Failure(1, "PK进行中");
            pk.addProperty("state", 1);
            pk.addProperty("start", System.currentTimeMillis());
        } else {
            pk.addProperty("state", 2);
        }
        return null;
    }

    private void finishPk(JsonObject pk) {
        long start = pk.get("start").getAsLong();
        for (String side : new String[]{"from", "to"}) {
            long total = 0;
            for (JsonObject record : giftRecords) {
                if (record.get("to").getAsLong() == pk.get(side).getAsLong() && record.get("time").getAsLong() >= start) total += record.get("diamonds").getAsLong();
            }
            pk.addProperty(side + "Score", total);
        }
        pk.addProperty("state", 3);
    }

    private Object pkEnd(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject pk = pks.get(ApiServer.text(params, "pkId"));
        if (pk == null || (pk.get("from").getAsLong() != self && pk.get("to").getAsLong() != self)) throw new ApiServer.Failure(1, "PK不存在");
        if (pk.get("state").getAsInt() == 1) finishPk(pk);
        pk.addProperty("closeType", integer(params, "closeType", 0));
        return null;
    }

    private Object pkCandidates(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : livesOnAir()) {
            long anchorId = anchorOf(room);
            if (anchorId != self && runningPk(anchorId) == null && pkSettingsOf(anchorId).get("pkOpen").getAsInt() == 1) rows.add(brief(anchorId));
        }
        return userList(page(rows, params));
    }

    private static JsonObject userList(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("userList", list);
        return answer;
    }

    private Object pkHistory(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        List<JsonObject> rows = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(pks.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject pk = all.get(i);
            boolean mine = pk.get("from").getAsLong() == self || pk.get("to").getAsLong() == self;
            if (mine && pk.get("state").getAsInt() >= 1 && pk.get("state").getAsInt() != 2 && !seen.contains(partner(pk, self))) {
                seen.add(partner(pk, self));
                rows.add(brief(partner(pk, self)));
            }
        }
        return userList(page(rows, params));
    }

    private Object voiceClose(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject pk = runningPk(self);
        if (pk == null || partner(pk, self) != params.get("toUserId").getAsLong()) throw new ApiServer.Failure(1, "当前未与对方PK");
        pk.addProperty("voiceClose" + self, params.get("voiceClose").getAsInt());
        return null;
    }

    // ---- fans group ----

    private Object fansGroup(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        long anchorId = params.get("anchorUserId").getAsLong();
        JsonObject anchor = anchorData(anchorId);
        JsonObject fans = object(anchor, "fans");
        boolean litOnly = integer(params, "type", 2) == 1;
        List<JsonObject> rows = new ArrayList<>();
        int lit = 0;
        for (Map.Entry<String, JsonElement> e : fans.entrySet()) {
            boolean on = today().equals(ApiServer.text(e.getValue().getAsJsonObject(), "lightDay"));
            lit += on ? 1 : 0;
            if (litOnly && !on) continue;
            JsonObject row = brief(Long.parseLong(e.getKey()));
            row.add("fansLevel", e.getValue().getAsJsonObject().get("level"));
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("fansLevel").getAsInt() - a.get("fansLevel").getAsInt());
        JsonObject answer = new JsonObject();
        answer.addProperty("anchorNickName", ApiServer.text(server.users.get(anchorId), "nickName"));
        answer.addProperty("fansName", ApiServer.text(anchor, "fansName"));
        answer.addProperty("fansNameStatus", integer(anchor, "fansNameStatus", 0));
        answer.addProperty("memberNum", fans.size());
        answer.addProperty("lightNum", lit);
        answer.add("list", page(rows, params));
        return answer;
    }

    // ---- gifts ----

    private Object roomGifts(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonArray list = new JsonArray();
        for (JsonElement e : server.gifts) list.add(server.liveGift(e.getAsJsonObject()));
        JsonObject answer = new JsonObject();
        answer.add("giftList", list);
        answer.addProperty("diamond", ApiServer.diamonds(user));
        return answer;
    }

    /**
     * A gift of worth diamonds from the user to the receiver in the live: the receiver's income,
     * the live's heat and givers, the anchor's wishes, fans group and PK, the gift TV.
     */
    private JsonObject given(JsonObject user, JsonObject receiver, JsonObject room, JsonObject gift, int number, int worth) {
        long from = id(user);
        long anchorId = anchorOf(room);
        receiver.addProperty("giftIncome", integer(receiver, "giftIncome", 0) + worth);
        JsonObject state = liveData(room);
        state.addProperty("hot", state.get("hot").getAsInt() + worth);
        state.addProperty("income", integer(state, "income", 0) + worth);
        JsonObject giftBy = object(state, "giftBy");
        giftBy.addProperty(String.valueOf(from), integer(giftBy, String.valueOf(from), 0) + worth);
        JsonObject record = new JsonObject();
        record.addProperty("from", from);
        record.addProperty("to", id(receiver));
        record.addProperty("liveId", ApiServer.text(room, "liveId"));
        record.addProperty("diamonds", worth);
        record.addProperty("time", System.currentTimeMillis());
        giftRecords.add(record);
        JsonObject answer = new JsonObject();
        if (id(receiver) == anchorId) {
            JsonArray wishes = wishes(anchorData(anchorId));
            for (JsonElement e : wishes == null ? new JsonArray() : wishes) {
                JsonObject wish = e.getAsJsonObject();
                if (wish.get("giftId").getAsInt() != gift.get("giftId").getAsInt()) continue;
                JsonObject donors = wish.getAsJsonObject("donors");
                donors.addProperty(String.valueOf(from), integer(donors, String.valueOf(from), 0) + number);
                wish.addProperty("usedNum", wish.get("usedNum").getAsInt() + number);
                wish.addProperty("peopleCnt", donors.size());
            }
            JsonObject fans = object(anchorData(anchorId), "fans");
            JsonObject fan = fans.getAsJsonObject(String.valueOf(from));
            boolean fansGift = gift.get("giftId").getAsInt() == integer(live, "fansGiftId", 0);
            if (fan == null && fansGift && from != anchorId) {
                fan = new JsonObject();
                fan.addProperty("joinDay", today());
                fan.addProperty("diamonds", 0);
                fans.add(String.valueOf(from), fan);
                state.addProperty("newFans", integer(state, "newFans", 0) + 1);
                answer.addProperty("joinNum", fans.size());
            }
            if (fan != null) {
                fan.addProperty("lightDay", today());
                fan.addProperty("diamonds", fan.get("diamonds").getAsInt() + worth);
                fan.addProperty("level", 1 + fan.get("diamonds").getAsInt() / 100);
                answer.addProperty("fansLevel", fan.get("level").getAsInt());
            }
        }
        JsonArray tvList = array(server.tabs, "giftTv");
        JsonObject tv = new JsonObject();
        tv.addProperty("loopDes", ApiServer.text(user, "nickName") + " 送给 " + ApiServer.text(receiver, "nickName") + " "
                + ApiServer.text(gift, "giftName") + " x" + number);
        tv.add("fromUserId", user.get("userId"));
        tv.add("toUserId", receiver.get("userId"));
        tv.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        tv.addProperty("isLocked", false);
        tv.addProperty("lockTime", 3);
        tvList.add(tv);
        answer.addProperty("staticImgUrl", ApiServer.text(gift, "giftImgUrl"));
        answer.addProperty("effectImgUrl", "");
        answer.addProperty("isEnableCombo", true);
        answer.addProperty("diamond", integer(user, "diamonds", 0));
        return answer;
    }

    /** The receiver of a gift in the live: the anchor or a user linked with them. */
    private JsonObject receiver(JsonObject room, JsonObject params) throws ApiServer.Failure {
        String to = ApiServer.text(params, "toUserId");
        if (to.isEmpty() || to.equals(ApiServer.text(room, "anchorUserId"))) return server.users.get(anchorOf(room));
        for (JsonElement e : array(liveData(room), "mics")) {
            JsonObject mic = e.getAsJsonObject();
            if (ApiServer.text(mic, "userId").equals(to) && mic.get("state").getAsInt() == 4) return server.users.get(Long.parseLong(to));
        }
        throw new ApiServer.Failure(1, "对方不在直播间");
    }

    private Object sendGift(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonObject room = liveOf(ApiServer.text(params, "toUserId"), ApiServer.text(params, "liveId"));
        JsonObject gift = gift(params.get("giftId").getAsInt());
        int number = integer(params, "giftNumber", 1);
        if (number < 1) throw new ApiServer.Failure(1, "礼物不存在");
        JsonObject frees = object(user, "freeGifts");
        String key = gift.get("giftId").getAsString();
        int free = gift.has("freePerDay") ? Math.min(number, freeLeft(user, gift)) : 0;
        int cost = gift.get("giftPrice").getAsInt() * (number - free);
        ApiServer.pay(user, cost);
        if (free > 0) object(frees, key).addProperty("used", integer(frees.getAsJsonObject(key), "used", 0) + free);
        int worth = gift.get("giftPrice").getAsInt() * number;
        for (JsonElement e : array(anchorData(anchorOf(room)), "playbill")) {
            JsonObject bill = e.getAsJsonObject();
            if (ApiServer.text(bill, "id").equals(ApiServer.text(params, "programId"))) bill.addProperty("exp", bill.get("exp").getAsLong() + worth);
        }
        return given(user, receiver(room, params), room, gift, number, worth);
    }

    /** The uses of a free gift the user has left today. */
    private int freeLeft(JsonObject user, JsonObject gift) {
        JsonObject state = object(object(user, "freeGifts"), gift.get("giftId").getAsString());
        if (!today().equals(ApiServer.text(state, "day"))) {
            state.addProperty("day", today());
            state.addProperty("used", 0);
            state.addProperty("back", System.currentTimeMillis());
        }
        return gift.get("freePerDay").getAsInt() - state.get("used").getAsInt();
    }

    private Object freeGiftBack(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonObject gift = gift(params.get("giftId").getAsInt());
        if (!gift.has("freePerDay")) throw new ApiServer.Failure(1, "该礼物不是免费礼物");
        freeLeft(user, gift);
        JsonObject state = user.getAsJsonObject("freeGifts").getAsJsonObject(gift.get("giftId").getAsString());
        long interval = integer(live, "freeGiftSeconds", 120) * 1000L;
        if (state.get("used").getAsInt() > 0 && System.currentTimeMillis() - state.get("back").getAsLong() >= interval) {
            state.addProperty("used", state.get("used").getAsInt() - 1);
            state.addProperty("back", System.currentTimeMillis());
        }
        return null;
    }

    private Object sendPropGift(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonObject room = liveOf(ApiServer.text(params, "toUserId"), ApiServer.text(params, "liveId"));
        JsonObject gift = gift(params.get("giftId").getAsInt());
        int number = integer(params, "giftNumber", 1);
        JsonObject bag = object(object(live, "bags"), ApiServer.text(user, "userId"));
        String key = gift.get("giftId").getAsString();
        if (number < 1 || integer(bag, key, 0) < number) throw new ApiServer.Failure(1, "背包礼物数量不足");
        bag.addProperty(key, integer(bag, key, 0) - number);
        return given(user, receiver(room, params), room, gift, number, gift.get("giftPrice").getAsInt() * number);
    }

    private Object sendLinkGift(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonObject room = liveOf("", ApiServer.text(params, "liveId"));
        JsonObject gift = gift(params.get("giftId").getAsInt());
        List<JsonObject> linked = new ArrayList<>();
        for (JsonElement e : array(liveData(room), "mics")) {
            if (e.getAsJsonObject().get("state").getAsInt() == 4) linked.add(server.users.get(e.getAsJsonObject().get("userId").getAsLong()));
        }
        if (linked.isEmpty()) throw new ApiServer.Failure(1, "当前没有连麦用户");
        int cost = gift.get("giftPrice").getAsInt() * linked.size();
        ApiServer.pay(user, cost);
        JsonObject answer = null;
        for (JsonObject receiver : linked) answer = given(user, receiver, room, gift, 1, gift.get("giftPrice").getAsInt());
        return answer;
    }

    // ---- programme ----

    private JsonObject playbill(JsonObject anchor, long anchorId, String checkMsg) {
        JsonObject answer = new JsonObject();
        answer.add("list", array(anchor, "playbill"));
        JsonObject privacy = server.privacyConfs.get(anchorId);
        answer.addProperty("hide", privacy != null && privacy.has("hideProgram") && privacy.get("hideProgram").getAsBoolean());
        if (checkMsg != null) answer.addProperty("checkMsg", checkMsg);
        return answer;
    }

    private static JsonArray items(JsonObject params) {
        JsonElement list = params.get("requestList");
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    private Object savePlaybill(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject anchor = anchorData(self);
        JsonArray bills = array(anchor, "playbill");
        String refused = null;
        for (JsonElement e : items(params)) {
            JsonObject item = e.getAsJsonObject();
            String name = ApiServer.text(item, "name").trim();
            boolean bad = name.isEmpty();
            for (JsonElement w : array(live, "refusedWords")) bad |= name.contains(w.getAsString());
            if (bad) {
                refused = "节目“" + name + "”未通过审核";
                continue;
            }
            JsonObject bill = null;
            for (JsonElement b : bills) if (ApiServer.text(b.getAsJsonObject(), "id").equals(ApiServer.text(item, "id"))) bill = b.getAsJsonObject();
            if (bill == null) {
                if (bills.size() >= integer(live, "playbillLimit", 10)) throw new ApiServer.Failure(1, "节目数量已达上限");
                bill = new JsonObject();
                bill.addProperty("id", ++nextId);
                bill.addProperty("exp", 0);
                bills.add(bill);
            }
            bill.addProperty("name", name);
        }
        return playbill(anchor, self, refused);
    }

    private Object deletePlaybill(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonArray bills = array(anchorData(self), "playbill");
        for (JsonElement e : items(params)) {
            for (int i = bills.size() - 1; i >= 0; i--) {
                if (bills.get(i).getAsJsonObject().get("id").getAsLong() == e.getAsLong()) bills.remove(i);
            }
        }
        return playbill(anchorData(self), self, null);
    }

    private Object sortPlaybill(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonArray bills = array(anchorData(self), "playbill");
        Map<String, Integer> sort = new HashMap<>();
        for (JsonElement e : items(params)) sort.put(ApiServer.text(e.getAsJsonObject(), "id"), e.getAsJsonObject().get("sort").getAsInt());
        List<JsonElement> ordered = new ArrayList<>();
        bills.forEach(ordered::add);
        ordered.sort((a, b) -> sort.getOrDefault(ApiServer.text(a.getAsJsonObject(), "id"), 999) - sort.getOrDefault(ApiServer.text(b.getAsJsonObject(), "id"), 999));
        JsonArray sorted = new JsonArray();
        ordered.forEach(sorted::add);
        anchorData(self).add("playbill", sorted);
        return playbill(anchorData(self), self, null);
    }

    // ---- co-host links: a mic is {micId, userId, state (1 applying, 3 invited, 4 linked), micState, cameraState} ----

    /** The anchor's link settings, kept from live to live as the anchor's app keeps linking opened. */
    private JsonObject linkOf(JsonObject room) {
        return object(anchorData(anchorOf(room)), "link");
    }

    private Object linkSettings(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject room = liveOf("", ApiServer.text(params, "liveId"));
        if (anchorOf(room) != self) throw new ApiServer.Failure(1, "只有主播可以设置连麦");
        JsonObject link = linkOf(room);
        for (String name : new String[]{"viewMicOpen", "micOnlyFans", "micOnlyInvite", "micViewDisable", "style"}) {
            if (params.has(name)) link.add(name, params.get(name));
        }
        return null;
    }

    private JsonObject micRow(JsonObject mic, int type) {
        JsonObject row = brief(mic.get("userId").getAsLong());
        row.add("micId", mic.get("micId"));
        row.addProperty("type", type);
        row.add("micState", mic.get("micState"));
        return row;
    }

    private JsonObject newMic(JsonObject room, long userId, int state) {
        JsonObject mic = new JsonObject();
        mic.addProperty("micId", String.valueOf(++nextId));
        mic.addProperty("userId", userId);
        mic.addProperty("state", state);
        mic.addProperty("micState", 1);
        mic.addProperty("cameraState", 2);
        array(liveData(room), "mics").add(mic);
        return mic;
    }

    private JsonObject micAnswer(JsonObject mic, long anchorId) {
        JsonObject answer = new JsonObject();
        answer.add("micId", mic.get("micId"));
        answer.addProperty("toUserId", String.valueOf(anchorId));
        answer.addProperty("rtcPlayUrl", rtcUrl(anchorId));
        answer.addProperty("toRtcPlayUrl", rtcUrl(mic.get("userId").getAsLong()));
        answer.addProperty("livePushUrl", rtcUrl(mic.get("userId").getAsLong()));
        return answer;
    }

    private Object inviteLink(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject room = liveOf(String.valueOf(self), "");
        long target = id(user(params, "toUserId"));
        if (!contains(array(liveData(room), "viewers"), target)) throw new ApiServer.Failure(1, "对方不在直播间");
        JsonObject mic = null;
        for (JsonElement e : array(liveData(room), "mics")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == target) mic = e.getAsJsonObject();
        }
        JsonObject answer = micAnswer(mic == null ? newMic(room, target, 3) : mic, self);
        answer.addProperty("toUserId", String.valueOf(target));
        return answer;
    }

    private Object linkUsers(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject room = liveOf("", ApiServer.text(params, "liveId"));
        boolean anchor = anchorOf(room) == self;
        JsonArray list = new JsonArray();
        for (JsonElement e : array(liveData(room), "mics")) {
            JsonObject mic = e.getAsJsonObject();
            int state = mic.get("state").getAsInt();
            if (state == 4 || (anchor && state == 1)) list.add(micRow(mic, state == 4 ? 4 : 2));
        }
        JsonObject answer = userList(list);
        JsonObject link = linkOf(room);
        for (String n : new String[]{"micOnlyFans", "micOnlyInvite", "micViewDisable"}) answer.addProperty(n, integer(link, n, 0));
        return answer;
    }

    private Object applyLink(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject room = liveOf(ApiServer.text(params, "toUserId"), ApiServer.text(params, "liveId"));
        long anchorId = anchorOf(room);
        JsonArray mics = array(liveData(room), "mics");
        if (anchorId == self) {
            JsonArray queue = new JsonArray();
            List<Long> inMics = new ArrayList<>();
            for (JsonElement e : mics) {
                JsonObject mic = e.getAsJsonObject();
                inMics.add(mic.get("userId").getAsLong());
                int state = mic.get("state").getAsInt();
                if (state != 3) queue.add(micRow(mic, state == 4 ? 4 : 2));
            }
            for (JsonElement e : array(liveData(room), "viewers")) {
                if (inMics.contains(e.getAsLong())) continue;
                JsonObject row = brief(e.getAsLong());
                row.addProperty("type", 3);
                queue.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("applyMicQueueList", queue);
            return answer;
        }
        for (JsonElement e : mics) {
            if (e.getAsJsonObject().get("userId").getAsLong() == self) return micAnswer(e.getAsJsonObject(), anchorId);
        }
        JsonObject link = linkOf(room);
        if (integer(link, "viewMicOpen", 0) != 1) throw new ApiServer.Failure(1, "主播暂未开启连麦");
        if (integer(link, "micOnlyInvite", 0) == 1) throw new ApiServer.Failure(1, "主播仅接受邀请连麦");
        if (integer(link, "micOnlyFans", 0) == 1 && fansStatus(anchorId, self) == 0) throw new ApiServer.Failure(1, "仅粉丝团成员可申请连麦");
        return micAnswer(newMic(room, self, 1), anchorId);
    }

    /** The mic of the id in a live on air, with its live. */
    private JsonObject[] mic(JsonObject params) throws ApiServer.Failure {
        for (JsonObject room : livesOnAir()) {
            for (JsonElement e : array(liveData(room), "mics")) {
                if (ApiServer.text(e.getAsJsonObject(), "micId").equals(ApiServer.text(params, "micId"))) return new JsonObject[]{e.getAsJsonObject(), room};
            }
        }
        throw new ApiServer.Failure(1, "连麦已结束");
    }

    private Object answerLink(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject[] found = mic(params);
        JsonObject mic = found[0];
        int state = mic.get("state").getAsInt();
        boolean allowed = state == 1 ? anchorOf(found[1]) == self : state == 3 && mic.get("userId").getAsLong() == self;
        if (!allowed) throw new ApiServer.Failure(1, "无法处理该连麦");
        if (params.get("micAct").getAsInt() == 1) {
            mic.addProperty("state", 4);
        } else {
            array(liveData(found[1]), "mics").remove(mic);
        }
        return linkUsers(liveParams(params, found[1]));
    }

    /** The caller's token with the live's id: the parameters of the link list of that live. */
    private static JsonObject liveParams(JsonObject params, JsonObject room) {
        JsonObject p = new JsonObject();
        p.add("token", params.get("token"));
        p.add("liveId", room.get("liveId"));
        return p;
    }

    /** Ends a link (the anchor or the linked user) or withdraws an application (its user). */
    private Object dropMic(JsonObject params, boolean application) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject[] found = mic(params);
        JsonObject mic = found[0];
        boolean own = mic.get("userId").getAsLong() == self;
        boolean anchor = anchorOf(found[1]) == self;
        if (application ? mic.get("state").getAsInt() != 1 || !(own || anchor) : !(own || anchor)) {
            throw new ApiServer.Failure(1, application ? "申请已处理" : "无法结束该连麦");
        }
        array(liveData(found[1]), "mics").remove(mic);
        return application ? null : linkUsers(liveParams(params, found[1]));
    }

    private Object setLinkMic(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        JsonObject[] found = mic(params);
        JsonObject mic = found[0];
        if (mic.get("state").getAsInt() != 4) throw new ApiServer.Failure(1, "对方未在连麦中");
        if (mic.get("userId").getAsLong() != self && anchorOf(found[1]) != self) throw new ApiServer.Failure(1, "无法设置该连麦");
        mic.add("micState", params.get("micState"));
        if (params.has("cameraState")) mic.add("cameraState", params.get("cameraState"));
        return linkUsers(liveParams(params, found[1]));
    }
}
