/*
 * Process-wide shared state in static fields: log tags, endpoint paths and URLs, agreement names
 * and links, map keys, code strings, feature flags, counters and timestamps. The final fields are
 * fixed constants. The plain static fields can be written from anywhere; the facade setters write
 * debug, reportEnabled, fullReportEnabled and preLoginTimeoutSeconds. Only the Atomic fields give
 * safe updates across threads. All timestamps are taken once, when the class is first loaded.
 */
package app.onekey.sdk;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import callback.AuthListener;
import callback.LogConfig;
import callback.TaskListener;
import callback.TaskResultListener;

public class SdkState {
    public static final String loggerTag = "ProcessShanYanLogger";
    public static final String exceptionTaskName = "ExceptionShanYanTask";
    public static final String networkLoggerTag = "NetworkShanYanLogger";
    public static final String checkPermissionTaskName = "CheckPermissionShanYanTask";
    public static final String preFetchDnsTaskName = "PreFetchDnsShanYanTask";
    public static final String checkAuthEnableTaskName = "CheckAuthEnableShanYanTask";
    public static final String uiTaskName = "UIShanYanTask";
    public static final String activityLifecycleTaskName = "ActivityLifecycleShanYanTask";
    public static final String logInfoTaskName = "LogInfoShanYanTask";
    public static final String accountInitV4Path = "/flash/accountInit/v4";
    /**
     * Same literal as SdkConfig.sysdkBaseUrl, kept separately.
     */
    public static final String sysdkBaseUrl = "https://client.auth-service.example/";
    public static final String fdrV3Path = "/flash/fdr/v3";
    /**
     * Written out as sysdkBaseUrl followed by fdrV3Path; it is a literal, so changing either part
     * leaves it as it is.
     */
    public static final String fdrV3Url = "https://client.auth-service.example//flash/fdr/v3";
    public static final String accountInitV3Path = "/flash/accountInit/v3";
    public static boolean debug = false;
    public static boolean reportEnabled = false;
    /**
     * Starts with the same text as the unknownOperator constant, so comparing against that
     * constant shows whether the value has been replaced.
     */
    public static String currentOperator = "Unknown_Operator";
    public static LogConfig cachedLogConfig = null;
    public static TaskListener cachedTaskListener = null;
    public static AuthListener cachedAuthListener = null;
    public static TaskResultListener resultListener = null;
    public static final int retryCount = 3;
    public static final int retryLimit = 2;
    /**
     * SystemClock.uptimeMillis counts from boot and stops during deep sleep, while the
     * currentTimeMillis fields below follow the wall clock, which can be reset; differences should
     * be taken within one clock only.
     */
    public static volatile long processUptime = SystemClock.uptimeMillis();
    /**
     * The following fields hold the display names and agreement URLs shown for each carrier's
     * protocol, plus the prompt text used when the agreement box is unchecked.
     */
    public static final String agreementDetailUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
    public static final String cmccClauseName = "中国移动认证服务条款";
    public static final String chinaUnicomProtocolName = "中国联通认证服务协议";
    public static final String telecomProtocolName = "天翼服务及隐私协议";
    public static final String mobileAuthServiceName = "中国移动提供认证服务";
    public static final String unicomAuthServiceName = "中国联通提供认证服务";
    public static final String telecomAuthServiceName = "天翼账号提供认证服务";
    /**
     * Not final, unlike baseUrl, so it can be reassigned at runtime; its starting value is baseUrl
     * followed by accountInitV4Path.
     */
    public static String accountInitV4Url = "https://api.auth-service.example//flash/accountInit/v4";
    public static String accountInitV3Url = "https://api.auth-service.example//flash/accountInit/v3";
    public static final String baseUrl = "https://api.auth-service.example/";
    public static final String cuccProtocolUrl = "https://auth.wosms.cn/html/oauth/protocol2.html";
    public static final String cmccProtocolUrl = "https://wap.cmpassport.com/resources/html/contract.html";
    public static final String pleaseCheckProtocolText = "请勾选协议";
    /**
     * Key names for map or JSON entries; readers and writers must use the same strings.
     */
    public static final String innerCodeKey = "innerCode";
    public static final String innerDescKey = "innerDesc";
    public static final String protocolNameKey = "protocolName";
    public static final String protocolUrlKey = "protocolUrl";
    public static final String messageKey = "message";
    public static final String deviceImei1Key = "deviceImei1";
    public static final String deviceImei2Key = "deviceImei2";
    public static final String deviceMacKey = "deviceMac";
    public static final String deviceImsi1Key = "deviceImsi1";
    public static final String deviceImsi2Key = "deviceImsi2";
    /**
     * Code strings; typeCodeOne, typeCodeOneAlt and typeCodeOneB all hold "1", so equals cannot
     * tell them apart.
     */
    public static final String typeCodeSeven = "7";
    public static final String typeCodeSix = "6";
    public static final String typeCodeFive = "5";
    public static final String typeCodeFour = "4";
    public static final String typeCodeThree = "3";
    public static final String typeCodeTwo = "2";
    public static final String typeCodeOne = "1";
    public static final String typeCodeZero = "0";
    public static final String typeCodeOneAlt = "1";
    public static final String typeCodeOneB = "1";
    public static final String typeCodeEight = "8";
    public static final String jcCode = "JC";
    public static final String telecomKey = "telecom";
    public static final String unknownOperator = "Unknown_Operator";
    public static final String operatorCmcc = "CMCC";
    public static final String operatorCtcc = "CTCC";
    public static final String operatorCucc = "CUCC";
    public static final String versionName = "2.3.5.3";
    /**
     * Same literal as SdkConfig.publicKey.
     */
    public static final String rsaPublicKey = "0MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJaqWkyQhbQ6EbYBFaxhfblDc3wmzSV27D/CncV6b1dG9DW/9rPqKLP9TvpcxA8OTgQR/WZ1YKwtcHJurR83spkCAwEAAQ==";
    public static final int maxConcurrentTasks = 4;
    public static final int typeOneInt = 1;
    public static final int phoneNumberLength = 11;
    /**
     * No initializer, so it starts at 0.
     */
    public static int statusCode;
    public static int callCount = 0;
    public static boolean inProgress = false;
    /**
     * The only flag here that starts true; the other AtomicBoolean flags start false, and
     * compareAndSet on them lets just one thread claim each state.
     */
    public static AtomicBoolean isInitialized = new AtomicBoolean(true);
    public static AtomicBoolean isLoading = new AtomicBoolean(false);
    public static AtomicBoolean isAuthRunning = new AtomicBoolean(false);
    public static AtomicBoolean isPreFetchRunning = new AtomicBoolean(false);
    public static AtomicBoolean isFinished = new AtomicBoolean(false);
    public static AtomicBoolean isCancelled = new AtomicBoolean(false);
    public static AtomicInteger pendingRequestCount = new AtomicInteger(0);
    /**
     * Wall-clock start times taken at class load; initTimeMillis and sdkStartTime start equal but
     * are separate fields.
     */
    public static long initTimeMillis = System.currentTimeMillis();
    public static long sdkStartTime = System.currentTimeMillis();
    public static boolean fullReportEnabled = true;
    /**
     * Written by setPreLoginTimeout, which applies no bounds.
     */
    public static int preLoginTimeoutSeconds = 4;
    public static long fdrTimeMillis = System.currentTimeMillis();
    public static long fdrUptime = SystemClock.uptimeMillis();
    public static long lastTimeMillis = System.currentTimeMillis();
    public static long lastUptime = SystemClock.uptimeMillis();
    public static long uptimeStart = SystemClock.uptimeMillis();
    /**
     * Feature switches that all default to true.
     */
    public static boolean cacheEnabled = true;
    public static boolean dnsCacheEnabled = true;
    public static boolean networkCheckEnabled = true;
    public static boolean smsReportEnabled = true;
    public static boolean logUploadEnabled = true;
    public static boolean autoRetryEnabled = true;
    public static boolean permissionCheckEnabled = true;
    public static boolean eventReportEnabled = true;
    /**
     * ArrayList is not synchronized, so code that touches this list from several threads must
     * coordinate access itself.
     */
    public static ArrayList<String> pendingTaskNames = new ArrayList<>();
}
