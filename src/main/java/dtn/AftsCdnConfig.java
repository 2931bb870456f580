/*
 * Holds the parsed "afts_cdn" configuration as one shared instance and answers two per-request
 * routing questions from it. onConfigChanged parses a JSON value with an "mdn_converge" section
 * and a "high_avail" section into the public fields. shouldUseMdnConverge and shouldUseHighAvail
 * read those fields in the same order: a global switch string checked against the client id, then
 * a non-empty target host, then a configured host prefix of the scheme-stripped URL whose own
 * switch also passes. Until a valid config arrives, the maps are empty, so both checks return
 * false.
 */
package dtn;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.utils.No0Nnn000N_2;
import com.alipay.mobile.common.transport.utils.onnnNn0_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import compat.BackwardCompatibleUtils;

import org.json.JSONObject;

/**
 * CDN复用和高可用配置解析，单例
 */
public class AftsCdnConfig implements ConfigListener {

    // -------------------------------------------------------------------------- member fields
    /**
     * 单例
     */
    public static volatile AftsCdnConfig instance;
    /**
     * 静态资源收敛总开关
     */
    public String mdnSwitch = "0";
    /**
     * 静态资源收敛目标地址
     */
    public String mdnTargetHost = "mdn.alipayobjects.com";
    /**
     * 静态资源收敛的域名及开关
     */
    public Map<String, String> mdnHosts = new HashMap<String, String>();
    /**
     * 高可用总开关
     */
    public String highAvailSwitch = "0";
    /**
     * 高可用的scws配置
     */
    public int scws = 10;
    /**
     * 高可用目标地址
     */
    public String highAvailTargetHost = "mass.alipay.com";
    /**
     * 高可用支持的biz及开关
     */
    public Map<String, String> highAvailBizs = new HashMap<String, String>();
    /**
     * 高可用的域名及开关
     */
    public Map<String, String> highAvailHosts = new HashMap<String, String>();

    // -------------------------------------------------------------------------- methods

    public static AftsCdnConfig getInstance() {
        // Double-checked locking. The volatile field lets the unsynchronized first read see a
        // fully built instance, and the re-check inside the lock stops two racing callers from
        // each creating one.
        if (instance == null) {
            synchronized (AftsCdnConfig.class) {
                if (instance == null) {
                    instance = new AftsCdnConfig();
                }
            }
        }
        return instance;
    }

    /**
     * afts_cdn配置更新回调
     */
    @Override
    public void onConfigChanged(String key, String value) {
        // A call for any key other than "afts_cdn" is logged and ignored, so the current fields
        // stay unchanged.
        if (!TextUtils.equals(getKey(), key)) {
            No0Nnn000N_2.Nn00nNNo(
                    "AftsCdnConfigChangedListener",
                    "wrong config key, expect key:" + getKey()
                            + ", real key: " + key);
            return;
        }
        // A null or empty value keeps the previous configuration instead of resetting it to the
        // defaults.
        if (TextUtils.isEmpty(value)) {
            No0Nnn000N_2.NnNonN00("AftsCdnConfigChangedListener", "Key:" + key + ", value is empty");
            return;
        }
        try {
            // Every value is parsed into locals and assigned only after the whole JSON has been
            // read. A missing key or a wrong type therefore throws before any field changes, and
            // the old configuration stays in place.
            JSONObject json = new JSONObject(value);

            // Expected shape:
            // {"mdn_converge":{"switch","target_host","hosts":{host:switch}},"high_avail":{"switch","scws":int,"target_host","bizs":{biz:switch},"hosts":{host:switch}}}.
            // Every one of these keys is required.
            JSONObject mdnSwitchObj = json.getJSONObject("mdn_converge");
            String mdnConvergeSwitch = mdnSwitchObj.getString("switch");
            String mdnConvergeTargetHost = mdnSwitchObj.getString("target_host");
            JSONObject mdnHostsObj = mdnSwitchObj.getJSONObject("hosts");
            Iterator<String> iterator = mdnHostsObj.keys();

            Map<String, String> mdnHostsSwitch = new HashMap<String, String>();
            while(iterator.hasNext()){
                String hostKey = (String) iterator.next();
                mdnHostsSwitch.put(hostKey, mdnHostsObj.getString(hostKey));
            }

            JSONObject highAvailObj = json.getJSONObject("high_avail");
            String highAvailSwitch = highAvailObj.getString("switch");
            int scws = highAvailObj.getInt("scws");
            String highAvailTargetHost = highAvailObj.getString("target_host");
            JSONObject highAvailBizObj = highAvailObj.getJSONObject("bizs");
            Iterator<String> bizIter = highAvailBizObj.keys();
            Map<String, String> highAvailBizs = new HashMap<String, String>();
            while(bizIter.hasNext()){
                String hostKey = (String) bizIter.next();
                highAvailBizs.put(hostKey, highAvailBizObj.getString(hostKey));
            }
            JSONObject highAvailHostsObj = highAvailObj.getJSONObject("hosts");
            Iterator<String> highAvailIter = highAvailHostsObj.keys();
            Map<String, String> highAvailHosts = new HashMap<String, String>();
            while(highAvailIter.hasNext()){
                String hostKey = (String) highAvailIter.next();
                highAvailHosts.put(hostKey, highAvailHostsObj.getString(hostKey));
            }

            // Each map field is replaced with a new map rather than mutated, so a caller already
            // iterating an old map is not disturbed.
            this.mdnSwitch = mdnConvergeSwitch;
            this.mdnTargetHost = mdnConvergeTargetHost;
            this.mdnHosts = mdnHostsSwitch;

            this.highAvailSwitch = highAvailSwitch;
            this.scws = scws;
            this.highAvailTargetHost = highAvailTargetHost;
            this.highAvailBizs = highAvailBizs;
            this.highAvailHosts = highAvailHosts;
        } catch (Throwable t) {
            // Any parse failure is logged along with the full value, and the fields keep their
            // earlier values.
            No0Nnn000N_2.Nnoo0no0("AftsCdnConfigChangedListener",
                    "parse config failed, key: " + key + ", value:" + value, t);
        }
    }

    /**
     * Returns true only when all of these hold: the global switch passes, a target host is set,
     * biz is present as a key in highAvailBizs, and a host key prefixes the scheme-stripped url
     * with its own switch passing. The value stored for biz is not checked. Empty arguments or any
     * exception give false.
     */
    public boolean shouldUseHighAvail(String biz, String url) {
        try {
            if (TextUtils.isEmpty(biz) || TextUtils.isEmpty(url)) {
                No0Nnn000N_2.Nn00nNNo("AftsCdnConfigChangedListener", "biz or url is empty");
                return false;
            }
            String configDomain = highAvailSwitch;
            String clientDomain = BackwardCompatibleUtils.getClientId();
            // onnnNn0_2.N0NnNn0N compares the client id with the configured switch string. When it
            // returns false, the feature counts as off for this client.
            if (!onnnNn0_2.N0NnNn0N(clientDomain, configDomain)) {
                No0Nnn000N_2.nNnonoNN("AftsCdnConfigChangedListener", "high avail switch is off, " + highAvailSwitch);
                return false;
            }
            if (TextUtils.isEmpty(highAvailTargetHost)) {
                No0Nnn000N_2.nNnonoNN("AftsCdnConfigChangedListener", "high avail target host is empty");
                return false;
            }
            // 1)判断biz是否已配置
            Set<Map.Entry<String, String>> entrySet = highAvailBizs.entrySet();
            boolean bizFound = false;
            for (Map.Entry<String, String> entry : entrySet) {
                if (TextUtils.equals(biz, entry.getKey())) {
                    bizFound = true;
                    break;
                }
            }
            if (!bizFound) {
                return false;
            }
            // 2)判断域名的开关
            int pos = url.indexOf("://");
            url = (pos < 0) ? url : url.substring(pos + 3);
            Set<Map.Entry<String, String>> hostEntrySet = highAvailHosts.entrySet();
            String hostKey;
            String hostValue;
            for (Map.Entry<String, String> entry : hostEntrySet) {
                hostKey = entry.getKey();
                hostValue = entry.getValue();
                // Empty keys are skipped because every string starts with the empty string. The
                // first entry whose prefix and switch both pass returns true, so HashMap iteration
                // order does not change the result.
                if (!TextUtils.isEmpty(hostKey) && url.startsWith(hostKey) &&
                        onnnNn0_2.N0NnNn0N(BackwardCompatibleUtils.getClientId(), hostValue)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            No0Nnn000N_2.Nnoo0no0("AftsCdnConfigChangedListener", "checkHighAvailSwitch failed, error msg: " + e.toString(), e);
        }
        return false;
    }

    /**
     * 同一个资源收敛域名下，只要有一个资源收敛开关打开，就开始收敛，即应该走mdn域名
     * 总开关关闭，所有资源收敛都关闭
     */
    public boolean shouldUseMdnConverge(String url) {
        // Same steps as shouldUseHighAvail but without the biz check: mdnSwitch, then
        // mdnTargetHost, then the mdnHosts prefixes with their own switches.
        try {
            if (TextUtils.isEmpty(url)) {
                No0Nnn000N_2.Nn00nNNo("AftsCdnConfigChangedListener", "url is empty");
                return false;
            }
            String configDomain = mdnSwitch;
            String clientDomain = BackwardCompatibleUtils.getClientId();
            if (!onnnNn0_2.N0NnNn0N(clientDomain, configDomain)) {
                No0Nnn000N_2.nNnonoNN("AftsCdnConfigChangedListener", "mdn converge switch is off, " + mdnSwitch);
                return false;
            }
            if (TextUtils.isEmpty(mdnTargetHost)) {
                No0Nnn000N_2.Nn00nNNo("AftsCdnConfigChangedListener", "mdn converge target host is empty");
                return false;
            }
            int pos = url.indexOf("://");
            url = (pos < 0) ? url : url.substring(pos + 3);
            Set<Map.Entry<String, String>> entrySet = mdnHosts.entrySet();
            String hostKey;
            String hostValue;
            for (Map.Entry<String, String> entry : entrySet) {
                hostKey = entry.getKey();
                hostValue = entry.getValue();
                if (!TextUtils.isEmpty(hostKey) && url.startsWith(hostKey) &&
                        onnnNn0_2.N0NnNn0N(BackwardCompatibleUtils.getClientId(), hostValue)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            No0Nnn000N_2.Nnoo0no0("AftsCdnConfigChangedListener", "checkMdnConvergeSwitch failed, error msg: " + e.toString(), e);
        }
        return false;
    }

    public String getMdnTargetHost() {
        return mdnTargetHost;
    }

    @Override
    public String getKey() {
        // ConfigChangedEventManager looks up stored, fetched and broadcast values under this key.
        return "afts_cdn";
    }

    public int getScws() {
        return scws;
    }

    public String getHighAvailTargetHost() {
        return highAvailTargetHost;
    }
}
