package Nortedor;

import com.alipay.mobile.common.transport.http.HttpManager;
import com.alipay.mobile.common.transport.http.TransportContext;
import com.alipay.mobile.common.transport.utils.TransportLogger;

import http.HttpWorker;

/**
 * The worker for uploading the log.
 * @see HttpWorker
 */
public class LogHttpWorker extends HttpWorker {

    /**
     * Tag for worker.
     */
    public static final String TAG = "LogHttpWorker";

    /**
     * Instantiates a new log http worker.
     * 
     * @param httpManager
     *            the http manager
     * @param httpContext
     *            the http context
     */
    public LogHttpWorker(HttpManager httpManager,
            TransportContext httpContext) {
        super(httpManager, httpContext);
        // Marks the context as a log request before any work runs.
        httpContext.setLogRequest(true);
        // Sets the retry limit to 5 each time a worker is constructed.
        WorkerSettings.maxRetryCount = 5;
    }

    /**
     * Log upload requests are not flushed on exceptions.
     */
    @Override
    public void whenExceptionFlushUploadLog() {
        // Only logs. A log upload never triggers a flush of the upload log.
        TransportLogger.info("LogHttpWorker", "whenExceptionFlushUploadLog, upload log request no execute it.");
    }

    @Override
    public void prepareHeaders() {
        // Sends the request's own headers as they are, with nothing added.
        applyHeaders(getRequest().getAllHeaders());
    }

    /** {@inheritDoc} */
    @Override
    public void onExecuteFailed(Throwable ex) {
        // Failure is only logged. ex must be non-null, or toString throws.
        TransportLogger.error("LogHttpWorker", "LogHttpWorker. Execute fail.ex=" + ex.toString());
    }

    /**
     * No start or finish hooks for log uploads.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
    }

}
