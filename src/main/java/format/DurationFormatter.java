package format;

import java.util.Locale;

/** Video lengths as the album shows them. */
public class DurationFormatter {
    /** Milliseconds as "m:ss", or "h:mm:ss" from an hour on: 65000 gives "1:05". */
    public static String formatDuration(long durationMs) {
        long seconds = Math.max(0, durationMs) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%d:%02d", m, s);
    }
}
