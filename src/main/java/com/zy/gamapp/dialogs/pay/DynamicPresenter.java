package com.zy.gamapp.dialogs.pay;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.zy.gamapp.model.responseBean.ConfigPayData;

/**
 * Holds the current pay offer that the float ball shows (ConfigPayFloatBallManager): the JSON the
 * server sent, and the ConfigPayData read from it. The JSON is what ConfigPayDialogFragment is
 * opened with.
 */
public class DynamicPresenter {
    /** The offer read from the JSON; null when there is none or it does not parse. */
    public static ConfigPayData configPayData;
    private static String configPayJson = "";

    private DynamicPresenter() {
    }

    public static ConfigPayData getConfigPayData() {
        return configPayData;
    }

    /** Replaces the offer; "" (or null) clears it. */
    public static void updateConfigPayData(String json) {
        configPayJson = json == null ? "" : json;
        ConfigPayData data = null;
        if (!TextUtils.isEmpty(configPayJson)) {
            try {
                data = GsonUtils.fromJson(configPayJson, ConfigPayData.class);
            } catch (RuntimeException e) {
                data = null;
            }
        }
        configPayData = data;
    }

    /** The offer's JSON, the argument ConfigPayDialogFragment.newInstance reads the offer from. */
    public static String getActivityId() {
        return configPayJson;
    }
}
