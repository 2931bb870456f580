package transport.rpc;

import rpcfilter.RpcFilterChain;

import android.text.TextUtils;

import com.alipay.mobile.common.transport.http.HeaderMap;
import com.alipay.mobile.common.transport.http.No0Nnn000N_2;
import com.alipay.mobile.common.transport.utils.NNnn_2;
import com.alipay.mobile.common.transport.utils.NNooo0NN_2;
import com.alipay.mobile.common.transport.utils.n0nnnNN0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rpcapi.RpcGatewayEnv;
import rpcapi.RpcInvokeConfig;
import rpcapi.RpcNode;

import rpctrace.RpcTraceContext;

import urlcheck.UrlWhitelist;

import org.apache.http.Header;

import transport.config.TransportConfig;

public class RpcInvokeContext implements RpcInvokeConfig {

    public String gwUrl;
    public String gwDomain;
    public Boolean compressed;
    public Boolean encrypted = null; // 未设置时为null
    public Boolean needAuth;
    public Boolean ignoreCert;
    public List<String> hostList;
    public Boolean autoClose = null; // 未设置时为null
    public RpcGatewayEnv envConfig;
    public Map<String, String> gwHeaders = new HashMap<>(4);
    public boolean noRetry = false;
    public boolean forceRetry = false;
    public boolean longConnection = false;
    public boolean noCache = false;
    public boolean streaming = false;
    public boolean sensitive = false;

    public Map<String, String> requestHeaders = new HeaderMap<>(5);
    public Map<String, String> responseHeaders;
    public boolean persistent = false;
    public boolean autoRetry = false;
    public boolean debug = false;              // for debug
    /**
     * Only setGwUrl sets this flag. setGwUrlValue and setRpcMgwEnvConfig's other fields leave it
     * alone.
     */
    public boolean gwUrlSet = false;
    public boolean cacheEnabled = false;
    public String bizName = "";
    public boolean multiplexLink=false;//是否使用复用通道http2.0
    public boolean useSecureProtocol;
    public boolean protocolSet; //是否设置了使用安全协议方式调用
    public String keyId;
    public byte signType;
    public RpcFilterChain filterChain = null;
    /**
     * Starts as the shared empty list. addInterceptor replaces it on first use.
     */
    public List<RpcNode> interceptors = EMPTY_NODES;

    public String gwUrlValue = null;
    public String bizCode;             // 业务类型
    public int bizCodeType = -1;
    public Header[] responseHeaderArray;
    public int retryTimes = 1000;
    public int connectionLimit = -1;
    public int failCount = 0;
    public String bizLogTag = "";
    public String traceTag = "";
    public No0Nnn000N_2 httpSender;
    public RpcTraceContext traceContext;
    public Boolean verboseLog = null;
    /**
     * Compared by identity in addInterceptor and removeInterceptor to tell whether this context
     * still has the shared default.
     */
    public static final List<RpcNode> EMPTY_NODES = Collections.emptyList();
    // 本次调用使用的协议：HTTP/1.1 或 HTTP/2.0
    public String rpcProtocol;
    public boolean retryOnFail = false;
    public Map<String, String> extraHeaders = new HashMap<>();

    @Override
    public void setUseMultiplexLink(boolean useMultiplexLink) {
        this.multiplexLink = useMultiplexLink;
        if(useMultiplexLink){
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.n0onNnnnn("RpcInvokeContext", "setUseMultiplexLink");
            setRpcProtocol("HTTP/2.0");
        }

    }

    @Override
    public void setGwUrlValue(String gwUrlValue) {
        this.gwUrlValue = gwUrlValue;
    }


    @Override
    public void setBizCodeAndType(String bizCode, int bizCodeType) {
        this.bizCode = bizCode;
        this.bizCodeType = bizCodeType;
    }

    public String getBizCode() {
        return bizCode;
    }

    @Override
    public Map<String, String> getGwHeaders() {
        return this.gwHeaders;
    }

    @Override
    public RpcGatewayEnv getEnvConfig() {
        return envConfig;
    }

    @Override
    public void addGwHeader(String key, String value) {
        // Empty keys or values are dropped. Unlike request headers, a repeated key overwrites the
        // earlier value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            this.gwHeaders.put(key, value);
        }
    }

    /**
     * Unknown or null names fall back to 1, the same as "RSA", so the initial 0 is never returned.
     */
    public static byte toSignType(String signType) {
        byte signTypeValue = 0;
        if (TextUtils.equals(signType, "RSA")) {
            signTypeValue = 1;
        } else if (TextUtils.equals(signType, "ECC")) {
            signTypeValue = 2;
        } else if (TextUtils.equals(signType, "SM2")) {
            signTypeValue = 3;
        } else if (TextUtils.equals(signType, "SMZZ")) {
            signTypeValue = 4;
        } else if (TextUtils.equals(signType, "RMK")) {
            signTypeValue = 5;
        } else if (TextUtils.equals(signType, "JMJ")) {
            signTypeValue = 6;
        }else if(TextUtils.equals(signType, "RAJ")){
            signTypeValue = 7;
        } else {
            signTypeValue = 1;
        }
        return signTypeValue;
    }

    @Override
    public void setUseSecureProtocol(boolean useSecureProtocol, String keyId, String signType) {
        this.protocolSet = true;
        this.useSecureProtocol = useSecureProtocol;
        if (useSecureProtocol) {
            this.keyId = keyId;
            this.signType = toSignType(signType);
        }
    }

    @Override
    public void setRpcMgwEnvConfig(RpcGatewayEnv pRpcMgwEnvConfig) {
        if (null == pRpcMgwEnvConfig) {
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.NnNonN00("RpcInvokeContext", "[setRpcMgwEnvConfig] pRpcMgwEnvConfig param is null");
            return;
        }

        this.envConfig = pRpcMgwEnvConfig;

        if (NNooo0NN_2.o00ooo0(envConfig.getGwUrlValue())) {
            this.setGwUrlValue(envConfig.getGwUrlValue());
        }

        if (NNooo0NN_2.o00ooo0(envConfig.getGwDomain())) {
            this.setGwDomain(envConfig.getGwDomain());
        }

        if (NNooo0NN_2.o00ooo0(envConfig.getGwUrl())) {
            this.setGwUrl(envConfig.getGwUrl());
        }

        if (NNooo0NN_2.o00ooo0(envConfig.getTraceTag())) {
            this.setTraceTag(envConfig.getTraceTag());
        }

        com.alipay.mobile.common.transport.utils.No0Nnn000N_2.nNnonoNN("RpcInvokeContext", "[setRpcMgwEnvConfig] set mgw env finished. env key = " + pRpcMgwEnvConfig.getEnvKey());
    }

    @Override
    public void addRequestHeader(String key, String value) {
        // 非空校验
        if (TextUtils.isEmpty(key)) {
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.NnNonN00("RpcInvokeContext", "addRequestHeader. key is empty.");
            return;
        } else if (value == null) {
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.NnNonN00("RpcInvokeContext", "addRequestHeader. value is null.");
            return;
        }

        // 重复性校验，后加的丢弃
        if (requestHeaders.containsKey(key)) {
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.NnNonN00("RpcInvokeContext", "addRequestHeader. Find duplicate key : " + key + " , ignore them.");
            // To replace a value, call removeRequestHeader first.
            return;
        }

        requestHeaders.put(key, value);
    }

    @Override
    public void setSecureWithHeaderKey(boolean needSecure, String headerKey) {
        this.protocolSet = true;
        this.useSecureProtocol = needSecure;
        if (needSecure) {
            HashMap<String, String> hashMap = RpcHeaderCache.getHeaders();
            if (hashMap != null) {
                this.keyId = hashMap.get(headerKey);
            }
            this.signType = toSignType(headerKey);
        }
    }

    /**
     * 只接受 HTTP/1.1 和 HTTP/2.0
     */
    @Override
    public void setRpcProtocol(String rpcProtocol) {
        if ("HTTP/1.1".equals(rpcProtocol) ||
            "HTTP/2.0".equals(rpcProtocol)) {
            this.rpcProtocol = rpcProtocol;
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.nNnonoNN("RpcInvokeContext", "setRpcProtocol done: " + this.rpcProtocol);
        } else {
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.nNnonoNN("RpcInvokeContext", "failed! protocol must be ProtocolVersions.HTTP_1_1 or ProtocolVersions.HTTP_2_0! " + this.rpcProtocol);
        }
    }

    @Override
    public void setTimeoutMs(long timeoutMs) {
        if (timeoutMs < 3 * 1000) {
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.NnNonN00("RpcInvokeContext", "setTimeout,timeoutMs: " + timeoutMs + " too small,reset to 3s");
            timeoutMs = 3 * 1000;
        }

        if (timeoutMs > (TransportConfig.MAX_TIMEOUT_MS)) {
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.NnNonN00("RpcInvokeContext", "setTimeout,timeoutMs: " + timeoutMs + " too big,reset to 300s");
            timeoutMs = TransportConfig.MAX_TIMEOUT_MS;
        }
        this.timeoutMs = timeoutMs;
    }//end setTimeoutMs

    @Override
    public void setGwUrl(String gwUrl) {
        com.alipay.mobile.common.transport.utils.No0Nnn000N_2.nNnonoNN("RpcInvokeContext", "setGwUrl: " + gwUrl);
        this.gwUrl = gwUrl;
        // Set even when gwUrl is null or empty, so isGwUrlSet reports that the setter ran, not
        // that a URL exists.
        this.gwUrlSet = true;
        if (TextUtils.isEmpty(rpcProtocol) && !TextUtils.equals(this.gwUrl, n0nnnNN0_2.n0NoN().Nnoo0no0(NNnn_2.NnnNN0()))) {
            setRpcProtocol("HTTP/1.1");
        }

        if (multiplexLink) {// 使用复用通道时强制使用HTTP/2.0
            setRpcProtocol("HTTP/2.0");
        }

        if (UrlWhitelist.isWhitelisted(gwUrl)) {
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.nNnonoNN("RpcInvokeContext", "mpaas url hit whitelist. target url: " + gwUrl);
            setRpcProtocol("HTTP/2.0");
        } else {
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.nNnonoNN("RpcInvokeContext", "mpaas url not hit whitelist. target url: " + gwUrl);
        }
    }

    @Override
    public boolean isGwUrlSet() {
        return this.gwUrlSet;
    }

    @Override
    public void addInterceptor(RpcNode interceptors) {
        if (this.interceptors == null || this.interceptors == EMPTY_NODES) {
            this.interceptors = new ArrayList<>(1);
        }
        this.interceptors.add(interceptors);
    }

    @Override
    public boolean removeInterceptor(RpcNode interceptors) {
        if (this.interceptors != EMPTY_NODES && !this.interceptors.isEmpty()) {
            return this.interceptors.remove(interceptors);
        } else {
            return true;
        }
    }

    @Override
    public void setBizLogTag(String bizLogTag) {
        if (TextUtils.isEmpty(bizLogTag)) {
            com.alipay.mobile.common.transport.utils.No0Nnn000N_2.NnNonN00("RpcInvokeContext", "[setBizLog] ");
        } else {
            this.bizLogTag = bizLogTag;
        }
    }

    @Override
    public void addRequestHeaders(Map<String, String> headers) {
        if (null != headers && !headers.isEmpty()) {
            for (Map.Entry<String, String> next : headers.entrySet()) {
                if (requestHeaders.containsKey(next.getKey())) {
                    com.alipay.mobile.common.transport.utils.No0Nnn000N_2.NnNonN00("RpcInvokeContext", "setRequestHeaders. Find duplicate key : " + next.getKey() + " , ignore them.");
                    continue;
                }
                requestHeaders.put(next.getKey(), next.getValue());
            }
        }
    }

    /**
     * Stays 0 until setTimeoutMs runs.
     */
    public long timeoutMs;

    @Override
    public boolean isLongConnection() {
        return this.longConnection;
    }

    @Override
    public void setNeedAuth(boolean needAuth) {
        this.needAuth = needAuth;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    @Override
    public void setNoCache(boolean noCache) {
        this.noCache = noCache;
    }

    @Override
    public void setSensitive(boolean isSensitive) {
        this.sensitive = isSensitive;
    }

    @Override
    public Header[] getResponseHeaderArray() {
        return this.responseHeaderArray;
    }

    @Override
    public int getRetryTimes() {
        return this.retryTimes;
    }

    public int getRetryCount() {
        return this.failCount;
    }

    @Override
    public RpcTraceContext getBizNameValue() {
        return traceContext;
    }

    @Override
    public void setLongConnection(boolean longConnection) {
        this.longConnection = longConnection;
    }

    @Override
    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    @Override
    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    @Override
    public void setRetryOnFail(boolean retryOnFail) {
        this.retryOnFail = retryOnFail;
    }

    @Override
    @Deprecated
    public int getRetryTimesDeprecated() {
        return this.getRetryTimes();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    @Override
    public void removeRequestHeader(String headerName) {
        this.requestHeaders.remove(headerName);
    }

    @Override
    public String getGwUrl() {
        return gwUrl;
    }

    @Override
    public void setNoRetry(boolean noRetry) {
        this.noRetry = noRetry;
    }

    @Override
    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    @Override
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void setIgnoreCert(boolean ignoreCert) {
        this.ignoreCert = ignoreCert;
    }

    @Override
    public boolean isNoCache() {
        return noCache;
    }

    @Override
    public void setForceRetry(boolean forceRetry) {
        this.forceRetry = forceRetry;
    }

    @Override
    public RpcFilterChain getFilterChain() {
        return filterChain;
    }

    @Override
    public void setStreaming(boolean streaming) {
        this.streaming = streaming;
    }

    @Override
    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public List<RpcNode> getInterceptors() {
        return this.interceptors;
    }

    @Override
    public void setTraceTag(String traceTag) {
        this.traceTag = traceTag;
    }

    @Override
    public void clearRequestHeaders() {
        this.requestHeaders.clear();
    }

    @Override
    public void setFilterChain(RpcFilterChain rpcFilterChain) {
        this.filterChain = rpcFilterChain;
    }

    @Override
    public String getBizName() {
        return bizName;
    }

    @Override
    public int getFailCount() {
        return this.failCount;
    }

    @Override
    public String getTraceTag() {
        return this.traceTag;
    }

    @Override
    public void setAutoClose(boolean autoClose) {
        // Assigning any value moves the field out of its null "not set" state.
        this.autoClose = autoClose ? Boolean.TRUE : Boolean.FALSE;
    }

    @Override
    public void setHosts(List<String> hostList) {
        this.hostList = hostList;
    }

    @Override
    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    @Override
    public void setGwDomain(String gwDomain) {
        this.gwDomain = gwDomain;
    }

    @Override
    public void setHttpSender(No0Nnn000N_2 httpSender) {
        this.httpSender = httpSender;
    }

    @Override
    public void setConnectionLimit(int connectionLimit) {
        this.connectionLimit = connectionLimit;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    @Override
    public void setTraceContext(RpcTraceContext traceContext) {
        // Null is ignored, so an existing trace context cannot be cleared here.
        if (traceContext != null) {
            this.traceContext = traceContext;
        }
    }

    @Override
    public void setVerboseLog(boolean debug) {
        // As with autoClose, null means never set. Calling this always leaves TRUE or FALSE.
        verboseLog = debug ? Boolean.TRUE : Boolean.FALSE;
    }

    // 非空时整体替换
    @Override
    public void setExtraHeaders(Map<String, String> headers) {
        if (headers != null && !headers.isEmpty()) {
            // Clearing first drops keys that are absent from the new map.
            this.extraHeaders.clear();
            this.extraHeaders.putAll(headers);
        }
    }

    @Override
    public void setRetryCount(int retryCount) {
        this.failCount = retryCount;
    }
}//end class
