package com.zy.gamapp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the API server stand-in (see ApiServer): the home tab's calls. Its data is the seed's
 * users with the seed's "home" part (more users, each registered regDaysAgo days before the start,
 * the users' cities and video coupons, the match and greeting prices, the system notices).
 * Relations are [from, to] pairs kept in the seed's tabs: "likes" (follows, as api/liveReq/13
 * keeps them) and "blacks" (the black list).
 *   api/141           a home tab's users: token, page (from 1; 20 a page), tabCode, onlineOnly ->
 *                     {userBases, videoCouponNum (the user's free call coupons)}: the users of the
 *                     other gender (all others when the user's is unset), not banned, neither of
 *                     the two black-listing the other, online first: "recommend" all of them,
 *                     "nearby" those in the user's city (none without one), "newcomer" those
 *                     registered in the last 30 days (newest first), "beauty" those with a cover
 *                     video, "specialOffer" those whose call setting offers a price (the price
 *                     shown); no code: "recommend"; onlineOnly keeps those online; another code: 1
 *   api/60            random video match: token -> {freeDuration (minutes free while the user holds
 *                     a video coupon, else 0), videoCost, userBaseList (up to the match size of the
 *                     other gender online, black lists or not, in random order)}; no coupon and
 *                     fewer diamonds than a minute costs: 9
 *   api/sendIM/3      greeting: token, toUserId -> {freeMsgTips (told when the day's last free one
 *                     was used)}: the first greetings of a day are free, the others cost diamonds
 *                     (too few: 9); the other black-listed the user: 11, the user black-listed the
 *                     other: 100; no such user or oneself: 1
 *   api/userLike/18   add a relation: token, targetUserId, likeType (1 follow, 4 black list)
 *   api/userLike/19   remove it; no such user, oneself or another likeType: 1
 *   api/userTaskObtainRewardVo/114  beginner tasks: token -> {opaTasks} with this user's state
 *                     (0 to do, 4 done and claimable, 5 claimed), done as the user does them: the
 *                     profile filled (nickname, avatar, birthday), signed in today, a video match
 *                     asked for; empty once all are claimed
 *   api/userTaskObtainRewardVo/186  claim a beginner task: token, taskId -> its diamonds are
 *                     added; not done or claimed already: 1
 *   api/139           gift TV: timestamp -> {giftTvList: the gifts sent after it, or the latest 20
 *                     when none is given, oldest first; onTvCpRecords: the latest 20 gifts from one
 *                     user to another, newest first, with both users' names and pictures}
 *   api/142           system notices (the app names no id for it; 142 here): token ->
 *                     {systemNotices}; a notice of popupFreq 1 is handed to each user once
 */
class HomeCalls {
    private static final int PAGE_SIZE = 20;
    private static final long DAY_MS = 24L * 3600 * 1000;

    private final ApiServer server;
    private final JsonObject home;
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    /** Greetings: [from, to, day]. */
    private final List<Object[]> greetings = new ArrayList<>();
    private final Set<String> noticesHanded = new HashSet<>();

    HomeCalls(ApiServer server, JsonObject seed) {
        this.server = server;
        home = seed.has("home") ? seed.getAsJsonObject("home") : new JsonObject();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonElement e : array(home, "users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            long regDay = System.currentTimeMillis() - user.get("regDaysAgo").getAsLong() * DAY_MS;
            user.addProperty("regDate", time.format(new Date(regDay)));
            server.users.put(user.get("userId").getAsLong(), user);
            if (user.has("callSetting")) server.callSettings.put(user.get("userId").getAsLong(), user.getAsJsonObject("callSetting"));
        }
        for (String key : new String[]{"cities", "videoCoupons"}) {
            if (!home.has(key)) continue;
            for (Map.Entry<String, JsonElement> e : home.getAsJsonObject(key).entrySet()) {
                JsonObject user = server.users.get(Long.parseLong(e.getKey()));
                if (user != null) user.add(key.equals("cities") ? "lastCity" : "videoCoupons", e.getValue());
            }
        }
        server.endpoints.put("api/141", this::tabUsers);
        server.endpoints.put("api/60", this::fateMatch);
        server.endpoints.put("api/sendIM/3", this::sayHi);
        server.endpoints.put("api/userLike/18", p -> relate(p, true));
        server.endpoints.put("api/userLike/19", p -> relate(p, false));
        server.endpoints.put("api/userTaskObtainRewardVo/114", this::beginnerTasks);
        server.endpoints.put("api/userTaskObtainRewardVo/186", this::claimBeginnerTask);
        server.endpoints.put("api/139", this::giftTv);
        server.endpoints.put("api/142", this::notices);
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    private static int number(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsInt() : 0;
    }

    private static boolean flag(JsonObject o, String name) {
        return o.has(name) && o.get(name).getAsBoolean();
    }

    private boolean blocked(long a, long b) {
        return server.related("blacks", a, b) || server.related("blacks", b, a);
    }

    private boolean greeted(long from, long to) {
        for (Object[] g : greetings) if ((long) g[0] == from && (long) g[1] == to) return true;
        return false;
    }

    /** The others this user may meet: the other gender (all when unset), not banned, online first. */
    private List<JsonObject> others(JsonObject me, boolean withBlocked) {
        int gender = number(me, "gender");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : server.users.values()) {
            if (user == me || user.has("banned") || !withBlocked && blocked(id(me), id(user))) continue;
            if (gender == 0 || number(user, "gender") != gender) list.add(user);
        }
        list.sort((a, b) -> Boolean.compare(flag(b, "online"), flag(a, "online")));
        return list;
    }

    private synchronized Object tabUsers(JsonObject params) throws ApiServer.Failure {
        JsonObject me = server.userByToken(params);
        int page = params.has("page") ? params.get("page").getAsInt() : 1;
        String code = params.has("tabCode") ? ApiServer.text(params, "tabCode") : "recommend";
        if (page < 1) throw new ApiServer.Failure(1, "请求参数错误");
        List<JsonObject> list = new ArrayList<>();
        String city = ApiServer.text(me, "lastCity");
        long now = System.currentTimeMillis();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (JsonObject user : others(me, false)) {
            boolean in;
            switch (code) {
                case "recommend":
                    in = true;
                    break;
                case "nearby":
                    in = !city.isEmpty() && city.equals(ApiServer.text(user, "lastCity"));
                    break;
                case "newcomer":
                    try {
                        in = now - time.parse(ApiServer.text(user, "regDate")).getTime() < 30 * DAY_MS;
                    } catch (java.text.ParseException e) {
                        in = false;
                    }
                    break;
                case "beauty":
                    in = !ApiServer.text(user, "coverVideo").isEmpty();
                    break;
                case "specialOffer":
                    JsonObject setting = server.callSettings.get(id(user));
                    in = setting != null && flag(setting, "enableSpecialOffer");
                    break;
                default:
                    throw new ApiServer.Failure(1, "请求参数错误");
            }
            if (in && (!flag(params, "onlineOnly") || flag(user, "online"))) list.add(user);
        }
        if (code.equals("newcomer")) list.sort((a, b) -> ApiServer.text(b, "regDate").compareTo(ApiServer.text(a, "regDate")));
        JsonArray rows = new JsonArray();
        for (JsonObject user : list.subList(Math.min(list.size(), (page - 1) * PAGE_SIZE), Math.min(list.size(), page * PAGE_SIZE))) {
            JsonObject row = card(user);
            row.addProperty("declaration", ApiServer.text(user, "declaration"));
            row.addProperty("job", ApiServer.text(user, "job"));
            row.addProperty("height", ApiServer.text(user, "highly"));
            row.addProperty("city", ApiServer.text(user, "lastCity"));
            row.addProperty("realityAuth", flag(user, "realNameAuthPassed") ? 1 : 0);
            row.addProperty("online", flag(user, "online") ? 1 : 0);
            row.addProperty("isVipChecked", flag(user, "vip"));
            row.addProperty("isMyLike", server.related("likes", id(me), id(user)));
            row.addProperty("firstSendMsg", greeted(id(me), id(user)) ? 1 : 0);
            row.addProperty("isLiving", anchors(user, "live", "onAir"));
            row.addProperty("isParting", anchors(user, "voice", "processing"));
            if (code.equals("specialOffer")) row.add("videoCost", server.callSettings.get(id(user)).get("videoOfferCost"));
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("userBases", rows);
        answer.addProperty("videoCouponNum", number(me, "videoCoupons"));
        return answer;
    }

    /** What every user list shows of a user. */
    private JsonObject card(JsonObject user) {
        JsonObject row = new JsonObject();
        row.add("userId", user.get("userId"));
        row.addProperty("nickName", ApiServer.text(user, "nickName"));
        row.addProperty("headImgUrl", ApiServer.text(user, "avatar"));
        row.addProperty("birthday", ApiServer.text(user, "birthday"));
        row.addProperty("videoCost", number(user, "videoCost"));
        if (!ApiServer.text(user, "coverVideo").isEmpty()) {
            JsonObject video = new JsonObject();
            video.addProperty("videoUrl", ApiServer.text(user, "coverVideo"));
            row.add("userCoverVideo", video);
        }
        return row;
    }

    /** The user runs a room of that type now (a live on air, a party going on). */
    private boolean anchors(JsonObject user, String type, String running) {
        for (JsonElement e : server.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (type.equals(ApiServer.text(room, "type")) && number(room, "anchorUserId") == id(user) && flag(room, running)) return true;
        }
        return false;
    }

    private synchronized Object fateMatch(JsonObject params) throws ApiServer.Failure {
        JsonObject me = server.userByToken(params);
        JsonObject config = home.has("fateMatch") ? home.getAsJsonObject("fateMatch") : new JsonObject();
        int cost = number(config, "videoCost");
        boolean coupon = number(me, "videoCoupons") > 0;
        if (!coupon && number(me, "diamonds") < cost) throw new ApiServer.Failure(9, "钻石不足");
        me.addProperty("videoMatched", true);
        List<JsonObject> online = new ArrayList<>();
        for (JsonObject user : others(me, true)) if (flag(user, "online")) online.add(user);
        Collections.shuffle(online, server.random);
        JsonArray list = new JsonArray();
        for (JsonObject user : online.subList(0, Math.min(online.size(), number(config, "size")))) {
            JsonObject row = card(user);
            row.addProperty("userId", ApiServer.text(user, "userId"));
            row.addProperty("gender", number(user, "gender"));
            row.addProperty("age", ApiServer.age(ApiServer.text(user, "birthday")));
            row.addProperty("lastCity", ApiServer.text(user, "lastCity"));
            row.addProperty("isSayHi", greeted(id(me), id(user)));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("freeDuration", coupon ? number(config, "freeMinutes") : 0);
        answer.addProperty("videoCost", cost);
        answer.add("userBaseList", list);
        return answer;
    }

    private synchronized Object sayHi(JsonObject params) throws ApiServer.Failure {
        JsonObject me = server.userByToken(params);
        JsonObject to = server.users.get(params.has("toUserId") ? params.get("toUserId").getAsLong() : -1);
        if (to == null || to == me) throw new ApiServer.Failure(1, "请求参数错误");
        if (server.related("blacks", id(to), id(me))) throw new ApiServer.Failure(11, "您已被对方拉黑");
        if (server.related("blacks", id(me), id(to))) throw new ApiServer.Failure(100, "您已将对方拉黑");
        String today = day.format(new Date());
        int saidToday = 0;
        for (Object[] g : greetings) if ((long) g[0] == id(me) && today.equals(g[2])) saidToday++;
        int free = number(server.messages, "sayHelloFreeCount");
        int cost = number(home, "sayHelloCost");
        String tips = "";
        if (saidToday >= free) {
            if (number(me, "diamonds") < cost) throw new ApiServer.Failure(9, "钻石不足");
            ApiServer.addDiamonds(me, -cost);
        } else if (saidToday == free - 1) {
            tips = "今日免费搭讪次数已用完，之后每次搭讪消耗" + cost + "钻石";
        }
        greetings.add(new Object[]{id(me), id(to), today});
        JsonObject answer = new JsonObject();
        answer.addProperty("freeMsgTips", tips);
        return answer;
    }

    private synchronized Object relate(JsonObject params, boolean add) throws ApiServer.Failure {
        long me = id(server.userByToken(params));
        JsonObject target = server.users.get(params.has("targetUserId") ? params.get("targetUserId").getAsLong() : -1);
        int type = number(params, "likeType");
        if (target == null || id(target) == me || (type != 1 && type != 4)) throw new ApiServer.Failure(1, "请求参数错误");
        server.relate(type == 1 ? "likes" : "blacks", me, id(target), add);
        return null;
    }

    /** A beginner task is done once the user did what it asks. */
    private boolean done(JsonObject user, String taskId) {
        switch (taskId) {
            case "man_beginner_profile":
                return !ApiServer.text(user, "nickName").isEmpty() && !ApiServer.text(user, "avatar").isEmpty()
                        && !ApiServer.text(user, "birthday").isEmpty();
            case "man_beginner_day_sign_new":
                return day.format(new Date()).equals(ApiServer.text(user, "lastSignDate"));
            case "man_beginner_match_video":
                return flag(user, "videoMatched");
            default:
                return false;
        }
    }

    private JsonArray beginnerTasksOf(JsonObject user) {
        JsonObject claimed = ApiServer.taskStates(user, "beginnerTasks");
        JsonArray tasks = new JsonArray();
        for (JsonElement e : server.tabArray("beginnerTasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            String id = task.get("taskId").getAsString();
            task.addProperty("status", claimed.has(id) ? 5 : done(user, id) ? 4 : 0);
            tasks.add(task);
        }
        return tasks;
    }

    private synchronized Object beginnerTasks(JsonObject params) throws ApiServer.Failure {
        JsonArray tasks = beginnerTasksOf(server.userByToken(params));
        boolean allClaimed = true;
        for (JsonElement e : tasks) allClaimed &= e.getAsJsonObject().get("status").getAsInt() == 5;
        JsonObject answer = new JsonObject();
        answer.add("opaTasks", allClaimed ? new JsonArray() : tasks);
        return answer;
    }

    private synchronized Object claimBeginnerTask(JsonObject params) throws ApiServer.Failure {
        JsonObject user = server.userByToken(params);
        return ApiServer.claimTask(user, beginnerTasksOf(user), "beginnerTasks", ApiServer.text(params, "taskId"));
    }

    private synchronized Object giftTv(JsonObject params) {
        String after = ApiServer.text(params, "timestamp");
        List<JsonObject> all = new ArrayList<>();
        server.tabArray("giftTv").forEach(e -> all.add(e.getAsJsonObject()));
        all.sort((a, b) -> Long.compare(a.get("timestamp").getAsLong(), b.get("timestamp").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject tv : after.isEmpty() ? all.subList(Math.max(0, all.size() - 20), all.size()) : all) {
            if (after.isEmpty() || tv.get("timestamp").getAsLong() > Long.parseLong(after)) list.add(tv);
        }
        JsonArray couples = new JsonArray();
        SimpleDateFormat time = new SimpleDateFormat("MM-dd HH:mm");
        for (int i = all.size() - 1; i >= 0 && couples.size() < 20; i--) {
            JsonObject tv = all.get(i);
            JsonObject from = server.users.get(tv.has("fromUserId") ? tv.get("fromUserId").getAsLong() : -1);
            JsonObject to = server.users.get(tv.has("toUserId") ? tv.get("toUserId").getAsLong() : -1);
            if (from == null || to == null) continue;
            JsonObject record = new JsonObject();
            record.addProperty("fromNickName", ApiServer.text(from, "nickName"));
            record.addProperty("fromHeadImg", ApiServer.text(from, "avatar"));
            record.addProperty("toNickName", ApiServer.text(to, "nickName"));
            record.addProperty("toHeadImg", ApiServer.text(to, "avatar"));
            record.add("loopDes", tv.get("loopDes"));
            record.addProperty("dateFormat", time.format(new Date(tv.get("timestamp").getAsLong())));
            couples.add(record);
        }
        JsonObject answer = new JsonObject();
        answer.add("giftTvList", list);
        answer.add("onTvCpRecords", couples);
        return answer;
    }

    private synchronized Object notices(JsonObject params) throws ApiServer.Failure {
        long me = id(server.userByToken(params));
        JsonArray list = new JsonArray();
        for (JsonElement e : array(home, "notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (number(notice, "popupFreq") == 1 && !noticesHanded.add(me + "/" + ApiServer.text(notice, "title"))) continue;
            list.add(notice);
        }
        JsonObject answer = new JsonObject();
        answer.add("systemNotices", list);
        return answer;
    }
}
