package app.telephony;

import com.alipay.mobile.common.transport.sys.telephone.DefaultNetTelephonyManager;

/**
 * An holder for locator and default locator
 * 
 */
public class TelephonyLocatorHolder {
    public static TelephonyLocator locator;
    public static TelephonyLocator defaultLocator;
    
    /**
     * Gets the locator, falling back to the default locator
     * @return the locator or default one
     */
    public final static TelephonyLocator getLocator() {
        // A locator set through setLocator takes precedence over the default.
        if (locator != null) {
            return locator;
        }
        
        if (defaultLocator != null) {
            return defaultLocator;
        }
        
        // Created lazily on first need. Unsynchronized, so concurrent first calls may each create
        // one.
        defaultLocator = new DefaultNetTelephonyManager();
        
        return defaultLocator;
    }
    
    /**
     * Sets the locator
     * @param telephonyManager the locator to use
     */
    public final static void setLocator(TelephonyLocator telephonyManager) {
        // Passing null makes getLocator fall back to the default.
        locator = telephonyManager;
    }

}
