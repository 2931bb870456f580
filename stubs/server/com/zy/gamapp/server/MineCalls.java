package com.zy.gamapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the API server stand-in (see ApiServer): the mine tab's calls. Medal wall calls carry
 * their parameters under "requestParam" and the session token beside it.
 *   apiPath/215  a hall's badges: requestParam {hallCode (galaxy_heart: every hall), userId} ->
 *                {badges (that user's level, status 1 taken / 0 earned, to take / none, isWorn,
 *                unlockCount = the users who took it), the user's counts and stardust, hallList}
 *   apiPath/216  a badge's detail: requestParam {badgeId, userId} -> {badgeConfig, badgeDetailList
 *                (each level with its name, stardust and that user's status and worn state)}
 *   apiPath/217  take an earned badge: requestParam {badgeId, level}; not earned or taken: 1
 *   apiPath/218  take every earned badge -> the medal wall as apiPath/214 answers it
 *   apiPath/219  wear a taken badge: requestParam {badgeId, level}; not taken: 1
 *   apiPath/220  take a worn badge off: requestParam {badgeId, level}; not worn: 1
 *   apiPath/222  a taken badge's share card: requestParam {badgeId, level} -> {badgeName, hall,
 *                the user's name and rank, obtainTime, shareText}; not taken: 1
 *   apiPath/224  share a badge to one's family: requestParam {familyId, content, hallCode, expand
 *                (the picture)} -> kept with the family's shares; not the user's family (apiUrl/244): 1
 *   api/userLike/212  visitors (ApiServer): each row also with userName, topTip (online),
 *                bottomTip (name and age) and firstSendMsg; a first page without visitors also
 *                holds userBases, the users of api/141 to meet instead
 *   api/userLogin/71  user info (ApiServer): asked with another user's toUserId, the visit is
 *                recorded (visits: count, first and last time), so that user's visitors change
 *   api/userMoment/132  publish a moment (ApiServer): the day's moment task is done (status 4)
 *   api/userTaskObtainRewardVo/52  a daily task's reward packet: taskId -> its diamonds, once;
 *                not done: 1, taken already: 1
 *   api/userReport/1  report types: configType (1 users and content, 2 a family profile) ->
 *                {configList: [{reportType, title}]} (seed mine.reportConfigs)
 *   api/userReport/2  report: toUserId, reportType (one of the types), content, imgUrls,
 *                sourceCode, sceneId, source -> kept; no text, unknown type or user: 1
 *   api/userReport/3  suggestion: content, imgUrls -> kept; no text: 1
 *   api/userRechargeRecord/27  the app's voucher of a paid order: outTradeNo, rechargeStatus 2 ->
 *                the order is settled and its diamonds added, once; an order of another user,
 *                one the pay service has not reported paid (payNotice) or settled already: 1
 *   api/userLike/213  memorial days (the app names no id for it; 213 here): targetUserId -> the
 *                two lovers' avatars, loversDate, loversDay (the day of their love it is) and the
 *                anniversaries (seed mine.lovers and mine.anniversaries) with the days left; not
 *                lovers: 1
 */
class MineCalls {
    private final ApiServer server;
    private final JsonObject mine;
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> suggestions = new ArrayList<>();
    private final List<JsonObject> familyShares = new ArrayList<>();

    MineCalls(ApiServer server, JsonObject seed) {
        this.server = server;
        mine = seed.has("mine") ? seed.getAsJsonObject("mine") : new JsonObject();
        server.endpoints.put("apiPath/215", this::gallery);
        server.endpoints.put("apiPath/216", this::badgeDetail);
        server.endpoints.put("apiPath/217", p -> changeBadge(p, "status", 0, 1, "勋章不可领取"));
        server.endpoints.put("apiPath/218", this::takeAll);
        server.endpoints.put("apiPath/219", p -> changeBadge(p, "isWorn", 0, 1, "勋章未领取"));
        server.endpoints.put("apiPath/220", p -> changeBadge(p, "isWorn", 1, 0, "勋章未佩戴"));
        server.endpoints.put("apiPath/222", this::shareCard);
        server.endpoints.put("apiPath/224", this::shareToFamily);
        ApiServer.Endpoint visitors = server.endpoints.get("api/userLike/212");
        server.endpoints.put("api/userLike/212", p -> visitors(p, (JsonObject) visitors.handle(p)));
        ApiServer.Endpoint userInfo = server.endpoints.get("api/userLogin/71");
        server.endpoints.put("api/userLogin/71", p -> {
            Object info = userInfo.handle(p);
            recordVisit(server.userByToken(p).get("userId").getAsLong(), ApiServer.text(p, "toUserId"));
            return info;
        });
        ApiServer.Endpoint publish = server.endpoints.get("api/userMoment/132");
        server.endpoints.put("api/userMoment/132", p -> {
            Object moment = publish.handle(p);
            taskDone(server.userByToken(p), "daily_moment");
            return moment;
        });
        server.endpoints.put("api/userTaskObtainRewardVo/52", this::taskReward);
        server.endpoints.put("api/userReport/1", p -> {
            JsonObject answer = new JsonObject();
            answer.add("configList", mine.getAsJsonObject("reportConfigs").get(ApiServer.text(p, "configType")));
            return answer;
        });
        server.endpoints.put("api/userReport/2", this::report);
        server.endpoints.put("api/userReport/3", this::suggest);
        server.endpoints.put("api/userRechargeRecord/27", this::rechargeVoucher);
        server.endpoints.put("api/userLike/213", this::memorial);
    }

    // ---- medal wall ----

    private JsonObject owned(long userId, long badgeId) {
        for (JsonElement e : server.ownedBadges(userId)) {
            if (e.getAsJsonObject().get("badgeId").getAsLong() == badgeId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The users who took the badge. */
    private int unlockCount(long badgeId) {
        int count = 0;
        for (Long user : server.users.keySet()) {
            JsonObject owned = owned(user, badgeId);
            if (owned != null && owned.get("status").getAsInt() == 1) count++;
        }
        return count;
    }

    private Object gallery(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        JsonObject param = ApiServer.requestParam(params);
        String hall = ApiServer.text(param, "hallCode").replace('-', '_');
        long userId = param.get("userId").getAsLong();
        JsonObject answer = server.newBadges(userId, false);
        JsonArray badges = new JsonArray();
        for (JsonElement e : server.medalArray("badges")) {
            JsonObject badge = e.getAsJsonObject().deepCopy();
            if (!hall.equals("galaxy_heart") && !hall.equals(ApiServer.text(badge, "hallCode"))) continue;
            long badgeId = badge.get("badgeId").getAsLong();
            JsonObject owned = owned(userId, badgeId);
            badge.add("level", owned == null ? new JsonPrimitive(1) : owned.get("level"));
            if (owned != null) badge.add("status", owned.get("status"));
            badge.addProperty("isWorn", owned != null && owned.has("isWorn") ? owned.get("isWorn").getAsInt() : 0);
            if (owned != null) badge.addProperty("obtainTime", ApiServer.text(owned, "obtainTime"));
            badge.addProperty("hasPending", owned != null && owned.get("status").getAsInt() == 0);
            badge.addProperty("unlockCount", unlockCount(badgeId));
            badges.add(badge);
        }
        answer.add("badges", badges);
        answer.add("hallList", server.medalWallState(userId).get("hallList"));
        return answer;
    }

    private Object badgeDetail(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        JsonObject param = ApiServer.requestParam(params);
        long badgeId = param.get("badgeId").getAsLong();
        JsonObject config = server.badgeConfig(badgeId);
        if (config == null) throw new ApiServer.Failure(1, "勋章不存在");
        JsonObject owned = owned(param.get("userId").getAsLong(), badgeId);
        JsonObject badgeConfig = config.deepCopy();
        badgeConfig.add("id", config.get("badgeId"));
        JsonArray levels = new JsonArray();
        JsonArray names = mine.getAsJsonArray("badgeLevelNames");
        for (int level = 1; level <= config.get("maxLevel").getAsInt(); level++) {
            JsonObject item = new JsonObject();
            item.addProperty("level", level);
            item.add("levelName", names.get(Math.min(level, names.size()) - 1));
            item.addProperty("starDust", config.get("starDust").getAsInt() * level);
            for (String field : new String[]{"iconUrl", "badgeDesc", "hallCode"}) item.add(field, config.get(field));
            for (String field : new String[]{"effectUrl", "effectMd5Key", "jumpUrl"}) item.addProperty(field, "");
            item.add("badgeId", config.get("badgeId"));
            int ownedLevel = owned == null ? 0 : owned.get("level").getAsInt();
            if (level <= ownedLevel) {
                item.addProperty("status", level < ownedLevel ? 1 : owned.get("status").getAsInt());
                item.add("obtainTime", owned.get("obtainTime"));
            }
            item.addProperty("isWorn", level == ownedLevel && owned.has("isWorn") ? owned.get("isWorn").getAsInt() : 0);
            levels.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("badgeConfig", badgeConfig);
        answer.add("badgeDetailList", levels);
        answer.addProperty("unlockCount", unlockCount(badgeId));
        return answer;
    }

    /** Sets a field of the user's badge at that level from one value to the other (taking, wearing). */
    private synchronized Object changeBadge(JsonObject params, String field, int from, int to, String refused)
            throws ApiServer.Failure {
        long userId = server.userByToken(params).get("userId").getAsLong();
        JsonObject param = ApiServer.requestParam(params);
        JsonObject owned = owned(userId, param.get("badgeId").getAsLong());
        boolean taken = owned != null && owned.get("status").getAsInt() == 1;
        if (owned == null || owned.get("level").getAsInt() != param.get("level").getAsInt()
                || (owned.has(field) ? owned.get(field).getAsInt() : 0) != from || (field.equals("isWorn") && !taken)) {
            throw new ApiServer.Failure(1, refused);
        }
        owned.addProperty(field, to);
        owned.addProperty(field.equals("status") ? "receiveTime" : "wearTime", System.currentTimeMillis());
        return null;
    }

    private synchronized Object takeAll(JsonObject params) throws ApiServer.Failure {
        long userId = server.userByToken(params).get("userId").getAsLong();
        for (JsonElement e : server.ownedBadges(userId)) e.getAsJsonObject().addProperty("status", 1);
        return server.medalWallState(userId);
    }

    private Object shareCard(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonObject param = ApiServer.requestParam(params);
        long badgeId = param.get("badgeId").getAsLong();
        JsonObject owned = owned(user.get("userId").getAsLong(), badgeId);
        if (owned == null || owned.get("status").getAsInt() != 1) throw new ApiServer.Failure(1, "勋章未领取");
        JsonObject config = server.badgeConfig(badgeId);
        JsonObject wall = server.medalWallState(user.get("userId").getAsLong());
        JsonObject card = new JsonObject();
        card.add("badgeName", config.get("badgeName"));
        card.addProperty("badgeSeq", badgeId);
        card.addProperty("globalSeq", "No." + unlockCount(badgeId));
        for (JsonElement e : server.medalArray("halls")) {
            if (ApiServer.text(e.getAsJsonObject(), "typeSub").equals(ApiServer.text(config, "hallCode"))) {
                card.add("hallName", e.getAsJsonObject().get("title"));
            }
        }
        card.add("hallCode", config.get("hallCode"));
        card.addProperty("headImgUrl", ApiServer.text(user, "avatar"));
        card.add("iconUrl", config.get("iconUrl"));
        card.add("level", owned.get("level"));
        card.add("nickname", user.get("nickName"));
        card.add("rankLevel", wall.get("rankLevel"));
        card.add("rankName", wall.get("rankName"));
        card.add("obtainTime", owned.get("obtainTime"));
        card.addProperty("shareText", "我在勋章墙点亮了「" + config.get("badgeName").getAsString() + "」");
        card.addProperty("starDust", config.get("starDust").getAsInt() * owned.get("level").getAsInt());
        return card;
    }

    private synchronized Object shareToFamily(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        JsonObject share = ApiServer.requestParam(params).deepCopy();
        JsonObject mine = (JsonObject) server.endpoints.get("apiUrl/244").handle(params); // the user's family
        if (!mine.has("myFamily") || !ApiServer.text(mine.getAsJsonObject("myFamily"), "id").equals(ApiServer.text(share, "familyId"))) {
            throw new ApiServer.Failure(1, "你不在这个家族");
        }
        share.add("userId", user.get("userId"));
        familyShares.add(share);
        return null;
    }

    // ---- visitors ----

    private Object visitors(JsonObject params, JsonObject answer) throws ApiServer.Failure {
        for (JsonElement e : answer.getAsJsonArray("viewList")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject user = server.users.get(row.get("userId").getAsLong());
            row.add("userName", row.get("nickName"));
            row.addProperty("topTip", user.has("online") && user.get("online").getAsBoolean() ? "在线" : "");
            String age = ApiServer.age(ApiServer.text(user, "birthday"));
            row.addProperty("bottomTip", ApiServer.text(user, "nickName") + (age.isEmpty() ? "" : " " + age + "岁"));
            row.addProperty("firstSendMsg", 0);
        }
        if (answer.getAsJsonArray("viewList").size() == 0 && (!params.has("startRow") || params.get("startRow").getAsInt() == 1)) {
            JsonObject page = new JsonObject();
            page.add("token", params.get("token"));
            answer.add("userBases", ((JsonObject) server.endpoints.get("api/141").handle(page)).get("userBases"));
        }
        return answer;
    }

    private synchronized void recordVisit(long visitor, String visited) {
        if (visited.isEmpty() || visited.equals(String.valueOf(visitor))) return;
        long now = System.currentTimeMillis();
        JsonArray visits = server.tabArray("visits");
        for (JsonElement e : visits) {
            JsonArray visit = e.getAsJsonArray();
            if (visit.get(0).getAsLong() == visitor && visit.get(1).getAsString().equals(visited)) {
                visit.set(2, new JsonPrimitive(visit.get(2).getAsInt() + 1));
                visit.set(4, new JsonPrimitive(now));
                return;
            }
        }
        JsonArray visit = new JsonArray();
        visit.add(visitor);
        visit.add(Long.parseLong(visited));
        visit.add(1);
        visit.add(now);
        visit.add(now);
        visits.add(visit);
    }

    // ---- daily tasks ----

    private synchronized void taskDone(JsonObject user, String taskId) {
        JsonObject states = ApiServer.taskStates(user, "dailyTasks");
        if (!states.has(taskId) || states.get(taskId).getAsInt() == 0) states.addProperty(taskId, 4);
    }

    private synchronized Object taskReward(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        return ApiServer.claimTask(user, server.tasksOf(user, "dailyTasks"), "dailyTasks", ApiServer.text(params, "taskId"));
    }

    // ---- reports and suggestions ----

    private synchronized Object report(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        boolean known = false;
        for (Map.Entry<String, JsonElement> types : mine.getAsJsonObject("reportConfigs").entrySet()) {
            for (JsonElement type : types.getValue().getAsJsonArray()) {
                known |= ApiServer.text(type.getAsJsonObject(), "reportType").equals(ApiServer.text(params, "reportType"));
            }
        }
        String toUserId = ApiServer.text(params, "toUserId");
        if (!known || !toUserId.matches("\\d+") || !server.users.containsKey(Long.parseLong(toUserId))) {
            throw new ApiServer.Failure(1, "请求参数错误");
        }
        if (ApiServer.text(params, "content").trim().isEmpty()) throw new ApiServer.Failure(1, "请先填写详细说明");
        reports.add(params);
        return null;
    }

    private synchronized Object suggest(JsonObject params) throws ApiServer.Failure {
        server.userByToken(params);
        if (ApiServer.text(params, "content").trim().isEmpty()) throw new ApiServer.Failure(1, "请先填写投诉或者建议内容");
        suggestions.add(params);
        return null;
    }

    // ---- recharge voucher ----

    private synchronized Object rechargeVoucher(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        for (JsonObject order : server.rechargeOrders) {
            if (!ApiServer.text(order, "outTradeNo").equals(ApiServer.text(params, "outTradeNo"))) continue;
            if (!ApiServer.text(order, "userId").equals(user.get("userId").getAsString())) break;
            if (!order.has("paid") || order.get("rechargeStatus").getAsInt() == 2) {
                throw new ApiServer.Failure(1, order.has("paid") ? "订单已处理" : "订单未支付");
            }
            order.addProperty("rechargeStatus", 2);
            for (JsonElement e : server.recharge.getAsJsonArray("configs")) {
                JsonObject offer = e.getAsJsonObject();
                if (offer.get("rechargeConfigId").equals(order.get("rechargeConfigId")) && offer.has("diamondNum")) {
                    ApiServer.addDiamonds(user, offer.get("diamondNum").getAsInt() + offer.get("giftDiamondNum").getAsInt());
                }
            }
            return null;
        }
        throw new ApiServer.Failure(1, "订单不存在");
    }

    // ---- memorial days ----

    private Object memorial(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        String me = user.get("userId").getAsString();
        String other = ApiServer.text(params, "targetUserId");
        for (JsonElement e : mine.getAsJsonArray("lovers")) {
            JsonArray pair = e.getAsJsonArray();
            String a = pair.get(0).getAsString(), b = pair.get(1).getAsString();
            if (!(a.equals(me) && b.equals(other)) && !(a.equals(other) && b.equals(me))) continue;
            LocalDate since = LocalDate.parse(pair.get(2).getAsString());
            LocalDate today = LocalDate.now();
            JsonObject answer = new JsonObject();
            answer.addProperty("userHeadImg", ApiServer.text(user, "avatar"));
            answer.addProperty("toUserHeadImg", ApiServer.text(server.users.get(Long.parseLong(other)), "avatar"));
            answer.addProperty("loversDate", since.toString());
            answer.addProperty("loversDay", ChronoUnit.DAYS.between(since, today) + 1);
            JsonArray days = new JsonArray();
            for (JsonElement m : mine.getAsJsonArray("anniversaries")) {
                JsonObject day = m.getAsJsonObject().deepCopy();
                LocalDate date = since.plusDays(day.get("days").getAsLong() - 1);
                day.addProperty("anniversaryDate", date.toString());
                day.addProperty("remainDays", Math.max(0, ChronoUnit.DAYS.between(today, date)));
                days.add(day);
            }
            answer.add("guardLoversAnniversary", days);
            return answer;
        }
        throw new ApiServer.Failure(1, "你们还不是情侣");
    }
}
