package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's distribution channel: the manifest's meta-data CHANNEL (set per channel package),
 * read once; "official" when the manifest names none.
 */
public class ChannelUtil {
    private static String channel;

    public static synchronized String getChannel(Context context) {
        if (channel == null) {
            channel = "official";
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null && meta.get("CHANNEL") != null) {
                    channel = String.valueOf(meta.get("CHANNEL"));
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return channel;
    }
}
