package config;

import com.zy.gamapp.network.ApiClient;
import com.zy.gamapp.network.ResponseCallback;

/**
 * The app-wide settings the server gives (app config, api/appConfig/1, loaded when home opens) and
 * the user's family. Until the answer comes they stay at their defaults: families closed, no family.
 */
public class AppConfigManager {
    private static AppConfig config = new AppConfig();

    public static AppConfig getConfig() {
        return config;
    }

    public static void load() {
        ApiClient.request(null, 1, "appConfig", null, AppConfig.class, new ResponseCallback<AppConfig>() {
            @Override
            public void onSuccess(AppConfig data) {
                if (data != null) config = data;
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /** The family the user belongs to, or null. */
    public static Object getFamilyInfo() {
        return null;
    }

    public static class AppConfig {
        /** 1 when families are open in this app. */
        private int familyOpenFlag;

        public int getFamilyOpenFlag() {
            return familyOpenFlag;
        }
    }
}
