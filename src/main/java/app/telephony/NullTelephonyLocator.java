/*
 * A TelephonyLocator that never locates: getCellLocation always returns null.
 */
package app.telephony;

import android.telephony.CellLocation;

/**
 * Do nothing locator.
 *
 */
public class NullTelephonyLocator implements TelephonyLocator{

    @Override
    public CellLocation getCellLocation() {
        return null;
    }

}
