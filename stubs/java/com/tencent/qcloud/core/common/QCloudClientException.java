// Stand-in for the Tencent COS SDK's client exception (com.tencent.qcloud.core.common, not served).
package com.tencent.qcloud.core.common;

public class QCloudClientException extends Exception {
    public QCloudClientException(String message) {
        super(message);
    }

    public QCloudClientException(Throwable cause) {
        super(cause);
    }
}
