package transport.config;

public class TransportConfig {
    /**
     * 5 * 60 * 1000 = 300000 ms, five minutes; setTimeoutMs clamps larger values down to this.
     */
    public static final int     MAX_TIMEOUT_MS      =  5 * 60 * 1000;
    public static final String PROTOCOL_VERSION_1   = "1";
}
