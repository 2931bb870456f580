/*
 * Each call builds one request: a PointEvent keyed by the page key carries the page name and
 * source. It goes to ApiClient as request 20 with the user id and, when they are non-empty, the
 * page id and referrer. The response is only logged, and nothing is retried or returned.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamlib.base.db.dao.PointEvent;
import com.zy.gamlib.base.utils.LogUtil;

import java.util.Map;

/**
 * Page views, sent at once as one analytics point (API 20): the page key is its type, with the
 * page's name and where it was opened from.
 */
public class StatsReporter {
    private static final String TAG = "StatsReporter";
    private static final StatsReporter instance = new StatsReporter();

    public static StatsReporter getInstance() {
        return instance;
    }

    public void reportPageView(Context context, String pageKey, String userId, String pageId, String pageName, String refer, String source) {
        PointEvent event = new PointEvent(pageKey);
        // A null name or source becomes an empty string, so the event never carries null for them.
        event.setEventName(pageName == null ? "" : pageName);
        event.setSource(source == null ? "" : source);
        Map<String, Object> params = new ArrayMap<>();
        params.put("requestParam", event);
        params.put("userId", userId);
        // An empty or null page id or referrer is left out of the map rather than sent empty.
        if (!TextUtils.isEmpty(pageId)) {
            params.put("pageId", pageId);
        }
        if (!TextUtils.isEmpty(refer)) {
            params.put("refer", refer);
        }
        ApiClient.request(context, 20, "", params, BaseResponse.class, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                LogUtil.i(TAG, "page view " + pageKey);
            }

            @Override
            public void onFailure(int code, String message) {
                LogUtil.w(TAG, "page view " + pageKey + " failed: " + message);
            }
        });
    }
}
