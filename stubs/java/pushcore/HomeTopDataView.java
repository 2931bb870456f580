// Stand-in for the vendor push client's tag call (not served; the app names it
// pushcore.HomeTopDataView): there is no vendor push service on this host, so no tag is
// registered and addTags answers false.
package pushcore;

import android.content.Context;

import com.heytap.msp.push.mode.Nn00nNNo_2;

import java.util.List;

public class HomeTopDataView {
    public static boolean addTags(Context context, List<Nn00nNNo_2> tags) {
        return false;
    }
}
