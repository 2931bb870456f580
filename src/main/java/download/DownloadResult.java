/*
 * Pairs an int result code with either the originating DownloadRequest or a Nnoo0no0_2 callback;
 * each constructor fills just one of the two and leaves the other null until its setter is called.
 */
package download;

import com.heytap.msp.push.callback.Nnoo0no0_2;

/**
 * 下载的结果
 */
public class DownloadResult {

    /**
     * 结果码
     */
    public int code;

    public DownloadRequest request;

    public Nnoo0no0_2 callback;

    public DownloadResult(int code, DownloadRequest request) {
        this.code = code;
        this.request = request;
    }

    public DownloadResult(int code, Nnoo0no0_2 callback) {
        this.code = code;
        this.callback = callback;
    }

    public DownloadRequest getRequest() {
        return request;
    }

    public int getCode() {
        return code;
    }

    public Nnoo0no0_2 getCallback() {
        return callback;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCallback(Nnoo0no0_2 callback) {
        this.callback = callback;
    }

    public void setRequest(DownloadRequest request) {
        this.request = request;
    }

    /**
     * Annotation type used as a holder for the constants 1 and 2, which are implicitly public
     * static final.
     */
    public @interface ResultFlag {
        int RESULT_1 = 1;

        int RESULT_2 = 2;
    }
}
