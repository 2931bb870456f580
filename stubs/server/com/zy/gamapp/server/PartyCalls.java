package com.zy.gamapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.zy.gamapp.server.ApiServer.text;
import static com.zy.gamapp.server.ApiServer.wrapped;

/**
 * Part of the API server stand-in: the voice parties. A party runs in one of the seed's rooms of
 * type "voice" (its room id, party id and number, owner, title, micCount; a seed audienceCount
 * counts people who are not users here). Per party the server keeps who entered (its audience),
 * who sits on a seat, its hosts, its metadata, its messages, the gift value each seated user got
 * and when it started; an ended party keeps its end data. Parameters come under "voiceReqDto"
 * unless said; the answer of a party is its info: {id, roomId, partyTitle, partyAvatar, partyTip,
 * partyBg, partyNo, partyOwner, isLike (the user follows the owner), partyVisible, partyChannel,
 * partyPlayType, partyValue, duration (seconds)}.
 *   voice/202   my voice rooms: token -> {userVoiceRoom: {items}}: the user's rooms (partyNo,
 *               roomId, title, cover, isProcessing while a party runs in it, partyStatus)
 *   url/110     create a party: voicePartyInfo {partyVisible, partyPlayType [, partyNo]} -> the
 *               party, started anew in that room of the user's or in a new one named after the
 *               user; another user's room: 1
 *   voice/301   parties on now: {page (from 1, 20 a page)} -> {voicePartyInfos}: the public
 *               running parties, the fullest first (audienceCount: the seed's and the audience)
 *   voice/302   party search: {key} -> {voicePartyInfos}: running parties whose title holds the
 *               key or whose id is it
 *   voice/312   the party to enter: {partyId} -> its info; ended: -2 with its end data
 *   voice/306   the party in a room: {roomId} -> as 312
 *   voice/314   entered: {roomId, joinSource, sourceUserId} -> the user joins the audience
 *   voice/329   left: {roomId} -> the user leaves the audience and any seat
 *   voice/315   seat change: {opType (on_myself, off_myself, off_manage, move_seat, mute_manage),
 *               partyId}; another opType: 1
 *   voice/313   seat sync: {userId, roomId}; no such party: 1
 *   url/50#voiceReqDto  apply for a seat: {partyId} -> kept
 *   voice/305   online users: {roomId, partyId} -> {voiceMemberList: [{userId, nickName,
 *               headImgUrl, role (3 host, 0)}], audienceCount}
 *   voice/307   managers: {partyId} -> {users}: the hosts; voice/308 hosts: as 305, hosts only
 *   voice/330, 331  appoint / revoke a host: {userId, partyId}; by the owner only, else 1
 *   voice/309   metadata: {partyId, key} -> {data}; key "roomMeta": the room's state as JSON
 *               ({managers (host ids), partyValue, onMicScoreMap [{userId, score, gender}],
 *               total, onlineUsers [{userId, nickName, headImgUrl}]})
 *   voice/310   set metadata: {partyId, key, value}
 *   voice/303   visibility: {partyId, partyVisible (0 public, 1 family)}; owner only
 *   voice/304   edit: {auditType (title, tip, avatar), content, roomId}; owner or host only; an
 *               empty title or another type: 1
 *   voice/328   play type: {roomId, partyPlayType} -> the party's info; owner or host only
 *   voice/311   end: {partyId} -> its end data; the owner only; everyone is out of it
 *   voice/327   end data: {partyId} -> the ended party's data (its info while it runs)
 *   voice/326   a message: {content, atUserValue, partyId} -> kept; empty content: 1
 *   voice/319   history: {roomId} -> {recentTextMsg}: the last 20 messages as JSON text
 *               ({userId, userName, content})
 *   voice/320   banners: {type} -> {appBannerList}: the seed banners of that type
 *   voice/321   follow the owner: {userId (the owner), partyId, interestType 1 follow, 2 not}
 *   voice/322   online time: {roomId, dataNum (seconds)} -> added to the user's time there
 *   voice/324   party gifts: -> {giftList (seed gifts), diamond (the user's balance)}
 *   voice/107   send a gift: sendIM {giftId, giftNumber, partyId, toUserIdList (none: the owner)}
 *               -> the price times the number for each receiver is taken from the user's
 *               diamonds (too few: 9 with {requiredDiamond}); each receiver's score and the
 *               party's value grow by it -> {diamond left, staticImgUrl, isEnableCombo}
 *   voice/108   send from the backpack: as 107, taken from the user's backpack (seed
 *               user.backpack {giftId: count}); too few: 1
 *   voice/29    share: {partyId, shareType (1 friends, 2 family), toUserIdList, familyId} -> kept
 *   voice/147   recent parties (wrapper ""): -> {voicePartyInfos}: the running parties the user
 *               entered, the latest first
 *   voice/332   a ghost microphone report: {userId, partyId} -> kept
 *   api/liveReq/326  a user's card in a party: {toUserId, partyId} -> {userBase {userId,
 *               nickName, headImgUrl, gender, age}, isFollow, role (1 owner, 3 host, 0)}
 * The mythical room game (play type 1): each gift is an attack on the round's monster (1000 HP;
 * at 0 it is in cooldown for 10 minutes, then a new round starts); the party's info carries
 * xianShouRoundInfo {roundId, on, totalHp, remainHp, status (active, cooldown), cooldownEndTime, …}.
 *   apiPath/172  attack records: {partyId} -> {attackList: [{giftName, giftCount, userNickName,
 *               damage, attackTime}]}, the latest first
 *   apiPath/173  damage ranks: {partyId, type (0 users of the party, 1 parties), count} ->
 *               {rankMembers: [{rank, nick, avatar, score}], pointedMember (the user, or the party)}
 *   GET files/zego  the Zego engine's library package (bytes)
 * Seed: "diamonds" {userId: amount} adds to users' starting balances; "partyRooms" are more rooms
 * of type "voice"; "partyBanners" the party room's banners (type 42).
 */
final class PartyCalls {
    private static final int ENDED = -2;

    private final ApiServer server;
    private final Map<Long, Party> parties = new HashMap<>();
    private final Map<Long, LinkedList<Long>> recent = new HashMap<>();
    private final JsonArray banners;

    /** What the server keeps of a running (or ended) party. */
    static final class Party {
        final Map<Long, Long> audience = new LinkedHashMap<>();
        final Set<Long> onMic = new LinkedHashSet<>();
        final Set<Long> hosts = new LinkedHashSet<>();
        final Set<Long> applies = new LinkedHashSet<>();
        final Map<String, String> metadata = new HashMap<>();
        final List<JsonObject> messages = new ArrayList<>();
        final Map<Long, Long> scores = new LinkedHashMap<>();
        final Map<Long, Integer> onlineSeconds = new HashMap<>();
        final List<JsonObject> reports = new ArrayList<>();
        /** The mythical game's attacks (gifts while the play type is 1), and its round. */
        final List<JsonObject> attacks = new ArrayList<>();
        int round = 1;
        long roundDamage;
        long roundEnd;
        long value;
        long startTime = System.currentTimeMillis();
        JsonObject endData;
    }

    PartyCalls(ApiServer server, JsonObject seed) {
        this.server = server;
        if (seed.has("partyRooms")) server.rooms.addAll(seed.getAsJsonArray("partyRooms"));
        banners = seed.has("partyBanners") ? seed.getAsJsonArray("partyBanners") : new JsonArray();
        if (seed.has("diamonds")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("diamonds").entrySet()) {
                JsonObject user = server.users.get(Long.parseLong(e.getKey()));
                if (user != null) ApiServer.addDiamonds(user, e.getValue().getAsInt());
            }
        }
        Map<String, ApiServer.Endpoint> routes = server.endpoints;
        routes.put("voice/202", this::myVoiceRooms);
        routes.put("url/110", this::createParty);
        routes.put("voice/301", this::partiesOnNow);
        routes.put("voice/302", this::search);
        routes.put("voice/312", p -> partyAnswer(party(dto(p).get("partyId").getAsLong()), user(p)));
        routes.put("voice/306", p -> partyAnswer(roomOf(text(dto(p), "roomId")), user(p)));
        routes.put("voice/314", this::enter);
        routes.put("voice/329", this::exit);
        routes.put("voice/315", this::seatOperation);
        routes.put("voice/313", p -> {
            running(roomOf(text(dto(p), "roomId")));
            return null;
        });
        routes.put("url/50#voiceReqDto", p -> {
            state(running(party(dto(p).get("partyId").getAsLong()))).applies.add(user(p));
            return null;
        });
        routes.put("voice/305", p -> members(running(roomOf(text(dto(p), "roomId"))), false));
        routes.put("voice/308", p -> members(running(party(dto(p).get("partyId").getAsLong())), true));
        routes.put("voice/307", this::managers);
        routes.put("voice/330", p -> host(p, true));
        routes.put("voice/331", p -> host(p, false));
        routes.put("voice/309", this::metadata);
        routes.put("voice/310", p -> {
            JsonObject dto = dto(p);
            state(running(party(dto.get("partyId").getAsLong()))).metadata.put(text(dto, "key"), text(dto, "value"));
            return null;
        });
        routes.put("voice/303", this::visibility);
        routes.put("voice/304", this::edit);
        routes.put("voice/328", this::playType);
        routes.put("voice/311", this::end);
        routes.put("voice/327", this::endData);
        routes.put("voice/326", this::message);
        routes.put("voice/319", this::history);
        routes.put("voice/320", this::banners);
        routes.put("voice/321", this::follow);
        routes.put("voice/322", this::onlineTime);
        routes.put("voice/324", this::gifts);
        routes.put("voice/107", p -> sendGift(p, false));
        routes.put("voice/108", p -> sendGift(p, true));
        routes.put("voice/29", this::share);
        routes.put("voice/147", this::recentParties);
        routes.put("voice/332", p -> {
            JsonObject dto = dto(p);
            state(running(party(dto.get("partyId").getAsLong()))).reports.add(dto);
            return null;
        });
        routes.put("api/liveReq/326", this::userCard);
        routes.put("apiPath/172", this::attackRecords);
        routes.put("apiPath/173", this::damageRanks);
    }

    // ---- parties and their rooms ----

    private static JsonObject dto(JsonObject params) {
        return wrapped(params, "voiceReqDto");
    }

    private long user(JsonObject params) throws ApiServer.Failure {
        return server.userByToken(params).get("userId").getAsLong();
    }

    private static boolean isParty(JsonObject room) {
        return "voice".equals(text(room, "type"));
    }

    private static long owner(JsonObject room) {
        return room.get("anchorUserId").getAsLong();
    }

    private static long partyId(JsonObject room) {
        return room.get("partyId").getAsLong();
    }

    private static boolean isRunning(JsonObject room) {
        return room.has("processing") && room.get("processing").getAsBoolean();
    }

    private JsonObject party(long partyId) throws ApiServer.Failure {
        for (JsonElement e : server.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (isParty(room) && partyId(room) == partyId) return room;
        }
        throw new ApiServer.Failure(1, "派对不存在");
    }

    private JsonObject roomOf(String roomId) throws ApiServer.Failure {
        for (JsonElement e : server.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (isParty(room) && text(room, "roomId").equals(roomId)) return room;
        }
        throw new ApiServer.Failure(1, "派对不存在");
    }

    private Party state(JsonObject room) {
        return parties.computeIfAbsent(partyId(room), id -> new Party());
    }

    /** The room's party, which must be running; an ended one answers -2 with its end data. */
    private JsonObject running(JsonObject room) throws ApiServer.Failure {
        if (!isRunning(room)) throw new ApiServer.Failure(ENDED, "派对已结束", endDataOf(room));
        return room;
    }

    private void ownerOnly(JsonObject room, long userId) throws ApiServer.Failure {
        if (owner(room) != userId) throw new ApiServer.Failure(1, "只有房主可以操作");
    }

    private void managerOnly(JsonObject room, long userId) throws ApiServer.Failure {
        if (owner(room) != userId && !state(room).hosts.contains(userId)) throw new ApiServer.Failure(1, "只有房主或主持人可以操作");
    }

    private JsonObject partyAnswer(JsonObject room, long userId) throws ApiServer.Failure {
        return info(running(room), userId);
    }

    private String avatarOf(JsonObject room) {
        if (!text(room, "avatar").isEmpty()) return text(room, "avatar");
        JsonObject owner = server.users.get(owner(room));
        return owner == null ? "" : text(owner, "avatar");
    }

    private JsonObject info(JsonObject room, long userId) {
        Party party = state(room);
        JsonObject info = new JsonObject();
        info.add("id", room.get("partyId"));
        info.add("roomId", room.get("roomId"));
        info.add("partyTitle", room.get("title"));
        info.addProperty("partyAvatar", avatarOf(room));
        info.addProperty("partyTip", text(room, "tip"));
        info.addProperty("partyBg", text(room, "bg"));
        info.addProperty("partyNo", text(room, "partyNo"));
        info.addProperty("partyOwner", owner(room));
        info.addProperty("isLike", server.follows(userId, owner(room)));
        info.addProperty("partyVisible", room.has("visible") ? room.get("visible").getAsInt() : 0);
        info.addProperty("partyChannel", room.has("channel") ? room.get("channel").getAsInt() : 0);
        info.addProperty("partyPlayType", room.has("playType") ? room.get("playType").getAsInt() : 0);
        info.addProperty("partyValue", party.value);
        info.addProperty("duration", (System.currentTimeMillis() - party.startTime) / 1000);
        if (room.has("playType") && room.get("playType").getAsInt() == 1) info.add("xianShouRoundInfo", roundInfo(party));
        return info;
    }

    private JsonObject endDataOf(JsonObject room) {
        Party party = parties.get(partyId(room));
        return party != null && party.endData != null ? party.endData : info(room, 0);
    }

    private JsonObject entry(JsonObject room) {
        JsonObject entry = new JsonObject();
        entry.add("id", room.get("partyId"));
        entry.add("roomId", room.get("roomId"));
        entry.add("partyTitle", room.get("title"));
        entry.addProperty("partyAvatar", avatarOf(room));
        entry.addProperty("partyOwner", owner(room));
        entry.addProperty("audienceCount", audienceCount(room));
        Party party = parties.get(partyId(room));
        int seedOnMic = room.has("onMicCount") ? room.get("onMicCount").getAsInt() : 0;
        entry.addProperty("onMicCount", seedOnMic + (party == null ? 0 : party.onMic.size()));
        entry.addProperty("micCount", room.has("micCount") ? room.get("micCount").getAsInt() : 0);
        return entry;
    }

    private int audienceCount(JsonObject room) {
        Party party = parties.get(partyId(room));
        return (room.has("audienceCount") ? room.get("audienceCount").getAsInt() : 0) + (party == null ? 0 : party.audience.size());
    }

    private List<JsonObject> runningParties() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (isParty(room) && isRunning(room)) list.add(room);
        }
        list.sort((a, b) -> Integer.compare(audienceCount(b), audienceCount(a)));
        return list;
    }

    private static JsonObject list(String name, JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add(name, items);
        return answer;
    }

    // ---- lists of parties ----

    private synchronized Object myVoiceRooms(JsonObject params) throws ApiServer.Failure {
        long userId = user(params);
        JsonArray items = new JsonArray();
        for (JsonElement e : server.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (isParty(room) && owner(room) == userId) {
                JsonObject item = new JsonObject();
                item.add("partyNo", room.get("partyNo"));
                item.add("roomId", room.get("roomId"));
                item.add("partyTitle", room.get("title"));
                item.addProperty("partyAvatar", avatarOf(room));
                item.addProperty("isProcessing", isRunning(room));
                item.addProperty("partyStatus", isRunning(room) ? 1 : 0);
                items.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("userVoiceRoom", list("items", items));
        return answer;
    }

    private synchronized Object createParty(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        long userId = user.get("userId").getAsLong();
        JsonObject info = wrapped(params, "voicePartyInfo");
        JsonObject room;
        if (info.has("partyNo")) {
            room = null;
            for (JsonElement e : server.rooms) {
                JsonObject r = e.getAsJsonObject();
                if (isParty(r) && r.get("partyNo").getAsLong() == info.get("partyNo").getAsLong()) room = r;
            }
            if (room == null || owner(room) != userId) throw new ApiServer.Failure(1, "房间不存在");
        } else {
            long partyId = 501;
            for (JsonElement e : server.rooms) {
                JsonObject r = e.getAsJsonObject();
                if (r.has("partyId")) partyId = Math.max(partyId, r.get("partyId").getAsLong() + 1);
            }
            room = new JsonObject();
            room.addProperty("roomId", String.valueOf(partyId));
            room.addProperty("partyId", partyId);
            room.addProperty("partyNo", partyId);
            room.addProperty("anchorUserId", userId);
            room.addProperty("title", text(user, "nickName") + "的派对");
            room.addProperty("type", "voice");
            room.addProperty("micCount", 8);
            server.rooms.add(room);
        }
        room.addProperty("processing", true);
        room.addProperty("visible", info.has("partyVisible") ? info.get("partyVisible").getAsInt() : 0);
        room.addProperty("playType", info.has("partyPlayType") ? info.get("partyPlayType").getAsInt() : 0);
        parties.put(partyId(room), new Party());
        return info(room, userId);
    }

    private synchronized Object partiesOnNow(JsonObject params) {
        JsonObject dto = dto(params);
        int page = Math.max(1, dto.has("page") ? dto.get("page").getAsInt() : 1);
        List<JsonObject> running = runningParties();
        running.removeIf(r -> r.has("visible") && r.get("visible").getAsInt() != 0);
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(running.size(), page * 20); i++) items.add(entry(running.get(i)));
        return list("voicePartyInfos", items);
    }

    private synchronized Object search(JsonObject params) {
        String key = text(dto(params), "key").trim();
        JsonArray items = new JsonArray();
        for (JsonObject room : runningParties()) {
            if (!key.isEmpty() && (text(room, "title").contains(key) || text(room, "partyId").equals(key))) items.add(entry(room));
        }
        return list("voicePartyInfos", items);
    }

    private synchronized Object recentParties(JsonObject params) throws ApiServer.Failure {
        JsonArray items = new JsonArray();
        for (long partyId : recent.getOrDefault(user(params), new LinkedList<>())) {
            JsonObject room = party(partyId);
            if (isRunning(room)) items.add(entry(room));
        }
        return list("voicePartyInfos", items);
    }

    // ---- being in a party: audience and seats ----

    private synchronized Object enter(JsonObject params) throws ApiServer.Failure {
        long userId = user(params);
        JsonObject room = running(roomOf(text(dto(params), "roomId")));
        state(room).audience.put(userId, System.currentTimeMillis());
        LinkedList<Long> mine = recent.computeIfAbsent(userId, id -> new LinkedList<>());
        mine.remove(partyId(room));
        mine.addFirst(partyId(room));
        return null;
    }

    private synchronized Object exit(JsonObject params) throws ApiServer.Failure {
        long userId = user(params);
        Party party = parties.get(partyId(roomOf(text(dto(params), "roomId"))));
        if (party != null) {
            party.audience.remove(userId);
            party.onMic.remove(userId);
        }
        return null;
    }

    private synchronized Object seatOperation(JsonObject params) throws ApiServer.Failure {
        long userId = user(params);
        JsonObject dto = dto(params);
        Party party = state(running(party(dto.get("partyId").getAsLong())));
        switch (text(dto, "opType")) {
            case "on_myself":
                party.onMic.add(userId);
                party.applies.remove(userId);
                break;
            case "off_myself":
            case "off_manage":
                party.onMic.remove(userId);
                break;
            case "move_seat":
            case "mute_manage":
                break;
            default:
                throw new ApiServer.Failure(1, "请求参数错误");
        }
        return null;
    }

    private JsonObject member(long userId, Party party) {
        JsonObject user = server.users.get(userId);
        JsonObject member = new JsonObject();
        member.addProperty("userId", userId);
        member.addProperty("nickName", user == null ? "" : text(user, "nickName"));
        member.addProperty("headImgUrl", user == null ? "" : text(user, "avatar"));
        member.addProperty("role", party.hosts.contains(userId) ? 3 : 0);
        return member;
    }

    private synchronized Object members(JsonObject room, boolean hostsOnly) {
        Party party = state(room);
        JsonArray list = new JsonArray();
        for (long userId : hostsOnly ? party.hosts : party.audience.keySet()) list.add(member(userId, party));
        JsonObject answer = list("voiceMemberList", list);
        answer.addProperty("audienceCount", hostsOnly ? party.hosts.size() : party.audience.size());
        return answer;
    }

    private synchronized Object managers(JsonObject params) throws ApiServer.Failure {
        Party party = state(running(party(dto(params).get("partyId").getAsLong())));
        JsonArray list = new JsonArray();
        for (long userId : party.hosts) list.add(member(userId, party));
        return list("users", list);
    }

    private synchronized Object host(JsonObject params, boolean appoint) throws ApiServer.Failure {
        JsonObject dto = dto(params);
        JsonObject room = running(party(dto.get("partyId").getAsLong()));
        ownerOnly(room, user(params));
        long target = Long.parseLong(text(dto, "userId"));
        if (appoint) state(room).hosts.add(target);
        else state(room).hosts.remove(target);
        return null;
    }

    private synchronized Object metadata(JsonObject params) throws ApiServer.Failure {
        JsonObject dto = dto(params);
        JsonObject room = running(party(dto.get("partyId").getAsLong()));
        Party party = state(room);
        String key = text(dto, "key");
        JsonObject answer = new JsonObject();
        if (!"roomMeta".equals(key)) {
            answer.addProperty("data", party.metadata.get(key));
            return answer;
        }
        JsonObject meta = new JsonObject();
        JsonArray managers = new JsonArray();
        for (long host : party.hosts) managers.add(String.valueOf(host));
        meta.add("managers", managers);
        meta.addProperty("partyValue", party.value);
        JsonArray scores = new JsonArray();
        for (Map.Entry<Long, Long> score : party.scores.entrySet()) {
            JsonObject user = server.users.get(score.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("userId", String.valueOf(score.getKey()));
            item.addProperty("score", score.getValue());
            item.addProperty("gender", user == null ? 0 : user.get("gender").getAsInt());
            scores.add(item);
        }
        meta.add("onMicScoreMap", scores);
        meta.addProperty("total", audienceCount(room));
        JsonArray online = new JsonArray();
        for (long userId : party.audience.keySet()) {
            JsonObject member = member(userId, party);
            member.remove("role");
            online.add(member);
        }
        meta.add("onlineUsers", online);
        answer.addProperty("data", meta.toString());
        return answer;
    }

    // ---- the owner's (and hosts') changes ----

    private synchronized Object visibility(JsonObject params) throws ApiServer.Failure {
        JsonObject dto = dto(params);
        JsonObject room = running(party(dto.get("partyId").getAsLong()));
        ownerOnly(room, user(params));
        room.addProperty("visible", dto.get("partyVisible").getAsInt());
        return null;
    }

    private synchronized Object edit(JsonObject params) throws ApiServer.Failure {
        JsonObject dto = dto(params);
        JsonObject room = running(roomOf(text(dto, "roomId")));
        managerOnly(room, user(params));
        String content = text(dto, "content").trim();
        switch (text(dto, "auditType")) {
            case "title":
                if (content.isEmpty()) throw new ApiServer.Failure(1, "请输入房间名称");
                room.addProperty("title", content);
                break;
            case "tip":
                room.addProperty("tip", content);
                break;
            case "avatar":
                room.addProperty("avatar", content);
                break;
            default:
                throw new ApiServer.Failure(1, "请求参数错误");
        }
        return null;
    }

    private synchronized Object playType(JsonObject params) throws ApiServer.Failure {
        JsonObject dto = dto(params);
        JsonObject room = running(roomOf(text(dto, "roomId")));
        long userId = user(params);
        managerOnly(room, userId);
        room.addProperty("playType", dto.get("partyPlayType").getAsInt());
        return info(room, userId);
    }

    private synchronized Object end(JsonObject params) throws ApiServer.Failure {
        long userId = user(params);
        JsonObject room = running(party(dto(params).get("partyId").getAsLong()));
        ownerOnly(room, userId);
        Party party = state(room);
        party.endData = info(room, userId);
        room.addProperty("processing", false);
        party.audience.clear();
        party.onMic.clear();
        return party.endData;
    }

    private synchronized Object endData(JsonObject params) throws ApiServer.Failure {
        JsonObject room = party(dto(params).get("partyId").getAsLong());
        return isRunning(room) ? info(room, user(params)) : endDataOf(room);
    }

    // ---- messages, follows, time, banners ----

    private synchronized Object message(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonObject dto = dto(params);
        String content = text(dto, "content").trim();
        if (content.isEmpty()) throw new ApiServer.Failure(1, "请输入内容");
        JsonObject message = new JsonObject();
        message.add("userId", user.get("userId"));
        message.addProperty("userName", text(user, "nickName"));
        message.addProperty("content", content);
        state(running(party(Long.parseLong(text(dto, "partyId"))))).messages.add(message);
        JsonObject answer = new JsonObject();
        answer.addProperty("content", content);
        return answer;
    }

    private synchronized Object history(JsonObject params) throws ApiServer.Failure {
        List<JsonObject> messages = state(running(roomOf(text(dto(params), "roomId")))).messages;
        JsonArray texts = new JsonArray();
        for (JsonObject m : messages.subList(Math.max(0, messages.size() - 20), messages.size())) texts.add(m.toString());
        return list("recentTextMsg", texts);
    }

    private Object banners(JsonObject params) {
        int type = dto(params).has("type") ? dto(params).get("type").getAsInt() : 0;
        JsonArray list = new JsonArray();
        for (JsonArray source : new JsonArray[]{server.tabArray("banners"), banners}) {
            for (JsonElement e : source) {
                if (e.getAsJsonObject().get("type").getAsInt() == type) list.add(e);
            }
        }
        return list("appBannerList", list);
    }

    private synchronized Object follow(JsonObject params) throws ApiServer.Failure {
        long userId = user(params);
        JsonObject dto = dto(params);
        long target = Long.parseLong(text(dto, "userId"));
        if (target == userId || !server.users.containsKey(target)) throw new ApiServer.Failure(1, "不能关注该用户");
        int type = dto.get("interestType").getAsInt();
        if (type != 1 && type != 2) throw new ApiServer.Failure(1, "请求参数错误");
        server.relate("likes", userId, target, type == 1);
        return null;
    }

    private synchronized Object onlineTime(JsonObject params) throws ApiServer.Failure {
        long userId = user(params);
        JsonObject dto = dto(params);
        Party party = state(running(roomOf(text(dto, "roomId"))));
        party.onlineSeconds.merge(userId, Math.max(0, dto.get("dataNum").getAsInt()), Integer::sum);
        return null;
    }

    private synchronized Object share(JsonObject params) throws ApiServer.Failure {
        JsonObject dto = dto(params);
        state(running(party(dto.get("partyId").getAsLong()))).reports.add(dto);
        return null;
    }

    // ---- gifts ----

    private Object gifts(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonArray list = new JsonArray();
        for (JsonElement e : server.gifts) list.add(server.liveGift(e.getAsJsonObject()));
        JsonObject answer = list("giftList", list);
        answer.addProperty("diamond", ApiServer.diamonds(user));
        return answer;
    }

    private synchronized Object sendGift(JsonObject params, boolean backpack) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        long userId = user.get("userId").getAsLong();
        JsonObject dto = wrapped(params, "sendIM");
        JsonObject room = running(party(dto.get("partyId").getAsLong()));
        JsonObject gift = server.gift(dto.get("giftId").getAsInt());
        int number = dto.has("giftNumber") ? dto.get("giftNumber").getAsInt() : 1;
        List<Long> receivers = new ArrayList<>();
        if (dto.has("toUserIdList")) {
            // The app's JSON puts a list as its text ("[10001, 10002]")
            JsonElement ids = dto.get("toUserIdList");
            for (JsonElement e : ids.isJsonArray() ? ids.getAsJsonArray() : JsonParser.parseString(ids.getAsString()).getAsJsonArray()) {
                if (e.getAsLong() != userId && server.users.containsKey(e.getAsLong())) receivers.add(e.getAsLong());
            }
        }
        if (receivers.isEmpty() && owner(room) != userId) receivers.add(owner(room));
        if (receivers.isEmpty() || number < 1) throw new ApiServer.Failure(1, "请选择送礼对象");
        int each = gift.get("giftPrice").getAsInt() * number;
        int cost = each * receivers.size();
        String giftId = gift.get("giftId").getAsString();
        if (backpack) {
            JsonObject bag = user.has("backpack") ? user.getAsJsonObject("backpack") : new JsonObject();
            int have = bag.has(giftId) ? bag.get(giftId).getAsInt() : 0;
            if (have < number * receivers.size()) throw new ApiServer.Failure(1, "背包礼物不足");
            bag.addProperty(giftId, have - number * receivers.size());
        } else {
            int balance = ApiServer.diamonds(user);
            if (balance < cost) {
                JsonObject need = new JsonObject();
                need.addProperty("requiredDiamond", cost - balance);
                throw new ApiServer.Failure(9, "钻石不足，请充值", need);
            }
            ApiServer.addDiamonds(user, -cost);
        }
        Party party = state(room);
        for (long receiver : receivers) {
            party.scores.merge(receiver, (long) each, Long::sum);
            JsonObject target = server.users.get(receiver);
            target.addProperty("giftIncome", (target.has("giftIncome") ? target.get("giftIncome").getAsInt() : 0) + each);
        }
        party.value += cost;
        if (room.has("playType") && room.get("playType").getAsInt() == 1) attack(party, user, gift, number * receivers.size(), cost);
        JsonObject answer = new JsonObject();
        answer.addProperty("staticImgUrl", text(gift, "giftImgUrl"));
        answer.addProperty("effectImgUrl", "");
        answer.addProperty("isEnableCombo", true);
        answer.addProperty("diamond", ApiServer.diamonds(user));
        return answer;
    }

    // ---- a user's card ----

    private synchronized Object userCard(JsonObject params) throws ApiServer.Failure {
        long userId = user(params);
        long target = Long.parseLong(text(params, "toUserId"));
        JsonObject user = server.users.get(target);
        if (user == null) throw new ApiServer.Failure(1, "用户不存在");
        JsonObject base = new JsonObject();
        base.addProperty("userId", target);
        base.addProperty("nickName", text(user, "nickName"));
        base.addProperty("headImgUrl", text(user, "avatar"));
        base.add("gender", user.get("gender"));
        String birthday = text(user, "birthday");
        if (birthday.length() >= 4) {
            base.addProperty("age", java.time.Year.now().getValue() - Integer.parseInt(birthday.substring(0, 4)));
        }
        JsonObject card = new JsonObject();
        card.add("userBase", base);
        card.addProperty("isFollow", server.follows(userId, target));
        int role = 0;
        String partyId = text(params, "partyId");
        if (!partyId.isEmpty()) {
            JsonObject room = party(Long.parseLong(partyId));
            role = owner(room) == target ? 1 : state(room).hosts.contains(target) ? 3 : 0;
        }
        card.addProperty("role", role);
        return card;
    }

    // ---- the mythical room game ----

    private static final int MONSTER_HP = 1000;
    private static final long COOLDOWN_MS = 10 * 60 * 1000;

    /** A dead monster comes back as a new round once its cooldown is over. */
    private static void nextRound(Party party) {
        if (party.roundEnd > 0 && System.currentTimeMillis() >= party.roundEnd + COOLDOWN_MS) {
            party.round++;
            party.roundDamage = 0;
            party.roundEnd = 0;
        }
    }

    private void attack(Party party, JsonObject user, JsonObject gift, int count, long damage) {
        nextRound(party);
        if (party.roundEnd > 0) return;
        party.roundDamage += damage;
        if (party.roundDamage >= MONSTER_HP) party.roundEnd = System.currentTimeMillis();
        JsonObject record = new JsonObject();
        record.add("userId", user.get("userId"));
        record.addProperty("userNickName", text(user, "nickName"));
        record.addProperty("giftName", text(gift, "giftName"));
        record.addProperty("giftCount", count);
        record.addProperty("damage", damage);
        record.addProperty("attackTime", System.currentTimeMillis());
        party.attacks.add(0, record);
    }

    private static JsonObject roundInfo(Party party) {
        nextRound(party);
        JsonObject round = new JsonObject();
        round.addProperty("roundId", party.round);
        round.addProperty("on", true);
        round.addProperty("totalHp", MONSTER_HP);
        round.addProperty("remainHp", Math.max(0, MONSTER_HP - party.roundDamage));
        round.addProperty("status", party.roundEnd > 0 ? "cooldown" : "active");
        round.addProperty("cooldownEndTime", party.roundEnd > 0 ? party.roundEnd + COOLDOWN_MS : 0);
        round.addProperty("startTime", party.startTime);
        round.addProperty("sequence", party.attacks.size());
        round.addProperty("styleId", 1);
        for (String name : new String[]{"bg", "roundDate", "masterUrl", "md5", "grayMasterUrl"}) round.addProperty(name, "");
        return round;
    }

    private synchronized Object attackRecords(JsonObject params) throws ApiServer.Failure {
        user(params);
        JsonArray list = new JsonArray();
        for (JsonObject record : state(party(dto(params).get("partyId").getAsLong())).attacks) list.add(record);
        return list("attackList", list);
    }

    private synchronized Object damageRanks(JsonObject params) throws ApiServer.Failure {
        long userId = user(params);
        JsonObject dto = dto(params);
        JsonObject room = party(dto.get("partyId").getAsLong());
        boolean parties = dto.has("type") && dto.get("type").getAsInt() == 1;
        Map<String, Long> damage = new LinkedHashMap<>();
        Map<String, String[]> who = new HashMap<>();
        for (Map.Entry<Long, Party> e : this.parties.entrySet()) {
            if (!parties && e.getKey() != partyId(room)) continue;
            JsonObject r = party(e.getKey());
            for (JsonObject attack : e.getValue().attacks) {
                String key = parties ? String.valueOf(e.getKey()) : attack.get("userId").getAsString();
                damage.merge(key, attack.get("damage").getAsLong(), Long::sum);
                JsonObject user = server.users.get(attack.get("userId").getAsLong());
                who.put(key, parties ? new String[]{text(r, "title"), avatarOf(r)} : new String[]{text(user, "nickName"), text(user, "avatar")});
            }
        }
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(damage.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        String pointed = parties ? String.valueOf(partyId(room)) : String.valueOf(userId);
        JsonArray members = new JsonArray();
        JsonObject answer = new JsonObject();
        int count = dto.has("count") ? dto.get("count").getAsInt() : 20;
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject member = new JsonObject();
            member.addProperty("rank", i + 1);
            member.addProperty("score", ranked.get(i).getValue());
            member.addProperty("nick", who.get(ranked.get(i).getKey())[0]);
            member.addProperty("avatar", who.get(ranked.get(i).getKey())[1]);
            if (i < count) members.add(member);
            if (ranked.get(i).getKey().equals(pointed)) answer.add("pointedMember", member);
        }
        answer.add("rankMembers", members);
        return answer;
    }

    // ---- the Zego engine's libraries ----

    /** The library package of the Zego engine, as its loader downloads it. */
    static void zegoLibraries(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        byte[] bytes = new byte[64 * 1024];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
        exchange.sendResponseHeaders(200, bytes.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
