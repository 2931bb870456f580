// Stand-in for the DNA SDK's device flags (com.device.flags, not served): the default flag set
// the app's AnalyticsApi starts from. No flag is set.
package com.device.flags;

public class DeviceFlags {
    public static final long DEFAULT_FLAGS = 0;
}
