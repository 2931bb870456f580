// Stand-in for the Tencent COS SDK's client-side failure (see CosXmlSimpleService).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message) {
        super(message);
    }
}
