package Nortedor;

import http.HttpUrlUriRequest;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * The request for uploading the log.
 * @see HttpUriRequest
 */
public class LogHttpRequest extends HttpUrlUriRequest {
    /**
     * Tag for Request.
     */
    public static final String LOG_OPERATION_TYPE = "log_http_request";

    @Override
    public void initDefaults() {
        // Base defaults run first so the settings below override them.
        super.initDefaults();
        // Same value as LOG_OPERATION_TYPE.
        addTag("operationType", "log_http_request");
        setEnabled(false);
        setTimeout(-1L);
        requestType = 2;
    }

    /**
     * Instantiates a new log http request.
     * 
     * @param uriRequest
     *            the uri request
     */
    public LogHttpRequest(HttpUriRequest uriRequest) {
        super(uriRequest);
    }

    /**
     * Nothing extra to prepare for log uploads.
     */
    @Override
    public void prepareRequest(HttpUriRequest httpRequest) {
        
    }

    @Override
    public void configureRequest(HttpUriRequest httpRequest) {
        // Sets flag to -1 each time the request is configured.
        flag = (byte) -1;
    }

}
