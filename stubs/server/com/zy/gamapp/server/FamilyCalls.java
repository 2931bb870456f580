/*
 * Serves the family calls from memory: the constructor deep-copies the seed's family list into a
 * map keyed by id, gives each family a groupId, loads the kicks and registers one handler per call
 * in the server's endpoint map, so the calls exist only once this object is built. Handlers read
 * their parameters through param, find the caller through the session token, and find the caller's
 * family by scanning every family's members; refusals leave as ApiServer.Failure with a code and a
 * message. State lives in the families and kicks maps and the applications, recruits and bags
 * lists, and one nextId counter numbers new families, applications, recruitments and bags. Most
 * handlers that change this state are synchronized on the instance, and diamonds move through
 * ApiServer's pay and addDiamonds.
 */
package com.zy.gamapp.server;

import static com.zy.gamapp.server.ApiServer.addDiamonds;
import static com.zy.gamapp.server.ApiServer.diamonds;
import static com.zy.gamapp.server.ApiServer.pay;
import static com.zy.gamapp.server.ApiServer.requestParam;
import static com.zy.gamapp.server.ApiServer.text;
import static com.zy.gamapp.server.ApiServer.wrapped;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the API server stand-in (see ApiServer): the family calls, served from the families it
 * keeps (seed "families": each family with its members, who was put out of which family, the
 * plaza's tabs, the airdrop templates and the family tasks). A user is in one family at most.
 * A member's post (positionLevel): 0 the head, 1 a deputy, 2 an elder, 999 none; a lower number
 * is the higher post. Parameters come under "requestParam" (url/93: "appBanner"), the session
 * token inside or beside it. Result codes: 1 refused (with the reason), 9 too few diamonds.
 *
 *   apiUrl/244  my family -> {myFamily, familyMembers}; {} when the user is in none
 *   apiUrl/245  a family: familyId -> {family, familyMembers, mine}
 *   apiUrl/219  create condition: refused while the user is in a family
 *   apiUrl/210  create: familyName (not taken), coverImage -> as 245, the user its head
 *   apiUrl/262  plaza tabs -> {tabs: [{pageType, tabName}]}
 *   url/208     plaza: pageNum, pageSize -> {familyList}, the most active first
 *   url/263     a plaza tab: pageType (1 the most active, 2 the newest, 3 of the user's province),
 *               pageNum, pageSize -> {familyList}
 *   apiUrl/214  search (the app names no id for it; 214 here): keyword -> {familyList}: the
 *               families whose name holds it or whose id it is
 *   url/93      family banners: appBanner {type} -> as api/appBanner/93
 *   apiUrl/243  apply: familyId, inviteUserId -> a pending application; refused while in a family,
 *               when black-listed there or applied already
 *   apiUrl/213  applications to the user's family (head, deputies): pageNum, pageSize ->
 *               {applyRecords: [{id, applyUserId, userBase, status 0 waiting / 1 accepted / 2 refused}]}
 *   apiUrl/220  waiting applications -> {count}
 *   apiUrl/224  review: id, status (1 accept, 2 refuse); accepting one who joined another family: 1
 *   apiUrl/203  the user's family's members: pageNum, pageSize -> {members}
 *   url/232     a family's members: familyId -> {members}; each member's userBase tells whether
 *               the account is banned (banned) or closing (accountStatus 1)
 *   api/150     the chat square's members (the app names no id for it; 150 here): the members
 *               of every family whose name holds keyword, pageNum (from 1, 20 a page) ->
 *               {familySquareMembers: [{userId, familyId, family, hideMyself, userBase}]}
 *   url/264     its members online: familyId -> [{account, nameCard, iconUrl}]
 *   apiUrl/234  their count: familyId -> {onlineCount}
 *   apiUrl/225  post: toUserId, positionLevel 1, 2 or 999 (the head only)
 *   apiUrl/226  kick: toUserId, a member of a lower post (head, deputies); 241 tells them once
 *   url/233     mute: toUserId (a lower post; head, deputies, elders), muteTime seconds (0 lifts it)
 *   apiUrl/231  black-list: familyId, toUserId, deleted (0 adds, putting them out of the family;
 *               1 removes) (the head only); url/217 the list: familyId, pageNum, pageSize -> {blackList}
 *   apiUrl/227  transfer: toUserId becomes the head, the head a member
 *   apiUrl/212  quit (not the head); apiUrl/215 dismiss (the head only)
 *   apiUrl/211  update: type NAME (the head; not taken), COVER, NOTICE or DECLARATION, content
 *               (head, deputies); apiUrl/209 -> {settings: [{type, content, newContent, num
 *               (changes made)}], decorateJumpUri}
 *   apiUrl/202  settings -> what was submitted; apiUrl/207 submits them (head, deputies)
 *   apiUrl/241  recommendation, once after the user was put out of a family: {recommendFamily:
 *               that family's name, the most active other family, its cashbox, today's active
 *               members and the share of its members from its province}; {} otherwise
 *   url/265     publish a recruitment (head, deputies): totalNum, reward (diamonds each recruit
 *               gets, paid now), content; url/266 the open ones of other families: pageNum,
 *               pageSize -> {recruitList}; url/267 accept: recruitmentId (joins the family, gets
 *               the reward); url/268 one: recruitmentId; url/269 the user's family's: {recruitList}
 *   apiUrl/277  airdrop templates -> {templates}; apiUrl/280 send one: familyId, templateId,
 *               isDelay (opens in 60 s) -> the bag, paid from the sender's diamonds;
 *               apiUrl/281 a bag of the user's family to grab; apiUrl/279 grab: bagId -> a random
 *               share (the last one takes the rest); apiUrl/278 a bag with its shares;
 *               apiUrl/282 the user's grabs: pageNum -> {records}
 *   apiUrl/238  a family's tasks: familyId -> {tasks: [{taskId, title, diamonds, status 0 to do /
 *               1 done / 2 reward taken}]}; apiUrl/235 take the reward: familyId, taskId;
 *               url/240 -> {redDot}: a reward waits
 */
final class FamilyCalls {
    private static final int HEAD = 0, DEPUTY = 1, ELDER = 2, MEMBER = 999;

    private final ApiServer server;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> families = new LinkedHashMap<>();
    private final Map<Long, Integer> kicks = new HashMap<>();
    private final List<JsonObject> applications = new ArrayList<>();
    private final List<JsonObject> recruits = new ArrayList<>();
    private final List<JsonObject> bags = new ArrayList<>();
    private int nextId = 1000;

    FamilyCalls(ApiServer server, JsonObject seed) {
        this.server = server;
        this.seed = seed.has("families") ? seed.getAsJsonObject("families") : new JsonObject();
        for (JsonElement e : array("list")) {
            JsonObject family = e.getAsJsonObject().deepCopy();
            family.addProperty("groupId", "family_" + family.get("id").getAsInt());
            families.put(family.get("id").getAsInt(), family);
        }
        for (Map.Entry<String, JsonElement> kick : wrapped(this.seed, "kicks").entrySet()) {
            kicks.put(Long.parseLong(kick.getKey()), kick.getValue().getAsInt());
        }
        Map<String, ApiServer.Endpoint> calls = server.endpoints;
        calls.put("apiUrl/244", this::myFamily);
        calls.put("apiUrl/245", p -> wrap(family(param(p).get("familyId").getAsInt()), id(me(p))));
        calls.put("apiUrl/219", p -> noFamily(me(p)));
        calls.put("apiUrl/210", this::create);
        calls.put("apiUrl/262", p -> object("tabs", array("plazaTabs")));
        calls.put("url/208", p -> plaza(param(p), f -> true, active()));
        calls.put("url/263", this::plazaTab);
        calls.put("apiUrl/214", this::search);
        calls.put("url/93", p -> server.endpoints.get("api/appBanner/93").handle(wrapped(p, "appBanner")));
        calls.put("apiUrl/243", this::apply);
        calls.put("apiUrl/213", this::applications);
        calls.put("apiUrl/220", p -> object("count", waiting(lead(p, DEPUTY)).size()));
        calls.put("apiUrl/224", this::review);
        calls.put("apiUrl/203", p -> object("members", page(members(mine(p)), param(p))));
        calls.put("url/232", p -> object("members", members(family(param(p).get("familyId").getAsInt()))));
        calls.put("api/150", this::squareMembers);
        calls.put("url/264", p -> online(family(param(p).get("familyId").getAsInt())));
        calls.put("apiUrl/234", p -> object("onlineCount", online(family(param(p).get("familyId").getAsInt())).size()));
        calls.put("apiUrl/225", this::position);
        calls.put("apiUrl/226", this::kick);
        calls.put("url/233", this::mute);
        calls.put("apiUrl/231", this::blacklistMember);
        calls.put("url/217", this::blacklistPage);
        calls.put("apiUrl/227", this::transfer);
        calls.put("apiUrl/212", this::quit);
        calls.put("apiUrl/215", this::dismiss);
        calls.put("apiUrl/211", this::update);
        calls.put("apiUrl/209", this::settingData);
        calls.put("apiUrl/202", p -> settings(mine(p)));
        calls.put("apiUrl/207", this::submitSettings);
        calls.put("apiUrl/241", this::recommend);
        calls.put("url/265", this::publishRecruit);
        calls.put("url/266", this::openRecruits);
        calls.put("url/267", this::acceptRecruit);
        calls.put("url/268", p -> recruit(param(p)));
        calls.put("url/269", p -> {
            JsonElement id = mine(p).get("id");
            return object("recruitList", page(recruitsWhere(r -> r.get("familyId").equals(id)), param(p)));
        });
        calls.put("apiUrl/277", p -> object("templates", array("airdropTemplates")));
        calls.put("apiUrl/280", this::sendAirdrop);
        calls.put("apiUrl/281", this::airdropToGrab);
        calls.put("apiUrl/279", this::grabAirdrop);
        calls.put("apiUrl/278", p -> bag(param(p)));
        calls.put("apiUrl/282", this::airdropRecord);
        calls.put("apiUrl/238", p -> object("tasks", tasks(family(param(p).get("familyId").getAsInt()), id(me(p)))));
        calls.put("apiUrl/235", this::taskReward);
        calls.put("url/240", this::taskDot);
    }

    // ---- the stored families ----

    private JsonArray array(String name) {
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }

    private JsonObject object(String name, Object value) {
        JsonObject answer = new JsonObject();
        answer.add(name, server.gson.toJsonTree(value));
        return answer;
    }

    /** The call's parameters, with the session token wherever the app put it. */
    private static JsonObject param(JsonObject params) {
        JsonObject param = requestParam(params);
        if (!param.has("token") && params.has("token")) param.add("token", params.get("token"));
        return param;
    }

    private JsonObject me(JsonObject params) throws ApiServer.Failure {
        return server.userByToken(param(params));
    }

    private static long id(JsonObject user) {
        return user.get("userId").getAsLong();
    }

    private JsonObject family(int id) throws ApiServer.Failure {
        JsonObject family = families.get(id);
        if (family == null) throw new ApiServer.Failure(1, "家族不存在");
        return family;
    }

    private static JsonObject member(JsonObject family, long userId) {
        for (JsonElement e : family.getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject familyOf(long userId) {
        for (JsonObject family : families.values()) if (member(family, userId) != null) return family;
        return null;
    }

    /** The user's family; refused when the user is in none. */
    private JsonObject mine(JsonObject params) throws ApiServer.Failure {
        JsonObject family = familyOf(id(me(params)));
        if (family == null) throw new ApiServer.Failure(1, "你还没有加入家族");
        return family;
    }

    /** The user's family when the user's post is at least [post]; refused otherwise. */
    private JsonObject lead(JsonObject params, int post) throws ApiServer.Failure {
        JsonObject family = mine(params);
        if (member(family, id(me(params))).get("positionLevel").getAsInt() > post) throw new ApiServer.Failure(1, "没有权限");
        return family;
    }

    /** The member named by toUserId, whose post is below the user's. */
    private JsonObject lower(JsonObject family, JsonObject params) throws ApiServer.Failure {
        JsonObject target = member(family, param(params).get("toUserId").getAsLong());
        if (target == null) throw new ApiServer.Failure(1, "TA不在家族中");
        if (target.get("positionLevel").getAsInt() <= member(family, id(me(params))).get("positionLevel").getAsInt()) {
            throw new ApiServer.Failure(1, "没有权限");
        }
        return target;
    }

    private Object noFamily(JsonObject user) throws ApiServer.Failure {
        if (familyOf(id(user)) != null) throw new ApiServer.Failure(1, "你已加入家族");
        return null;
    }

    private void join(JsonObject family, long userId, int post) {
        JsonObject member = new JsonObject();
        member.addProperty("userId", userId);
        member.addProperty("positionLevel", post);
        family.getAsJsonArray("members").add(member);
    }

    private void leave(JsonObject family, JsonObject member) {
        family.getAsJsonArray("members").remove(member);
    }

    private JsonObject familyOut(JsonObject family) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "familyName", "coverImage", "declaration", "notice", "familyLevel", "groupId", "province",
                "todayActiveNum", "cashbox"}) {
            if (family.has(key)) out.add(key, family.get(key));
        }
        out.addProperty("memberNum", family.getAsJsonArray("members").size());
        return out;
    }

    private JsonObject userBase(long userId) {
        JsonObject user = server.users.get(userId);
        JsonObject base = new JsonObject();
        base.addProperty("userId", userId);
        base.addProperty("nickName", user == null ? "" : text(user, "nickName"));
        base.addProperty("headImgUrl", user == null ? "" : text(user, "avatar"));
        base.addProperty("gender", user == null || !user.has("gender") ? 0 : user.get("gender").getAsInt());
        base.addProperty("accountStatus", user != null && user.has("closing") && user.get("closing").getAsBoolean() ? 1 : 0);
        base.addProperty("banned", user != null && user.has("banned"));
        return base;
    }

    private JsonObject memberOut(JsonObject member, int order) {
        JsonObject out = new JsonObject();
        int post = member.get("positionLevel").getAsInt();
        out.addProperty("userId", member.get("userId").getAsString());
        out.add("userBase", userBase(member.get("userId").getAsLong()));
        out.addProperty("positionLevel", post);
        out.addProperty("muteStatus", member.has("muteUntil") && member.get("muteUntil").getAsLong() > System.currentTimeMillis());
        out.addProperty("inFamilyPosition", post);
        out.addProperty("grade", order);
        return out;
    }

    private JsonArray members(JsonObject family) {
        JsonArray out = new JsonArray();
        JsonArray members = family.getAsJsonArray("members");
        for (int i = 0; i < members.size(); i++) out.add(memberOut(members.get(i).getAsJsonObject(), i));
        return out;
    }

    private Object squareMembers(JsonObject params) {
        JsonArray list = new JsonArray();
        for (JsonObject family : families.values()) {
            for (JsonElement e : family.getAsJsonArray("members")) {
                JsonObject base = userBase(e.getAsJsonObject().get("userId").getAsLong());
                if (!text(base, "nickName").contains(text(params, "keyword"))) continue;
                JsonObject member = new JsonObject();
                member.add("userId", base.get("userId"));
                member.add("familyId", family.get("id"));
                member.add("family", familyOut(family));
                member.addProperty("hideMyself", false);
                member.add("userBase", base);
                list.add(member);
            }
        }
        return object("familySquareMembers", page(list, params));
    }

    private JsonObject wrap(JsonObject family, long userId) {
        JsonObject wrap = new JsonObject();
        wrap.add("family", familyOut(family));
        wrap.add("familyMembers", members(family));
        JsonObject mine = member(family, userId);
        if (mine != null) wrap.add("mine", memberOut(mine, 0));
        return wrap;
    }

    private static JsonArray page(JsonArray list, JsonObject param) {
        int size = param.has("pageSize") ? param.get("pageSize").getAsInt() : 20;
        int page = param.has("pageNum") ? param.get("pageNum").getAsInt() : param.has("curPage") ? param.get("curPage").getAsInt() : 1;
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < list.size() && out.size() < size; i++) out.add(list.get(i));
        return out;
    }

    // ---- my family, create, plaza, search ----

    private Object myFamily(JsonObject params) throws ApiServer.Failure {
        JsonObject family = familyOf(id(me(params)));
        JsonObject answer = new JsonObject();
        if (family == null) return answer;
        answer.add("myFamily", familyOut(family));
        answer.add("familyMembers", members(family));
        return answer;
    }

    private synchronized Object create(JsonObject params) throws ApiServer.Failure {
        JsonObject user = me(params);
        noFamily(user);
        JsonObject param = param(params);
        String name = text(param, "familyName").trim();
        if (name.isEmpty()) throw new ApiServer.Failure(1, "请输入家族名称");
        if (named(name) != null) throw new ApiServer.Failure(1, "家族名称已被使用");
        JsonObject family = new JsonObject();
        int id = nextId++;
        family.addProperty("id", id);
        family.addProperty("familyName", name);
        family.addProperty("coverImage", text(param, "coverImage"));
        family.addProperty("declaration", "");
        family.addProperty("notice", "");
        family.addProperty("familyLevel", 1);
        family.addProperty("groupId", "family_" + id);
        family.addProperty("province", text(user, "province"));
        family.addProperty("todayActiveNum", 0);
        family.addProperty("cashbox", 0);
        family.addProperty("createTime", System.currentTimeMillis());
        family.add("members", new JsonArray());
        join(family, id(user), HEAD);
        families.put(id, family);
        return wrap(family, id(user));
    }

    private JsonObject named(String name) {
        for (JsonObject family : families.values()) if (name.equals(text(family, "familyName"))) return family;
        return null;
    }

    private static Comparator<JsonObject> active() {
        return Comparator.comparingInt((JsonObject f) -> -f.get("todayActiveNum").getAsInt())
                .thenComparingInt(f -> -f.getAsJsonArray("members").size());
    }

    private Object plaza(JsonObject param, Predicate<JsonObject> which, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject family : families.values()) if (which.test(family)) list.add(family);
        list.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject family : list) out.add(familyOut(family));
        return object("familyList", page(out, param));
    }

    private Object plazaTab(JsonObject params) throws ApiServer.Failure {
        JsonObject param = param(params);
        switch (param.get("pageType").getAsInt()) {
            case 2:
                return plaza(param, f -> true, Comparator.comparingLong((JsonObject f) -> -f.get("createTime").getAsLong()));
            case 3:
                String province = text(me(params), "province");
                return plaza(param, f -> !province.isEmpty() && province.equals(text(f, "province")), active());
            default:
                return plaza(param, f -> true, active());
        }
    }

    private Object search(JsonObject params) throws ApiServer.Failure {
        String keyword = text(param(params), "keyword").trim();
        if (keyword.isEmpty()) throw new ApiServer.Failure(1, "请输入家族名称或ID");
        return plaza(param(params), f -> text(f, "familyName").contains(keyword) || f.get("id").getAsString().equals(keyword), active());
    }

    // ---- applications ----

    private synchronized Object apply(JsonObject params) throws ApiServer.Failure {
        JsonObject user = me(params);
        JsonObject param = param(params);
        JsonObject family = family(param.has("familyId") ? param.get("familyId").getAsInt() : 0);
        noFamily(user);
        if (blacklist(family).contains(user.get("userId"))) throw new ApiServer.Failure(1, "你已被该家族拉黑，无法申请");
        for (JsonObject a : applications) {
            if (a.get("familyId").equals(family.get("id")) && a.get("applyUserId").getAsLong() == id(user) && a.get("status").getAsInt() == 0) {
                throw new ApiServer.Failure(1, "已申请过该家族，请等待审核");
            }
        }
        JsonObject application = new JsonObject();
        application.addProperty("id", String.valueOf(nextId++));
        application.add("familyId", family.get("id"));
        application.addProperty("applyUserId", user.get("userId").getAsString());
        application.addProperty("inviteUserId", text(param, "inviteUserId"));
        application.addProperty("status", 0);
        application.addProperty("createTime", System.currentTimeMillis());
        applications.add(application);
        return null;
    }

    private List<JsonObject> waiting(JsonObject family) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : applications) {
            if (a.get("familyId").equals(family.get("id")) && a.get("status").getAsInt() == 0) list.add(a);
        }
        return list;
    }

    private Object applications(JsonObject params) throws ApiServer.Failure {
        JsonObject family = lead(params, DEPUTY);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : applications) if (a.get("familyId").equals(family.get("id"))) list.add(0, a);
        list.sort(Comparator.comparingInt(a -> a.get("status").getAsInt() == 0 ? 0 : 1));
        JsonArray out = new JsonArray();
        for (JsonObject a : list) {
            JsonObject record = a.deepCopy();
            record.add("userBase", userBase(a.get("applyUserId").getAsLong()));
            out.add(record);
        }
        return object("applyRecords", page(out, param(params)));
    }

    private synchronized Object review(JsonObject params) throws ApiServer.Failure {
        JsonObject family = lead(params, DEPUTY);
        JsonObject param = param(params);
        for (JsonObject a : waiting(family)) {
            if (!text(a, "id").equals(text(param, "id"))) continue;
            int status = param.get("status").getAsInt();
            if (status == 1) {
                long applicant = a.get("applyUserId").getAsLong();
                if (familyOf(applicant) != null) throw new ApiServer.Failure(1, "TA已加入其他家族");
                join(family, applicant, MEMBER);
            }
            a.addProperty("status", status == 1 ? 1 : 2);
            return null;
        }
        throw new ApiServer.Failure(1, "申请已处理");
    }

    // ---- members: online, posts, kick, mute, black-list, transfer, quit, dismiss ----

    private JsonArray online(JsonObject family) {
        JsonArray out = new JsonArray();
        for (JsonElement e : family.getAsJsonArray("members")) {
            JsonObject user = server.users.get(e.getAsJsonObject().get("userId").getAsLong());
            if (user == null || !user.has("online") || !user.get("online").getAsBoolean()) continue;
            JsonObject info = new JsonObject();
            info.addProperty("account", text(user, "userId"));
            info.addProperty("nameCard", text(user, "nickName"));
            info.addProperty("iconUrl", text(user, "avatar"));
            out.add(info);
        }
        return out;
    }

    private synchronized Object position(JsonObject params) throws ApiServer.Failure {
        JsonObject family = lead(params, HEAD);
        JsonObject target = lower(family, params);
        int post = param(params).get("positionLevel").getAsInt();
        if (post != DEPUTY && post != ELDER && post != MEMBER) throw new ApiServer.Failure(1, "请求参数错误");
        target.addProperty("positionLevel", post);
        return null;
    }

    private synchronized Object kick(JsonObject params) throws ApiServer.Failure {
        JsonObject family = lead(params, DEPUTY);
        JsonObject target = lower(family, params);
        leave(family, target);
        kicks.put(target.get("userId").getAsLong(), family.get("id").getAsInt());
        return null;
    }

    private synchronized Object mute(JsonObject params) throws ApiServer.Failure {
        JsonObject family = lead(params, ELDER);
        JsonObject target = lower(family, params);
        int seconds = param(params).get("muteTime").getAsInt();
        target.addProperty("muteUntil", seconds <= 0 ? 0 : System.currentTimeMillis() + seconds * 1000L);
        return null;
    }

    private static JsonArray blacklist(JsonObject family) {
        if (!family.has("blackList")) family.add("blackList", new JsonArray());
        return family.getAsJsonArray("blackList");
    }

    private synchronized Object blacklistMember(JsonObject params) throws ApiServer.Failure {
        JsonObject family = lead(params, HEAD);
        JsonObject param = param(params);
        if (!text(param, "familyId").equals(family.get("id").getAsString())) throw new ApiServer.Failure(1, "没有权限");
        JsonElement userId = new JsonPrimitive(param.get("toUserId").getAsLong());
        if (param.has("deleted") && param.get("deleted").getAsInt() == 1) {
            blacklist(family).remove(userId);
            return null;
        }
        if (member(family, userId.getAsLong()) != null) leave(family, lower(family, params));
        if (!blacklist(family).contains(userId)) blacklist(family).add(userId);
        return null;
    }

    private Object blacklistPage(JsonObject params) throws ApiServer.Failure {
        JsonObject family = family(param(params).get("familyId").getAsInt());
        JsonArray out = new JsonArray();
        for (JsonElement userId : blacklist(family)) out.add(userBase(userId.getAsLong()));
        return object("blackList", page(out, param(params)));
    }

    private synchronized Object transfer(JsonObject params) throws ApiServer.Failure {
        JsonObject family = lead(params, HEAD);
        JsonObject target = lower(family, params);
        member(family, id(me(params))).addProperty("positionLevel", MEMBER);
        target.addProperty("positionLevel", HEAD);
        return null;
    }

    private synchronized Object quit(JsonObject params) throws ApiServer.Failure {
        JsonObject family = mine(params);
        JsonObject member = member(family, id(me(params)));
        if (member.get("positionLevel").getAsInt() == HEAD) throw new ApiServer.Failure(1, "族长需先转让家族或解散家族");
        leave(family, member);
        return null;
    }

    private synchronized Object dismiss(JsonObject params) throws ApiServer.Failure {
        JsonObject family = lead(params, HEAD);
        families.remove(family.get("id").getAsInt());
        applications.removeIf(a -> a.get("familyId").equals(family.get("id")));
        return null;
    }

    // ---- data and settings ----

    private static final String[][] FIELDS = {{"NAME", "familyName"}, {"COVER", "coverImage"}, {"NOTICE", "notice"},
            {"DECLARATION", "declaration"}};

    private synchronized Object update(JsonObject params) throws ApiServer.Failure {
        JsonObject param = param(params);
        String type = text(param, "type").trim();
        JsonObject family = lead(params, "NAME".equals(type) ? HEAD : DEPUTY);
        String content = text(param, "content").trim();
        for (String[] field : FIELDS) {
            if (!field[0].equals(type)) continue;
            if ("NAME".equals(type) && (content.isEmpty() || named(content) != null)) {
                throw new ApiServer.Failure(1, content.isEmpty() ? "请输入家族名称" : "家族名称已被使用");
            }
            family.addProperty(field[1], content);
            JsonObject changes = wrapped(family, "changes");
            changes.addProperty(type, changes.has(type) ? changes.get(type).getAsInt() + 1 : 1);
            family.add("changes", changes);
            return null;
        }
        throw new ApiServer.Failure(1, "请求参数错误");
    }

    private Object settingData(JsonObject params) throws ApiServer.Failure {
        JsonObject family = mine(params);
        JsonArray settings = new JsonArray();
        for (String[] field : FIELDS) {
            JsonObject item = new JsonObject();
            item.addProperty("type", field[0]);
            item.addProperty("content", text(family, field[1]));
            item.addProperty("newContent", "");
            JsonObject changes = wrapped(family, "changes");
            item.addProperty("num", changes.has(field[0]) ? changes.get(field[0]).getAsInt() : 0);
            settings.add(item);
        }
        JsonObject answer = object("settings", settings);
        answer.addProperty("decorateJumpUri", "");
        return answer;
    }

    private static JsonObject settings(JsonObject family) {
        if (!family.has("settings")) family.add("settings", new JsonObject());
        return family.getAsJsonObject("settings");
    }

    private synchronized Object submitSettings(JsonObject params) throws ApiServer.Failure {
        JsonObject settings = settings(lead(params, DEPUTY));
        for (Map.Entry<String, JsonElement> e : param(params).entrySet()) {
            if (!"token".equals(e.getKey())) settings.add(e.getKey(), e.getValue());
        }
        return null;
    }

    // ---- the recommendation after being put out of a family ----

    private synchronized Object recommend(JsonObject params) throws ApiServer.Failure {
        JsonObject user = me(params);
        JsonObject answer = new JsonObject();
        Integer kicked = kicks.remove(id(user));
        JsonObject kickedFamily = kicked == null ? null : families.get(kicked);
        if (kickedFamily == null) return answer;
        JsonObject best = null;
        for (JsonObject f : families.values()) {
            if (f != kickedFamily && (best == null || active().compare(f, best) < 0)) best = f;
        }
        if (best == null) return answer;
        JsonObject recommend = new JsonObject();
        recommend.addProperty("kickFamilyName", text(kickedFamily, "familyName"));
        recommend.add("family", familyOut(best));
        recommend.addProperty("availableDiamond", diamonds(user));
        recommend.add("familyCashbox", object("amount", best.get("cashbox")));
        int fromProvince = 0;
        JsonArray members = best.getAsJsonArray("members");
        for (JsonElement m : members) {
            JsonObject member = server.users.get(m.getAsJsonObject().get("userId").getAsLong());
            if (member != null && !text(best, "province").isEmpty() && text(best, "province").equals(text(member, "province"))) fromProvince++;
        }
        recommend.addProperty("samePorvMemberPercent", members.size() == 0 ? 0 : (double) fromProvince / members.size());
        recommend.addProperty("province", text(best, "province"));
        recommend.add("todayActiveNum", best.get("todayActiveNum"));
        answer.add("recommendFamily", recommend);
        return answer;
    }

    // ---- recruitment ----

    private static boolean open(JsonObject recruit) {
        return recruit.get("acceptNum").getAsInt() < recruit.get("totalNum").getAsInt();
    }

    private JsonArray recruitsWhere(Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (int i = recruits.size() - 1; i >= 0; i--) {
            JsonObject recruit = recruits.get(i);
            if (families.containsKey(recruit.get("familyId").getAsInt()) && which.test(recruit)) out.add(recruit);
        }
        return out;
    }

    private Object openRecruits(JsonObject params) throws ApiServer.Failure {
        JsonObject family = familyOf(id(me(params)));
        return object("recruitList", page(recruitsWhere(r -> open(r) && (family == null || !r.get("familyId").equals(family.get("id")))), param(params)));
    }

    private JsonObject recruit(JsonObject param) throws ApiServer.Failure {
        for (JsonObject recruit : recruits) {
            if (recruit.get("recruitmentId").getAsInt() == param.get("recruitmentId").getAsInt()) return recruit;
        }
        throw new ApiServer.Failure(1, "招募不存在");
    }

    private synchronized Object publishRecruit(JsonObject params) throws ApiServer.Failure {
        JsonObject family = lead(params, DEPUTY);
        JsonObject user = me(params);
        JsonObject param = param(params);
        int total = param.get("totalNum").getAsInt();
        int reward = param.get("reward").getAsInt();
        if (total <= 0 || reward < 0) throw new ApiServer.Failure(1, "请求参数错误");
        pay(user, total * reward);
        JsonObject recruit = new JsonObject();
        recruit.addProperty("recruitmentId", nextId++);
        recruit.add("familyId", family.get("id"));
        recruit.add("familyName", family.get("familyName"));
        recruit.add("userId", user.get("userId"));
        recruit.addProperty("totalNum", total);
        recruit.addProperty("reward", reward);
        recruit.addProperty("content", text(param, "content"));
        recruit.addProperty("acceptNum", 0);
        recruit.addProperty("createTime", System.currentTimeMillis());
        recruits.add(recruit);
        return recruit;
    }

    private synchronized Object acceptRecruit(JsonObject params) throws ApiServer.Failure {
        JsonObject user = me(params);
        JsonObject recruit = recruit(param(params));
        JsonObject family = family(recruit.get("familyId").getAsInt());
        noFamily(user);
        if (blacklist(family).contains(user.get("userId"))) throw new ApiServer.Failure(1, "你已被该家族拉黑，无法加入");
        if (!open(recruit)) throw new ApiServer.Failure(1, "招募已满");
        join(family, id(user), MEMBER);
        recruit.addProperty("acceptNum", recruit.get("acceptNum").getAsInt() + 1);
        addDiamonds(user, recruit.get("reward").getAsInt());
        return null;
    }

    // ---- airdrops ----

    private synchronized Object sendAirdrop(JsonObject params) throws ApiServer.Failure {
        JsonObject user = me(params);
        JsonObject param = param(params);
        JsonObject family = mine(params);
        if (!text(param, "familyId").equals(family.get("id").getAsString())) throw new ApiServer.Failure(1, "没有权限");
        for (JsonElement e : array("airdropTemplates")) {
            JsonObject template = e.getAsJsonObject();
            if (!text(template, "templateId").equals(text(param, "templateId"))) continue;
            pay(user, template.get("diamonds").getAsInt());
            JsonObject bag = new JsonObject();
            bag.addProperty("bagId", String.valueOf(nextId++));
            bag.add("familyId", family.get("id"));
            bag.add("senderId", user.get("userId"));
            bag.add("diamonds", template.get("diamonds"));
            bag.add("count", template.get("count"));
            bag.addProperty("openTime", System.currentTimeMillis() + (param.has("isDelay") && param.get("isDelay").getAsBoolean() ? 60_000 : 0));
            bag.add("shares", new JsonArray());
            bags.add(bag);
            family.addProperty("airdrops", family.has("airdrops") ? family.get("airdrops").getAsInt() + 1 : 1);
            return bag;
        }
        throw new ApiServer.Failure(1, "空投不存在");
    }

    private static int left(JsonObject bag) {
        int left = bag.get("diamonds").getAsInt();
        for (JsonElement share : bag.getAsJsonArray("shares")) left -= share.getAsJsonObject().get("amount").getAsInt();
        return left;
    }

    private static boolean grabbed(JsonObject bag, long userId) {
        for (JsonElement share : bag.getAsJsonArray("shares")) {
            if (share.getAsJsonObject().get("userId").getAsLong() == userId) return true;
        }
        return false;
    }

    private Object airdropToGrab(JsonObject params) throws ApiServer.Failure {
        JsonObject family = mine(params);
        long userId = id(me(params));
        for (JsonObject bag : bags) {
            if (bag.get("familyId").equals(family.get("id")) && bag.get("openTime").getAsLong() <= System.currentTimeMillis()
                    && bag.getAsJsonArray("shares").size() < bag.get("count").getAsInt() && !grabbed(bag, userId)) return bag;
        }
        return null;
    }

    private JsonObject bag(JsonObject param) throws ApiServer.Failure {
        for (JsonObject bag : bags) if (text(bag, "bagId").equals(text(param, "bagId"))) return bag;
        throw new ApiServer.Failure(1, "空投不存在");
    }

    private synchronized Object grabAirdrop(JsonObject params) throws ApiServer.Failure {
        JsonObject user = me(params);
        JsonObject bag = bag(param(params));
        JsonObject family = familyOf(id(user));
        if (family == null || !family.get("id").equals(bag.get("familyId"))) throw new ApiServer.Failure(1, "你不在该家族中");
        if (bag.get("openTime").getAsLong() > System.currentTimeMillis()) throw new ApiServer.Failure(1, "空投还未开始");
        if (grabbed(bag, id(user))) throw new ApiServer.Failure(1, "已经抢过了");
        int shares = bag.get("count").getAsInt() - bag.getAsJsonArray("shares").size();
        if (shares <= 0) throw new ApiServer.Failure(1, "空投已抢完");
        int left = left(bag);
        int amount = shares == 1 ? left : 1 + server.random.nextInt(Math.max(1, 2 * left / shares - 1));
        JsonObject share = new JsonObject();
        share.add("userId", user.get("userId"));
        share.add("nickName", user.get("nickName"));
        share.addProperty("amount", amount);
        share.addProperty("time", System.currentTimeMillis());
        bag.getAsJsonArray("shares").add(share);
        addDiamonds(user, amount);
        JsonObject answer = bag.deepCopy();
        answer.addProperty("amount", amount);
        return answer;
    }

    private Object airdropRecord(JsonObject params) throws ApiServer.Failure {
        long userId = id(me(params));
        JsonArray records = new JsonArray();
        for (int i = bags.size() - 1; i >= 0; i--) {
            for (JsonElement share : bags.get(i).getAsJsonArray("shares")) {
                if (share.getAsJsonObject().get("userId").getAsLong() != userId) continue;
                JsonObject record = share.getAsJsonObject().deepCopy();
                record.add("bagId", bags.get(i).get("bagId"));
                records.add(record);
            }
        }
        return object("records", page(records, param(params)));
    }

    // ---- family tasks: done once the family has the members or has sent the airdrops they ask ----

    private JsonArray tasks(JsonObject family, long userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array("tasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            int members = family.getAsJsonArray("members").size();
            int airdrops = family.has("airdrops") ? family.get("airdrops").getAsInt() : 0;
            boolean done = members >= (task.has("members") ? task.get("members").getAsInt() : 0)
                    && airdrops >= (task.has("airdrops") ? task.get("airdrops").getAsInt() : 0);
            boolean taken = wrapped(family, "rewards").has(userId + "_" + text(task, "taskId"));
            task.addProperty("status", taken ? 2 : done ? 1 : 0);
            out.add(task);
        }
        return out;
    }

    private synchronized Object taskReward(JsonObject params) throws ApiServer.Failure {
        JsonObject user = me(params);
        JsonObject family = mine(params);
        for (JsonElement e : tasks(family, id(user))) {
            JsonObject task = e.getAsJsonObject();
            if (!text(task, "taskId").equals(text(param(params), "taskId"))) continue;
            if (task.get("status").getAsInt() != 1) throw new ApiServer.Failure(1, task.get("status").getAsInt() == 2 ? "奖励已领取" : "任务未完成");
            JsonObject rewards = wrapped(family, "rewards");
            rewards.addProperty(id(user) + "_" + text(task, "taskId"), true);
            family.add("rewards", rewards);
            addDiamonds(user, task.get("diamonds").getAsInt());
            return null;
        }
        throw new ApiServer.Failure(1, "任务不存在");
    }

    private Object taskDot(JsonObject params) throws ApiServer.Failure {
        boolean dot = false;
        for (JsonElement task : tasks(family(param(params).get("familyId").getAsInt()), id(me(params)))) {
            dot |= task.getAsJsonObject().get("status").getAsInt() == 1;
        }
        return object("redDot", dot);
    }
}
