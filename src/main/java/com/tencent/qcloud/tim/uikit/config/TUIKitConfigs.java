/*
 * Holds one settings object, created when the class loads, with its general switches.
 */
package com.tencent.qcloud.tim.uikit.config;

/** Settings of the chat kit. */
public class TUIKitConfigs {
    /**
     * Created at class load, so getConfigs never returns null.
     */
    private static final TUIKitConfigs configs = new TUIKitConfigs();

    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIKitConfigs getConfigs() {
        return configs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }
}
