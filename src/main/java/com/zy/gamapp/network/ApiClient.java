package com.zy.gamapp.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.tencent.liteav.login.UserInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zy.gamapp.network.model.responseBean.BaseResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's numbered server calls. A call posts `{baseUrl}/api/{key}/{id}` (`/api/{id}` when the
 * key is empty) with the body `{key: params}` (params as they are when the key is empty) and hands
 * the answer `{resultCode, resultInfo, data}` to the callback on the main thread: onSuccess for
 * code 0, onFailure for another code (the three-argument form when the answer carries data),
 * onServerFailure when no answer came. Nothing is delivered once the owner is destroyed or the
 * call is cancelled.
 */
public class ApiClient {
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Object, List<Call>> TAGGED = new HashMap<>();

    /**
     * owner: a LifecycleOwner binds the call to its lifecycle; any owner (a LifecycleOwner, a
     * name, a presenter) is also the tag that requestCancel stops the call by.
     */
    public static <T> void request(Object owner, int id, String key, Object params, Class<? super T> cls, ResponseCallback<T> callback) {
        String path = TextUtils.isEmpty(key) ? "api" : "api/" + key;
        JsonElement body = toJson(params);
        if (!TextUtils.isEmpty(key)) {
            JsonObject wrapped = new JsonObject();
            wrapped.add(key, body.isJsonNull() ? new JsonObject() : body);
            body = wrapped;
        }
        Request.Builder builder = new Request.Builder()
                .url(HttpManager.url(path, id))
                .post(HttpManager.createRequestBody(body.isJsonNull() ? "{}" : body.toString()));
        // The session goes with every call: the calls of the user's own data carry no parameters.
        String token = UserInfo.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        Request request = builder.build();
        Call call = HttpManager.getClient().newCall(request);
        if (owner != null) {
            synchronized (TAGGED) {
                List<Call> calls = TAGGED.get(owner);
                if (calls == null) {
                    calls = new ArrayList<>();
                    TAGGED.put(owner, calls);
                }
                calls.add(call);
            }
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                deliver(owner, call, callback, () -> callback.onServerFailure(-1, HttpManager.getErrorMessage(e)));
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                Runnable result;
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        int status = r.code();
                        result = () -> callback.onServerFailure(status, "HTTP " + status);
                    } else {
                        result = answer(r.body().string(), cls, callback);
                    }
                } catch (Exception e) {
                    result = () -> callback.onServerFailure(-1, HttpManager.getErrorMessage(e));
                }
                deliver(owner, call, callback, result);
            }
        });
    }

    public static void requestCancel(Object tag) {
        List<Call> calls;
        synchronized (TAGGED) {
            calls = TAGGED.remove(tag);
        }
        if (calls != null) {
            for (Call call : calls) {
                call.cancel();
            }
        }
    }

    /**
     * The body of numbered call code built from map: the parameters under "requestParam", the
     * wrapper key of the numbered calls (the id itself goes in the URL, as in request).
     */
    public static JsonObject getJsonObject(Map<String, Object> map, int code) {
        JsonObject body = new JsonObject();
        JsonElement params = toJson(map);
        body.add("requestParam", params.isJsonNull() ? new JsonObject() : params);
        return body;
    }

    /** As getJsonObject(map, code) for one parameter; a null key gives no parameter. */
    public static JsonObject getJsonObject(String key, Object value, int code) {
        Map<String, Object> map = new HashMap<>();
        if (key != null) {
            map.put(key, value);
        }
        return getJsonObject(map, code);
    }

    /** Reads the answer and picks the callback method that gets it. */
    private static <T> Runnable answer(String text, Class<? super T> cls, ResponseCallback<T> callback) {
        JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
        int code = envelope.has("resultCode") ? envelope.get("resultCode").getAsInt() : -1;
        String info = envelope.has("resultInfo") && !envelope.get("resultInfo").isJsonNull()
                ? envelope.get("resultInfo").getAsString() : "";
        JsonElement data = envelope.has("data") ? envelope.get("data") : JsonNull.INSTANCE;
        String dataText = data.isJsonNull() ? null
                : data.isJsonPrimitive() ? data.getAsString() : data.toString();
        if (code != 0) {
            if (TextUtils.isEmpty(dataText)) {
                return () -> callback.onFailure(code, info);
            }
            return () -> callback.onFailure(code, info, dataText);
        }
        T result = parse(cls, data, code, info, dataText);
        return () -> callback.onSuccess(result);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T parse(Class<? super T> cls, JsonElement data, int code, String info, String dataText) {
        if (cls == null || !BaseResponse.class.isAssignableFrom(cls)) {
            return cls == null || data.isJsonNull() ? null : (T) GSON.fromJson(data, cls);
        }
        BaseResponse response = (BaseResponse) GSON.fromJson(data.isJsonObject() ? data : new JsonObject(), cls);
        response.setResultCode(code);
        response.setResultInfo(info);
        response.setData(dataText);
        Type bean = beanType(cls);
        if (bean != null && !data.isJsonNull()) {
            response.setResponseBean(GSON.fromJson(data, bean));
        }
        return (T) response;
    }

    /** T of the BaseResponse<T> that cls extends, or null when cls does not name it. */
    private static Type beanType(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != BaseResponse.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == BaseResponse.class) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : null;
            }
        }
        return null;
    }

    private static <T> void deliver(Object owner, Call call, ResponseCallback<T> callback, Runnable result) {
        if (owner != null) {
            synchronized (TAGGED) {
                List<Call> calls = TAGGED.get(owner);
                if (calls != null && calls.remove(call) && calls.isEmpty()) {
                    TAGGED.remove(owner);
                }
            }
        }
        if (callback == null || call.isCanceled()) {
            return;
        }
        MAIN.post(() -> {
            if (!(owner instanceof LifecycleOwner)
                    || ((LifecycleOwner) owner).getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                result.run();
            }
        });
    }

    /** The parameters as JSON: maps, lists, org.json values and plain objects. */
    private static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JSONObject || value instanceof JSONArray) {
            return JsonParser.parseString(value.toString());
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.add(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(toJson(item));
            }
            return array;
        }
        return GSON.toJsonTree(value);
    }
}
