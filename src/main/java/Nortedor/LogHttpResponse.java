package Nortedor;

import com.alipay.mobile.common.transport.http.HttpUrlHeader;

import http.HttpUrlResponse;

import java.io.InputStream;

/**
 * The response for uploading the log.
 */
public class LogHttpResponse extends HttpUrlResponse {
    
    /**
     * Instantiates a new log http response.
     * @param requestHeaders the request headers
     * @param statusCode the status code
     * @param statusText the status text
     * @param responseContent the response body
     */
    public LogHttpResponse(HttpUrlHeader requestHeaders, int statusCode,
            String statusText, InputStream responseContent) {
        // Adds no behaviour of its own. Every argument is forwarded unchanged to HttpUrlResponse.
        super(requestHeaders, statusCode, statusText, responseContent);
    }
}
