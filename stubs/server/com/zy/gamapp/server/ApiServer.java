package com.zy.gamapp.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's own HTTP API server (not to be had here): a small server on the JDK's
 * HttpServer, on localhost, that keeps its data in memory, seeded from one data file
 * (stubs/server/seed.json) read at start. It answers POST /{table}/{id} (ApiClient's calls are
 * /api/{wrapperKey}/{id}, their parameters under the wrapper key) with the envelope
 * {resultCode, resultInfo, data}: 0 is success; an unknown path is HTTP 404.
 *
 * Endpoints (table/key/id: what the server does):
 *   api/appConfig/1   app config: the seed's appConfig and the server time
 *   api/appConfig/2   splash: the first seeded splash screen that is online, approved, in its
 *                     time window and for the given gender (0 = all); null data when none
 *   api/userLogin/66  SMS code: phone -> a code for that phone, valid sms.validSeconds
 *   api/userLogin/67  login: phone + verifyCode (wrong or expired code: 1010) -> LoginResponse;
 *                     an unknown phone registers a new user (newUserFlag 1); a banned account:
 *                     1012 with its BannedRecord; a carrier one-key accessToken: 1 (unavailable)
 *   api/userLogin/68  token check: token -> {userId, tokenValid}; unknown token: 1015
 *   api/userLogin/69  bind phone: token, phone, verifyCode; a phone of another account: 1014
 *                     with {mobile, verifyCode}
 *   api/userLogin/70  new-user profile: token, nickName, gender (1 man, 2 woman), birthday,
 *                     avatar -> the user's info, newUserFlag 0
 *   api/userLogin/71  user info: token [, toUserId] -> that user's info (phone only for oneself)
 *   api/20            one analytics point: requestParam (a point with its eventType) and the
 *                     common parameters beside it -> stored (reportedPoints)
 *   api/requestList/21  analytics points in a batch: a list of points -> all stored, or none
 *                     when one has no eventType (1)
 *   api/168           COS upload keys: a temporary secret id, key and session token, valid
 *                     1800 s from now, and the bucket and region they open (seed appConfig.cos)
 *   api/appConfig/3   customer service: customerUrl, customerFeedbackUrl and the user's customSid
 *   api/userAuthInfo/31  real-name certification: token, realName, idCardNumber (15 or 18
 *                     characters) -> {certifyId}
 *   api/userAuthInfo/32  certification result: token, certifyId -> {certifyId, isPassed,
 *                     message}; passed only once a face check has confirmed it (none can here)
 *   apiUrl/401        red packet status: token, id -> the packet (sender, words, cover) and this
 *                     user's status: 0 can open, 1 opened (amount got), 2 none left, 3 expired
 *   apiUrl/402        open a red packet: token, id -> {id, amount}: a random share of what is
 *                     left (the last share takes the rest), added to the user's diamonds;
 *                     1030 opened already, 1031 none left, 1032 expired
 *   apiUrl/403        red packet detail: token, id, page (20 a page) -> the packet, its opened
 *                     count and amount, this user's share and the shares taken, in order
 *   apiUrl/421        emoticon packages: -> {packages: [{id, name, cover, emoticons}]}
 *   apiUrl/422        emoticon search: keyword -> the emoticons whose name holds it
 * Numbered calls without a wrapper key in the path (apiUrl/...) carry their parameters under
 * "requestParam".
 *   api/161           recharge offers: type (1 diamonds, 2 membership, …) -> {rechargeConfigs of
 *                     that type, rechargeTypeList (pay methods, the default marked)}
 *   api/userRechargeRecord/26  recharge order: userId, rechargeConfigId, rechargeType (1 Alipay,
 *                     2 WeChat Pay), scene -> the order for that pay SDK as JSON text (Alipay: the
 *                     signed order string with its out_trade_no; WeChat: the pay request fields),
 *                     stored unpaid; no payment ever reaches this server
 *   api/138           home and live tabs: -> {homeTabs, navigations}
 *   api/appBanner/93  banners: type (101 home, 102 mine, 41 messages, 40 chat square) -> {appBannerList}
 *   api/151           chat square (the app names no id for it; 151 here): -> {squareTabs (each
 *                     family group's tab: familyId, groupId, tab), familyRecruitNum (the families
 *                     recruiting)}
 *   api/140           home top entries -> the entries, in order
 *   api/23            mine page: token -> the user (birthday: the age, birthdayOrigin: the
 *                     date), levels, counts of likes and visitors
 *   api/activityReq/1 sign-in round: userId, activityType 78 -> {daySignTasks} (5 signed, 4 can
 *                     sign today, 0 later days)
 *   api/activityReq/2 sign in: userId, activityType 78, seq (the day that can be signed) ->
 *                     {daySignTasks, rewardList}; signed today already or another day: 1
 *   api/100           member's sign-in reward: token -> {isReward, taskId, …}; not a member: 1
 *   api/userTaskObtainRewardVo/101  take the member's reward: token, taskId; taken today: 1
 *   apiUrl/115        daily tasks: requestParam {token} -> {tasks} with this user's state
 *   api/userLogin/72  profile change: token and any of headImgUrl, nickName, birthday -> the
 *                     user's info; an empty nickname: 1
 * Calls posted by the room repositories (voice/..., url/...) carry their parameters under their
 * wrapper key and the session token beside it; the voice party's calls are in PartyCalls.java.
 *   api/userLike/212  visitors: userId, listType 1, startRow (the page, from 1; 20 a page) ->
 *                     {viewList}: who viewed that user (seed visits: visitor, visited, count,
 *                     first and last visit time), the latest visit first
 *   apiPath/214       medal wall: token -> {totalStarDust (of the badges taken), rankLevel and
 *                     rankName (the highest rank reached), hallList (each hall with its badge
 *                     counts and a red dot for badges to take), giftList (each rank's gift box:
 *                     reached = canReceive, received, maxStarDust = where the rank ends,
 *                     requiredStarDust = what is still missing to end it)}
 *   apiPath/221       take a rank's gift box: token, requestParam {rankLevel}; rank not reached
 *                     or box taken already: 1
 *   api/223           mine page's new badges: token -> {badges earned and not yet taken, counts,
 *                     totalStarDust, hasPopup: true once for each new badge}
 *   apiUrl/431        users to greet: requestParam {token} -> {baseData (1 once 9 of the profile's
 *                     fields are filled), sayHelloFreeCount, userFates: up to 10 users of the other
 *                     gender (userId, nickName, headImgUrl, age)}
 *   apiUrl/432        messages tab's daily task entry: requestParam {token} -> the seed's entry
 *                     (iconUrl, jumpType, jumpUrl) with taskId0, the first daily task still to do;
 *                     null data once all are done
 *   api/privacyConf/61  privacy switches: -> {privacyConf (isNoDisturb, isCoverVideo,
 *                     isCloseMatchVideo, isCloseHighFace; seed default), menuList}
 *   api/privacyConf/62  save privacy switches: the boolean ones given are kept
 *   api/callSetting/63  call settings: -> {callSetting (enableSpecialOffer, videoOfferCost),
 *                     videoOfferCallList (the prices offered, cost in diamonds a minute)}
 *   api/callSetting/64  save call settings: enableSpecialOffer, videoOfferCost (one of the
 *                     offered prices, else 1)
 * Live rooms: api/58 the room's banners (seed banners of type 58), api/requestParam/290 web
 *   games of a scene (seed appConfig.games), api/requestParam/291 a user's event counted (the
 *   live-watch task entry); the rest in LiveCalls.
 * GET files/pictures/{name}: the seed's pictures (stubs/server/files/pictures; a seeded avatar
 *   "files/..." is given as its URL on this server).
 * A call without a token among its parameters is taken as the user of its "token" header.
 * A login of an account in its closing period answers 1013 with the login data, once.
 * Result codes: 1 bad or missing parameter, 1010 verify code, 1012 banned, 1013 account closing,
 * 1014 phone in use, 1015 not logged in.
 */
public class ApiServer {
    public static final int DEFAULT_PORT = 8787;

    private final HttpServer http;
    final Map<String, Endpoint> endpoints = new HashMap<>();
    final Gson gson = new Gson();
    final Random random = new Random();

    final JsonObject appConfig;
    private final JsonArray splashScreens;
    private final JsonObject sms;
    final JsonArray gifts;
    final JsonArray rooms;
    final JsonObject recharge;
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private long nextUserId = 10001;

    interface Endpoint {
        Object handle(JsonObject params) throws Failure;
    }

    static class Failure extends Exception {
        final int code;
        final Object data;

        Failure(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }

        Failure(int code, String message) {
            this(code, message, null);
        }
    }

    /** Starts on localhost:port (0 = a free port) with the data of the seed file. */
    public static ApiServer start(int port, String seedFile) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
        return new ApiServer(port, JsonParser.parseString(seed).getAsJsonObject());
    }

    /** Starts on the port of system property gamapp.api.port (else 8787) and waits. */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(Integer.getInteger("gamapp.api.port", DEFAULT_PORT),
                System.getProperty("gamapp.seed", "stubs/server/seed.json"));
        System.out.println("API server stand-in at " + server.url());
    }

    private ApiServer(int port, JsonObject seed) throws IOException {
        appConfig = seed.getAsJsonObject("appConfig");
        splashScreens = seed.getAsJsonArray("splashScreens");
        sms = seed.getAsJsonObject("sms");
        gifts = seed.getAsJsonArray("gifts");
        rooms = seed.getAsJsonArray("rooms");
        seedChat(seed);
        recharge = seed.getAsJsonObject("recharge");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            long id = user.get("userId").getAsLong();
            users.put(id, user);
            nextUserId = Math.max(nextUserId, id + 1);
        }
        tabs = seed.has("tabs") ? seed.getAsJsonObject("tabs") : new JsonObject();
        medalWall = seed.has("medalWall") ? seed.getAsJsonObject("medalWall") : new JsonObject();
        messages = seed.has("messages") ? seed.getAsJsonObject("messages") : new JsonObject();
        endpoints.put("api/appConfig/1", this::appConfig);
        endpoints.put("api/appConfig/2", this::splash);
        endpoints.put("api/userLogin/66", this::sendSmsCode);
        endpoints.put("api/userLogin/67", this::login);
        endpoints.put("api/userLogin/68", this::checkToken);
        endpoints.put("api/userLogin/69", this::bindPhone);
        endpoints.put("api/userLogin/70", this::perfectProfile);
        endpoints.put("api/userLogin/71", this::userInfo);
        // url/50 is both the party seat apply (voiceReqDto) and the close-friends list (netizen)
        endpoints.put("url/50", p -> endpoints.get(p.has("netizen") ? "url/50#netizen" : "url/50#voiceReqDto").handle(p));
        // Each area's calls stand in a file of their own beside this one; each registers its routes here.
        new PartyCalls(this, seed);
        new LiveCalls(this, seed);
        new MomentCalls(this, seed);
        new FamilyCalls(this, seed);
        new HomeCalls(this, seed);
        new ChatCalls(this, seed);
        // MineCalls wraps others' routes (userLogin/71 visits, userLike/212, userMoment/132 tasks): it comes last
        new MineCalls(this, seed);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/zego", PartyCalls::zegoLibraries);
        http.createContext("/files/pictures", ApiServer::picture);
        http.start();
        // A seeded picture is a file of stubs/server/files: its path becomes this server's URL of it
        for (JsonObject user : users.values()) {
            if (text(user, "avatar").startsWith("files/")) user.addProperty("avatar", url() + "/" + text(user, "avatar"));
        }
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The code last sent to phone (the SMS the user would read), or null. */
    public String smsCode(String phone) {
        String[] code = smsCodes.get(phone);
        return code == null ? null : code[0];
    }

    private void serve(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String[] parts = route.split("/");
        Endpoint endpoint = endpoints.get(route);
        if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
            System.out.println("[api-server] no endpoint " + route);
            send(exchange, 404, "{\"resultCode\":404,\"resultInfo\":\"no such endpoint: " + route + "\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            // ApiClient's calls carry their parameters under the wrapper key (the path's middle part)
            String key = parts.length == 3 ? parts[1] : "";
            JsonObject params = body.has(key) && body.get(key).isJsonObject() ? body.getAsJsonObject(key) : body;
            // The session token the app sends with every call, for calls without parameters
            // Net calls may carry it beside their wrapper, at the top level of the body
            if (params != body && !params.has("token") && body.has("token")) {
                params.add("token", body.get("token"));
            }
            String sessionToken = exchange.getRequestHeaders().getFirst("token");
            if (sessionToken != null && !params.has("token")) {
                params.addProperty("token", sessionToken);
            }
            Object data = endpoint.handle(params);
            answer.addProperty("resultCode", 0);
            answer.addProperty("resultInfo", "success");
            answer.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        } catch (Failure f) {
            answer.addProperty("resultCode", f.code);
            answer.addProperty("resultInfo", f.getMessage());
            answer.add("data", f.data == null ? JsonNull.INSTANCE : gson.toJsonTree(f.data));
        } catch (RuntimeException e) {
            answer.addProperty("resultCode", 1);
            answer.addProperty("resultInfo", "请求参数错误");
        }
        send(exchange, 200, gson.toJson(answer));
    }

    /** GET files/pictures/{name}: a seeded picture (stubs/server/files/pictures). */
    private static void picture(HttpExchange exchange) throws IOException {
        byte[] bytes = Files.readAllBytes(Paths.get("stubs/server", exchange.getRequestURI().getPath()));
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- endpoints ----

    private Object appConfig(JsonObject params) {
        JsonObject config = appConfig.deepCopy();
        config.addProperty("serverTime", System.currentTimeMillis());
        return config;
    }

    private Object splash(JsonObject params) {
        int gender = params.has("gender") ? params.get("gender").getAsInt() : 0;
        long now = System.currentTimeMillis();
        for (JsonElement e : splashScreens) {
            JsonObject s = e.getAsJsonObject();
            int forGender = s.get("gender").getAsInt();
            if (s.get("status").getAsInt() == 1 && s.get("auditStatus").getAsInt() == 1
                    && s.get("startTime").getAsLong() <= now && now <= s.get("endTime").getAsLong()
                    && (forGender == 0 || forGender == gender)) {
                return s;
            }
        }
        return null;
    }

    private Object sendSmsCode(JsonObject params) throws Failure {
        String phone = phone(params);
        String code = sms.has("code") ? sms.get("code").getAsString() : String.format("%04d", random.nextInt(10000));
        long validUntil = System.currentTimeMillis() + sms.get("validSeconds").getAsLong() * 1000;
        smsCodes.put(phone, new String[]{code, String.valueOf(validUntil)});
        System.out.println("[api-server] SMS to " + phone + ": " + code);
        return null;
    }

    private Object login(JsonObject params) throws Failure {
        if (!text(params, "accessToken").isEmpty()) {
            throw new Failure(1, "一键登录不可用，请使用手机号登录");
        }
        String phone = phone(params);
        checkSmsCode(phone, text(params, "verifyCode"));
        JsonObject user = userByPhone(phone);
        if (user == null) {
            long id = nextUserId++;
            user = new JsonObject();
            user.addProperty("userId", id);
            user.addProperty("phone", phone);
            user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("gender", 0);
            user.addProperty("birthday", "");
            user.addProperty("avatar", "");
            user.addProperty("regDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            user.addProperty("newUserFlag", 1);
            user.addProperty("realNameAuthPassed", false);
            users.put(id, user);
        }
        if (user.has("banned")) {
            JsonObject banned = user.getAsJsonObject("banned");
            long end = Long.parseLong(banned.get("bannedEndDate").getAsString());
            if ("4".equals(banned.get("punishType").getAsString()) || end > System.currentTimeMillis()) {
                JsonObject record = banned.deepCopy();
                record.addProperty("userId", user.get("userId").getAsString());
                throw new Failure(1012, "账号已被封禁", record);
            }
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("userId").getAsLong());
        user.addProperty("userSig", UUID.randomUUID().toString());

        Map<String, Object> login = new LinkedHashMap<>();
        login.put("userId", user.get("userId").getAsLong());
        login.put("token", token);
        login.put("sinVal", user.get("userSig").getAsString());
        login.put("regDate", user.get("regDate").getAsString());
        login.put("newUserFlag", user.get("newUserFlag").getAsInt());
        login.put("realNameAuthPassed", user.get("realNameAuthPassed").getAsBoolean());
        login.put("userGender", user.get("gender").getAsInt());
        login.put("cosFileHost", appConfig.get("cosFileHost").getAsString());
        login.put("getSourceHost", appConfig.get("sourceHost").getAsString());
        login.put("liveOpenState", appConfig.get("liveOpen").getAsBoolean());
        endClosing(user, login);
        return login;
    }

    private Object checkToken(JsonObject params) throws Failure {
        JsonObject user = userByToken(params);
        Map<String, Object> check = new LinkedHashMap<>();
        check.put("userId", user.get("userId").getAsLong());
        check.put("tokenValid", true);
        return check;
    }

    private Object bindPhone(JsonObject params) throws Failure {
        JsonObject user = userByToken(params);
        String phone = phone(params);
        String verifyCode = text(params, "verifyCode");
        JsonObject owner = userByPhone(phone);
        if (owner != null && owner != user) {
            // the code stays valid: it may log in to the number's account instead
            checkSmsCodeKept(phone, verifyCode);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobile", phone);
            data.put("verifyCode", verifyCode);
            throw new Failure(1014, "该手机号已被其他账号绑定", data);
        }
        checkSmsCode(phone, verifyCode);
        user.addProperty("phone", phone);
        return null;
    }

    private Object perfectProfile(JsonObject params) throws Failure {
        JsonObject user = userByToken(params);
        String nickName = text(params, "nickName").trim();
        int gender = params.has("gender") ? params.get("gender").getAsInt() : 0;
        if (nickName.isEmpty()) {
            throw new Failure(1, "请输入昵称");
        }
        if (gender != 1 && gender != 2) {
            throw new Failure(1, "请选择性别");
        }
        user.addProperty("nickName", nickName);
        user.addProperty("gender", gender);
        user.addProperty("birthday", text(params, "birthday"));
        user.addProperty("avatar", text(params, "avatar"));
        user.addProperty("newUserFlag", 0);
        return info(user, true);
    }

    private Object userInfo(JsonObject params) throws Failure {
        JsonObject self = userByToken(params);
        String toUserId = text(params, "toUserId");
        if (toUserId.isEmpty() || toUserId.equals(self.get("userId").getAsString())) {
            return info(self, true);
        }
        JsonObject user = users.get(Long.parseLong(toUserId));
        if (user == null) {
            throw new Failure(1, "用户不存在");
        }
        return info(user, false);
    }

    // ---- helpers ----

    static JsonObject info(JsonObject user, boolean self) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"userId", "nickName", "gender", "birthday", "avatar", "newUserFlag"}) {
            info.add(field, user.get(field));
        }
        if (self) {
            info.add("phone", user.get("phone"));
        }
        return info;
    }

    static String text(JsonObject params, String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String phone(JsonObject params) throws Failure {
        String phone = text(params, "phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Failure(1, "请输入正确的手机号");
        }
        return phone;
    }

    private void checkSmsCode(String phone, String verifyCode) throws Failure {
        checkSmsCodeKept(phone, verifyCode);
        smsCodes.remove(phone);
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (user.has("phone") && phone.equals(user.get("phone").getAsString())) {
                return user;
            }
        }
        return null;
    }

    JsonObject userByToken(JsonObject params) throws Failure {
        Long id = tokens.get(text(params, "token"));
        if (id == null) {
            throw new Failure(1015, "登录已过期，请重新登录");
        }
        return users.get(id);
    }

    // ---- start chain: account closing, customer service, real-name certification ----

    private final Map<String, JsonObject> certifications = new HashMap<>();

    {
        endpoints.put("api/appConfig/3", this::customService);
        endpoints.put("api/userAuthInfo/31", this::openCertification);
        endpoints.put("api/userAuthInfo/32", this::certificationResult);
    }

    /** An account in its closing period: this login ends the closing, and the app is told so. */
    private static void endClosing(JsonObject user, Map<String, Object> login) throws Failure {
        if (user.has("closing") && user.get("closing").getAsBoolean()) {
            user.addProperty("closing", false);
            throw new Failure(1013, "该账号正在注销中，继续登录将取消注销", login);
        }
    }

    /** As checkSmsCode, but the code stays valid. */
    private void checkSmsCodeKept(String phone, String verifyCode) throws Failure {
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(verifyCode) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            throw new Failure(1010, "验证码错误或已过期");
        }
    }

    private Object customService(JsonObject params) throws Failure {
        JsonObject user = userByToken(params);
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("customerUrl", text(appConfig, "customerService"));
        service.put("customerFeedbackUrl", text(appConfig, "customerFeedback"));
        service.put("customSid", "sid-" + user.get("userId").getAsString());
        return service;
    }

    private synchronized Object openCertification(JsonObject params) throws Failure {
        JsonObject user = userByToken(params);
        String realName = text(params, "realName").trim();
        String idCard = text(params, "idCardNumber").trim().toUpperCase();
        if (realName.isEmpty() || !idCard.matches("\\d{15}|\\d{17}[\\dX]")) {
            throw new Failure(1, "请输入正确的姓名和身份证号");
        }
        JsonObject certification = new JsonObject();
        certification.addProperty("certifyId", UUID.randomUUID().toString());
        certification.addProperty("userId", user.get("userId").getAsLong());
        certification.addProperty("realName", realName);
        certification.addProperty("idCardNumber", idCard);
        certification.addProperty("isPassed", false);
        certifications.put(certification.get("certifyId").getAsString(), certification);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("certifyId", certification.get("certifyId").getAsString());
        return answer;
    }

    private synchronized Object certificationResult(JsonObject params) throws Failure {
        JsonObject user = userByToken(params);
        JsonObject certification = certifications.get(text(params, "certifyId"));
        if (certification == null || certification.get("userId").getAsLong() != user.get("userId").getAsLong()) {
            throw new Failure(1, "认证记录不存在");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("certifyId", certification.get("certifyId").getAsString());
        answer.put("isPassed", certification.get("isPassed").getAsBoolean());
        answer.put("message", certification.get("isPassed").getAsBoolean() ? "认证成功" : "人脸认证未完成");
        return answer;
    }

    // ---- analytics points and upload keys (API 20, 21, 168) ----

    private final List<JsonObject> reportedPoints = new ArrayList<>();

    {
        endpoints.put("api/20", this::reportPoint);
        endpoints.put("api/requestList/21", this::reportPoints);
        endpoints.put("api/168", this::cosCredential);
    }

    /** The analytics points received so far, oldest first, each with the parameters sent beside it. */
    public synchronized List<JsonObject> reportedPoints() {
        return new ArrayList<>(reportedPoints);
    }

    private synchronized Object reportPoint(JsonObject params) throws Failure {
        JsonObject point = point(params.get("requestParam"));
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!"requestParam".equals(e.getKey()) && !point.has(e.getKey())) {
                point.add(e.getKey(), e.getValue());
            }
        }
        reportedPoints.add(point);
        return null;
    }

    private synchronized Object reportPoints(JsonObject params) throws Failure {
        JsonElement list = params.get("requestList");
        if (list == null || !list.isJsonArray()) {
            throw new Failure(1, "请求参数错误");
        }
        List<JsonObject> batch = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            batch.add(point(e));
        }
        reportedPoints.addAll(batch);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("count", batch.size());
        return answer;
    }

    private static JsonObject point(JsonElement e) throws Failure {
        if (e == null || !e.isJsonObject() || text(e.getAsJsonObject(), "eventType").isEmpty()) {
            throw new Failure(1, "请求参数错误");
        }
        JsonObject point = e.getAsJsonObject().deepCopy();
        point.addProperty("receivedAt", System.currentTimeMillis());
        return point;
    }

    private Object cosCredential(JsonObject params) {
        long start = System.currentTimeMillis() / 1000;
        Map<String, Object> credential = new LinkedHashMap<>();
        credential.put("tmpSecretId", "AKID" + UUID.randomUUID().toString().replace("-", ""));
        credential.put("tmpSecretKey", UUID.randomUUID().toString().replace("-", ""));
        credential.put("sessionToken", UUID.randomUUID().toString());
        credential.put("startTime", start);
        credential.put("expireTime", start + 1800);
        JsonObject cos = appConfig.has("cos") ? appConfig.getAsJsonObject("cos") : new JsonObject();
        credential.put("bucket", text(cos, "bucket"));
        credential.put("region", text(cos, "region"));
        return credential;
    }

    // ---- chat: red packets and emoticons (apiUrl 401-403, 421-422) ----

    final Map<Integer, JsonObject> redPackets = new LinkedHashMap<>();
    private final JsonArray emoticonPackages = new JsonArray();

    {
        endpoints.put("apiUrl/401", this::redPacketStatus);
        endpoints.put("apiUrl/402", this::openRedPacket);
        endpoints.put("apiUrl/403", this::redPacketDetail);
        endpoints.put("apiUrl/421", this::emoticonPackages);
        endpoints.put("apiUrl/422", this::searchEmoticons);
    }

    private void seedChat(JsonObject seed) {
        if (seed.has("redPackets")) {
            for (JsonElement e : seed.getAsJsonArray("redPackets")) {
                JsonObject packet = e.getAsJsonObject().deepCopy();
                packet.add("records", new JsonArray());
                redPackets.put(packet.get("id").getAsInt(), packet);
            }
        }
        if (seed.has("emoticonPackages")) {
            emoticonPackages.addAll(seed.getAsJsonArray("emoticonPackages"));
        }
    }

    static JsonObject requestParam(JsonObject params) {
        JsonElement e = params.get("requestParam");
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private JsonObject redPacket(JsonObject param) throws Failure {
        JsonObject packet = redPackets.get(param.has("id") ? param.get("id").getAsInt() : 0);
        if (packet == null) {
            throw new Failure(1, "红包不存在");
        }
        return packet;
    }

    private static JsonObject recordOf(JsonObject packet, long userId) {
        for (JsonElement e : packet.getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int openedAmount(JsonObject packet) {
        int sum = 0;
        for (JsonElement e : packet.getAsJsonArray("records")) {
            sum += e.getAsJsonObject().get("amount").getAsInt();
        }
        return sum;
    }

    /** 0 can open, 1 opened by this user, 2 none left, 3 expired. */
    static int redPacketStatus(JsonObject packet, long userId) {
        if (recordOf(packet, userId) != null) {
            return 1;
        }
        if (packet.getAsJsonArray("records").size() >= packet.get("totalCount").getAsInt()) {
            return 2;
        }
        return packet.get("expireAt").getAsLong() < System.currentTimeMillis() ? 3 : 0;
    }

    Map<String, Object> redPacketView(JsonObject packet) {
        JsonObject sender = users.get(packet.get("senderId").getAsLong());
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", packet.get("id").getAsInt());
        view.put("senderId", packet.get("senderId").getAsLong());
        view.put("senderNickName", sender == null ? "" : text(sender, "nickName"));
        view.put("senderAvatar", sender == null ? "" : text(sender, "avatar"));
        view.put("words", text(packet, "words"));
        view.put("cover", text(packet, "cover"));
        return view;
    }

    private synchronized Object redPacketStatus(JsonObject params) throws Failure {
        JsonObject param = requestParam(params);
        long userId = userByToken(param).get("userId").getAsLong();
        JsonObject packet = redPacket(param);
        JsonObject record = recordOf(packet, userId);
        Map<String, Object> view = redPacketView(packet);
        view.put("status", redPacketStatus(packet, userId));
        view.put("amount", record == null ? 0 : record.get("amount").getAsInt());
        return view;
    }

    private synchronized Object openRedPacket(JsonObject params) throws Failure {
        JsonObject param = requestParam(params);
        JsonObject user = userByToken(param);
        long userId = user.get("userId").getAsLong();
        JsonObject packet = redPacket(param);
        switch (redPacketStatus(packet, userId)) {
            case 1:
                throw new Failure(1030, "你已领取过该红包");
            case 2:
                throw new Failure(1031, "手慢了，红包派完了");
            case 3:
                throw new Failure(1032, "红包已过期");
            default:
        }
        JsonArray records = packet.getAsJsonArray("records");
        int left = packet.get("amount").getAsInt() - openedAmount(packet);
        int sharesLeft = packet.get("totalCount").getAsInt() - records.size();
        int share = left;
        if (sharesLeft > 1) {
            int most = left - (sharesLeft - 1);
            share = Math.min(most, 1 + random.nextInt(Math.max(1, 2 * left / sharesLeft - 1)));
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("amount", share);
        record.addProperty("time", System.currentTimeMillis());
        records.add(record);
        addDiamonds(user, share);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", packet.get("id").getAsInt());
        answer.put("amount", share);
        return answer;
    }

    private synchronized Object redPacketDetail(JsonObject params) throws Failure {
        JsonObject param = requestParam(params);
        long userId = userByToken(param).get("userId").getAsLong();
        JsonObject packet = redPacket(param);
        int page = Math.max(1, param.has("page") ? param.get("page").getAsInt() : 1);
        JsonArray records = packet.getAsJsonArray("records");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * 20; i < Math.min(records.size(), page * 20); i++) {
            JsonObject record = records.get(i).getAsJsonObject();
            JsonObject taker = users.get(record.get("userId").getAsLong());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("userId", record.get("userId").getAsLong());
            item.put("nickName", taker == null ? "" : text(taker, "nickName"));
            item.put("avatar", taker == null ? "" : text(taker, "avatar"));
            item.put("amount", record.get("amount").getAsInt());
            item.put("time", record.get("time").getAsLong());
            list.add(item);
        }
        JsonObject mine = recordOf(packet, userId);
        Map<String, Object> detail = redPacketView(packet);
        detail.put("amount", packet.get("amount").getAsInt());
        detail.put("totalCount", packet.get("totalCount").getAsInt());
        detail.put("openedCount", records.size());
        detail.put("openedAmount", openedAmount(packet));
        detail.put("myAmount", mine == null ? 0 : mine.get("amount").getAsInt());
        detail.put("list", list);
        return detail;
    }

    private Object emoticonPackages(JsonObject params) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("packages", emoticonPackages);
        return answer;
    }

    private Object searchEmoticons(JsonObject params) throws Failure {
        String keyword = text(requestParam(params), "keyword").trim();
        if (keyword.isEmpty()) {
            throw new Failure(1, "请输入关键词");
        }
        JsonArray found = new JsonArray();
        for (JsonElement pack : emoticonPackages) {
            for (JsonElement e : pack.getAsJsonObject().getAsJsonArray("emoticons")) {
                if (text(e.getAsJsonObject(), "name").contains(keyword)) {
                    found.add(e);
                }
            }
        }
        return found;
    }

    // ---- recharge: offers and orders (API 161, 26) ----

    final List<JsonObject> rechargeOrders = new ArrayList<>();

    {
        endpoints.put("api/161", this::rechargeOffers);
        endpoints.put("api/userRechargeRecord/26", this::rechargeOrder);
    }

    /** The pay service's notice that an order was paid: none reaches this stand-in; a test may give one. */
    public synchronized void payNotice(String outTradeNo) {
        for (JsonObject order : rechargeOrders) {
            if (outTradeNo.equals(text(order, "outTradeNo"))) order.addProperty("paid", true);
        }
    }

    /** The recharge orders made so far (unpaid unless a test gave the pay service's notice). */
    public synchronized List<JsonObject> rechargeOrders() {
        return new ArrayList<>(rechargeOrders);
    }

    private Object rechargeOffers(JsonObject params) throws Failure {
        int type = params.has("type") ? params.get("type").getAsInt() : 1;
        JsonArray offers = new JsonArray();
        for (JsonElement e : recharge.getAsJsonArray("configs")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) {
                offers.add(e);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("rechargeConfigs", offers);
        answer.add("rechargeTypeList", recharge.getAsJsonArray("payTypes"));
        return answer;
    }

    private synchronized Object rechargeOrder(JsonObject params) throws Failure {
        JsonObject offer = null;
        for (JsonElement e : recharge.getAsJsonArray("configs")) {
            if (e.getAsJsonObject().get("rechargeConfigId").getAsInt() == params.get("rechargeConfigId").getAsInt()) {
                offer = e.getAsJsonObject();
            }
        }
        int payType = params.get("rechargeType").getAsInt();
        if (offer == null || (payType != 1 && payType != 2)) {
            throw new Failure(1, "充值配置不存在");
        }
        String outTradeNo = "R" + System.currentTimeMillis() + rechargeOrders.size();
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", outTradeNo);
        order.addProperty("userId", text(params, "userId"));
        order.add("rechargeConfigId", offer.get("rechargeConfigId"));
        order.add("rechargePrice", offer.get("rechargePrice"));
        order.addProperty("rechargeType", payType);
        order.addProperty("scene", text(params, "scene"));
        order.addProperty("rechargeStatus", 0);
        rechargeOrders.add(order);

        JsonObject pay = new JsonObject();
        pay.addProperty("resultCode", 0);
        pay.addProperty("userReport", false);
        if (payType == 1) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", outTradeNo);
            biz.addProperty("subject", offer.has("name") ? offer.get("name").getAsString() : "钻石");
            biz.add("total_amount", offer.get("rechargePrice"));
            pay.addProperty("orderInfo", "app_id=stand-in&method=alipay.trade.app.pay&biz_content="
                    + java.net.URLEncoder.encode(biz.toString(), StandardCharsets.UTF_8));
        } else {
            JsonObject bean = new JsonObject();
            bean.addProperty("appid", "stand-in");
            bean.addProperty("partnerid", "stand-in");
            bean.addProperty("prepayId", "wx" + outTradeNo);
            bean.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            bean.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            bean.addProperty("package", "Sign=WXPay");
            bean.addProperty("paySign", "unsigned");
            bean.addProperty("outTradeNo", outTradeNo);
            pay.add("orderInfoBean", bean);
        }
        return pay.toString();
    }

    // ---- home tabs: tabs, banners, gift TV, top entries, tasks, live state, mine page, sign-in ----

    JsonObject tabs;
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");

    {
        endpoints.put("api/138", this::tabList);
        endpoints.put("api/appBanner/93", this::banners);
        endpoints.put("api/151", this::chatSquare);
        endpoints.put("api/140", p -> tabs.get("homeTops"));
        endpoints.put("api/23", this::mineInfo);
        endpoints.put("api/activityReq/1", this::signInRound);
        endpoints.put("api/activityReq/2", this::signIn);
        endpoints.put("api/100", this::vipReward);
        endpoints.put("api/userTaskObtainRewardVo/101", this::takeVipReward);
        endpoints.put("apiUrl/115", this::dailyTasks);
        endpoints.put("api/userLogin/72", this::updateProfile);
        endpoints.put("api/userLike/212", this::visitors);
    }

    static JsonObject wrapped(JsonObject params, String key) {
        JsonElement e = params.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray tabArray(String name) {
        return tabs.has(name) ? tabs.getAsJsonArray(name) : new JsonArray();
    }

    private Object tabList(JsonObject params) {
        JsonObject answer = new JsonObject();
        answer.add("homeTabs", tabArray("homeTabs"));
        answer.add("navigations", tabArray("liveNavigations"));
        return answer;
    }

    private Object banners(JsonObject params) throws Failure {
        if (!params.has("type")) throw new Failure(1, "请求参数错误");
        int type = params.get("type").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonElement e : tabArray("banners")) {
            if (e.getAsJsonObject().get("type").getAsInt() == type) list.add(e);
        }
        JsonObject answer = new JsonObject();
        answer.add("appBannerList", list);
        return answer;
    }

    private Object chatSquare(JsonObject params) {
        JsonObject answer = new JsonObject();
        answer.add("squareTabs", tabArray("squareTabs"));
        answer.addProperty("familyRecruitNum", tabArray("familyRecruits").size());
        return answer;
    }


    /** The state of each task of a list for this user: kept on the user, seeded from the task. */
    static JsonObject taskStates(JsonObject user, String list) {
        if (!user.has(list)) user.add(list, new JsonObject());
        return user.getAsJsonObject(list);
    }

    JsonArray tasksOf(JsonObject user, String list) {
        JsonObject states = taskStates(user, list);
        JsonArray tasks = new JsonArray();
        for (JsonElement e : tabArray(list)) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            String id = task.get("taskId").getAsString();
            task.addProperty("status", states.has(id) ? states.get(id).getAsInt() : task.get("status").getAsInt());
            tasks.add(task);
        }
        return tasks;
    }



    static int diamonds(JsonObject user) {
        return user.has("diamonds") ? user.get("diamonds").getAsInt() : 0;
    }

    /** Takes the reward of a task of the user's list: done (4) becomes taken (5), its diamonds the user's. */
    static Object claimTask(JsonObject user, JsonArray tasks, String list, String taskId) throws Failure {
        for (JsonElement e : tasks) {
            JsonObject task = e.getAsJsonObject();
            if (!task.get("taskId").getAsString().equals(taskId)) continue;
            int status = task.get("status").getAsInt();
            if (status != 4) throw new Failure(1, status == 5 ? "奖励已领取" : "任务未完成");
            taskStates(user, list).addProperty(taskId, 5);
            addDiamonds(user, task.get("diamonds").getAsInt());
            return null;
        }
        throw new Failure(1, "任务不存在");
    }

    static void addDiamonds(JsonObject user, int amount) {
        user.addProperty("diamonds", diamonds(user) + amount);
    }

    /** Takes the diamonds from the user's balance; too few: 9. */
    static void pay(JsonObject user, int diamonds) throws Failure {
        if (diamonds(user) < diamonds) throw new Failure(9, "钻石不足，请充值");
        addDiamonds(user, -diamonds);
    }

    int countPairs(String list, int side, long userId) {
        int count = 0;
        for (JsonElement e : tabArray(list)) {
            if (e.getAsJsonArray().get(side).getAsLong() == userId) count++;
        }
        return count;
    }

    private Object mineInfo(JsonObject params) throws Failure {
        JsonObject user = userByToken(params);
        long id = user.get("userId").getAsLong();
        JsonObject base = new JsonObject();
        base.addProperty("userId", id);
        base.addProperty("nickName", text(user, "nickName"));
        base.addProperty("headImgUrl", text(user, "avatar"));
        base.add("gender", user.get("gender"));
        base.addProperty("phone", text(user, "phone"));
        base.addProperty("birthday", age(text(user, "birthday")));
        base.addProperty("birthdayOrigin", text(user, "birthday"));
        base.addProperty("isVipChecked", user.has("vip") && user.get("vip").getAsBoolean());
        base.add("decorateList", new JsonArray());
        JsonObject levels = new JsonObject();
        levels.addProperty("charmLevel", user.has("charmLevel") ? user.get("charmLevel").getAsInt() : 0);
        levels.addProperty("richLevel", user.has("richLevel") ? user.get("richLevel").getAsInt() : 0);
        JsonObject answer = new JsonObject();
        answer.add("userBaseInfo", base);
        answer.add("userInfo", levels);
        answer.addProperty("iLikeCount", countPairs("likes", 0, id));
        answer.addProperty("likeMeCount", countPairs("likes", 1, id));
        answer.addProperty("viewMeCount", countPairs("visits", 1, id));
        answer.addProperty("isFinishedFirstRecharge", user.has("diamonds"));
        answer.addProperty("showInvite", 1);
        answer.addProperty("inviteUrl", "/social-front/index.html#/invite");
        answer.addProperty("isNewUser", user.get("newUserFlag").getAsInt() == 1);
        boolean claimable = false;
        for (JsonElement e : tasksOf(user, "beginnerTasks")) claimable |= e.getAsJsonObject().get("status").getAsInt() == 4;
        answer.addProperty("isHaveTaskRewardToObtain", claimable);
        return answer;
    }

    /** The age in years of a "yyyy-MM-dd" birthday, as text; "" without one. */
    static String age(String birthday) {
        if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) return "";
        return String.valueOf(java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now()).getYears());
    }

    private JsonObject userById(JsonObject params) throws Failure {
        JsonObject user = users.get(params.has("userId") ? params.get("userId").getAsLong() : -1);
        if (user == null || !params.has("activityType") || params.get("activityType").getAsInt() != 78) {
            throw new Failure(1, "请求参数错误");
        }
        return user;
    }

    /** The round's days with this user's state: the signed ones, today's if not signed yet. */
    private JsonArray signDays(JsonObject user) {
        int signed = user.has("signedDays") ? user.get("signedDays").getAsInt() : 0;
        boolean today = day.format(new Date()).equals(text(user, "lastSignDate"));
        JsonArray days = new JsonArray();
        int i = 0;
        for (JsonElement e : tabArray("signIn")) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("seq", String.valueOf(i + 1));
            d.addProperty("status", i < signed ? 5 : i == signed && !today ? 4 : 0);
            days.add(d);
            i++;
        }
        return days;
    }

    private synchronized Object signInRound(JsonObject params) throws Failure {
        JsonObject answer = new JsonObject();
        answer.add("daySignTasks", signDays(userById(params)));
        return answer;
    }

    private synchronized Object signIn(JsonObject params) throws Failure {
        JsonObject user = userById(params);
        JsonArray days = signDays(user);
        for (JsonElement e : days) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("status").getAsInt() == 4 && d.get("seq").getAsString().equals(text(params, "seq"))) {
                int signed = user.has("signedDays") ? user.get("signedDays").getAsInt() : 0;
                user.addProperty("signedDays", (signed + 1) % days.size());
                user.addProperty("lastSignDate", day.format(new Date()));
                addDiamonds(user, d.get("diamonds").getAsInt());
                JsonObject reward = new JsonObject();
                reward.addProperty("name", d.get("taskName").getAsString());
                reward.addProperty("imgUrl", text(d, "taskIcon"));
                JsonArray rewards = new JsonArray();
                rewards.add(reward);
                JsonObject answer = new JsonObject();
                answer.add("daySignTasks", signDays(user));
                answer.add("rewardList", rewards);
                return answer;
            }
        }
        throw new Failure(1, "今日已签到");
    }

    private Object vipReward(JsonObject params) throws Failure {
        JsonObject user = userByToken(params);
        if (!user.has("vip") || !user.get("vip").getAsBoolean()) throw new Failure(1, "开通会员后可领取");
        JsonObject reward = tabs.getAsJsonObject("vipReward").deepCopy();
        reward.addProperty("isReward", day.format(new Date()).equals(text(user, "vipRewardDate")));
        return reward;
    }

    private synchronized Object takeVipReward(JsonObject params) throws Failure {
        JsonObject user = userByToken(params);
        JsonObject reward = (JsonObject) vipReward(params);
        if (!reward.get("taskId").getAsString().equals(text(params, "taskId"))) throw new Failure(1, "任务不存在");
        if (reward.get("isReward").getAsBoolean()) throw new Failure(1, "今日已领取");
        user.addProperty("vipRewardDate", day.format(new Date()));
        addDiamonds(user, reward.get("diamonds").getAsInt());
        return null;
    }

    private Object dailyTasks(JsonObject params) throws Failure {
        JsonObject param = params.has("requestParam") ? params.getAsJsonObject("requestParam") : params;
        JsonObject answer = new JsonObject();
        answer.add("tasks", tasksOf(userByToken(param), "dailyTasks"));
        return answer;
    }

    private synchronized Object updateProfile(JsonObject params) throws Failure {
        JsonObject user = userByToken(params);
        if (params.has("nickName") && text(params, "nickName").trim().isEmpty()) throw new Failure(1, "请输入昵称");
        if (params.has("nickName")) user.addProperty("nickName", text(params, "nickName").trim());
        if (params.has("headImgUrl")) user.addProperty("avatar", text(params, "headImgUrl"));
        if (params.has("birthday")) user.addProperty("birthday", text(params, "birthday"));
        return info(user, true);
    }

    private Object visitors(JsonObject params) throws Failure {
        long id = params.has("userId") ? params.get("userId").getAsLong() : -1;
        int page = params.has("startRow") ? params.get("startRow").getAsInt() : 1;
        if (!users.containsKey(id) || !params.has("listType") || params.get("listType").getAsInt() != 1 || page < 1) {
            throw new Failure(1, "请求参数错误");
        }
        List<JsonArray> visits = new ArrayList<>();
        for (JsonElement e : tabArray("visits")) {
            JsonArray visit = e.getAsJsonArray();
            if (visit.get(1).getAsLong() == id && users.containsKey(visit.get(0).getAsLong())) visits.add(visit);
        }
        visits.sort((a, b) -> Long.compare(b.get(4).getAsLong(), a.get(4).getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonArray visit : visits.subList(Math.min(visits.size(), (page - 1) * 20), Math.min(visits.size(), page * 20))) {
            JsonObject user = users.get(visit.get(0).getAsLong());
            JsonObject row = new JsonObject();
            row.add("userId", user.get("userId"));
            row.addProperty("nickName", text(user, "nickName"));
            row.addProperty("headImgUrl", text(user, "avatar"));
            row.addProperty("realityAuth", user.has("realNameAuthPassed") && user.get("realNameAuthPassed").getAsBoolean() ? 1 : 0);
            row.addProperty("birthday", text(user, "birthday"));
            row.addProperty("job", text(user, "job"));
            row.addProperty("highly", text(user, "highly"));
            row.addProperty("lastCity", text(user, "lastCity"));
            row.add("viewNum", visit.get(2));
            row.add("createDate", visit.get(3));
            row.add("updateDate", visit.get(4));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("viewList", list);
        return answer;
    }


    // ---- medal wall: halls, badges of the users (seed medalWall.owned), ranks by stardust ----

    private JsonObject medalWall;
    /** The users' taken rank gift boxes, and the badges the mine page has shown already. */
    private final Map<Long, List<Integer>> takenGiftBoxes = new HashMap<>();
    private final Map<Long, List<Long>> shownBadges = new HashMap<>();

    {
        endpoints.put("apiPath/214", this::medalWallState);
        endpoints.put("apiPath/221", this::takeGiftBox);
        endpoints.put("api/223", this::newBadges);
    }

    JsonArray medalArray(String name) {
        return medalWall.has(name) ? medalWall.getAsJsonArray(name) : new JsonArray();
    }

    /** The user's badges: {badgeId, level, status (1 taken, 0 earned, to take), obtainTime}. */
    JsonArray ownedBadges(long userId) {
        JsonObject owned = medalWall.has("owned") ? medalWall.getAsJsonObject("owned") : new JsonObject();
        return owned.has(String.valueOf(userId)) ? owned.getAsJsonArray(String.valueOf(userId)) : new JsonArray();
    }

    JsonObject badgeConfig(long badgeId) {
        for (JsonElement e : medalArray("badges")) {
            if (e.getAsJsonObject().get("badgeId").getAsLong() == badgeId) return e.getAsJsonObject();
        }
        return null;
    }

    private int totalStarDust(long userId) {
        int total = 0;
        for (JsonElement e : ownedBadges(userId)) {
            JsonObject owned = e.getAsJsonObject();
            JsonObject badge = badgeConfig(owned.get("badgeId").getAsLong());
            if (badge != null && owned.get("status").getAsInt() == 1) total += badge.get("starDust").getAsInt();
        }
        return total;
    }

    private Object medalWallState(JsonObject params) throws Failure {
        return medalWallState(userByToken(params).get("userId").getAsLong());
    }

    synchronized JsonObject medalWallState(long userId) {
        int total = totalStarDust(userId);
        JsonArray ranks = medalArray("ranks");
        List<Integer> taken = takenGiftBoxes.getOrDefault(userId, new ArrayList<>());
        JsonObject answer = new JsonObject();
        JsonArray gifts = new JsonArray();
        answer.addProperty("rankLevel", 0);
        answer.addProperty("rankName", "");
        for (int i = 0; i < ranks.size(); i++) {
            JsonObject rank = ranks.get(i).getAsJsonObject();
            int from = rank.get("starDust").getAsInt();
            int to = i + 1 < ranks.size() ? ranks.get(i + 1).getAsJsonObject().get("starDust").getAsInt() : from;
            int level = rank.get("rankLevel").getAsInt();
            if (total >= from) {
                answer.addProperty("rankLevel", level);
                answer.add("rankName", rank.get("rankName"));
            }
            JsonObject gift = new JsonObject();
            gift.addProperty("rankLevel", level);
            gift.add("rankName", rank.get("rankName"));
            gift.addProperty("canReceive", total >= from);
            gift.addProperty("received", taken.contains(level));
            gift.addProperty("maxStarDust", to);
            gift.addProperty("requiredStarDust", Math.max(0, to - total));
            gift.addProperty("shouldShake", total >= from && !taken.contains(level));
            gift.add("giftItems", rank.get("giftItems"));
            gifts.add(gift);
        }
        answer.addProperty("totalStarDust", total);
        answer.add("giftList", gifts);
        JsonArray halls = new JsonArray();
        for (JsonElement e : medalArray("halls")) {
            JsonObject hall = e.getAsJsonObject().deepCopy();
            String code = text(hall, "typeSub");
            int count = 0;
            int received = 0;
            boolean pending = false;
            for (JsonElement b : medalArray("badges")) {
                if (code.equals(text(b.getAsJsonObject(), "hallCode"))) count++;
            }
            for (JsonElement o : ownedBadges(userId)) {
                JsonObject badge = badgeConfig(o.getAsJsonObject().get("badgeId").getAsLong());
                if (badge == null || !code.equals(text(badge, "hallCode"))) continue;
                if (o.getAsJsonObject().get("status").getAsInt() == 1) received++; else pending = true;
            }
            hall.addProperty("totalCount", count);
            hall.addProperty("receivedCount", received);
            hall.addProperty("hasRedDot", pending);
            halls.add(hall);
        }
        answer.add("hallList", halls);
        return answer;
    }

    private synchronized Object takeGiftBox(JsonObject params) throws Failure {
        long userId = userByToken(params).get("userId").getAsLong();
        JsonObject param = params.has("requestParam") ? params.getAsJsonObject("requestParam") : params;
        int level = param.get("rankLevel").getAsInt();
        for (JsonElement e : medalArray("ranks")) {
            JsonObject rank = e.getAsJsonObject();
            if (rank.get("rankLevel").getAsInt() != level) continue;
            if (totalStarDust(userId) < rank.get("starDust").getAsInt()) throw new Failure(1, "未达到该段位");
            List<Integer> taken = takenGiftBoxes.computeIfAbsent(userId, k -> new ArrayList<>());
            if (taken.contains(level)) throw new Failure(1, "礼盒已领取");
            taken.add(level);
            return null;
        }
        throw new Failure(1, "段位不存在");
    }

    private Object newBadges(JsonObject params) throws Failure {
        return newBadges(userByToken(params).get("userId").getAsLong(), true);
    }

    /** The user's badges earned and not yet taken, with the counts; popup: shown once for each. */
    synchronized JsonObject newBadges(long userId, boolean popups) {
        List<Long> shown = shownBadges.computeIfAbsent(userId, k -> new ArrayList<>());
        JsonArray badges = new JsonArray();
        int received = 0;
        boolean popup = false;
        for (JsonElement e : ownedBadges(userId)) {
            JsonObject owned = e.getAsJsonObject();
            long badgeId = owned.get("badgeId").getAsLong();
            JsonObject config = badgeConfig(badgeId);
            if (config == null) continue;
            if (owned.get("status").getAsInt() == 1) {
                received++;
                continue;
            }
            JsonObject badge = config.deepCopy();
            badge.add("level", owned.get("level"));
            badge.add("status", owned.get("status"));
            badge.addProperty("isWorn", 0);
            badge.addProperty("hasPending", true);
            badges.add(badge);
            if (popups && !shown.contains(badgeId)) {
                shown.add(badgeId);
                popup = true;
            }
        }
        int count = medalArray("badges").size();
        JsonObject answer = new JsonObject();
        answer.add("badges", badges);
        answer.addProperty("userBadgeCount", received);
        int fewer = 0;
        for (Long other : users.keySet()) {
            int taken = 0;
            for (JsonElement o : ownedBadges(other)) {
                if (o.getAsJsonObject().get("status").getAsInt() == 1) taken++;
            }
            if (taken < received) fewer++;
        }
        answer.addProperty("userBadgeRatio", (double) fewer / Math.max(1, users.size()));
        answer.addProperty("totalBadgeCount", count);
        answer.addProperty("receivedBadgeCount", received);
        answer.addProperty("totalStarDust", totalStarDust(userId));
        answer.addProperty("hasRedDot", badges.size() > 0);
        answer.addProperty("hasPopup", popup);
        answer.add("hallList", new JsonArray());
        return answer;
    }

    // ---- messages tab: users to greet, daily task entry;
    // the exposure screen's privacy and call settings (seed messages) ----

    JsonObject messages;
    final Map<Long, JsonObject> privacyConfs = new HashMap<>();
    final Map<Long, JsonObject> callSettings = new HashMap<>();
    private static final String[] PROFILE_FIELDS = {"nickName", "avatar", "birthday", "gender", "job",
            "highly", "weight", "lastCity", "education", "income", "emotion"};

    {
        endpoints.put("apiUrl/431", this::flirtList);
        endpoints.put("apiUrl/432", this::dailyTaskEntry);
        endpoints.put("api/privacyConf/61", this::privacyConf);
        endpoints.put("api/privacyConf/62", this::savePrivacyConf);
        endpoints.put("api/callSetting/63", this::callSetting);
        endpoints.put("api/callSetting/64", this::saveCallSetting);
    }

    private JsonArray messagesArray(String name) {
        return messages.has(name) ? messages.getAsJsonArray(name) : new JsonArray();
    }

    private Object flirtList(JsonObject params) throws Failure {
        JsonObject user = userByToken(requestParam(params));
        int filled = 0;
        for (String field : PROFILE_FIELDS) if (!text(user, field).isEmpty() && !"0".equals(text(user, field))) filled++;
        int gender = user.has("gender") ? user.get("gender").getAsInt() : 0;
        JsonArray fates = new JsonArray();
        for (JsonObject other : users.values()) {
            int otherGender = other.has("gender") ? other.get("gender").getAsInt() : 0;
            if (other == user || otherGender == 0 || otherGender == gender || fates.size() == 10) continue;
            JsonObject fate = new JsonObject();
            fate.addProperty("userId", text(other, "userId"));
            fate.addProperty("nickName", text(other, "nickName"));
            fate.addProperty("headImgUrl", text(other, "avatar"));
            String birthday = text(other, "birthday");
            fate.addProperty("age", birthday.length() >= 4
                    ? String.valueOf(Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - Integer.parseInt(birthday.substring(0, 4))) : "");
            fates.add(fate);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("baseData", filled >= 9 ? 1 : 0);
        answer.addProperty("sayHelloFreeCount", messages.has("sayHelloFreeCount") ? messages.get("sayHelloFreeCount").getAsInt() : 0);
        answer.add("userFates", fates);
        return answer;
    }

    private Object dailyTaskEntry(JsonObject params) throws Failure {
        JsonObject user = userByToken(requestParam(params));
        JsonObject entry = messages.has("dailyTaskEntry") ? messages.getAsJsonObject("dailyTaskEntry") : new JsonObject();
        for (JsonElement e : tasksOf(user, "dailyTasks")) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("status").getAsInt() != 0) continue;
            JsonObject answer = entry.deepCopy();
            answer.add("taskId0", task.get("taskId"));
            return answer;
        }
        return null;
    }

    private JsonObject userSetting(Map<Long, JsonObject> settings, JsonObject user, String seedName) {
        return settings.computeIfAbsent(user.get("userId").getAsLong(),
                k -> messages.has(seedName) ? messages.getAsJsonObject(seedName).deepCopy() : new JsonObject());
    }

    private synchronized Object privacyConf(JsonObject params) throws Failure {
        JsonObject answer = new JsonObject();
        answer.add("privacyConf", userSetting(privacyConfs, userByToken(params), "privacyConf"));
        answer.add("menuList", messagesArray("menuList"));
        return answer;
    }

    private synchronized Object savePrivacyConf(JsonObject params) throws Failure {
        JsonObject conf = userSetting(privacyConfs, userByToken(params), "privacyConf");
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isBoolean()) conf.add(e.getKey(), e.getValue());
        }
        return null;
    }

    private synchronized Object callSetting(JsonObject params) throws Failure {
        JsonObject answer = new JsonObject();
        answer.add("callSetting", userSetting(callSettings, userByToken(params), "callSetting"));
        answer.add("videoOfferCallList", messagesArray("videoOfferCallList"));
        return answer;
    }

    private synchronized Object saveCallSetting(JsonObject params) throws Failure {
        JsonObject setting = userSetting(callSettings, userByToken(params), "callSetting");
        if (params.has("videoOfferCost")) {
            boolean offered = false;
            for (JsonElement e : messagesArray("videoOfferCallList")) {
                offered |= e.getAsJsonObject().get("cost").getAsInt() == params.get("videoOfferCost").getAsInt();
            }
            if (!offered) throw new Failure(1, "价格不可选");
            setting.add("videoOfferCost", params.get("videoOfferCost"));
        }
        if (params.has("enableSpecialOffer")) setting.add("enableSpecialOffer", params.get("enableSpecialOffer"));
        return null;
    }

    // ---- the live room's banners, games and watch task (the live rooms are LiveCalls') ----

    {
        endpoints.put("api/58", p -> {
            p.addProperty("type", 58);
            return banners(p);
        });
        endpoints.put("api/requestParam/290", this::games);
        endpoints.put("api/requestParam/291", this::watchEvent);
    }

    /** The web games of a scene (3: live rooms), from the seed's appConfig.games. */
    private Object games(JsonObject params) {
        JsonArray list = new JsonArray();
        if (appConfig.has("games")) {
            for (JsonElement e : appConfig.getAsJsonArray("games")) {
                if (e.getAsJsonObject().get("scene").getAsInt() == params.get("scene").getAsInt()) list.add(e);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("games", list);
        return answer;
    }

    /** Counts the user's event (watching a live); answers the live-watch task entry with the daily tasks still to do. */
    private synchronized Object watchEvent(JsonObject params) throws Failure {
        JsonObject user = userByToken(params);
        String name = "event_" + text(params, "eventName");
        user.addProperty(name, (user.has(name) ? user.get(name).getAsInt() : 0) + 1);
        int toDo = 0;
        for (JsonElement e : tasksOf(user, "dailyTasks")) toDo += e.getAsJsonObject().get("status").getAsInt() == 0 ? 1 : 0;
        JsonObject conf = new JsonObject();
        conf.addProperty("taskId", "live_view_task");
        conf.addProperty("taskNum", toDo);
        conf.addProperty("showTop", false);
        conf.addProperty("jumpType", 0);
        conf.addProperty("jumpUrl", "");
        JsonArray answer = new JsonArray();
        answer.add(conf);
        return answer;
    }

    /** Whether userId follows the other (the "likes" relations, which api/liveReq/13 and userLike/18 keep). */
    boolean follows(long userId, long anchorId) {
        return related("likes", userId, anchorId);
    }

    /** A [from, to] pair in the relation list of that name (likes: follows, blacks: black-listed). */
    boolean related(String list, long from, long to) {
        for (JsonElement e : tabArray(list)) {
            JsonArray pair = e.getAsJsonArray();
            if (pair.get(0).getAsLong() == from && pair.get(1).getAsLong() == to) return true;
        }
        return false;
    }

    /** Adds the [from, to] pair to the relation list of that name (once), or removes it. */
    void relate(String list, long from, long to, boolean add) {
        if (!tabs.has(list)) tabs.add(list, new JsonArray());
        JsonArray pairs = tabs.getAsJsonArray(list);
        if (add && !related(list, from, to)) {
            JsonArray pair = new JsonArray();
            pair.add(from);
            pair.add(to);
            pairs.add(pair);
        }
        for (int i = pairs.size() - 1; i >= 0 && !add; i--) {
            JsonArray pair = pairs.get(i).getAsJsonArray();
            if (pair.get(0).getAsLong() == from && pair.get(1).getAsLong() == to) pairs.remove(i);
        }
    }

    JsonObject gift(int giftId) throws Failure {
        for (JsonElement e : gifts) {
            if (e.getAsJsonObject().get("giftId").getAsInt() == giftId) return e.getAsJsonObject();
        }
        throw new Failure(1, "礼物不存在");
    }

    JsonObject liveGift(JsonObject gift) {
        JsonObject bean = new JsonObject();
        bean.add("id", gift.get("giftId"));
        bean.add("title", gift.get("giftName"));
        bean.add("diamond", gift.get("giftPrice"));
        bean.add("staticImgUrl", gift.get("giftImgUrl"));
        bean.addProperty("effectImgUrl", "");
        bean.addProperty("giftType", 1);
        return bean;
    }
}
