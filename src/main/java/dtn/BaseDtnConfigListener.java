/*
 * Parses a JSON string that arrives with a configuration key into the shared DtnConfig held in
 * config, then hands control to the subclass through applyConfig. onConfigChanged first reads
 * every section into local lists, maps, ints and booleans: blacklist, quic, http2, h5, download,
 * log, third, shadow, ccdn, downgrade and many flat top-level switches. Switch strings are
 * evaluated by nNno_2.telveRo with TransportEnv.current(), and config is written only after all
 * reading has finished. Subclasses supply getKey and applyConfig, and config must be assigned
 * before the first call. preconnect stands apart and starts preconnection for two fixed hosts
 * through nNNoNN_2.
 */
package dtn;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.http.nNNoNN_2;
import com.alipay.mobile.common.transport.utils.No0Nnn000N_2;
import com.alipay.mobile.common.transport.utils.nNno_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import env.TransportEnv;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The base class owns only the parsing and the write into config. A subclass decides what happens
 * after a successful parse by implementing applyConfig, and supplies getKey for the
 * ConfigChangedListener contract.
 */
public abstract class BaseDtnConfigListener implements ConfigChangedListener {

    /**
     * Starts true and becomes false at the end of any onConfigChanged call whose content is
     * non-empty, whether parsing succeeded or failed. Empty content returns before this field is
     * touched, so a listener that has only ever received empty content still reports true.
     */
    public boolean parsing = true;
    /**
     * Target of every parsed value, and never created in this class. If it is null when
     * onConfigChanged runs, the first field write throws, the catch logs it and applyConfig is
     * skipped. Each successful call replaces its list and map fields with freshly built objects
     * rather than editing the old ones.
     */
    public DtnConfig config;

    /**
     * Works in two phases. Every value is first read into a local, and config is written only
     * after all sections have parsed. Malformed JSON, or any throw while reading, therefore leaves
     * config exactly as it was, and applyConfig runs only after the whole write has completed. A
     * section missing from the JSON leaves its locals at the defaults declared just before its
     * block, and those defaults then overwrite what an earlier call stored in config instead of
     * keeping it.
     */
    @Override
    public void onConfigChanged(String key, String content) {

        // Null or empty content is only logged. config, parsing and applyConfig are all left
        // alone, so the previous configuration stays in effect.
        if (TextUtils.isEmpty(content)) {
            No0Nnn000N_2.NnNonN00("DtnConfigChangedListener", "Key:" + key + ", value is empty");
            return;
        }

        // Set to true only as the last step of the try block and checked after it, so it decides
        // whether applyConfig runs.
        boolean parseOk = false;

        try {

            // Text that is not a JSON object throws JSONException and lands in the catch below.
            // This includes a bare array such as [1].
            JSONObject plainJo = new JSONObject(content);

            // 1. dtn config
            String dtn_switch = plainJo.optString("dtn_switch", "0");
            // A missing dtn_switch evaluates the string "0". The raw string is also written to
            // config.dtnSwitch beside the evaluated boolean, so both the text and its result stay
            // available.
            boolean dtnSwitchValue = nNno_2.telveRo(TransportEnv.current(), dtn_switch);

            // The blacklist lists keep array order and duplicates, and drop empty strings. If
            // "blacklist" is missing or is not an object, optJSONObject returns null and all three
            // lists stay empty. The entries are stored as given and are not evaluated as switches.
            List<String> blacklist_host = new ArrayList<String>();
            List<String> blacklist_path_prefix = new ArrayList<String>();
            List<String> blacklist_path_suffix = new ArrayList<String>();

            JSONObject blacklist = plainJo.optJSONObject("blacklist");
            if (blacklist != null) {
                JSONArray blackHosts = blacklist.optJSONArray("host");
                if (blackHosts != null) {
                    for (int i = 0; i < blackHosts.length(); i++) {
                        String host = blackHosts.optString(i);
                        if (!TextUtils.isEmpty(host)) {
                            blacklist_host.add(host);
                        }
                    }
                }

                // arr is reused for the suffix array below. optJSONArray returns null when the key
                // is missing or holds something other than an array, and that skips the loop.
                JSONArray arr = blacklist.optJSONArray("path_prefix");
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        String path = arr.optString(i);
                        if (!TextUtils.isEmpty(path)) {
                            blacklist_path_prefix.add(path);
                        }
                    }
                }

                arr = blacklist.optJSONArray("path_suffix");
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        String path = arr.optString(i);
                        if (!TextUtils.isEmpty(path)) {
                            blacklist_path_suffix.add(path);
                        }
                    }
                }
            }

            // 1.1 dtn.quic config
            boolean quicSwitchValue = false;
            // These literals apply only when the "quic" object is missing. When it is present, a
            // missing key is instead evaluated by nNno_2.telveRo from the string default given to
            // optString, so the two paths need not give the same result.
            boolean quic0RttSwitchValue = true;
            boolean defaultDquic_udp_gro = true;
            boolean defaultSwitchValue = true;
            boolean dtn_sos = true;
            // -1 is the mode when there is no "quic" object. When the object exists, optInt also
            // falls back to -1 if "mode" is missing or not numeric, so both cases store the same
            // value.
            int quic_mode = -1;
            boolean ccdn_ppush_close = false;
            // Filled from quic_support, mapping each host text to its evaluated switch.
            Map<String, Boolean> h3HostMap = new HashMap<String, Boolean>();
            // Plain list of non-empty strings from quic_only, with no switch evaluation.
            List<String> quic_only = new ArrayList<String>();
            // Filled from tran_url. It is the only quic map whose values are kept as raw strings
            // rather than evaluated booleans.
            Map<String, String> quicTranMap = new HashMap<String, String>();
            Map<String, Boolean> quicPathPrefixMap = new HashMap<String, Boolean>();
            Map<String, Boolean> quicPathSuffixMap = new HashMap<String, Boolean>();
            // Holds exact biz names and the single key "*". Keys that end in "*" go to the
            // wildcard map instead, with the star removed.
            Map<String, Boolean> quicBizMap = new HashMap<String, Boolean>();
            //biz通配配置
            Map<String, Boolean> quicBizWildcardMap = new HashMap<String, Boolean>();
            // Entries of the quic blackbizs array, kept in order, duplicates included.
            List<String> quicBlackBizs = new ArrayList<String>();

            // If "quic" is missing or is not an object, every quic local keeps the value declared
            // above. Those values still reach config and replace any earlier quic settings there.
            JSONObject quic = plainJo.optJSONObject("quic");
            if (null != quic) {
                // quic_switch and ccdn_ppush_close default to "0", while quic_0_rtt_enable,
                // d_quic_udp_gro, channel_select and dtn_sos default to "64,64,64".
                String quic_switch = quic.optString("quic_switch", "0");
                quicSwitchValue = nNno_2.telveRo(TransportEnv.current(), quic_switch);

                String ccdnPpushClose = quic.optString("ccdn_ppush_close", "0");
                ccdn_ppush_close = nNno_2.telveRo(TransportEnv.current(), ccdnPpushClose);


                JSONObject quic_support = quic.optJSONObject("quic_support");
                if (null != quic_support) {
                    // Keys are stored as written and each value goes through nNno_2.telveRo. An
                    // entry with an empty key or an empty value is dropped, so it is simply
                    // missing from the map rather than stored as false. Every key-to-switch map
                    // below is filtered the same way.
                    Iterator<String> iterator = quic_support.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = quic_support.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                h3HostMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }

                // A non-array value under quic_only is treated as absent and leaves the list
                // empty.
                JSONArray array = quic.optJSONArray("quic_only");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        String host = array.optString(i);
                        if (!TextUtils.isEmpty(host)) {
                            quic_only.add(host);
                        }
                    }
                }

                //tran_url
                JSONObject tran_url = quic.optJSONObject("tran_url");
                if (null != tran_url) {
                    // Keys and values are filtered like quic_support, but each value is stored
                    // verbatim as a string.
                    Iterator<String> iterator = tran_url.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = tran_url.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                quicTranMap.put(key1, ss);
                            }
                        }
                    }
                }


                //quic_0_rtt_enable
                String quic_0_rtt_enable = quic.optString("quic_0_rtt_enable", "64,64,64");
                quic0RttSwitchValue = nNno_2.telveRo(TransportEnv.current(), quic_0_rtt_enable);


                //dquic_udp_gro
                String dquic_udp_gro = quic.optString("d_quic_udp_gro", "64,64,64");
                // The JSON key is d_quic_udp_gro, with an extra "d_", while the local is named
                // dquic_udp_gro.
                defaultDquic_udp_gro = nNno_2.telveRo(TransportEnv.current(), dquic_udp_gro);


                //channel_select
                String dtn_sos_str = quic.optString("channel_select", "64,64,64");
                // channel_select is read into defaultSwitchValue, which later becomes
                // config.channelSelectEnabled. The local's name does not follow the key.
                defaultSwitchValue = nNno_2.telveRo(TransportEnv.current(), dtn_sos_str);

                // dtn_sos is read from inside the quic object, not from the top level of the JSON.
                String dtn_sos_str1 = quic.optString("dtn_sos", "64,64,64");
                dtn_sos = nNno_2.telveRo(TransportEnv.current(), dtn_sos_str1);

                // optInt also turns a numeric string such as "2" into 2. Any other non-numeric
                // value gives -1.
                quic_mode = quic.optInt("mode", -1);

                //quic/path_prefix
                JSONObject quic_path_prefix = quic.optJSONObject("path_prefix");
                // Each key is a path prefix stored as text. This code only collects the prefixes,
                // and any matching against URLs happens wherever config.quicPathPrefixes is read.
                if (null != quic_path_prefix) {
                    Iterator<String> iterator = quic_path_prefix.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = quic_path_prefix.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                quicPathPrefixMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }

                //quic/path_suffix
                JSONObject quic_path_suffix = quic.optJSONObject("path_suffix");
                if (null != quic_path_suffix) {
                    Iterator<String> iterator = quic_path_suffix.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = quic_path_suffix.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                quicPathSuffixMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }

                //quic/biz
                JSONObject quic_biz = quic.optJSONObject("biz");
                // The biz object is split into exact and wildcard entries instead of being copied
                // as one map.
                if (null != quic_biz) {
                    Iterator<String> iterator = quic_biz.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = quic_biz.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                // Example: "pay" and "*" both go to quicBizMap under their own
                                // text, and "pay*" goes to quicBizWildcardMap under "pay". The key
                                // "*" passes both tests, and the isH5BizAll check keeps it in the
                                // exact map.
                                boolean isH5BizAll = TextUtils.equals(key1, "*");
                                boolean isH5BizWildcard = key1.endsWith("*");
                                if (isH5BizAll || !isH5BizWildcard) {
                                    quicBizMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                                } else {
                                    // This branch is reached only by keys of two or more
                                    // characters, because the only one-character key ending in "*"
                                    // is "*" itself and it is handled above. The stripped key is
                                    // therefore never empty.
                                    String wKey = key1.substring(0, key1.length() - 1);//去掉星号
                                    quicBizWildcardMap.put(wKey, nNno_2.telveRo(TransportEnv.current(), ss));
                                }
                            }
                        }
                    }
                }

                //quic/blackbizs
                JSONArray quicBlackBizsArray = quic.optJSONArray("blackbizs");
                // Blacklisted biz names are stored as a plain list, and no switch is evaluated for
                // them.
                if (quicBlackBizsArray != null) {
                    for (int i = 0; i < quicBlackBizsArray.length(); i++) {
                        String biz = quicBlackBizsArray.optString(i);
                        if (!TextUtils.isEmpty(biz)) {
                            quicBlackBizs.add(biz);
                        }
                    }
                }
            }

            // dtn.http2 config
            JSONObject http2 = plainJo.optJSONObject("http2");
            // Only h2_support is read from "http2", and any other key in that object is ignored.
            Map<String, Boolean> h2HostMap = new HashMap<String, Boolean>();
            if (null != http2) {
                JSONObject h2_support = http2.optJSONObject("h2_support");
                if (null != h2_support) {
                    Iterator<String> iterator = h2_support.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = h2_support.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                h2HostMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }
            }


            // dtn.h5 config
            JSONObject h5 = plainJo.optJSONObject("h5");
            // The h5 mode defaults to 0 whether the section or the key is missing, unlike the quic
            // mode, which defaults to -1.
            int h5_mode = 0;
            Map<String, Boolean> h5HostMap = new HashMap<String, Boolean>();
            Map<String, Boolean> h5PathPrefixMap = new HashMap<String, Boolean>();
            Map<String, Boolean> h5PathSuffixMap = new HashMap<String, Boolean>();
            Map<String, Boolean> h5BizMap = new HashMap<String, Boolean>();
            Map<String, Boolean> h5BizWildcardMap = new HashMap<String, Boolean>();
            if (null != h5) {
                h5_mode = h5.optInt("mode", 0);
                //h5/host
                JSONObject h5_host = h5.optJSONObject("host");
                // The h5 host, path_prefix and path_suffix blocks drop empty keys and empty values
                // in the same way as the quic maps.
                if (null != h5_host) {
                    Iterator<String> iterator = h5_host.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = h5_host.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                h5HostMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }

                //h5/path_prefix
                JSONObject h5_path_prefix = h5.optJSONObject("path_prefix");
                if (null != h5_path_prefix) {
                    Iterator<String> iterator = h5_path_prefix.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = h5_path_prefix.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                h5PathPrefixMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }

                //h5/path_suffix
                JSONObject h5_path_suffix = h5.optJSONObject("path_suffix");
                if (null != h5_path_suffix) {
                    Iterator<String> iterator = h5_path_suffix.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = h5_path_suffix.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                h5PathSuffixMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }

                //h5/biz
                JSONObject h5_biz = h5.optJSONObject("biz");
                if (null != h5_biz) {
                    Iterator<String> iterator = h5_biz.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = h5_biz.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                // Same split as the quic biz block: exact names and "*" go to
                                // h5BizMap, and a name ending in "*" goes to h5BizWildcardMap
                                // without its star, so "h5*" is stored under "h5".
                                boolean isH5BizAll = TextUtils.equals(key1, "*");
                                boolean isH5BizWildcard = key1.endsWith("*");
                                if (isH5BizAll || !isH5BizWildcard) {
                                    h5BizMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                                } else {
                                    String wKey = key1.substring(0, key1.length() - 1);//去掉星号
                                    h5BizWildcardMap.put(wKey, nNno_2.telveRo(TransportEnv.current(), ss));
                                }
                            }
                        }
                    }
                }
            }

            // dtn.download config
            int downloadMode = 0;
            Map<String, Boolean> downloadHostMap = new HashMap<String, Boolean>();
            Map<String, Boolean> downloadPathPrefixMap = new HashMap<String, Boolean>();
            Map<String, Boolean> downloadPathSuffixMap = new HashMap<String, Boolean>();
            Map<String, Boolean> downloadBizMap = new HashMap<String, Boolean>();
            Map<String, Boolean> downloadBizWildcardMap = new HashMap<String, Boolean>();
            JSONObject download = plainJo.optJSONObject("download");
            if (null != download) {
                downloadMode = download.optInt("mode", 0);

                //download/host
                JSONObject download_host = download.optJSONObject("host");
                if (null != download_host) {
                    Iterator<String> iterator = download_host.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = download_host.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                downloadHostMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }

                //download/path_prefix
                JSONObject download_path_prefix = download.optJSONObject("path_prefix");
                if (null != download_path_prefix) {
                    Iterator<String> iterator = download_path_prefix.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = download_path_prefix.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                downloadPathPrefixMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }

                //download/path_suffix
                JSONObject download_path_suffix = download.optJSONObject("path_suffix");
                if (null != download_path_suffix) {
                    Iterator<String> iterator = download_path_suffix.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = download_path_suffix.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                downloadPathSuffixMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }

                //download/biz
                JSONObject download_biz = download.optJSONObject("biz");
                if (null != download_biz) {
                    Iterator<String> iterator = download_biz.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = download_biz.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                // Here too "*" stays an exact key, and "dl*" would be stored in
                                // downloadBizWildcardMap under "dl".
                                boolean isH5BizAll = TextUtils.equals(key1, "*");
                                boolean isH5BizWildcard = key1.endsWith("*");
                                if (isH5BizAll || !isH5BizWildcard) {
                                    downloadBizMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                                } else {
                                    String wKey = key1.substring(0, key1.length() - 1);//去掉星号
                                    downloadBizWildcardMap.put(wKey, nNno_2.telveRo(TransportEnv.current(), ss));
                                }

                            }
                        }
                    }
                }
            }


            //dtn.log config
            Map<String, Boolean> log2HostMap = new HashMap<String, Boolean>();
            // The log section has no mode and no path maps. It reads only host, biz with
            // wildcards, and blackbizs.
            Map<String, Boolean> logBizHostMap = new HashMap<String, Boolean>();
            Map<String, Boolean> logBizWildcardMap = new HashMap<String, Boolean>();//match biz*
            List<String> logBlackBizs = new ArrayList<String>();
            JSONObject mlog = plainJo.optJSONObject("log");
            if (null != mlog) {
                JSONObject host = mlog.optJSONObject("host");
                if (null != host) {
                    Iterator<String> iterator = host.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = host.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                log2HostMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }


                //log/biz
                JSONObject log_biz = mlog.optJSONObject("biz");
                if (null != log_biz) {
                    Iterator<String> iterator = log_biz.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = log_biz.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                // Example: "log*" is stored in logBizWildcardMap as "log", while
                                // "*" and "log" stay in logBizHostMap.
                                boolean isH5BizAll = TextUtils.equals(key1, "*");
                                boolean isH5BizWildcard = key1.endsWith("*");
                                if (isH5BizAll || !isH5BizWildcard) {
                                    logBizHostMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                                } else {
                                    String wKey = key1.substring(0, key1.length() - 1);//去掉星号
                                    logBizWildcardMap.put(wKey, nNno_2.telveRo(TransportEnv.current(), ss));
                                }
                            }
                        }
                    }
                }

                //log/blackbizs
                JSONArray logBlackBizsArray = mlog.optJSONArray("blackbizs");
                if (logBlackBizsArray != null) {
                    for (int i = 0; i < logBlackBizsArray.length(); i++) {
                        String biz = logBlackBizsArray.optString(i);
                        if (!TextUtils.isEmpty(biz)) {
                            logBlackBizs.add(biz);
                        }
                    }
                }
            }

            //dtn.third config
            JSONObject third = plainJo.optJSONObject("third");
            // protocol is stored as the raw string, "h1" when the section or the key is missing.
            // It is not evaluated by nNno_2.telveRo.
            String third_protocol = "h1";
            List<String> third_h1 = new ArrayList<String>();
            List<String> third_h12 = new ArrayList<String>();
            List<String> third_123 = new ArrayList<String>();
            List<String> third_black_host = new ArrayList<String>();
            Map<String, Boolean> third_appid_switch = new HashMap<String, Boolean>();
            List<String> third_hosts_grayList = new ArrayList<String>();
            List<String> third_save_tickets = new ArrayList<>();
            List<String> third_save_tickets_suffix = new ArrayList<>();
            Map<String, Boolean> third_happid_grayList = new HashMap<String, Boolean>();
            boolean js_allow = false;
            if (null != third) {
                third_protocol = third.optString("protocol", "h1");

                // h1, h12 and h123 are three independent string lists. A host may appear in more
                // than one, and this code does not compare them.
                JSONArray third_h1_array = third.optJSONArray("h1");
                if (null != third_h1_array) {
                    for (int j = 0; j < third_h1_array.length(); j++) {
                        String str = third_h1_array.optString(j);
                        if (!TextUtils.isEmpty(str)) {
                            third_h1.add(str);
                        }
                    }
                }

                JSONArray third_h12_array = third.optJSONArray("h12");
                if (null != third_h12_array) {
                    for (int j = 0; j < third_h12_array.length(); j++) {
                        String str = third_h12_array.optString(j);
                        if (!TextUtils.isEmpty(str)) {
                            third_h12.add(str);
                        }
                    }
                }

                JSONArray third_h123_array = third.optJSONArray("h123");
                if (null != third_h123_array) {
                    for (int j = 0; j < third_h123_array.length(); j++) {
                        String str = third_h123_array.optString(j);
                        if (!TextUtils.isEmpty(str)) {
                            third_123.add(str);
                        }
                    }
                }

                // black_host entries are kept as given, with empty strings dropped.
                JSONArray third_black_host_array = third.optJSONArray("black_host");
                if (null != third_black_host_array) {
                    for (int j = 0; j < third_black_host_array.length(); j++) {
                        String str = third_black_host_array.optString(j);
                        if (!TextUtils.isEmpty(str)) {
                            third_black_host.add(str);
                        }
                    }
                }

                // appid maps each id to its evaluated switch, with empty keys and values dropped
                // as in the other maps.
                JSONObject third_appid_switch_json = third.optJSONObject("appid");
                if (null != third_appid_switch_json) {
                    Iterator<String> iterator = third_appid_switch_json.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = third_appid_switch_json.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                third_appid_switch.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }

                // The "hosts" array fills third_hosts_grayList, which is written to
                // config.thirdHosts.
                JSONArray third_hosts_array = third.optJSONArray("hosts");
                if (null != third_hosts_array) {
                    for (int j = 0; j < third_hosts_array.length(); j++) {
                        String str = third_hosts_array.optString(j);
                        if (!TextUtils.isEmpty(str)) {
                            third_hosts_grayList.add(str);
                        }
                    }
                }

                // happid is filtered and evaluated exactly like appid, but goes to a separate map.
                JSONObject third_happid_switch_json = third.optJSONObject("happid");
                if (null != third_happid_switch_json) {
                    Iterator<String> iterator = third_happid_switch_json.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = third_happid_switch_json.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                third_happid_grayList.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }

                JSONArray saveTicketArray = third.optJSONArray("save_ticket");
                if (null != saveTicketArray) {
                    for (int j = 0; j < saveTicketArray.length(); j++) {
                        String str = saveTicketArray.optString(j);
                        if (!TextUtils.isEmpty(str)) {
                            // The leading dot is the only test. ".cdn" goes to
                            // third_save_tickets_suffix with its dot kept, and "api" goes to
                            // third_save_tickets. A lone "." also counts as a suffix.
                            if (str.startsWith(".")) {
                                third_save_tickets_suffix.add(str);
                            } else {
                                third_save_tickets.add(str);
                            }
                        }
                    }
                }

                // A missing js_allow evaluates "0". Without a "third" section, js_allow stays
                // false without any evaluation.
                String jsAllow = third.optString("js_allow", "0");
                js_allow = nNno_2.telveRo(TransportEnv.current(), jsAllow);
            }

            //dtn.shadow config
            int shadow_times_per_hour = 0;
            Map<String, Boolean> shadow_host = new HashMap<String, Boolean>();
            JSONObject shadow = plainJo.optJSONObject("shadow");
            if (shadow != null) {
                // times_per_hour is stored as given, 0 when missing or not numeric, and no range
                // is checked here.
                shadow_times_per_hour = shadow.optInt("times_per_hour", 0);
                JSONObject shadow_host_json = shadow.optJSONObject("host");
                if (null != shadow_host_json) {
                    Iterator<String> iterator = shadow_host_json.keys();
                    String key1;
                    while (iterator.hasNext()) {
                        key1 = iterator.next();
                        if (!TextUtils.isEmpty(key1)) {
                            String ss = shadow_host_json.optString(key1);
                            if (!TextUtils.isEmpty(ss)) {
                                shadow_host.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                            }
                        }
                    }
                }
            }

            //dtn.ccdn config
            Map<String, Boolean> ccdnMap = new HashMap<String, Boolean>();
            // ccdn is itself the switch map. Every top-level key of the object becomes an entry,
            // with no nested host object.
            JSONObject ccdn = plainJo.optJSONObject("ccdn");
            if (null != ccdn) {
                Iterator<String> iterator = ccdn.keys();
                String key1;
                while (iterator.hasNext()) {
                    key1 = iterator.next();
                    if (!TextUtils.isEmpty(key1)) {
                        String ss = ccdn.optString(key1);
                        if (!TextUtils.isEmpty(ss)) {
                            ccdnMap.put(key1, nNno_2.telveRo(TransportEnv.current(), ss));
                        }
                    }
                }
            }

            //dtn.downgrade config
            boolean downgrade = false;
            int downgrade_max_err_count = 0;
            // The switch and the error count are read only inside "downgrade". Without that object
            // the switch is false and the count is 0.
            JSONObject downgrade_json = plainJo.optJSONObject("downgrade");
            if (downgrade_json != null) {
                String downgrade_switch = downgrade_json.optString("switch", "0");
                downgrade = nNno_2.telveRo(TransportEnv.current(), downgrade_switch);
                downgrade_max_err_count = downgrade_json.optInt("max_err_count", 0);
            }

            //perf_not_sampling
            String perf_not_sampling_str = plainJo.optString("perf_not_sampling", "0");
            boolean perf_not_sampling = nNno_2.telveRo(TransportEnv.current(), perf_not_sampling_str);
            //thread_group
            String thread_group = plainJo.optString("group");
            //raise_thread_priority
            String raise_thread_priority_str = plainJo.optString("raise_thread_priority", "0");
            boolean raise_thread_priority = nNno_2.telveRo(TransportEnv.current(), raise_thread_priority_str);
            //preconnection_when_init
            String preconnection_when_init_str = plainJo.optString("preconnection_when_init", "0");
            boolean preconnection_when_init = nNno_2.telveRo(TransportEnv.current(), preconnection_when_init_str);
            //preconnection
            String preconnection_str = plainJo.optString("preconnection", "0");
            boolean preconnection = nNno_2.telveRo(TransportEnv.current(), preconnection_str);
            //print_info_log
            String print_info_log_str = plainJo.optString("print_info_log", "64,64,64");
            // For a missing key, the string default is what nNno_2.telveRo evaluates. Editing a
            // default here changes behaviour for every config that omits that key, and the
            // defaults differ from key to key.
            boolean print_info_log = nNno_2.telveRo(TransportEnv.current(), print_info_log_str);
            // The value is stored as given, 7000 when missing or not numeric. No unit conversion
            // or range check happens here.
            int start_timeout = plainJo.optInt("start_timeout", 7000);

            //dtn_use_net_source
            String dtn_use_net_source_str = plainJo.optString("dtn_use_net_source", "64,64,64");
            boolean dtn_use_net_source = nNno_2.telveRo(TransportEnv.current(), dtn_use_net_source_str);

            //dtn_more_main_ip
            String dtn_more_main_ip_str = plainJo.optString("dtn_more_main_ip", "0");
            boolean dtn_more_main_ip = nNno_2.telveRo(TransportEnv.current(), dtn_more_main_ip_str);
            //dtn_clean_ipv6
            String dtn_clean_ipv6_str = plainJo.optString("dtn_clean_ipv6", "0");
            boolean dtn_clean_ipv6 = nNno_2.telveRo(TransportEnv.current(), dtn_clean_ipv6_str);
            //dtn_ldns_filter
            String dtn_ldns_filter_str = plainJo.optString("dtn_ldns_filter", "64");
            boolean dtn_ldns_filter = nNno_2.telveRo(TransportEnv.current(), dtn_ldns_filter_str);

            //dtn_enable_tlsv1_3
            String dtn_enable_tlsv1_3_str = plainJo.optString("dtn_enable_tlsv1_3", "0");
            boolean dtn_enable_tlsv1_3 = nNno_2.telveRo(TransportEnv.current(), dtn_enable_tlsv1_3_str);
            //dtn_enable_tlsv1_3_0rtt
            String dtn_enable_tlsv1_3_0rtt_str = plainJo.optString("dtn_tlsv1_3_0rtt", "0");
            boolean dtn_enable_tlsv1_3_0rtt = nNno_2.telveRo(TransportEnv.current(), dtn_enable_tlsv1_3_0rtt_str);
            //dtn_disable_quic_record
            String dtn_disable_quic_record_str = plainJo.optString("dtn_disable_quic_record", "64,64,64");
            boolean dtn_disable_quic_record = nNno_2.telveRo(TransportEnv.current(), dtn_disable_quic_record_str);

            // dtn_enable_range_transfer
            String dtn_enable_range_transfer_str = plainJo.optString("dtn_enable_range", "0");
            boolean dtn_enable_range_transfer = nNno_2.telveRo(TransportEnv.current(), dtn_enable_range_transfer_str);

            // dtn ignore unknown ssid
            String dtn_ignore_unknown_ssid_str = plainJo.optString("dtn_ignore_unknown_ssid", "0");
            boolean dtn_ignore_unknown_ssid = nNno_2.telveRo(TransportEnv.current(), dtn_ignore_unknown_ssid_str);
            // dtn report link perf log
            String dtn_report_link_perf_log_str = plainJo.optString("dtn_report_link_perf_log", "0");
            boolean dtn_report_link_perf_log = nNno_2.telveRo(TransportEnv.current(), dtn_report_link_perf_log_str);

            //system_cert_verify
            String system_cert_verify_str = plainJo.optString("system_cert_verify", "0");
            boolean system_cert_verify = nNno_2.telveRo(TransportEnv.current(), system_cert_verify_str);

            //dtn_enable_gm_ca
            String dtn_enable_gm_ca_str = plainJo.optString("dtn_enable_gm_ca", "0");
            boolean dtn_enable_gm_ca = nNno_2.telveRo(TransportEnv.current(), dtn_enable_gm_ca_str);

            //stayConnections
            String stay_connections = plainJo.optString("stay_connections", "64");
            // The key is stay_connections with a default of "64", and the result goes to
            // config.stayConnections.
            boolean stay_connection = nNno_2.telveRo(TransportEnv.current(), stay_connections);

            //dtn.gm config
            String dtn_gm_host_list = plainJo.optString("dtn_gm_host_list");

            //链路变化优化开关
            String netchangeOptimStr = plainJo.optString("netchange_optim", "0");
            // A missing netchange_optim evaluates "0".
            boolean netchangeOptim = nNno_2.telveRo(TransportEnv.current(), netchangeOptimStr);

            // OK, all are ok, then set
            // dtn config
            config.dtnEnabled = dtnSwitchValue;
            // The unevaluated switch string goes into config together with the boolean on the line
            // above.
            config.dtnSwitch = dtn_switch;
            // New list and map objects replace the previous references. Old entries are never
            // merged with new ones, and code still holding an old list keeps seeing its old
            // contents.
            config.blacklistHosts = blacklist_host;
            config.blacklistPathPrefixes = blacklist_path_prefix;
            config.blacklistPathSuffixes = blacklist_path_suffix;

            // quic config
            config.quicEnabled = quicSwitchValue;
            config.ccdnPpushClose = ccdn_ppush_close;
            // The quic values land here even when the "quic" object was absent, in which case they
            // are the declared defaults.
            config.quicSupportHosts = h3HostMap;
            config.quicOnlyHosts = quic_only;
            config.quicTranUrls = quicTranMap;
            config.quic0RttEnabled = quic0RttSwitchValue;
            config.quicUdpGroEnabled = defaultDquic_udp_gro;
            config.channelSelectEnabled = defaultSwitchValue;
            config.dtnSosEnabled = dtn_sos;
            config.quicMode = quic_mode;
            config.quicPathPrefixes = quicPathPrefixMap;
            config.quicPathSuffixes = quicPathSuffixMap;
            config.quicBizs = quicBizMap;
            config.quicBizWildcards = quicBizWildcardMap;
            config.quicBlackBizs = quicBlackBizs;

            // http2 config
            config.h2SupportHosts = h2HostMap;

            // h5 config
            config.h5Mode = h5_mode;
            config.h5Hosts = h5HostMap;
            config.h5PathPrefixes = h5PathPrefixMap;
            config.h5PathSuffixes = h5PathSuffixMap;
            config.h5Bizs = h5BizMap;
            config.h5BizWildcards = h5BizWildcardMap;

            // download config
            config.downloadMode = downloadMode;
            config.downloadHosts = downloadHostMap;
            config.downloadPathPrefixes = downloadPathPrefixMap;
            config.downloadPathSuffixes = downloadPathSuffixMap;
            config.downloadBizs = downloadBizMap;
            config.downloadBizWildcards = downloadBizWildcardMap;

            // log config
            config.logHosts = log2HostMap;
            config.logBizs = logBizHostMap;
            config.logBizWildcards = logBizWildcardMap;
            config.logBlackBizs = logBlackBizs;

            // third config
            config.thirdProtocol = third_protocol;
            config.thirdH1Hosts = third_h1;
            config.thirdH12Hosts = third_h12;
            config.thirdH123Hosts = third_123;
            config.thirdAppIds = third_appid_switch;
            config.thirdBlackHosts = third_black_host;
            config.thirdHosts = third_hosts_grayList;
            config.thirdHAppIds = third_happid_grayList;
            // The split made while reading save_ticket is kept: dotted entries go to
            // saveTicketSuffixes and the rest to saveTicketHosts.
            config.saveTicketSuffixes = third_save_tickets_suffix;
            config.saveTicketHosts = third_save_tickets;
            config.jsAllow = js_allow;

            //dtn.shadow config
            config.shadowTimesPerHour = shadow_times_per_hour;
            // Keys are shadow hosts mapped to their evaluated switches, paired with the hourly
            // count written just above.
            config.shadowHosts = shadow_host;

            //perf_not_sampling
            config.perfNotSampling = perf_not_sampling;
            //thread group
            config.threadGroup = thread_group;
            //raise thread priority
            config.raiseThreadPriority = raise_thread_priority;
            //preconnection_when_init
            config.preconnectWhenInit = preconnection_when_init;
            //preconnection
            config.preconnectEnabled = preconnection;
            //print_info_log
            config.printInfoLog = print_info_log;

            //dtn.ccdn config
            config.ccdnSwitches = ccdnMap;

            //downgrade
            config.downgradeEnabled = downgrade;
            // The count is stored independently of the switch, so a zero count can sit beside an
            // enabled switch.
            config.downgradeMaxErrCount = downgrade_max_err_count;

            //dtn_use_net_source
            config.useNetSource = dtn_use_net_source;
            //dtn_more_main_ip
            config.moreMainIp = dtn_more_main_ip;
            //dtn_clean_ipv6
            config.cleanIpv6 = dtn_clean_ipv6;
            //dtn_ldns_filter
            config.ldnsFilter = dtn_ldns_filter;

            //dtn_enable_tlsv1_3
            config.tls13Enabled = dtn_enable_tlsv1_3;
            //dtn_enable_tlsv1_3_0rtt
            config.tls13ZeroRtt = dtn_enable_tlsv1_3_0rtt;
            //dtn_disable_quic_record
            config.disableQuicRecord = dtn_disable_quic_record;
            // dtn_enable_range_transfer
            config.rangeEnabled = dtn_enable_range_transfer;
            //dtn ignore unknown ssid
            config.ignoreUnknownSsid = dtn_ignore_unknown_ssid;
            //dtn report link perf log
            config.reportLinkPerfLog = dtn_report_link_perf_log;


            //start_timeout
            config.startTimeout = start_timeout;

            //system_cert_verify
            config.systemCertVerify = system_cert_verify;

            //dtn_enable_gm_ca
            config.gmCaEnabled = dtn_enable_gm_ca;

            // The raw host list string, which is empty when dtn_gm_host_list is missing.
            config.gmHostList = dtn_gm_host_list;

            // The local is named stay_connection, singular, and holds the evaluated
            // stay_connections key.
            config.stayConnections = stay_connection;

            //链路变化优化开关
            config.netchangeOptim = netchangeOptim;

            // Reached only after every write above has run. This is what lets applyConfig see a
            // complete configuration.
            parseOk = true;

        } catch (Throwable e) {
            // Logs the key and the whole content. Catching Throwable also covers anything thrown
            // by nNno_2.telveRo or TransportEnv.current() while reading.
            No0Nnn000N_2.Nnoo0no0("DtnConfigChangedListener", "parse config failed, key: " + key + ", value:" + content, e);
            parseOk = false;
        }

        // applyConfig runs before parsing is cleared, so parsing still reads true while
        // applyConfig executes. An exception from applyConfig is not caught here, and in that case
        // parsing stays true.
        if (parseOk) {
            applyConfig();
            parsing = false;
        } else {
            parsing = false;
        }

    }

    /**
     * Not called in this class. onConfigChanged uses its key argument only in log messages and
     * never compares it with getKey.
     */
    @Override
    public abstract String getKey();

    /**
     * Called only after a fully successful parse, once config holds the new values, and before
     * parsing is set to false.
     */
    public abstract void applyConfig();

    /**
     * 预连接
     *
     * @param async 是否异步
     */
    public void preconnect(boolean async) {
        // The two hosts are fixed here. This method does not consult config.preconnectEnabled or
        // any other parsed value, so the caller decides when preconnection happens.
        String[] hosts = new String[]{"gw.static.example", "mdn.static.example"};
        nNNoNN_2.n0onNnnnn_2[] preconnectionConfigs = new nNNoNN_2.n0onNnnnn_2[hosts.length];
        for (int i = 0; i < hosts.length; i++) {
            // Each host is wrapped in an nNNoNN_2.n0onNnnnn_2 with the flag true, one entry per
            // host, in the same order as the array.
            preconnectionConfigs[i] = new nNNoNN_2.n0onNnnnn_2(true, hosts[i]);
        }
        No0Nnn000N_2.nNnonoNN("DtnConfigChangedListener", "start async dtn2 preconnect when transport init");
        // All configs are handed over in one call, and the async argument is passed through
        // unchanged.
        nNNoNN_2.NnnNN0(preconnectionConfigs, async);
    }
}
