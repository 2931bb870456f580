/*
 * Feeds the "android_dtn2" configuration into the shared DefaultNetworkConfig through the base
 * listener, then applies it to the HTTP client returned by HomeTopDataView.getZHttpClient.
 * onConfigChanged drops any other key before delegating to the base class.
 */
package dtn;

import zhttp.HomeTopDataView;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.http.zhttpclient.IZHttpClient;
import com.alipay.mobile.common.transport.utils.No0Nnn000N_2;

/**
 * DTN的版本特定配置变更监听
 */
public class DtnConfigVersionSpecificChangedListener extends BaseDtnConfigListener {

    // -------------------------------------------------------------------------- member fields

    public static volatile DtnConfigVersionSpecificChangedListener instance;

    // -------------------------------------------------------------------------- constructors

    public DtnConfigVersionSpecificChangedListener() {
        // The inherited config field points at the shared DefaultNetworkConfig, the same object
        // applyConfig tests for the strategy and preconnect settings.
        this.config = DefaultNetworkConfig.getInstance();
    }

    // -------------------------------------------------------------------------- methods

    public static DtnConfigVersionSpecificChangedListener getInstance() {
        // A non-null volatile read returns without locking. Otherwise the re-check under the lock
        // ensures only one instance is created.
        if (instance != null) {
            return instance;
        }
        synchronized (DtnConfigVersionSpecificChangedListener.class) {
            if (instance == null) {
                instance = new DtnConfigVersionSpecificChangedListener();
            }
        }
        return instance;
    }

    @Override
    public void onConfigChanged(String key, String value) {
        if (!TextUtils.equals("android_dtn2", key)) {
            No0Nnn000N_2.Nn00nNNo("DtnConfigVersionSpecificChangedListener",
                    "wrong config key, expect key:android_dtn2, real key: " + key);
            return;
        }
        super.onConfigChanged(key, value);
    }

    @Override
    public void applyConfig() {
        IZHttpClient zHttpClient = HomeTopDataView.getZHttpClient();
        // With no client available, nothing is applied and the call only logs.
        if (zHttpClient == null) {
            No0Nnn000N_2.NnNonN00("DtnConfigVersionSpecificChangedListener", "zHttpClient is null");
            return;
        }
        try {
            // o0oN0o0on runs on every apply. initialize and preconnect(true) follow only when
            // parsing is set and DtnStrategy enables each one for DefaultNetworkConfig.
            zHttpClient.o0oN0o0on();
            if (parsing) {
                if (DtnStrategy.isStrategyEnabled(
                        DefaultNetworkConfig.getInstance())) {
                    zHttpClient.initialize();
                }
                // 按配置提前建立连接
                if (DtnStrategy.isPreconnectEnabled(
                        DefaultNetworkConfig.getInstance())) {
                    preconnect(true);
                }
            }
        } catch (Throwable t) {
            No0Nnn000N_2.Nnoo0no0("DtnConfigVersionSpecificChangedListener", "zHttpClient notifyConfigChanged error", t);
        }
    }

    @Override
    public String getKey() {
        return "android_dtn2";
    }
}
