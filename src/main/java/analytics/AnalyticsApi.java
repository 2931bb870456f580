/*
 * Static front end for an analytics SDK. Most calls go straight to the shared instance returned by
 * DnaBridge.o0oN0o0on(), and init, getDnaId, getDnaToken and requestDna return whatever that
 * instance returns. Ad events are first serialized by ReportBuilder and then handed to the bridge
 * with code 10. trackTouch goes to ReportBuilder alone. A process-wide bit mask starts at
 * DeviceFlags.DEFAULT_FLAGS and changes through setFlag or by writing the public field.
 */
package analytics;

import android.content.Context;
import android.view.MotionEvent;

import com.device.flags.DeviceFlags;
import com.reyun.dna.DnaBridge;

import report.ReportBuilder;

public class AnalyticsApi {

    /**
     * Bit mask read by getFlags; the FLAG_BIT constants below are single-bit values to pass to
     * setFlag.
     */
    public static long flags;

    static {
        flags = DeviceFlags.DEFAULT_FLAGS;
    }
    public static final long FLAG_BIT1 = 1;
    public static final long FLAG_BIT2 = 2;
    public static final long FLAG_BIT4 = 4;
    public static final long FLAG_BIT8 = 8;
    public static final long FLAG_BIT16 = 16;
    public static final long FLAG_BIT64 = 64;


    public static DnaResult init(Context context) {
        return DnaBridge.o0oN0o0on().n0onNnnnn(context);
    }

    public static void reset() {
        // reset passes code 0 with no payload to the bridge.
        DnaBridge.o0oN0o0on().NnnNN0(0,null);
    }


    public static long getFlags() {
        return flags;
    }

    public static void reportAdEvent(String slotId, int adType, String adSdkId, String sdkAdId, int eventType) {
        // An unknown eventType maps to the empty string, so the event is still sent, with an empty
        // event name.
        String data = ReportBuilder.buildAdEvent(slotId,adType,adSdkId, sdkAdId, DnaEvent.getEventName(eventType));
        DnaBridge.o0oN0o0on().NnnNN0(10, data);
    }

    public static String getDnaId(){
        return DnaBridge.o0oN0o0on().telveRo();
    }

    public static String getDnaToken()
    {
        return DnaBridge.o0oN0o0on().Nnoo0no0();
    }

    public static class DnaEvent {
        /**
         * 广告加载
         */
        public static final int TYPE_LOAD = 1;
        /**
         * 广告展示
         */
        public static final int TYPE_SHOW = 2;
        /**
         * 广告点击
         */
        public static final int TYPE_CLICK = 3;
        /**
         * 广告关闭
         */
        public static final int TYPE_CLOSE = 4;

        public static String getEventName(int value) {
            return toEventName(value);
        }

        public static String toEventName(int value) {
            switch (value){
                case TYPE_LOAD: return "ad_load" ;
                case TYPE_SHOW: return "ad_show" ;
                case TYPE_CLICK: return "ad_click" ;
                case TYPE_CLOSE: return "ad_close" ;
            }
            // Any value other than 1 to 4 falls through to here.
            return "" ;
        }
    }


    public static void setFlag(long flag, boolean enable) {
        // Example: with flags 5 (bits 1 and 4), setFlag(4, false) gives ~4 & 5 = 1, and setFlag(2,
        // true) then gives 2 | 1 = 3; all other bits keep their value.
        flags = enable ? flag |flags : ~flag&flags;
    }

    public static void trackTouch(String pageCode, String slotCode, MotionEvent event) {
        ReportBuilder.trackTouch(pageCode, slotCode, event);
    }

    public static boolean requestDna(Context context, String gvc, String userId, String userIpAdr, DnaListener listener) {
        return DnaBridge.o0oN0o0on().Nn00nNNo(context,gvc, userId, userIpAdr, listener);
    }
}
