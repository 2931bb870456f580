/*
 * Holds one bundle of network settings as public, mutable fields, each given a starting value when
 * an instance is built, alongside a block of string constants and a few int constants. Apart from
 * VALUE_7000 setting timeoutMs, nothing in the class reads the constants or ties them to fields.
 * It has no methods, so other code reads and writes the fields directly. The only work done at
 * construction is seeding hostReplaceMap with two host pairs. That also runs for
 * DefaultNetworkConfig, because its implicit constructor calls this one first.
 */
package dtn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DtnConfig {

    /**
     * These string constants are compile-time constants, so code compiled against them copies the
     * text in rather than reading this class at run time. Changing a value here therefore needs
     * those callers rebuilt.
     */
    public static final String JS_ALLOW_KEY = "js_allow";
    public static final String START_TIMEOUT_KEY = "start_timeout";
    public static final String H2_SUPPORT_KEY = "h2_support";
    public static final String HOSTS_KEY = "hosts";
    public static final String DTN_DISABLE_QUIC_RECORD_KEY = "dtn_disable_quic_record";
    public static final String HAPP_ID_KEY = "happid";
    public static final String QUIC_KEY = "quic";
    public static final String PATH_PREFIX_KEY = "path_prefix";
    public static final String RAISE_THREAD_PRIORITY_KEY = "raise_thread_priority";
    public static final String BLACKLIST_KEY = "blacklist";
    public static final String APP_ID_KEY = "appid";
    public static final String D_QUIC_UDP_GRO_KEY = "d_quic_udp_gro";
    public static final String PERF_NOT_SAMPLING_KEY = "perf_not_sampling";
    public static final String PATH_SUFFIX_KEY = "path_suffix";
    public static final String NETCHANGE_OPTIM_KEY = "netchange_optim";
    public static final String DTN_SOS_KEY = "dtn_sos";
    public static final String BIZ_KEY = "biz";
    /**
     * Holds the same text as PATH_SUFFIX_KEY, as do PATH_SUFFIX_KEY3 and PATH_SUFFIX_KEY4. Equal
     * string literals share one interned object, so these compare equal with both equals and ==,
     * and a map keyed by them keeps a single entry.
     */
    public static final String PATH_SUFFIX_KEY2 = "path_suffix";
    public static final String HOST_KEY = "host";
    public static final String PRECONNECTION_KEY = "preconnection";
    public static final String MODE_KEY = "mode";
    public static final String DTN_ENABLE_RANGE_KEY = "dtn_enable_range";
    public static final String PRINT_INFO_LOG_KEY = "print_info_log";
    /**
     * BIZ_KEY, BIZ_KEY2, BIZ_KEY3 and BIZ_KEY4 all hold "biz". Putting under any one of them
     * overwrites a value stored under another.
     */
    public static final String BIZ_KEY2 = "biz";
    public static final String BLACK_HOST_KEY = "black_host";
    public static final String DOWNGRADE_KEY = "downgrade";
    public static final String DTN_REPORT_LINK_PERF_LOG_KEY = "dtn_report_link_perf_log";
    public static final String PATH_PREFIX_KEY2 = "path_prefix";
    public static final String BLACK_BIZS_KEY = "blackbizs";
    public static final String HOST_KEY2 = "host";
    public static final String SAVE_TICKET_KEY = "save_ticket";
    public static final String DOWNLOAD_KEY = "download";
    public static final String BIZ_KEY3 = "biz";
    public static final String CHANNEL_SELECT_KEY = "channel_select";
    public static final String H123_KEY = "h123";
    public static final String BIZ_KEY4 = "biz";
    public static final String MODE_KEY2 = "mode";
    public static final String QUIC_0_RTT_ENABLE_KEY = "quic_0_rtt_enable";
    public static final String DTN_USE_NET_SOURCE_KEY = "dtn_use_net_source";
    public static final String CCDN_PPUSH_CLOSE_KEY = "ccdn_ppush_close";
    public static final String PATH_PREFIX_KEY3 = "path_prefix";
    public static final String HOST_KEY3 = "host";
    public static final String SWITCH_KEY = "switch";
    public static final String STAY_CONNECTIONS_KEY = "stay_connections";
    public static final String CCDN_KEY = "ccdn";
    public static final String LOG_KEY = "log";
    public static final String SHADOW_KEY = "shadow";
    public static final String TRAN_URL_KEY = "tran_url";
    public static final String QUIC_SUPPORT_KEY = "quic_support";
    public static final String DTN_ENABLE_TLSV1_3_KEY = "dtn_enable_tlsv1_3";
    public static final String PRECONNECTION_WHEN_INIT_KEY = "preconnection_when_init";
    public static final String SYSTEM_CERT_VERIFY_KEY = "system_cert_verify";
    public static final String GROUP_KEY = "group";
    public static final String HOST_KEY4 = "host";
    public static final String DTN_LDNS_FILTER_KEY = "dtn_ldns_filter";
    public static final String H12_KEY = "h12";
    public static final String DTN_IGNORE_UNKNOWN_SSID_KEY = "dtn_ignore_unknown_ssid";
    public static final String PATH_SUFFIX_KEY3 = "path_suffix";
    public static final String PATH_PREFIX_KEY4 = "path_prefix";
    public static final String QUIC_ONLY_KEY = "quic_only";
    public static final String QUIC_SWITCH_KEY = "quic_switch";
    public static final String DTN_GM_HOST_LIST_KEY = "dtn_gm_host_list";
    public static final String DTN_ENABLE_GM_CA_KEY = "dtn_enable_gm_ca";
    public static final String BLACK_BIZS_KEY2 = "blackbizs";
    public static final String H1_KEY = "h1";
    public static final String HOST_KEY5 = "host";
    public static final String MAX_ERR_COUNT_KEY = "max_err_count";
    public static final String HTTP2_KEY = "http2";
    public static final String DTN_MORE_MAIN_IP_KEY = "dtn_more_main_ip";
    public static final String DTN_SWITCH_KEY = "dtn_switch";
    public static final String H5_KEY = "h5";
    public static final String TIMES_PER_HOUR_KEY = "times_per_hour";
    public static final String MODE_KEY3 = "mode";
    public static final String PROTOCOL_KEY = "protocol";
    public static final String DTN_TLSV1_3_0RTT_KEY = "dtn_tlsv1_3_0rtt";
    public static final String DTN_CLEAN_IPV6_KEY = "dtn_clean_ipv6";
    public static final String PATH_SUFFIX_KEY4 = "path_suffix";
    public static final String THIRD_KEY = "third";
    /**
     * VALUE_7000 is the only constant the class itself uses, as the starting value of timeoutMs.
     */
    public static final int VALUE_7000 = 7000;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_ZERO = 0;
    /**
     * Equals the literal -1 that errorCountLimit starts with, though that field does not refer to
     * this constant.
     */
    public static final int VALUE_MINUS_ONE = -1;

    public boolean debugEnabled = false;

    public String defaultVersion = "0";

    /**
     * Each list and map starts empty rather than null. Iterating or calling size on a freshly
     * built instance therefore works and finds nothing.
     */
    public List<String> hostList = new ArrayList<>();

    public List<String> extraList = new ArrayList<>();
    public List<String> blackHostList = new ArrayList<>();

    public boolean pingEnabled = false;
    public boolean httpsEnabled = false;
    public List<String> exclusionList = new ArrayList<>();
    /**
     * Values are boxed Boolean. A get for a missing key returns null, and assigning that result
     * straight to a boolean throws NullPointerException on unboxing. A lookup such as
     * getOrDefault(host, false) avoids this.
     */
    public Map<String, Boolean> hostSwitchMap = new HashMap<>();

    /**
     * Has no field initializer, unlike the other maps; the constructor creates and fills it.
     * Reassigning the field later drops the two seeded pairs.
     */
    public Map<String, String> hostReplaceMap;
    public boolean mainIpEnabled = true;
    public boolean quicEnabled = true;
    public boolean dtnEnabled = true;
    public boolean reportEnabled = true;
    public int errorCountLimit = -1;
    public Map<String, Boolean> nativeSwitchMap = new HashMap<>();
    public Map<String, Boolean> h2SwitchMap = new HashMap<>();

    public Map<String, Boolean> quicSwitchMap = new HashMap<>();
    public Map<String, Boolean> dtnSwitchMap = new HashMap<>();
    public List<String> preconnectList = new ArrayList<>();

    public Map<String, Boolean> downgradeMap = new HashMap<>();
    /**
     * With no initializer, retryCount starts at Java's default 0, the same value timeoutCount sets
     * explicitly.
     */
    public int retryCount;
    public Map<String, Boolean> ipv6Map = new HashMap<>();
    public Map<String, Boolean> sslMap = new HashMap<>();
    public Map<String, Boolean> ccdnSwitchMap = new HashMap<>();
    public Map<String, Boolean> bizSwitchMap = new HashMap<>();
    public Map<String, Boolean> sosSwitchMap = new HashMap<>();
    public int timeoutCount = 0;
    public Map<String, Boolean> logSwitchMap = new HashMap<>();
    public Map<String, Boolean> ccdnMap = new HashMap<>();
    public Map<String, Boolean> ticketSwitchMap = new HashMap<>();
    public Map<String, Boolean> perfMap = new HashMap<>();
    public Map<String, Boolean> tlsSwitchMap = new HashMap<>();
    public Map<String, Boolean> ldnsMap = new HashMap<>();

    public Map<String, Boolean> channelMap = new HashMap<>();
    public Map<String, Boolean> netchangeMap = new HashMap<>();
    public List<String> channelList = new ArrayList<>();
    /**
     * The starting text "h1" matches H1_KEY, but the field is a separate literal. Changing either
     * one does not change the other.
     */
    public String defaultHost = "h1";
    public List<String> mainIpList = new ArrayList<>();
    public List<String> gmHostList = new ArrayList<>();
    public List<String> ldnsList = new ArrayList<>();
    public Map<String, Boolean> ipSwitchMap = new HashMap<>();
    public List<String> sourceList = new ArrayList<>();
    public List<String> tranList = new ArrayList<>();
    public Map<String, Boolean> ipv4Map = new HashMap<>();
    public List<String> whiteList = new ArrayList<>();
    public List<String> blackBizList = new ArrayList<>();
    public boolean sosEnabled = false;
    public int sosCount = 0;
    public Map<String, Boolean> mainIpSwitchMap = new HashMap<>();
    public Map<String, Boolean> sosHostMap = new HashMap<>();
    public boolean nativeEnabled = false;
    public int mainIpCount = 0;
    public boolean cacheEnabled = false;
    /**
     * Starts as the empty string, not null, as does ccdnVersion. String methods such as isEmpty
     * can be called on it without a null check.
     */
    public String configUrl = "";
    public boolean zeroRttEnabled = false;
    public boolean sampleEnabled = false;
    public boolean netchangeEnabled = false;
    public boolean lowPriorityEnabled = true;
    /**
     * Every new instance starts at 7000 through VALUE_7000. Changing the constant moves this
     * default for all instances built afterwards.
     */
    public int timeoutMs = VALUE_7000;
    public boolean ldnsFilterEnabled = true;
    public boolean gmCaEnabled = false;
    public boolean udpGroEnabled = false;
    public boolean threadPriorityEnabled = true;
    public boolean ignoreSsidEnabled = false;
    public boolean logEnabled = false;
    public boolean dtnRangeEnabled = true;
    public boolean switchEnabled = false;
    public boolean preconnectEnabled = false;
    public boolean ticketEnabled = false;
    public boolean blackEnabled = false;
    public boolean sslEnabled = false;
    public String ccdnVersion = "";
    public boolean downgradeEnabled = false;
    public boolean gmEnabled = false;

    /**
     * Runs for every instance, including DefaultNetworkConfig's single shared instance, so each
     * one starts with the same two host pairs.
     */
    public DtnConfig() {
        this.hostReplaceMap = new HashMap<>();
        // Each put maps a host to its replacement. Looking up "static.assets.example" yields
        // "qstatic.assets.example", while any host not put here yields null. A second put with an
        // existing key replaces the earlier value rather than adding an entry.
        this.hostReplaceMap.put("static.assets.example", "qstatic.assets.example");
        this.hostReplaceMap.put("api.assets.example", "qapi.assets.example");
    }
}
