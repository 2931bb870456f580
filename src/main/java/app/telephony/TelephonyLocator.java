package app.telephony;

import android.telephony.CellLocation;

/**
 * Locates the device via telephony.
 * 
 */
public interface TelephonyLocator {

    /**
     *  Gets the current location
     *  
     *  @return a cell location
     */
    public CellLocation getCellLocation();
}
