/*
 * Shows a web page in a WebView with a load progress bar, a 15 s timeout and an error view, and
 * adapts the toolbar, status bar, menu icon and long press to the current URL. onCreate runs its
 * steps in a fixed order: the pay ViewModel comes before the WebView because the JS bridge takes
 * it, and the arguments come before the WebView because its background needs them. The first load
 * comes last. WebView callbacks drive the timeout and the stored url. Payment states from the
 * ViewModel start Alipay or WeChat payment, EventBus events call page JavaScript, and release
 * tears everything down once.
 */
package com.zy.gamapp.ui.mine.web;

import app.core.StatsReporter;
import app.core.TrackingManager;

import config.DateConstants;

import app.pay.PayInfo;

import app.pay.WxApiManager;

import app.camera.ImagePickerHelper;

import picker.PhotoSelectCallback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.R;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.WebDataBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.pay.ConfigPayViewModel;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.GiftResourceHelper;
import com.zy.gamapp.model.responseBean.AliPayResponse;
import com.zy.gamapp.model.responseBean.PayResult;
import com.zy.gamapp.model.responseBean.WxPayResponse;
import com.zy.gamapp.network.model.responseBean.BaseResponse;
import com.zy.gamapp.network.WebUrlUtils;
import com.zy.gamapp.utils.BackgroundExecutor;
import com.zy.gamapp.utils.PageKeyUtils;
import com.zy.gamapp.utils.PermissionHelper;
import com.zy.gamapp.utils.DownloadHelper;
import com.zy.gamlib.base.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 全功能web页面
 *
 */
public class WebActivity extends BaseActivity<WebDataBinding, WebPresenter>  implements PageActionListener {

    public static final String TAG = "WebActivity";
    /**
     * Pay types compared against the type carried by a PaySuccess state. getBackAction also
     * returns these same three values as back-key action codes: 0 finishes, 1 steps the web page
     * back and 2 leaves the key to the system.
     */
    public static final int PAY_TYPE_NONE = 0;
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;

    /**
     * Keys shared by start, restoreArguments and onSaveInstanceState, so state written on save is
     * read back under the same names after recreation.
     */
    public static final String EXTRA_LOAD_URL = "loadUrl";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_BG_COLOR = "bgColor";
    /**
     * Prefix of a page loaded from inline HTML; when the first history entry starts with it,
     * getBackAction will not step back onto that entry.
     */
    public static final String DATA_HTML_PREFIX = "data:text/html";

    //客服地址
    public static final String CUSTOMER_SERVICE_URL = "https://kefu.chat.example/online-chat";
    /**
     * A more specific form of the customer-service address: only this index page enables long
     * press on the WebView, the single-image picker path and the sid request in needsLogin.
     */
    public static final String CUSTOMER_SERVICE_INDEX_URL = "https://kefu.chat.example/online-chat/index.html";
    //云账户地址
    public static final String YUNZHANGHU_URL = "https://thirdparty.yunzhanghu.com/app/new-business/";

    //加载等待时间15s
    public static final int LOAD_TIMEOUT_MS = 15000;


    /**
     * Created in initWebView and set to null by release, which is why most methods check it for
     * null before use.
     */
    public MyWebView webView;
    /**
     * Exposed to page scripts under the name js2AndroidUtils; it also supplies the picker's
     * maximum selection count and the shared list of previously selected photos.
     */
    public JS2AndroidUtils jsBridge;
    public ConfigPayViewModel payViewModel;
    public BaseXpopup saveImageDialog;
    /**
     * url starts as the launch URL and is replaced by each finished URL in updateUrl, so
     * reloadPage, openMenu and the picker act on the last finished page, not the launch one.
     */
    public String url, pageTitle, source, bgColor;

    /**
     * Pending callback from the WebView's file chooser; it is answered either with chosen Uris or
     * with null via resetFileCallback, and then cleared.
     */
    public ValueCallback<Uri[]> fileChooserCallback;

    /**
     * Main-looper handler used for the load timeout; release removes all of its callbacks and
     * messages.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set when a load starts and read in onPageFinished only to log the elapsed milliseconds.
     */
    public long loadStartTime;

    /**
     * Keeps reportPageOpen to at most one page view per activity instance, even though
     * onPageFinished runs for every navigation.
     */
    public boolean sourceReported;
    /**
     * Set by showLoadError and cleared in onPageStarted; while true, onPageFinished leaves the
     * error view up instead of showing the page.
     */
    public boolean loadError;
    /**
     * Makes release run only once, whether it is reached from onDestroy or elsewhere.
     */
    public boolean released;

    //Runnable 是一个接口（interface），
    // 它属于 Java 和 Android 中的多线程编程概念。
    // 一个类实现了 Runnable 接口后，就可以成为一个任务（Task），
    // 然后提交给线程（Thread）去执行。

    public final Runnable loadTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Progress 100 means the page completed in time, and a null WebView means the activity
            // was released; otherwise loading is stopped and the error view is shown with a
            // timeout toast.
            if (webView == null || webView.getProgress() >= 100) {
                return;
            }
            webView.stopLoading();
            showLoadError("网络信号差，加载超时");
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initPresenter() {
        // Reuses an existing presenter and attaches this activity to it; requestSid later receives
        // this activity as the listener that onSidLoaded belongs to.
        if (mPresenter == null) {
            mPresenter = new WebPresenter();
        }
        mPresenter.onAttach(this);
    }

    /**
     * 截取 text 中 start 与 end 之间的内容，找不到时返回空串
     */
    public static String substringBetween(String text, String start, String end) {
        // Only the first occurrence of start is used, and end is searched after it. For example,
        // text "id=[42]&x=[7]" with start "[" and end "]" gives "42". A null argument or a missing
        // marker returns "" rather than null.
        if (text == null || start == null || end == null) {
            return "";
        }
        int startIndex = text.indexOf(start);
        if (startIndex == -1) {
            return "";
        }
        int from = startIndex + start.length();
        int endIndex = text.indexOf(end, from);
        if (endIndex == -1) {
            return "";
        }
        return text.substring(from, endIndex);
    }

    public static void start(Context context, String url, String title, String source, String bgColor) {
        Intent intent = new Intent(context, WebActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context. Null title, source or
        // bgColor are stored as null extras and are handled by the empty checks later.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_LOAD_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_BG_COLOR, bgColor);
        context.startActivity(intent);
    }

    public static void startWithUrlAndTitle(Context context, String url, String title) {
        // Without a source, reportPageOpen never reports this page, and without a bgColor the
        // WebView keeps its default background.
        start(context, url, title, null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener setup calls need webView and the binding to exist, and loadInitialUrl comes
        // last so every listener is in place before the first page callbacks arrive.
        initPayViewModel();
        initStatusBar();
        restoreArguments(savedInstanceState);
        initWebView();

        setupToolbar();
        setupPageStateListener();
        setupWebChangeListener();
        bindTitleListeners();
        loadInitialUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the WebView after the base class's destroy; the released flag turns any
        // repeated call into a no-op.
        release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key when the WebView steps back or the activity finishes. When
        // getBackAction returns 2, this falls through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (goBackOrFinish(true)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initStatusBar() {
        setStatusBar(false);
    }

    public final void initWebView() {
        // The background is applied before the view is added, and the bridge is registered before
        // any URL loads, since loading only starts later in loadInitialUrl.
        webView = WebViewFactory.create(this);
        applyBackgroundColor();
        initJsBridge();
        addWebViewToLayout();
    }

    public final void applyBackgroundColor() {
        if (webView == null || TextUtils.isEmpty(bgColor)) {
            return;
        }
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and some colour
            // names. Anything else throws IllegalArgumentException, which is logged, and the
            // default background stays.
            webView.setBackgroundColor(Color.parseColor(bgColor));
        } catch (IllegalArgumentException e) {
            LogUtils.e(TAG, "invalid bgColor=" + bgColor, e);
        }
    }

    public final void initJsBridge() {
        jsBridge = new JS2AndroidUtils(this, webView, payViewModel);
        // Page scripts reach the bridge under this exact name.
        webView.addJavascriptInterface(jsBridge, "js2AndroidUtils");
    }

    public final void release() {
        if (released) {
            return;
        }
        // The timeout and handler messages are removed first so no runnable touches a destroyed
        // WebView, and a pending chooser receives null. The bridge's static hideBar flag and its
        // bar states are reset so a later WebActivity does not inherit them. Only then is the
        // WebView destroyed and nulled.
        cancelLoadTimeout();
        mainHandler.removeCallbacksAndMessages(null);
        resetFileCallback();
        if (jsBridge != null) {
            jsBridge.cancelTasks();
            JS2AndroidUtils.hideBar = false;
            jsBridge.clearBarStates();
            jsBridge.detach();
        }
        if (webView != null) {
            WebViewFactory.destroy(webView);
            webView = null;
        }
        released = true;
    }

    public final void restoreArguments(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the Intent, so after recreation the last finished url is reloaded
        // rather than the launch URL. If neither source exists, the fields stay null and loadPage
        // does nothing.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(EXTRA_LOAD_URL);
            pageTitle = savedInstanceState.getString(EXTRA_TITLE);
            source = savedInstanceState.getString(EXTRA_SOURCE);
            bgColor = savedInstanceState.getString(EXTRA_BG_COLOR);
            return;
        }

        if (getIntent() != null) {
            url = getIntent().getStringExtra(EXTRA_LOAD_URL);
            pageTitle = getIntent().getStringExtra(EXTRA_TITLE);
            source = getIntent().getStringExtra(EXTRA_SOURCE);
            bgColor = getIntent().getStringExtra(EXTRA_BG_COLOR);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_LOAD_URL, url);
        outState.putString(EXTRA_TITLE, pageTitle);
        outState.putString(EXTRA_SOURCE, source);
        outState.putString(EXTRA_BG_COLOR, bgColor);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause and resume lifecycle to the WebView so its page activity pauses and
        // resumes with the activity.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }

        if (webView != null) {
            // Calls a page-defined onResume() function after the WebView resumes; the null
            // callback discards the script's result.
            webView.evaluateJavascript("javascript:onResume()", null);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (webView != null) {
            webView.evaluateJavascript("javascript:onRestart()", null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled result from any request code answers a pending file chooser with null so the
        // page is not left waiting for a selection.
        if (resultCode == RESULT_CANCELED) {
            resetFileCallback();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void reloadPage() {
        // Hides the error view and reloads the last stored url. The error flag is only reset
        // later, by onPageStarted.
        mBind.netError.setVisibility(View.GONE);
        loadPage(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (webView == null) {
            return;
        }

        // Type 1 is what aliPay posts after a 9000 result, so it ends in onPaySuccess. 123 carries
        // an animation string, and 71 and 72 call page functions. All other types are ignored.
        int msgType = event.getType();
        switch (msgType) {
            case 123:
                String animInfo = event.getStringValue();
                playAnimation(animInfo);
                break;
            case 1:
                onPaySuccess();
                break;
            case 71:
                evaluateJs("javascript:bindCodeSuccess()");
                break;
            case 72:
                evaluateJs("javascript:bindWxSuccess()");
                break;
            default:
                break;
        }
    }

    public final void playAnimation(String animInfo) {
        try {
            if (!TextUtils.isEmpty(animInfo)) {
                // Expects at least two '#'-separated parts and passes them to the helper in
                // reversed order, so "a#b" hands over "b" and then "a". A string without '#'
                // throws an index exception, which the empty catch swallows.
                String[] split = animInfo.split("#");
                GiftResourceHelper.getInstance().playGiftAnimation(mBind.animView, split[1], split[0]);
            }
        } catch (Exception ignored) {
        }
    }

    public final void evaluateJs(String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    public final void initPayViewModel() {
        payViewModel = new ViewModelProvider(this).get(ConfigPayViewModel.class);
        // Observed with this activity as lifecycle owner, so states arrive only while the activity
        // is at least started. Loading and Hidden toggle the loading dialog, PaySuccess starts the
        // matching payment and Error toasts its message.
        payViewModel.getResultLiveData().observe(this, new Observer<ConfigPayViewModel.UiState>() {
            @Override
            public void onChanged(ConfigPayViewModel.UiState uiState) {
                if (uiState instanceof ConfigPayViewModel.UiState.Loading) {
                    showLoading();
                } else if (uiState instanceof ConfigPayViewModel.UiState.Hidden) {
                    hideLoading();
                } else if (uiState instanceof ConfigPayViewModel.UiState.PaySuccess) {
                    ConfigPayViewModel.UiState.PaySuccess state = (ConfigPayViewModel.UiState.PaySuccess) uiState;
                    handlePayResponse(state.getResponse(), state.getType());
                } else if (uiState instanceof ConfigPayViewModel.UiState.Error) {
                    ConfigPayViewModel.UiState.Error state = (ConfigPayViewModel.UiState.Error) uiState;
                    ToastUtil.toastShortMessage(state.getMsg());
                }
            }
        });
    }

    public void handlePayResponse(BaseResponse<?> response, int payType) {
        // A response whose class does not match the pay type is ignored, and any other payType
        // does nothing. The order id goes into the shared DateConstants.RECHARGE_ORDER_ID before
        // paying, because the Alipay tracking call and onPaySuccess's report both read it later.
        if (payType == PAY_TYPE_ALIPAY) {
            if (!(response instanceof AliPayResponse)) {
                return;
            }
            AliPayResponse aliPayResponse = (AliPayResponse) response;
            LogUtil.log(TAG, aliPayResponse.getOrderInfo());
            // For Alipay, the id is cut out of the order string between the out_trade_no marker
            // and the subject marker; if either marker is absent, the id becomes "".
            DateConstants.RECHARGE_ORDER_ID = substringBetween(aliPayResponse.getOrderInfo(), "out_trade_no%22%3A%22",
                    "%22%2C%22subject");
            aliPay(aliPayResponse.getOrderInfo());
        } else if (payType == PAY_TYPE_WECHAT) {
            if (!(response instanceof WxPayResponse)) {
                return;
            }
            WxPayResponse wxPayResponse = (WxPayResponse) response;
            DateConstants.RECHARGE_ORDER_ID = wxPayResponse.getOrderInfoBean().getOutTradeNo();
            wxPay(wxPayResponse.getOrderInfoBean());
        }
    }

    public void wxPay(WxPayResponse.OrderInfoBean orderInfo) {
        // Copies the order fields one to one into PayInfo under different names, such as paySign
        // to sign and packageX to packageValue, so any renamed field on either side must keep this
        // mapping.
        PayInfo payInfo = new PayInfo();
        payInfo.setAppid(orderInfo.getAppid());
        payInfo.setNoncestr(orderInfo.getNonceStr());
        payInfo.setPrepayid(orderInfo.getPrepayId());
        payInfo.setPartnerid(orderInfo.getPartnerid());
        payInfo.setSign(orderInfo.getPaySign());
        payInfo.setTimestamp(orderInfo.getTimeStamp());
        payInfo.setPackageValue(orderInfo.getPackageX());
        WxApiManager.getInstance().pay(payInfo);
    }

    public void aliPay(String orderInfo) {
        // PayTask.payV2 blocks until the payment flow returns, so it runs on a background executor
        // rather than the main thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> resultMap = new PayTask(WebActivity.this).payV2(orderInfo, true);
                PayResult payResult = new PayResult(resultMap);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 9000 is handled as success: tracking is recorded and a type-1 MessageEvent is
                // posted, which onMessageEvent handles on the main thread. 6001 is handled as
                // cancel and anything else as failure. Toasts are sent to the UI thread because
                // this code runs off it.
                if ("9000".equals(resultStatus)) {
                    LogUtil.log(TAG, "/充值成功/" + payResult);
                    TrackingManager.getInstance()
                            .trackPayment(DateConstants.RECHARGE_ORDER_ID, DateConstants.RECHARGE_SUBJECT, "CNY",
                                    DateConstants.payAmount);
                    EventBus.getDefault().post(new MessageEvent(1));
                } else if ("6001".equals(resultStatus)) {
                    LogUtil.log(TAG, "/充值取消/" + payResult);
                    ThreadUtils.runOnUiThread(() -> ToastUtils.showShort("充值取消"));
                } else {
                    LogUtil.log(TAG, "/充值失败/" + payResult);
                    ThreadUtils.runOnUiThread(() -> ToastUtils.showShort("充值失败"));
                }
            }
        });
    }

    public final void setupToolbar() {
        // The launch title stays until the page reports its own title through onTitleChange. The
        // text menu is hidden here, and the URL-based bar, menu-icon and long-press settings are
        // applied for the launch url.
        mBind.includeTitle.toolbarTitle.setText(pageTitle);
        mBind.includeTitle.toolbarTvMenu.setText("");
        mBind.includeTitle.toolbarTvMenu.setVisibility(View.GONE);
        applyUrlSettings(url);
    }

    public final void applyUrlSettings(String url) {
        // Used at startup and checks the URL alone, whereas onUrlChanged later also consults the
        // bridge's hide-bar map and flag through shouldHideBar.
        setStatusBar(hasHideBarParam(url));
        updateMenuIcon(url);
        updateLongClickable(url);
    }

    public final void bindTitleListeners() {
        mBind.includeTitle.toolbarBackAll.setOnClickListener(this::onBackClick);
        mBind.includeTitle.toolbarIvMenu.setOnClickListener(this::onMenuClick);
        mBind.includeTitle.toolbarTvMenu.setOnClickListener(this::onMoreClick);
        mBind.reloadBtn.setOnClickListener(this::onReloadClick);
    }

    public final void setupPageStateListener() {
        // Routes MyWebView's page callbacks into this activity; onPageCommitVisible is left empty.
        webView.setOnWebChangeListener(new MyWebView.OnWebChangeListener() {
            @Override
            public void onPageCommitVisible() {
            }

            @Override
            public void onProgressChanged(int progress) {
                updateLoadProgress(progress);
            }

            @Override
            public void onPageFinished(String url) {
                WebActivity.this.onPageFinished(url);
            }

            @Override
            public void onReceivedError() {
                showErrorPage();
            }

            @Override
            public void onReceivedTitle(String title) {
                onTitleChange(title);
            }

            @Override
            public void onPageStarted(String url) {
                WebActivity.this.onPageStarted(url);
            }
        });
    }

    public final void setupWebChangeListener() {
        // Downloads, file-chooser requests and long presses are each resolved against the current
        // url.
        webView.setDownloadListener(this::onDownloadStart);
        webView.setOnWebChooseFileListener(this::onShowFileChooser);
        webView.setOnLongClickListener(this::onLongClick);
    }

    public final void loadInitialUrl() {
        loadStartTime = System.currentTimeMillis();
        // Service or sid pages request a sid with false, and the page is also loaded directly
        // unless needsLogin matches. The logged-in customer-service index calls requestSid(true)
        // instead of loadPage. A url that matches both checks triggers both requests.
        if (isBackHandledUrl(url)) {
            mPresenter.requestSid(this, false);
        }
        if (needsLogin(url)) {
            mPresenter.requestSid(this, true);
        } else {
            loadPage(url);
        }
    }

    @Override
    public void onSidLoaded(String sid) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(sid)) {
                webView.loadUrl(url);
            } else {
                // The sid is appended with '&', so the url is expected to already carry a query
                // string: "p?a=1" becomes "p?a=1&sid=s1". An empty sid loads the url unchanged.
                webView.loadUrl(url + "&sid=" + sid);
            }
        }
    }

    public final void goBack() {
        goBackOrFinish(false);
    }

    public final boolean goBackOrFinish(boolean allowFinish) {
        // Returns true when it stepped back or finished, and false for code 2 so onKeyDown falls
        // through. The toolbar back button passes false, so it never gets code 2 and always either
        // steps back or finishes.
        int result = getBackAction(allowFinish);
        if (result == PAY_TYPE_ALIPAY) {
            webView.goBack();
            return true;
        }
        if (result == PAY_TYPE_NONE) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * 返回键处理方式：1 网页后退，0 关闭页面，2 交给系统处理
     */
    public final int getBackAction(boolean allowFinish) {
        // Every "cannot go back" case returns 2 when allowFinish is true and 0 otherwise. When the
        // first history entry is inline HTML, stepping back is allowed only from index 2 or later
        // so the user never lands on that entry: index 1 yields 2 or 0, index 3 yields 1.
        if (webView == null) {
            return allowFinish ? PAY_TYPE_WECHAT : PAY_TYPE_NONE;
        }

        WebBackForwardList history = webView.copyBackForwardList();
        if (history == null || history.getSize() == 0) {
            return allowFinish ? PAY_TYPE_WECHAT : PAY_TYPE_NONE;
        }

        WebHistoryItem firstItem = history.getItemAtIndex(0);
        if (firstItem == null) {
            return allowFinish ? PAY_TYPE_WECHAT : PAY_TYPE_NONE;
        }

        if (!webView.canGoBack()) {
            return allowFinish ? PAY_TYPE_WECHAT : PAY_TYPE_NONE;
        }

        String firstUrl = firstItem.getOriginalUrl();
        int currentIndex = history.getCurrentIndex();
        if (!TextUtils.isEmpty(firstUrl) && firstUrl.startsWith(DATA_HTML_PREFIX)) {
            return currentIndex > 1 ? PAY_TYPE_ALIPAY : (allowFinish ? PAY_TYPE_WECHAT : PAY_TYPE_NONE);
        }

        return PAY_TYPE_ALIPAY;
    }

    private void onReloadClick(View view) {
        reloadPage();
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void onMenuClick(View view) {
        openMenu();
    }

    private void onMoreClick(View view) {
        openMenu();
    }

    public final void openMenu() {
        // Only service or customer-service pages open the log-upload screen; on other pages a menu
        // click does nothing.
        if (!shouldShowMenu(url)) {
            return;
        }

        UploadIMLogActivity.start(this);
    }

    private void updatePayStatusBar(String url) {
        setStatusBar(shouldHideBar(url));
    }

    /**
     * 设置沉浸式状态栏，并根据 hideBar 显示或隐藏标题栏
     */
    public final void setStatusBar(boolean hideBar) {
        // The status bar is transparent and content draws beneath it. When the bar is shown, dark
        // icons are used and titlebarView is registered as the status-bar placeholder above the
        // toolbar. In hide mode, both the toolbar and the placeholder are gone, so the page fills
        // the screen.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .statusBarDarkFont(!hideBar)
                .fitsSystemWindows(false)
                .init();
        mBind.includeTitle.baseToolBar.setVisibility(hideBar ? View.GONE : View.VISIBLE);
        mBind.titlebarView.setVisibility(hideBar ? View.GONE : View.VISIBLE);
        if (!hideBar) {
            ImmersionBar.setStatusBarView(this, mBind.titlebarView);
        }
    }

    public final void updateMenuIcon(String url) {
        if (shouldShowMenu(url)) {
            // The 15 dp right margin is converted to pixels with AutoSizeUtils. The other branch
            // clears the background as well as hiding the icon.
            mBind.includeTitle.toolbarIvMenu.setBackgroundResource(R.mipmap.zentetec_ic_log);
            ((LinearLayout.LayoutParams) mBind.includeTitle.toolbarIvMenu.getLayoutParams()).rightMargin = AutoSizeUtils.dp2px(this, 15);
            mBind.includeTitle.toolbarIvMenu.setVisibility(View.VISIBLE);
            return;
        }

        mBind.includeTitle.toolbarIvMenu.setBackground(null);
        mBind.includeTitle.toolbarIvMenu.setVisibility(View.GONE);
    }

    public final boolean shouldShowMenu(String url) {
        return containsUrl(url, WebUrlUtils.SERVICE_URL)
                || isCustomerServiceUrl(url);
    }

    public final boolean needsImagePicker(String url) {
        return isCustomerServiceIndex(url)
                || containsUrl(url, YUNZHANGHU_URL);
    }

    public final boolean hasHideBarParam(String url) {
        // Both checks are substring matches, so "bar=hide" anywhere in the URL, such as
        // "?x=1&bar=hide", hides the toolbar.
        return containsUrl(url, WebUrlUtils.FULL_SCREEN_URL) || containsUrl(url, "bar=hide");
    }

    public final boolean isBackHandledUrl(String url) {
        return containsUrl(url, WebUrlUtils.SERVICE_URL) || containsUrl(url, WebUrlUtils.SID_PAGE_URL);
    }

    public final boolean needsLogin(String url) {
        // Only the customer-service index with a logged-in user, meaning a non-empty user id,
        // takes the sid path in loadInitialUrl.
        return isCustomerServiceIndex(url) && !TextUtils.isEmpty(UserInfo.getInstance().getUserId());
    }

    public final void loadPage(String url) {
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private boolean onLongClick(View view) {
        return shouldHandleLongClick();
    }

    public final boolean isCustomerServiceUrl(String url) {
        return containsUrl(url, CUSTOMER_SERVICE_URL);
    }

    public final boolean isCustomerServiceIndex(String url) {
        return containsUrl(url, CUSTOMER_SERVICE_INDEX_URL);
    }

    public final boolean shouldHandleLongClick() {
        // The return value goes to the long-click listener, where true means consumed.
        // Non-customer-service pages and presses on anything but an image are consumed with no
        // action. An image press shows the save dialog and returns false, so default handling
        // still runs.
        if (webView == null || !isCustomerServiceUrl(url)) {
            return true;
        }

        WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null) {
            return true;
        }

        if (result.getType() != WebView.HitTestResult.IMAGE_TYPE
                && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            return true;
        }

        showSaveImageDialog(result.getExtra());
        return false;
    }

    public final void showSaveImageDialog(String imageUrl) {
        // Avoids stacking a second dialog while one is showing. Confirming passes the hit-test
        // image URL to startDownload.
        if (saveImageDialog != null && saveImageDialog.isShow()) {
            return;
        }

        saveImageDialog = new BaseXpopup(this);
        saveImageDialog.setContent("是否保存图片");
        saveImageDialog.setCancelText("取消");
        saveImageDialog.setConfirmText("保存");
        saveImageDialog.setContentSize(16);
        saveImageDialog.setMaxWith(0.6933333f);
        saveImageDialog.setOnBtnClickListener(() -> startDownload(imageUrl));

        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .asCustom(saveImageDialog)
                .show();
    }

    public final void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
        // Stores the callback first so whichever permission or picker outcome follows can answer
        // it.
        fileChooserCallback = filePathCallback;
        requestStoragePermission();
    }

    public void requestStoragePermission() {
        // The explanation dialog is shown alongside the request. Success opens the picker, failure
        // answers the chooser with null, and the forward-to-settings case shows a settings dialog
        // naming the permissions.
        DialogHelper.getInstance().showPermissionDesDialog(this, "存储权限说明", "需要开启存储权限，以保证您能正常选择照片和视频。", PermissionHelper.STORAGE_PERMISSIONS);
        PermissionHelper.requestPermissions(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                openImagePicker();
            }

            @Override
            public void onRequestFail() {
                resetFileCallback();
            }

            @Override
            public void onExplainResult(List<String> explainList) {

            }

            @Override
            public void onForwardToSettings(List<String> permissionList) {
                // The label starts with a space and gains "存储" once for each
                // WRITE_EXTERNAL_STORAGE entry; other permissions add nothing, so a list with read
                // and write storage yields " 存储".
                String permissionDes = " ";
                for (String permission : permissionList) {
                    switch (permission) {
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            permissionDes = permissionDes + "存储";
                            break;
                        default:
                            break;
                    }
                }
                DialogHelper.getInstance().showPermissionDialog(WebActivity.this, permissionDes);
            }
        }, PermissionHelper.STORAGE_PERMISSIONS);
    }

    public final void openImagePicker() {
        // Customer-service index and YUNZHANGHU_URL pages get a single-image picker, where an
        // empty selection answers null. Other pages use the bridge's maximum count, preselect the
        // previous photos when more than one may be picked, and replace the bridge's selection
        // with the new pick.
        if (needsImagePicker(url)) {
            ImagePickerHelper.getInstance().pickSingleImage(this, new PhotoSelectCallback() {
                @Override
                public void onPhotosSelected(ArrayList<Photo> photos, boolean isOriginal) {
                    if (fileChooserCallback == null) {
                        return;
                    }

                    if (photos == null || photos.isEmpty()) {
                        resetFileCallback();
                        return;
                    }

                    fileChooserCallback.onReceiveValue(new Uri[]{photos.get(0).uri});
                    fileChooserCallback = null;
                }
            });
            return;
        }

        ImagePickerHelper.getInstance().pickSelectedImages(this,
                jsBridge.getMaxSelectCount() > 1 ? jsBridge.getSelectedPhotos() : new ArrayList<>(),
                jsBridge.getMaxSelectCount(),
                new PhotoSelectCallback() {
                    @Override
                    public void onPhotosSelected(ArrayList<Photo> photos, boolean isOriginal) {
                        // A null photo list returns without answering the callback, while an empty
                        // list answers with an empty Uri array.
                        if (fileChooserCallback == null || photos == null) {
                            return;
                        }

                        if (jsBridge.getSelectedPhotos() != null) {
                            jsBridge.getSelectedPhotos().clear();
                            jsBridge.getSelectedPhotos().addAll(photos);
                        }

                        Uri[] uris = new Uri[photos.size()];
                        for (int i = 0; i < photos.size(); i++) {
                            uris[i] = photos.get(i).uri;
                        }
                        fileChooserCallback.onReceiveValue(uris);
                        fileChooserCallback = null;
                    }
                });
    }

    public final void resetFileCallback() {
        if (fileChooserCallback != null) {
            // A null value tells the WebView the selection ended without files, and clearing the
            // field stops a later call from answering twice.
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }

    public final void onTitleChange(String title) {
        // Empty titles from the page are ignored, so the current toolbar title stays.
        if (StringUtils.isEmpty(title)) {
            return;
        }

        LogUtils.e("titleChange===" + title);
        mBind.includeTitle.toolbarTitle.setText(title);
    }

    public final void onPageStarted(String url) {
        // Resets the error flag, shows the loading state and restarts the 15 s timer for every
        // navigation start.
        loadStartTime = System.currentTimeMillis();
        loadError = false;
        showWebPage();
        startLoadTimeout();
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        onDownload(url);
    }

    public final void onDownload(String url) {
        // The two checks are independent: an .apk URL goes to downloadApk, and if DownloadHelper
        // also recognises it, it goes through the general download as well.
        if (url.endsWith(".apk")) {
            jsBridge.downloadApk(url);
        }
        if (DownloadHelper.isDownloadUrl(url)) {
            startDownload(url);
        }
    }

    private void startDownload(String url) {
        ToastUtil.toastShortMessage("开始下载");
        jsBridge.downloadFile(url);
    }

    public final void onPageFinished(String url) {
        LogUtils.e("网页加载耗时==" + (System.currentTimeMillis() - loadStartTime));
        cancelLoadTimeout();
        // After an error, the finish callback still arrives. Returning here keeps the error view
        // and leaves url unchanged, so reload retries the last finished address or the launch URL.
        if (loadError) {
            return;
        }
        showWebView();
        // The finished URL becomes the current url, and the page view is reported once per
        // activity when a source was given.
        updateUrl(url);
        reportPageOpen();
    }

    public final void updateUrl(String url) {
        this.url = url;
        onUrlChanged(url);
    }

    public final void onUrlChanged(String url) {
        // The status-bar update is handed to ThreadUtils.runOnUiThread, while the menu-icon and
        // long-press updates run directly on the caller's thread.
        ThreadUtils.runOnUiThread(() -> updatePayStatusBar(url));

        updateMenuIcon(url);
        updateLongClickable(url);
    }

    public final void reportPageOpen() {
        if (sourceReported || TextUtils.isEmpty(source)) {
            return;
        }

        // The page name comes from the toolbar text, which may already hold the page's own title.
        // PageKeyUtils turns it into the key suffix after a "zy_" prefix.
        String pageName = mBind.includeTitle.toolbarTitle.getText().toString();
        StatsReporter.getInstance()
                .reportPageView(this, "zy_" + PageKeyUtils.toKey(pageName), UserInfo.getInstance().getUserId(), "", pageName, "", source);
        sourceReported = true;
    }

    public final boolean shouldHideBar(String url) {
        // A per-URL entry in the bridge's hideBarMap takes priority, and the static hideBar flag
        // applies only when there is none. A URL marker still forces hiding. For example, a map
        // value of false with the flag true and no marker leaves the bar shown.
        Boolean urlVisibility = getBarVisibilityByUrlProcess(url);
        if (urlVisibility == null && jsBridge != null) {
            urlVisibility = JS2AndroidUtils.hideBar;
        }

        return hasHideBarParam(url) || Boolean.TRUE.equals(urlVisibility);
    }

    private Boolean getBarVisibilityByUrlProcess(String url) {

        if (jsBridge != null) {
            return JS2AndroidUtils.hideBarMap.get(url);
        }

        return null;
    }

    public final void startLoadTimeout() {
        // Cancelling first means a second start within 15 s replaces the pending timer instead of
        // adding another.
        cancelLoadTimeout();
        mainHandler.postDelayed(loadTimeoutRunnable, LOAD_TIMEOUT_MS);
    }

    public final void cancelLoadTimeout() {
        mainHandler.removeCallbacks(loadTimeoutRunnable);
    }

    public final void showWebPage() {
        // Loading state: the content and the progress bar are visible and the error view is
        // hidden.
        mBind.frameLayout.setVisibility(View.VISIBLE);
        mBind.netError.setVisibility(View.GONE);
        if (mBind.loadProgress.getVisibility() == View.GONE) {
            mBind.loadProgress.setVisibility(View.VISIBLE);
        }
    }

    public final void showWebView() {
        // Finished state: the progress bar is hidden at once, together with the error view.
        mBind.frameLayout.setVisibility(View.VISIBLE);
        mBind.netError.setVisibility(View.GONE);
        mBind.loadProgress.setVisibility(View.GONE);
    }

    public final void updateLoadProgress(int newProgress) {
        // At 100, the bar is filled and hidden 200 ms later so the full bar shows briefly. Below
        // 100, the shown value is at least 10, so 3 displays as 10 and 40 as 40.
        if (newProgress == 100) {
            mBind.loadProgress.setProgress(newProgress);
            ThreadUtils.runOnUiThreadDelayed(this::hideLoadProgress, 200);
            return;
        }

        if (mBind.loadProgress.getVisibility() == View.GONE) {
            mBind.loadProgress.setVisibility(View.VISIBLE);
        }
        mBind.loadProgress.setProgress(Math.max(newProgress, 10));
    }

    private void hideLoadProgress() {
        mBind.loadProgress.setVisibility(View.GONE);
    }

    public final void showErrorPage() {
        showLoadError(null);
    }

    public final void showLoadError(@Nullable String message) {
        // Marks the load as failed so the following onPageFinished keeps the error view, and
        // switches the toolbar title to a failure text. A toast appears only for a non-empty
        // message: the timeout passes one, WebView errors pass null.
        loadError = true;
        cancelLoadTimeout();
        mBind.includeTitle.toolbarTitle.setText("加载失败");
        showErrorDefault();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.toastShortMessage(message);
        }
    }

    public final boolean containsUrl(String url, String target) {
        // Plain substring match with no URL parsing; a null or empty url never matches.
        return !TextUtils.isEmpty(url) && url.contains(target);
    }

    public final void showErrorDefault() {
        cancelLoadTimeout();
        mBind.loadProgress.setVisibility(View.GONE);
        mBind.frameLayout.setVisibility(View.GONE);
        mBind.netError.setVisibility(View.VISIBLE);
    }

    public final void addWebViewToLayout() {
        // The WebView fills frameLayout, the container that showWebPage, showWebView and
        // showErrorDefault toggle.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        webView.setLayoutParams(layoutParams);
        mBind.frameLayout.addView(webView);
    }

    public final void updateLongClickable(String url) {
        if (webView != null) {
            // Long press is enabled only on the customer-service index, while
            // shouldHandleLongClick itself checks the broader customer-service address.
            webView.setLongClickable(isCustomerServiceIndex(url));
        }
    }

    public final void onPaySuccess() {
        // Notifies the page through rechargeStatusH5, reports the order id stored by
        // handlePayResponse, and stores an sp_is_pay flag in preferences named after the user id.
        ToastUtils.showShort("充值成功");
        evaluateJs("javascript:rechargeStatusH5()");
        mPresenter.reportRechargeSuccess(this, DateConstants.RECHARGE_ORDER_ID);
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_pay", true);
    }

}
