// Stand-in for the carrier one-key login SDK (not served; core.LoginCore answers "not available").
package common;

import android.content.Context;
import android.telephony.TelephonyManager;

/** The carrier of the SIM, by the SIM operator code ("Unknown_Operator" when there is none). */
public class OperatorHelper {
    private static final OperatorHelper INSTANCE = new OperatorHelper();

    public static OperatorHelper getInstance() {
        return INSTANCE;
    }

    public String getOperatorType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null || op.isEmpty()) return "Unknown_Operator";
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008": return "CMCC";
            case "46001": case "46006": case "46009": return "CUCC";
            case "46003": case "46005": case "46011": return "CTCC";
            default: return "Unknown_Operator";
        }
    }
}
