/*
 * Refreshes the home data view on every call, sends a report at most once per window, and records
 * any exception in ErrorLog, which also receives the error listener.
 */
package app.report;

import android.content.Context;
import android.os.SystemClock;

import home.HomeTopDataView;
import logging.ErrorLog;
import upload.ReportSender;

public class Reporter {

    public static long lastReportTime = 0L;

    public static interface ErrorListener {

        public void onError(String message);
    }

    public static boolean trySend(Context context) {
        try {
            HomeTopDataView.getInstance().update(context);

            long nowTime = SystemClock.elapsedRealtime() / 1000L;
            // at most one report every ten minutes
            if (nowTime - lastReportTime < 600L) {
                return false;
            }

            // The time is stamped before sending, so a send that throws still starts a new window
            // and trySend returns false.
            lastReportTime = nowTime;
            ReportSender.send(context);
            return true;

        } catch (Exception e) {
            ErrorLog.record(e);
        }
        return false;
    }

    public static void setListener(ErrorListener listener) {
        ErrorLog.setListener(listener);
    }
}
