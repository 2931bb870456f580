/*
 * Writes one switch value: it resets the config center, sets the in-memory value, persists a
 * one-entry map under the "android_network_core" group and then calls SwitchSyncUtil.sync, all
 * inside one catch that logs any failure instead of throwing.
 */
package com.alipay.mobile.common.transport.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SwitchStrategyUtil {
    /**
     * 设置开关二的某个开关的值
     *
     * @param switchKey 开关的Key
     * @param value 开关的新的值
     */
    public static void setSwitchTwoItem(SwitchItems.SwitchItem switchKey, String value) {
        try {
            // A null key or an empty value only logs a warning; nothing is written.
            if (switchKey != null && !TextUtils.isEmpty(value)) {
                TransportConfigure.ConfigCenter.getInstance().resetConfig(TransportIdUtil.getContext());

                TransportConfigure.ConfigCenter.getInstance().setValue(switchKey, value);
                Map<String, String> configs = new HashMap<String, String>(1);
                configs.put(switchKey.getConfigName(), value);
                TransportConfigure.ConfigCenter.getInstance().saveConfigs(TransportIdUtil.getContext(), configs, "android_network_core");
                SwitchSyncUtil.sync();
                TransportLogger.info("SwitchStrategyUtil", "setItemOfSwitchTwo key=" + switchKey.getConfigName() + ", value=" + value);
            } else {
                TransportLogger.warn("SwitchStrategyUtil", "setItemOfSwitchTwo key/value is empty");
            }
        } catch (Throwable e) {
            TransportLogger.error("SwitchStrategyUtil", "setItemOfSwitchTwo ex=" + e.toString());
        }
    }

    /**
     * 设置开关二的某个开关是否可用
     *
     * @param switchKey 开关的Key
     * @param enabled 开关是否可用
     */
    public static void setSwitchTwoEnabled(SwitchItems.SwitchItem switchKey, boolean enabled) {
        // "64" is the all-64 grayscale list that SwitchGrayscaleUtil treats as a hit for every
        // device, and "0" is the list it never matches.
        setSwitchTwoItem(switchKey, enabled ? "64" : "0");
    }
}
