/*
 * Delivers configuration values to a fixed list of ConfigListener singletons and spreads changes
 * through broadcasts. init registers one receiver, then the listeners, then runs loadConfigs,
 * which feeds each listener its stored value and fetches missing ones through updateConfig.
 * updateConfig reads fresh values from ConfigReader, hands them to the listeners, stores them
 * through N0nNo_2.o0no and broadcasts them under the transport CONFIG_CHANGE action.
 * NetConfigChangeReceiver picks up that broadcast and gives each listener the extra named by its
 * key. A full report passes empty values on, while a partial one skips them.
 */
package dtn;

import config.ConfigReader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.mobile.common.transport.utils.N0nNo_2;
import com.alipay.mobile.common.transport.utils.No0Nnn000N_2;
import com.alipay.mobile.common.transport.utils.oNo0nN0oo_2;
import com.alipay.mobile.common.transport.utils.onnnNn0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * network相关配置变更通知管理类，单例
 */
public class ConfigChangedEventManager {

    // -------------------------------------------------------------------------- member fields
    public static ConfigChangedEventManager instance;
    /**
     * 所有配置监听器列表
     */
    public List<ConfigListener> listeners;
    /**
     * 是否已经初始化
     */
    public boolean initialized = false;

    // -------------------------------------------------------------------------- methods

    public static ConfigChangedEventManager getInstance() {
        if (instance == null) {
            synchronized (ConfigChangedEventManager.class) {
                if (instance == null) {
                    instance = new ConfigChangedEventManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发送网络配置变更通知
     */
    public static void broadcastConfigChange(Context context, Map<String, String> configs) {
        // An empty map sends nothing. Otherwise each pair becomes a string extra, and setPackage
        // limits delivery to this app's own package.
        if (configs.isEmpty()) {
            return;
        }
        Intent intent = new Intent("com.alipay.mobile.common.transport.CONFIG_CHANGE");
        intent.setPackage(context.getPackageName());
        for (Map.Entry<String, String> config : configs.entrySet()) {
            intent.putExtra(config.getKey(), config.getValue());
        }
        context.sendBroadcast(intent);
    }

    /**
     * 更新配置，并发送配置变更通知
     *
     * @param fullReport 该次更新是否为全量上报
     */
    public static void updateConfig(
            Context context, List<ConfigListener> listeners, boolean fullReport) {
        // One Throwable handler wraps the whole loop. An exception from one listener therefore
        // stops the later listeners and skips the store and broadcast for this round.
        try {
            Map<String, String> configs = new HashMap<String, String>();
            for (ConfigListener listener : listeners) {
                // 同步获取新的变更值
                String value = ConfigReader.getConfig(listener.getKey());
                // 如果是全量上报配置，即使为空也赋值监听器(需要处理空值的情况)
                // 如果是部分配置变化，值为空时不执行回调
                if (!fullReport && TextUtils.isEmpty(value)) {
                    No0Nnn000N_2.NnNonN00("ConfigChangedEventManager", "updateConfig, key: " + listener.getKey() + ", value is empty");
                    continue;
                }
                // Listeners are updated before anything is stored or broadcast. With fullReport, a
                // null or empty value is also passed on and put into configs.
                listener.onConfigChanged(listener.getKey(), value);
                configs.put(listener.getKey(), value);
            }
            if (!configs.isEmpty()) {

                N0nNo_2.o0no(
                        context, "sdkSharedSwitch", configs);

                if (fullReport) {
                    // The full-report marker is added after the store call, so it appears only in
                    // the broadcast, where NetConfigChangeReceiver reads it.
                    configs.put("FWK_CONFIG_CHANGE_FULL_REPORT", "true");
                }
                broadcastConfigChange(context, configs);
            }
        } catch (Throwable t) {
            No0Nnn000N_2.Nnoo0no0("ConfigChangedEventManager", "updateConfig exception", t);
        }
    }

    /**
     * The initialized flag is checked again under the class lock and set only at the end. A second
     * concurrent caller waits for the first to finish and then returns.
     */
    public void init(Context context) {
        if (initialized) {
            return;
        }
        synchronized (ConfigChangedEventManager.class) {
            if (initialized) {
                return;
            }
            // onnnNn0_2.o00N00N0o(context) chooses the receiver. When it returns true, a local
            // receiver for the client CONFIG_CHANGE action triggers a full reload. Otherwise, a
            // system receiver for the transport CONFIG_CHANGE action applies the values carried in
            // the broadcast.
            if (onnnNn0_2.o00N00N0o(context)) {
                registerLocalReceiver(context);
            } else {
                IntentFilter filter = new IntentFilter(
                        "com.alipay.mobile.common.transport.CONFIG_CHANGE");
                // The flag keeps other apps from delivering to this receiver: from API 33 the
                // system does, below it the manifest's signature permission
                // <package>.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION, which the app's own sender holds.
                ContextCompat.registerReceiver(context, new NetConfigChangeReceiver(), filter,
                        ContextCompat.RECEIVER_NOT_EXPORTED);
            }

            // Listeners must be registered before loadConfigs runs, because it iterates the list.
            registerListeners();
            // 初始化加载
            No0Nnn000N_2.n0onNnnnn("ConfigChangedEventManager", "initializing, load config");
            loadConfigs(context);

            initialized = true;
        }
    }

    /**
     * 注册各个模块的配置监听器
     */
    public final void registerListeners() {
        // 初始化监听器
        if (listeners == null) {
            listeners = new ArrayList<ConfigListener>();
        }
        // 添加AFTS CDN配置监听器
        listeners.add(AftsCdnConfig.getInstance());
        // 添加DTN版本特定配置监听器
        listeners.add(DtnConfigVersionSpecificChangedListener.getInstance());
        listeners.add(NetworkConfigListener.getInstance());
        listeners.add(ProxyConfigListener.getInstance());
    }

    public final void registerLocalReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null &&
                        TextUtils.equals("com.alipay.mobile.client.CONFIG_CHANGE", intent.getAction())) {
                    reloadAllConfigs(context);
                }
            }
        }, new IntentFilter("com.alipay.mobile.client.CONFIG_CHANGE"));
    }

    /**
     * 加载已有的配置，如果有未设置的配置，根据条件重新获取
     */
    public final void loadConfigs(Context context) {
        List<ConfigListener> emptyKeys = new ArrayList<ConfigListener>();
        for (ConfigListener listener : listeners) {
            // The stored value is read through N0nNo_2.N0onNN0oo. A non-empty value is applied at
            // once, and listeners with none are collected for a single fetch below.
            String value = N0nNo_2.N0onNN0oo(context, listener.getKey());
            if (TextUtils.isEmpty(value)) {
                emptyKeys.add(listener);
            } else {
                // 存在时优先调用回调
                listener.onConfigChanged(listener.getKey(), value);
            }
        }
        // 空值检查更新
        if (!emptyKeys.isEmpty() && onnnNn0_2.o00N00N0o(context)) {
            // Missing values are fetched only when the receiver-choosing check passes, and as a
            // partial update, so a key still empty in ConfigReader leaves its listener untouched.
            updateConfig(context, emptyKeys, false);
        }
    }

    /**
     * 重新拉取所有网络配置(全量)
     */
    public final void reloadAllConfigs(Context context) {
        // The final copy lets the anonymous Runnable capture the context. The full reload is
        // handed to oNo0nN0oo_2.Nn00nNNo instead of running inside onReceive.
        final Context context2 = context;
        oNo0nN0oo_2.Nn00nNNo(new Runnable() {
            @Override
            public void run() {
                updateConfig(context2, listeners, true);
            }
        });
    }

    // --------------------------------------------------------------------- inner classes

    public class NetConfigChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent != null &&
                    TextUtils.equals("com.alipay.mobile.common.transport.CONFIG_CHANGE", intent.getAction())) {
                oNo0nN0oo_2.Nn00nNNo(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only the string "true", added by updateConfig for full reports,
                            // marks a full report. Any other value, or no extra at all, means a
                            // partial one.
                            boolean isFullReport = TextUtils.equals(
                                    intent.getStringExtra("FWK_CONFIG_CHANGE_FULL_REPORT"), "true");
                            for (ConfigListener listener : listeners) {
                                // A listener whose key is absent from the intent gets null. That
                                // null is passed on only for a full report.
                                String value = intent.getStringExtra(listener.getKey());
                                // 全量上报配置时，即使为空也通知
                                // 部分上报配置时，如果为空，不需要通知
                                if (!isFullReport && TextUtils.isEmpty(value)) {
                                    No0Nnn000N_2.NnNonN00("ConfigChangedEventManager", "NetConfigChangeReceiver#onReceive, key: " + listener.getKey() + ", value is empty");
                                    continue;
                                }
                                listener.onConfigChanged(listener.getKey(), value);
                            }
                        } catch (Throwable e) {
                            No0Nnn000N_2.Nnoo0no0("ConfigChangedEventManager",
                                              "NetConfigChangeReceiver#onReceive exception", e);
                        }
                    }
                });
            }
        }
    }
}
