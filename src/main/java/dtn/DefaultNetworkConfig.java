/*
 * Keeps one lazily built DefaultNetworkConfig for getInstance to return, checking the volatile
 * field first without a lock and again while holding DtnConfig's class monitor.
 */
package dtn;

public class DefaultNetworkConfig extends DtnConfig {
    public static volatile DefaultNetworkConfig instance;
    public static final String ANDROID_DTN2_TAG = "android_dtn2";

    public static DefaultNetworkConfig getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DtnConfig.class) {
            if (instance == null) {
                instance = new DefaultNetworkConfig();
            }
        }
        return instance;
    }
}
