// Stand-in for the Honor push SDK's client (not served; the app names it pushsdk.PushSdkClient):
// the initialisation the app calls. There is no vendor push service on this host, so nothing is
// registered.
package pushsdk;

import android.content.Context;

public class PushSdkClient {
    private static final PushSdkClient INSTANCE = new PushSdkClient();

    public static PushSdkClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInit) {
    }
}
