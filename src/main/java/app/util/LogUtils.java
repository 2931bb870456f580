package app.util;

import android.util.Log;

/** Logs a caught exception with its stack trace under this package's tag. */
public class LogUtils {
    private static final String TAG = "app.util";

    public static void printStackTrace(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }
}
