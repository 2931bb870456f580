package config;

/**
 * The app-wide settings the server gives (app config) and the user's family. Nothing in the app
 * loads them yet, so they stay at their defaults: families closed, no family.
 */
public class AppConfigManager {
    private static final AppConfig CONFIG = new AppConfig();

    public static AppConfig getConfig() {
        return CONFIG;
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
