/*
 * Decides, from a shared DtnConfig, whether a request, host or URL gets the DTN, QUIC, H5,
 * download, log or gray-release handling, and provides setters that fill or clear that config's
 * rule tables. Most getters are gated on isStrategyEnabled, and the QUIC-related ones are gated
 * further on isDtnActive, which also needs config.dtnActive. The matchers combine host-map lookups
 * with path prefix/suffix rules (matchesPathRule) and URL rules (matchesUrlRule). A mode field
 * picks which combination applies. The enable setters copy the built-in host tables below into
 * DefaultNetworkConfig.getInstance(), and updateDtnState keeps dtnActive consistent with what
 * remains enabled.
 */
package dtn;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.http.nNNn0onnn_2;
import com.alipay.mobile.common.transport.http.o0no_2;
import com.alipay.mobile.common.transport.utils.NNnn_2;
import com.alipay.mobile.common.transport.utils.No0Nnn000N_2;
import com.alipay.mobile.common.transport.utils.onnnNn0_2;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dtn天穹策略控制器
 */
public class DtnStrategy {
    /**
     * Built-in hosts: setDtnEnabledGlobally copies these into the H5 and download host maps, with
     * each mapped to true via hostMap.
     */
    public static final String[] defaultHosts = new String[]{"gw.alipayobjects.com", "mdn.alipayobjects.com"};
    /**
     * Built-in QUIC hosts, which the QUIC setters copy into the config and which
     * isQuicListHostEnabled and isAnyQuicHostEnabled probe one by one.
     */
    public static final String[] quicHosts = new String[]{"qgw.alipayobjects.com", "qmdn.alipayobjects.com"};

    /**
     * Static tables are filled once in the static block and then only read here; putAll copies
     * their entries into config maps, so later edits to a config map do not touch these.
     */
    public static Map<String, Boolean> hostMap = new HashMap(2);
    public static Map<String, Boolean> quicHostMap = new HashMap(2);
    public static List<String> quicHostList = new ArrayList(2);

    static {
        // Every built-in host is mapped to true, so copying this table enables every listed host
        // at once.
        for (String str : defaultHosts) {
            hostMap.put(str, true);
        }
        // QUIC hosts go into both a map (for hostSwitchMap) and a list (for quicListHosts), with
        // the same order and contents.
        for (String str : quicHosts) {
            quicHostMap.put(str, true);
            quicHostList.add(str);
        }
    }

    public static boolean isStrategyEnabled(DtnConfig config) {
        // When onnnNn0_2.n00o0N00no on NNnn_2.NnnNN0() is true, the strategy reads as off whatever
        // config.strategyEnabled holds; every isStrategyEnabled-gated getter inherits this.
        return onnnNn0_2.n00o0N00no(NNnn_2.NnnNN0()) ? false : config.strategyEnabled;
    }

    public static boolean shouldSkipRequest(DtnConfig config, nNNn0onnn_2 transportRequest) {
        if (onnnNn0_2.n00o0N00no(NNnn_2.NnnNN0())) {
            return false;
        }
        // Only o0no_2 requests are checked for the two flags; if either flag is true, the request
        // is skipped no matter what the config holds.
        if (transportRequest instanceof o0no_2) {
            o0no_2 request = (o0no_2) transportRequest;
            if (request.oNno000() || request.NN0nnoon()) {
                return true;
            }
        }
        // Any other request, or an o0no_2 with both flags false, falls through to the plain
        // strategy flag.
        return config.strategyEnabled;
    }

    /**
     * 判断该url是否支持quic
     */
    public static boolean isQuicSupported(DtnConfig config, URL url, String str) {
        boolean dtnLogUrlCheck = false;
        try {
            // QUIC matching needs the strategy on and config.dtnActive set; otherwise the result
            // is false.
            if (!isDtnActive(config)) {
                return dtnLogUrlCheck;
            }
            // errorCountLimit acts as a mode selector here. Mode 0 checks host and path, 2 checks
            // host and the URL string, and 1 checks all three. Example: mode 1 with host in
            // hostSwitchMap but path matching no native rule gives false. Any other value uses the
            // plain per-host switch.
            int i = config.errorCountLimit;
            if (i == 0 || i == 1 || i == 2) {
                if (i == 0) {
                    return isHostInMap(url.getHost(), config.hostSwitchMap) && matchesPathRule(url.getPath(), config.nativeSwitchMap, config.nativeSuffixMap);
                } else if (i == 2) {
                    return isHostInMap(url.getHost(), config.hostSwitchMap) && matchesUrlRule(str, config.quicSwitchMap, config.dtnSwitchMap, config.preconnectList);
                } else {
                    return isHostInMap(url.getHost(), config.hostSwitchMap) && matchesPathRule(url.getPath(), config.nativeSwitchMap, config.nativeSuffixMap) && matchesUrlRule(str, config.quicSwitchMap, config.dtnSwitchMap, config.preconnectList);
                }
            }
            // Values outside 0..2 ignore path and URL rules entirely and use only hostSwitchMap.
            return isQuicHostEnabled(config, url.getHost());
        } catch (Throwable th) {
            // Any throwable, such as a null url, is logged and treated as not supported.
            No0Nnn000N_2.Nn00nNNo("DtnStrategy", "isQuicSupportEnabled error, errMsg:" + th.toString());
            return false;
        }
    }

    public static void setDtnEnabled(boolean bl) {
        DefaultNetworkConfig.getInstance().dtnSwitchOn = bl;
    }

    public static boolean isH5Enabled(DtnConfig config) {
        return onnnNn0_2.o00N00N0o(NNnn_2.NnnNN0()) && isStrategyEnabled(config) && config.netchangeEnabled;
    }

    public static boolean isH5Matched(DtnConfig config, URL url, String str) {
        try {
            // h5Mode 0 needs host and path rules. Mode 1 also needs the URL rule with no exclusion
            // list. Any other mode falls through and returns false.
            int i = config.h5Mode;
            if (i == 0) {
                return isHostInMap(url.getHost(), config.hostList) && matchesPathRule(url.getPath(), config.sslMap, config.blackHostMap);
            } else if (i == 1) {
                return isHostInMap(url.getHost(), config.hostList) && matchesPathRule(url.getPath(), config.sslMap, config.blackHostMap) && matchesUrlRuleNoExcludes(str, config.bizSwitchMap, config.bizSuffixMap);
            }
        } catch (Throwable th) {
            No0Nnn000N_2.Nn00nNNo("DtnStrategy", "isH5Matched error, errMsg:" + th.toString());
        }
        return false;
    }

    /**
     * 规则匹配方法，其中list为一组黑名单规则,不命中黑名单的情况下使用这组规则
     */
    public static boolean matchesUrlRule(String str, Map<String, Boolean> map, Map<String, Boolean> map2, List<String> list) {
        // The matcher runs in this order: empty input fails, an exact hit in the exclusion list
        // fails, a true "*" or true exact key in map passes, and then a true prefix key in map2
        // passes. Example: str "/api/x", map {} and map2 {"/api": true} gives true.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Exclusion uses exact string equality only, not prefixes.
        if (list != null && !list.isEmpty() && list.contains(str)) {
            return false;
        }
        if (!map.isEmpty()) {
            Boolean bool = map.get("*");
            // A true wildcard accepts every non-excluded string before exact keys are consulted.
            if (bool != null && bool) {
                return true;
            }
            Boolean bool2 = map.get(str);
            if (bool2 != null && bool2) {
                return true;
            }
        }
        if (!map2.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : map2.entrySet()) {
                // The prefix entries are scanned in the map's iteration order, and a false entry
                // does not stop the scan; a later true prefix can still match.
                if (str.startsWith(entry.getKey()) && entry.getValue().booleanValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isDtnEnabledForUser(DtnConfig config) {
        return config.userDtnEnabled;
    }

    public static String getCurrentGroup(DtnConfig config) {
        return config.ccdnVersion;
    }

    public static boolean isQuicListHostEnabled(DtnConfig config) {
        // The QUIC list is reported as on only while the DTN is active, even if quicListHosts
        // still holds entries.
        if (!isDtnActive(config)) {
            return false;
        }
        for (String host : quicHosts) {
            if (isQuicHostListed(config, host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断访问的下载资源URL是否命中规则
     */
    public static boolean isDownloadUrlMatched(DtnConfig config, URL url, String str) {
        try {
            int i = config.downloadMode;
            if (i == 0) {
                return isHostInMap(url.getHost(), config.downloadHostMap) && matchesPathRule(url.getPath(), config.ccdnMap, config.downloadSuffixMap);
            } else if (i == 1) {
                return isHostInMap(url.getHost(), config.downloadHostMap) && matchesPathRule(url.getPath(), config.ccdnMap, config.downloadSuffixMap) && matchesUrlRuleNoExcludes(str, config.perfMap, config.tlsSwitchMap);
            }
        } catch (Throwable th) {
            No0Nnn000N_2.Nn00nNNo("DtnStrategy", "isDownloadMatched error, errMsg:" + th.toString());
        }
        return false;
    }

    public static void setQuicHostListEnabled(boolean bl) {
        DtnConfig config = DefaultNetworkConfig.getInstance();
        // Enabling appends the built-in QUIC hosts, while disabling clears every entry, including
        // any added elsewhere.
        if (bl) {
            config.quicListHosts.addAll(quicHostList);
        } else {
            config.quicListHosts.clear();
        }
        // This runs after the list change so that, on disable, updateDtnState sees the
        // already-cleared list.
        updateDtnState(config, bl);
    }

    /**
     * 设置h5命中规则
     */
    public static void applyH5Rules(DtnConfig config, boolean bl) {
        // Mode 0 makes isH5Matched use only host and path rules.
        config.h5Mode = 0;
        if (bl) {
            config.hostList.putAll(hostMap);
            // The "/" prefix matches every path that starts with a slash, so enabling accepts all
            // paths on the copied hosts.
            config.sslMap.put("/", true);
            return;
        }
        // Disabling empties the host map, so isHostInMap fails for every host and isH5Matched
        // returns false.
        config.hostList.clear();
        config.sslMap.clear();
        config.blackHostMap.clear();
    }

    public static void setQuicHostMapEnabled(boolean bl) {
        DtnConfig config = DefaultNetworkConfig.getInstance();
        if (bl) {
            // The built-in QUIC hosts are merged with true values, and disabling clears the whole
            // hostSwitchMap.
            config.hostSwitchMap.putAll(quicHostMap);
        } else {
            config.hostSwitchMap.clear();
        }
        updateDtnState(DefaultNetworkConfig.getInstance(), bl);
    }

    /**
     * 资源下载命中规则构造
     *
     * @param dtnConfig 配置类
     * @param dtnEnable 命中标记
     */
    public static void applyDownloadRules(DtnConfig dtnConfig, boolean dtnEnable) {
        // This has the same pattern as applyH5Rules: mode 0, built-in hosts and a "/" prefix that
        // matches every path, or all three tables cleared.
        dtnConfig.downloadMode = 0;
        if (dtnEnable) {
            dtnConfig.downloadHostMap.putAll(hostMap);
            dtnConfig.ccdnMap.put("/", true);
        } else {
            dtnConfig.downloadHostMap.clear();
            dtnConfig.ccdnMap.clear();
            dtnConfig.downloadSuffixMap.clear();
        }
    }

    /**
     * 规则是否匹配
     */
    public static boolean isRuleMatched(DtnConfig config, String str) {
        if (TextUtils.isEmpty(str) || config.ruleHostMap.isEmpty()) {
            return false;
        }
        // A true wildcard wins over the host's own entry, while a false wildcard does not block a
        // true exact entry.
        Boolean bool = config.ruleHostMap.get("*");
        if (bool != null && bool) {
            return true;
        }
        Boolean bool2 = config.ruleHostMap.get(str);
        // A host with no entry counts as unmatched.
        if (bool2 == null) {
            return false;
        }
        return bool2;
    }

    public static boolean isStatEnabled(DtnConfig config) {
        return onnnNn0_2.o00N00N0o(NNnn_2.NnnNN0()) && isStrategyEnabled(config) && config.dtnRangeEnabled;
    }

    /**
     * 天穹降级开关
     */
    public static boolean isDowngradeEnabled(DtnConfig config) {
        return onnnNn0_2.o00N00N0o(NNnn_2.NnnNN0()) && isStrategyEnabled(config) && config.downgradeEnabled;
    }

    public static boolean isCdnEnabled(DtnConfig config) {
        return config.cdnEnabled;
    }

    /**
     * 判断url是匹配日志规则
     */
    public static boolean isLogUrlMatched(DtnConfig config, String host, String urlS) {
        try {
            return isHostInMap(host, config.bizHostMap) && matchesUrlRule(urlS, config.logPrefixMap, config.logExcludeMap, config.logExcludeList);
        } catch (Throwable th) {
            No0Nnn000N_2.Nn00nNNo("DtnStrategy", "isLogMatched error, errMsg:" + th.toString());
            return false;
        }
    }

    /**
     * 获取域名所属的组
     */
    public static String getHostGroup(DtnConfig config, String host) {
        // Empty input or an empty map gives "", and a host without an entry gives whatever get
        // returns for a missing key.
        if (TextUtils.isEmpty(host) || config.hostGroupMap.isEmpty()) {
            return "";
        }
        return config.hostGroupMap.get(host);
    }

    public static boolean isAnyQuicHostEnabled(DtnConfig config) {
        if (!isDtnActive(config)) {
            return false;
        }
        for (String host : quicHosts) {
            if (isQuicHostEnabled(config, host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 开启前提是全局可用
     */
    public static boolean isPriorityEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.priorityEnabled;
    }

    /**
     * 天穹全局开关
     */
    public static void setDtnEnabledGlobally(boolean b) {
        DtnConfig config = DefaultNetworkConfig.getInstance();
        config.strategyEnabled = b;
        // When enabling and the default version is exactly "0", it is replaced with "64"; any
        // other value is left unchanged.
        if (b && TextUtils.equals(config.defaultVersion, "0")) {
            config.defaultVersion = "64";
        }
        // The H5 and download rule tables follow the global flag, so turning the strategy off also
        // empties their host and path maps.
        applyH5Rules(config, b);
        applyDownloadRules(config, b);
    }

    public static int getTimeout(DtnConfig config) {
        return config.timeoutMs;
    }

    public static boolean isHostAllowed(DtnConfig config, String host) {
        if (!isStrategyEnabled(config)) {
            return false;
        }
        if (TextUtils.isEmpty(host) || config.hostAllowMap.isEmpty()) {
            return false;
        }
        // An exact host entry takes precedence even when it is false. The "*" entry is consulted
        // only for hosts with no entry at all.
        Boolean bool = config.hostAllowMap.get(host);
        if (bool != null) {
            return bool;
        }
        Boolean bool2 = config.hostAllowMap.get("*");
        if (bool2 == null) {
            return false;
        }
        return bool2;
    }

    public static boolean isRetryEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.switchEnabled;
    }

    /**
     * 获取quic开关
     */
    public static boolean isQuicHostEnabled(DtnConfig config, String host) {
        if (!isDtnActive(config)) {
            return false;
        }
        // containsKey is checked before get, and a stored null value still reads as false.
        if (TextUtils.isEmpty(host) || config.hostSwitchMap.isEmpty() || !config.hostSwitchMap.containsKey(host)) {
            return false;
        }
        Boolean bool = config.hostSwitchMap.get(host);
        if (bool == null) {
            return false;
        }
        return bool;
    }

    public static int getMaxRetryCount(DtnConfig config) {
        return config.maxRetryCount;
    }

    public static boolean isCompressEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.compressEnabled;
    }

    public static boolean isPreconnectAllowed(DtnConfig config) {
        return config.preconnectEnabled;
    }

    public static void setCurrentGroup(String str) {
        DefaultNetworkConfig.getInstance().ccdnVersion = str;
    }

    public static boolean isGlobalStrategyEnabled() {
        return isStrategyEnabled(DefaultNetworkConfig.getInstance());
    }

    public static boolean isDtnBlocked(DtnConfig config) {
        return isDtnActive(config) && config.quicEnabled;
    }

    public static boolean isPlatformAllowed(DtnConfig config) {
        return isStrategyEnabled(config) && config.gmCaEnabled;
    }

    public static boolean isLogEnabled(DtnConfig config) {
        return isDtnActive(config) && config.logEnabled;
    }

    /**
     * 查询该url是否符合获取logger的规则
     */
    public static boolean isLogEnabledFor(DtnConfig config, String host, String urlS) {
        return isStrategyEnabled(config) && isLogUrlMatched(config, host, urlS);
    }

    /**
     * 判断该下载地址是否开启dtn优化
     */
    public static boolean isDownloadUrlAllowed(DtnConfig config, URL url, String str) {
        return isStrategyEnabled(config) && isDownloadUrlMatched(config, url, str);
    }

    public static boolean isOnDemandEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.udpGroEnabled;
    }

    public static boolean isQuicMapEnabledGlobally() {
        return isAnyQuicHostEnabled(DefaultNetworkConfig.getInstance());
    }

    public static boolean isPreloadEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.preloadEnabled;
    }

    /**
     * The gray-group header is added only when a group name is set. The use-DTN header is added
     * only for a non-empty host: "T" if the host or "*" maps to true, else "F".
     */
    public static Map<String, String> buildGrayHeaders(String host) {
        DtnConfig config = DefaultNetworkConfig.getInstance();
        Map hashMap = new HashMap();
        if (!TextUtils.isEmpty(config.grayGroupName)) {
            hashMap.put("x-mass-gray-group", config.grayGroupName);
        }
        if (TextUtils.isEmpty(host)) {
            return hashMap;
        }
        boolean bool = false;
        // If the exact entry is false or absent, the wildcard entry is tried. Example: {"a.com":
        // false, "*": true} with host a.com gives "T".
        if (config.grayHostMap.containsKey(host)) {
            bool = config.grayHostMap.get(host);
        }
        if (!bool && config.grayHostMap.containsKey("*")) {
            bool = config.grayHostMap.get("*");
        }
        hashMap.put("x-mass-use-dtn", bool ? "T" : "F");
        return hashMap;
    }

    public static boolean isH5UrlAllowed(DtnConfig config, URL url, String str) {
        return isStrategyEnabled(config) && isH5Matched(config, url, str);
    }

    public static boolean isQuicPrefetchEnabled(DtnConfig config) {
        return isDtnActive(config) && config.mainIpEnabled;
    }

    public static boolean isRuleAllowed(DtnConfig config, String urlS) {
        return isStrategyEnabled(config) && isRuleMatched(config, urlS);
    }


    public static boolean isInBlackList(DtnConfig config, URL url) {
        // A URL is blacklisted only if its host is listed exactly and its path starts with one of
        // the prefixes or ends with one of the suffixes.
        if (url == null || config.blackListHosts.isEmpty()) {
            return false;
        }
        // With both path lists empty, no path could match, so the host lookup is skipped.
        if (config.blackPathPrefixes.isEmpty() && config.blackHostList.isEmpty()) {
            return false;
        }
        try {
            if (!config.blackListHosts.contains(url.getHost())) {
                return false;
            }
            // Prefixes are checked before suffixes, and either one matching is enough.
            for (String str : config.blackPathPrefixes) {
                if (url.getPath().startsWith(str)) {
                    return true;
                }
            }
            for (String str : config.blackHostList) {
                if (url.getPath().endsWith(str)) {
                    return true;
                }
            }
        } catch (Throwable th) {
            // Exceptions from URL access are logged and the URL is treated as not blacklisted.
            No0Nnn000N_2.NnnNnN("DtnStrategy", "inBlackList exception", th);
        }
        return false;
    }


    /**
     * 路径是否命中规则
     */
    public static boolean matchesPathRule(String targetUrl, Map<String, Boolean> urlMap, Map<String, Boolean> suffixMap) {
        if (TextUtils.isEmpty(targetUrl)) {
            return false;
        }
        // Only the first prefix entry found in iteration order is used; its value decides, even
        // when that value is false.
        boolean matched = false;
        for (Map.Entry<String, Boolean> entry : urlMap.entrySet()) {
            if (targetUrl.startsWith(entry.getKey())) {
                // A false prefix hit leaves matched false, so the suffix rules below still get a
                // chance. Example: urlMap {"/a": false} and suffixMap {".js": true} with "/a/x.js"
                // gives true.
                matched = entry.getValue();
                break;
            }
        }
        if (matched) {
            return true;
        }
        // 第一段无匹配时继续遍历后缀规则
        for (Map.Entry<String, Boolean> entry : suffixMap.entrySet()) {
            if (targetUrl.endsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return false;
    }

    /**
     * 无需过滤排除名单的url匹配判断
     */
    public static boolean matchesUrlRuleNoExcludes(String urlS, Map<String, Boolean> firstMap, Map<String, Boolean> secondMap) {
        // A fresh empty list means no string is excluded, so only the two maps decide.
        return matchesUrlRule(urlS, firstMap, secondMap, new ArrayList<>());
    }

    public static boolean isJsRequestAllowed(DtnConfig config, String s) {
        if (TextUtils.isEmpty(s)) {
            return true;
        }
        // Only trace ids starting with "js_" depend on sosEnabled; empty or other ids are always
        // allowed.
        if (s.startsWith("js_")) {
            return config.sosEnabled;
        }
        return true;
    }

    /**
     * 获取灰度组名
     */
    public static String getGrayGroupName(DtnConfig config) {
        return config.grayGroupName;
    }

    public static int getMaxConnections(DtnConfig config) {
        return config.sosCount;
    }

    public static boolean isSampleEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.sampleEnabled;
    }

    public static boolean isDtnSwitchOn(DtnConfig config) {
        return config.dtnSwitchOn;
    }

    public static boolean isDownloadPreconnectEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.preconnectEnabled;
    }

    public static boolean isDtnEnabled(DtnConfig config) {
        return isDtnActive(config) && config.dtnEnabled;
    }

    public static boolean isPrefetchEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.quicHostEnabledFlag;
    }

    public static boolean isRedirectEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.redirectEnabled;
    }

    public static boolean isQuicListHostEnabledGlobally() {
        return isQuicListHostEnabled(DefaultNetworkConfig.getInstance());
    }

    public static boolean isThreadPriorityEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.threadPriorityEnabled;
    }

    public static boolean isReportEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.reportEnabled;
    }

    public static boolean isIgnoreSsidEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.ignoreSsidEnabled;
    }

    public static boolean isMassEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.massEnabled;
    }

    /**
     * 域名在开关表中的配置值
     */
    public static boolean isHostEnabled(DtnConfig config, String host) {
        if (!isStrategyEnabled(config)) {
            return false;
        }
        if (TextUtils.isEmpty(host) || config.hostEnabledMap.isEmpty() || !config.hostEnabledMap.containsKey(host)) {
            return false;
        }
        return config.hostEnabledMap.get(host).booleanValue();
    }

    /**
     * 域名是否在黑名单中
     */
    public static boolean isHostExcluded(DtnConfig config, String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (config.excludedHostList.contains(host)) {
            return true;
        }
        if (!config.excludedSuffixList.isEmpty()) {
            for (String excludedSuffix : config.excludedSuffixList) {
                if (host.endsWith(excludedSuffix)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 判断请求是否命中灰度
     */
    public static boolean isGrayRuleMatched(DtnConfig config, String host, String urlS, String traceId) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (TextUtils.isEmpty(urlS)) {
            return false;
        }
        // An exact match in sourceList excludes the URL from gray release before any host lookup.
        if (config.sourceList.contains(urlS)) {
            return false;
        }
        // A "js_" trace id blocks gray matching when sosEnabled is false.
        if (!isJsRequestAllowed(config, traceId)) {
            return false;
        }
        // URLs in tranList first use tranGrayHostMap, exact host then "*". If neither key exists,
        // they fall through to the general gray map.
        if (config.tranList.contains(urlS)) {
            if (config.tranGrayHostMap.containsKey(host)) {
                return config.tranGrayHostMap.get(host);
            }
            if (config.tranGrayHostMap.containsKey("*")) {
                return config.tranGrayHostMap.get("*");
            }
        }
        // An exact host entry returns its own value, and a false entry is not overridden by "*";
        // this differs from buildGrayHeaders.
        if (config.grayHostMap.containsKey(host)) {
            return config.grayHostMap.get(host);
        }
        if (!config.grayHostMap.containsKey("*")) {
            return false;
        }
        return config.grayHostMap.get("*");
    }

    /**
     * 命中灰度规则时返回灰度组名，否则返回null
     */
    public static String getMatchedGrayGroup(DtnConfig config, String host, String urlS, String traceId) {
        // The steps mirror isGrayRuleMatched, but only the presence of a key is checked, not its
        // value, so a host mapped to false still yields the group name.
        if (TextUtils.isEmpty(config.grayGroupName)) {
            return null;
        }
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        if (TextUtils.isEmpty(urlS)) {
            return null;
        }
        if (config.sourceList.contains(urlS)) {
            return null;
        }
        if (!isJsRequestAllowed(config, traceId)) {
            return null;
        }
        if (config.tranList.contains(urlS)) {
            if (config.tranGrayHostMap.containsKey(host)) {
                return config.grayGroupName;
            }
            if (config.tranGrayHostMap.containsKey("*")) {
                return config.grayGroupName;
            }
        }
        if (config.grayHostMap.containsKey(host)) {
            return config.grayGroupName;
        }
        if (config.grayHostMap.containsKey("*")) {
            return config.grayGroupName;
        }
        return null;
    }

    public static String getDefaultVersion(DtnConfig config) {
        return config.defaultVersion;
    }

    public static String getProtocolVersion(DtnConfig config, String str) {
        // Lists are checked in a fixed priority: h123, then h12, then h1. A host in none of them
        // gets config.defaultHost.
        if (config.h123HostList.contains(str)) {
            return "h123";
        }
        if (config.gmHostList.contains(str)) {
            return "h12";
        }
        return config.mainIpList.contains(str) ? "h1" : config.defaultHost;
    }

    public static boolean isDtnActive(DtnConfig config) {
        // This is the gate for all QUIC-related getters: the global strategy must be on and the
        // dtnActive flag set by updateDtnState.
        return isStrategyEnabled(config) && config.dtnActive;
    }

    public static boolean isCustomRuleEnabled(DtnConfig config) {
        return isStrategyEnabled(config) && config.ldnsFilterEnabled;
    }

    /**
     * 域名是否在map中且值为true
     */
    public static boolean isHostInMap(String host, Map<String, Boolean> map) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // A host needs a key with a true value; an absent key gives false.
        return map.containsKey(host) && map.get(host).booleanValue();
    }

    public static boolean isQuicHostListed(DtnConfig config, String str) {
        if (!isDtnActive(config)) {
            return false;
        }
        if (TextUtils.isEmpty(str) || config.quicListHosts.isEmpty()) {
            return false;
        }
        // This is exact membership only; no suffix or wildcard matching is done.
        return config.quicListHosts.contains(str);
    }

    /**
     * 更新天穹活动状态标识
     */
    public static void updateDtnState(DtnConfig config, boolean bl) {
        // Any enable marks the DTN active right away.
        if (bl) {
            config.dtnActive = true;
        } else if (!isQuicListHostEnabled(config) && !isAnyQuicHostEnabled(config)) {
            config.dtnActive = false;
        }
    }
}
