package com.zy.gamapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API server stand-in (see ApiServer): the messages tab's and the chats' calls. Data
 * from the seed's "chat" key (chat menus, the message subsidy, quick messages, red packet covers,
 * the limited gift bag); chat gifts, greetings and dressed covers are kept per user in memory.
 *
 *   api/87            chat detail: sendIM {formUserId, toUserId} -> {myLike (the user follows
 *                     toUserId), blackMy (1: the user black-listed toUserId, tabs "blacks" pairs),
 *                     vip (the user is a member), menuConfigList (the seed's chat menus)}
 *   api/sendIM/12     a gift in a chat (the app names no id for it; 12 here): toUserId, giftId,
 *                     giftNumber -> its price is taken from the user's diamonds (too few: 9) and
 *                     counted to the pair's closeness -> {diamond left}
 *   url/50#netizen    close friends: netizen {pageNum (from 1, 20 a page), sortType, onLine} ->
 *                     {userNetizen}: the users who follow the user and are followed back, the
 *                     closest first (closeNum: diamonds of chat gifts between the two), onLine 1
 *                     only with onLine 1 asked
 *   apiUrl/404        send a red packet: requestParam {token, amount, totalCount, words [,
 *                     familyId]} -> the packet as 401 answers it; amount taken from the diamonds
 *                     (too few: 9); fewer diamonds than shares or no share: 1; open 24 hours, in
 *                     the cover the user dressed
 *   apiUrl/405        take off the red packet cover: requestParam {token, type}
 *   apiUrl/406        the cover in use: requestParam {token, type} -> {list: [that cover]}
 *   apiUrl/407        diamonds the user can put in a red packet -> {diamond}
 *   apiUrl/408        the earliest red packet of a family (id) the user can still open -> the
 *                     packet as 401 answers it; none: null data
 *   apiUrl/409        dress up: requestParam {token, id, checked (1 on, 0 off)}; no such cover: 1
 *   apiUrl/410        the covers: requestParam {token, type} -> {list: covers, checked = in use}
 *   apiUrl/433        a chat's message subsidy: requestParam {token, userId} -> {subsidyConfig
 *                     (the seed's tiers as JSON text), subsidyRecord {mgsCount, msgLimit},
 *                     rewardTips}; only a woman chatting with a man has one (else 1)
 *   api/59            the user's chat lines: -> {userSendVoices: [{id, messageName, voiceUrl,
 *                     voiceTime, type (1 text, 2 voice), sendCount}]}: the seed's quick messages,
 *                     then the user's own
 *   api/userSendVoice/56  add a line: messageName (text), or voiceUrl and voiceTime; empty: 1
 *   api/userSendVoice/57  a voice line sent: id; not the user's: 1
 *   api/userSendVoice/58  a quick message sent: id, messageName; not the user's: 1
 *   api/161 type 3    the limited gift bag: {rechargeConfig (the seed's offer of type 3), giftBag,
 *                     rechargeTypeList, rechargeEndTime: the user's first ask + the seed's hours}
 */
class ChatCalls {
    private final ApiServer server;
    private final JsonObject chat;
    private final Map<String, Integer> closeness = new HashMap<>();
    private final Map<Long, List<JsonObject>> lines = new HashMap<>();
    private final Map<Long, Integer> dressedCovers = new HashMap<>();
    private final Map<Long, Long> bagEnds = new HashMap<>();
    private int lastLineId;

    ChatCalls(ApiServer server, JsonObject seed) {
        this.server = server;
        chat = seed.has("chat") ? seed.getAsJsonObject("chat") : new JsonObject();
        for (JsonElement e : array("quickMessages")) {
            lines.computeIfAbsent(0L, k -> new ArrayList<>()).add(line(e.getAsString(), "", 0));
        }
        server.endpoints.put("api/87", this::chatDetail);
        server.endpoints.put("api/sendIM/12", this::chatGift);
        server.endpoints.put("url/50#netizen", this::closeFriends);
        server.endpoints.put("apiUrl/404", this::sendRedPacket);
        server.endpoints.put("apiUrl/405", p -> dress(p, 0, 0));
        server.endpoints.put("apiUrl/406", this::coverInUse);
        server.endpoints.put("apiUrl/407", this::available);
        server.endpoints.put("apiUrl/408", this::earliestRedPacket);
        server.endpoints.put("apiUrl/409", p -> {
            JsonObject param = ApiServer.requestParam(p);
            return dress(p, param.get("id").getAsInt(), param.get("checked").getAsInt());
        });
        server.endpoints.put("apiUrl/410", this::covers);
        server.endpoints.put("apiUrl/433", this::subsidy);
        server.endpoints.put("api/59", this::chatLines);
        server.endpoints.put("api/userSendVoice/56", this::addLine);
        server.endpoints.put("api/userSendVoice/57", p -> lineSent(p, 2));
        server.endpoints.put("api/userSendVoice/58", p -> lineSent(p, 1));
        ApiServer.Endpoint offers = server.endpoints.get("api/161");
        server.endpoints.put("api/161", p -> p.has("type") && p.get("type").getAsInt() == 3 ? limitedBag(p) : offers.handle(p));
    }

    private JsonArray array(String name) {
        return chat.has(name) ? chat.getAsJsonArray(name) : new JsonArray();
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    private static String pair(long a, long b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    private JsonObject peer(String userId) throws ApiServer.Failure {
        JsonObject user = userId.isEmpty() ? null : server.users.get(Long.parseLong(userId));
        if (user == null) throw new ApiServer.Failure(1, "用户不存在");
        return user;
    }

    private Object chatDetail(JsonObject params) throws ApiServer.Failure {
        JsonObject self = server.userByToken(params);
        JsonObject other = peer(ApiServer.text(ApiServer.wrapped(params, "sendIM"), "toUserId"));
        JsonObject answer = new JsonObject();
        answer.addProperty("myLike", server.related("likes", id(self), id(other)));
        answer.addProperty("blackMy", server.related("blacks", id(self), id(other)) ? 1 : 0);
        answer.addProperty("vip", self.has("vip") && self.get("vip").getAsBoolean());
        answer.add("menuConfigList", array("menus"));
        return answer;
    }

    private synchronized Object chatGift(JsonObject params) throws ApiServer.Failure {
        JsonObject self = server.userByToken(params);
        JsonObject other = peer(ApiServer.text(params, "toUserId"));
        int number = params.has("giftNumber") ? params.get("giftNumber").getAsInt() : 1;
        JsonObject gift = server.gift(params.get("giftId").getAsInt());
        if (number < 1) throw new ApiServer.Failure(1, "礼物不存在");
        int cost = gift.get("giftPrice").getAsInt() * number;
        ApiServer.pay(self, cost);
        closeness.merge(pair(id(self), id(other)), cost, Integer::sum);
        JsonObject answer = new JsonObject();
        answer.addProperty("diamond", ApiServer.diamonds(self));
        return answer;
    }

    private synchronized Object closeFriends(JsonObject params) throws ApiServer.Failure {
        JsonObject self = server.userByToken(params);
        JsonObject netizen = ApiServer.wrapped(params, "netizen");
        int page = Math.max(1, netizen.has("pageNum") ? netizen.get("pageNum").getAsInt() : 1);
        boolean onlineOnly = netizen.has("onLine") && netizen.get("onLine").getAsInt() == 1;
        List<JsonObject> friends = new ArrayList<>();
        for (JsonObject user : server.users.values()) {
            boolean online = user.has("online") && user.get("online").getAsBoolean();
            if (server.related("likes", id(self), id(user)) && server.related("likes", id(user), id(self)) && (online || !onlineOnly)) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", String.valueOf(id(user)));
                row.addProperty("onLine", online ? "1" : "0");
                row.addProperty("toUserImage", ApiServer.text(user, "avatar"));
                row.addProperty("toUserName", ApiServer.text(user, "nickName"));
                row.addProperty("declaration", ApiServer.text(user, "declaration"));
                row.addProperty("closeNum", String.valueOf(closeness.getOrDefault(pair(id(self), id(user)), 0)));
                friends.add(row);
            }
        }
        friends.sort((a, b) -> Integer.compare(b.get("closeNum").getAsInt(), a.get("closeNum").getAsInt()));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(friends.size(), page * 20); i++) list.add(friends.get(i));
        JsonObject answer = new JsonObject();
        answer.add("userNetizen", list);
        return answer;
    }

    private JsonObject cover(int coverId) {
        for (JsonElement e : array("redPacketCovers")) {
            if (e.getAsJsonObject().get("id").getAsInt() == coverId) return e.getAsJsonObject();
        }
        return null;
    }

    private Object sendRedPacket(JsonObject params) throws ApiServer.Failure {
        JsonObject param = ApiServer.requestParam(params);
        synchronized (server) {
            JsonObject self = user(params);
            int amount = param.has("amount") ? param.get("amount").getAsInt() : 0;
            int count = param.has("totalCount") ? param.get("totalCount").getAsInt() : 0;
            if (count < 1 || amount < count) throw new ApiServer.Failure(1, "每个红包至少1钻石");
            ApiServer.pay(self, amount);
            JsonObject cover = cover(dressedCovers.getOrDefault(id(self), 0));
            JsonObject packet = new JsonObject();
            packet.addProperty("id", server.redPackets.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1);
            packet.addProperty("senderId", id(self));
            packet.addProperty("amount", amount);
            packet.addProperty("totalCount", count);
            packet.addProperty("words", ApiServer.text(param, "words").isEmpty() ? "恭喜发财，大吉大利" : ApiServer.text(param, "words"));
            packet.addProperty("cover", cover == null ? "" : ApiServer.text(cover, "imageUrl"));
            packet.addProperty("expireAt", System.currentTimeMillis() + 24 * 3600_000L);
            packet.addProperty("familyId", param.has("familyId") && !param.get("familyId").isJsonNull() ? param.get("familyId").getAsInt() : 0);
            packet.add("records", new JsonArray());
            server.redPackets.put(packet.get("id").getAsInt(), packet);
            return status(packet, id(self));
        }
    }

    private Map<String, Object> status(JsonObject packet, long userId) {
        Map<String, Object> view = server.redPacketView(packet);
        view.put("status", ApiServer.redPacketStatus(packet, userId));
        return view;
    }

    private Object earliestRedPacket(JsonObject params) throws ApiServer.Failure {
        JsonObject param = ApiServer.requestParam(params);
        synchronized (server) {
            long self = id(user(params));
            int familyId = param.has("id") ? param.get("id").getAsInt() : 0;
            for (JsonObject packet : server.redPackets.values()) {
                if (packet.has("familyId") && packet.get("familyId").getAsInt() == familyId
                        && ApiServer.redPacketStatus(packet, self) == 0) {
                    return status(packet, self);
                }
            }
            return null;
        }
    }

    private JsonObject user(JsonObject params) throws ApiServer.Failure {
        JsonObject param = ApiServer.requestParam(params);
        return server.userByToken(param.has("token") ? param : params);
    }

    private JsonObject coverList(long userId, boolean onlyInUse) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array("redPacketCovers")) {
            JsonObject cover = e.getAsJsonObject().deepCopy();
            boolean inUse = dressedCovers.getOrDefault(userId, 0) == cover.get("id").getAsInt();
            cover.addProperty("checked", inUse ? 1 : 0);
            if (inUse || !onlyInUse) list.add(cover);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    private synchronized Object covers(JsonObject params) throws ApiServer.Failure {
        return coverList(id(user(params)), false);
    }

    private synchronized Object coverInUse(JsonObject params) throws ApiServer.Failure {
        return coverList(id(user(params)), true);
    }

    private synchronized Object dress(JsonObject params, int coverId, int checked) throws ApiServer.Failure {
        long self = id(user(params));
        if (checked == 1 && cover(coverId) == null) throw new ApiServer.Failure(1, "红包封面不存在");
        if (checked == 1) dressedCovers.put(self, coverId);
        else if (coverId == 0 || dressedCovers.getOrDefault(self, 0) == coverId) dressedCovers.remove(self);
        return null;
    }

    private Object available(JsonObject params) throws ApiServer.Failure {
        JsonObject answer = new JsonObject();
        answer.addProperty("diamond", ApiServer.diamonds(user(params)));
        return answer;
    }

    private Object subsidy(JsonObject params) throws ApiServer.Failure {
        JsonObject self = user(params);
        JsonObject other = peer(ApiServer.text(ApiServer.requestParam(params), "userId"));
        JsonObject config = chat.has("subsidy") ? chat.getAsJsonObject("subsidy") : null;
        if (config == null || self.get("gender").getAsInt() != 2 || other.get("gender").getAsInt() != 1) {
            throw new ApiServer.Failure(1, "暂无聊天补贴");
        }
        JsonObject record = new JsonObject();
        record.addProperty("mgsCount", 0);
        record.add("msgLimit", config.get("msgLimit"));
        JsonObject answer = new JsonObject();
        answer.addProperty("subsidyConfig", config.toString());
        answer.add("subsidyRecord", record);
        answer.add("rewardTips", array("subsidyTips"));
        return answer;
    }

    private JsonObject line(String text, String voiceUrl, int voiceTime) {
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(++lastLineId));
        line.addProperty("messageName", text);
        line.addProperty("voiceUrl", voiceUrl);
        line.addProperty("voiceTime", voiceTime);
        line.addProperty("type", voiceUrl.isEmpty() ? 1 : 2);
        line.addProperty("sendCount", 0);
        return line;
    }

    private List<JsonObject> linesOf(long userId) {
        List<JsonObject> all = new ArrayList<>(lines.getOrDefault(0L, new ArrayList<>()));
        all.addAll(lines.getOrDefault(userId, new ArrayList<>()));
        return all;
    }

    private synchronized Object chatLines(JsonObject params) throws ApiServer.Failure {
        JsonArray list = new JsonArray();
        linesOf(id(server.userByToken(params))).forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.add("userSendVoices", list);
        return answer;
    }

    private synchronized Object addLine(JsonObject params) throws ApiServer.Failure {
        long self = id(server.userByToken(params));
        String text = ApiServer.text(params, "messageName").trim();
        String voiceUrl = ApiServer.text(params, "voiceUrl");
        if (text.isEmpty() && voiceUrl.isEmpty()) throw new ApiServer.Failure(1, "内容不能为空");
        JsonObject line = line(text, voiceUrl, params.has("voiceTime") ? params.get("voiceTime").getAsInt() : 0);
        lines.computeIfAbsent(self, k -> new ArrayList<>()).add(line);
        return line;
    }

    private synchronized Object lineSent(JsonObject params, int type) throws ApiServer.Failure {
        String lineId = ApiServer.text(params, "id");
        for (JsonObject line : linesOf(id(server.userByToken(params)))) {
            if (line.get("id").getAsString().equals(lineId) && line.get("type").getAsInt() == type) {
                line.addProperty("sendCount", line.get("sendCount").getAsInt() + 1);
                return null;
            }
        }
        throw new ApiServer.Failure(1, "内容不存在");
    }

    private synchronized Object limitedBag(JsonObject params) throws ApiServer.Failure {
        JsonObject bag = chat.has("limitedBag") ? chat.getAsJsonObject("limitedBag") : new JsonObject();
        long self = id(server.userByToken(params));
        long end = bagEnds.computeIfAbsent(self, k -> System.currentTimeMillis() + bag.get("hours").getAsLong() * 3600_000L);
        JsonObject answer = new JsonObject();
        for (JsonElement e : server.recharge.getAsJsonArray("configs")) {
            if (e.getAsJsonObject().get("type").getAsInt() == 3 && !answer.has("rechargeConfig")) answer.add("rechargeConfig", e);
        }
        answer.add("giftBag", bag.get("giftBag"));
        answer.add("rechargeTypeList", server.recharge.getAsJsonArray("payTypes"));
        answer.addProperty("rechargeEndTime", end);
        return answer;
    }
}
