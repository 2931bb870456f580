package com.zy.gamapp.network.model.responseBean;

/**
 * The server's answer as ApiClient hands it on: result code (0 means success), its text, the
 * data as JSON text, and that data parsed into T. A response class that extends this one also
 * gets its own fields filled from the data.
 */
public class BaseResponse<T> {
    private int resultCode;
    private String resultInfo;
    private String data;
    private T responseBean;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public T getResponseBean() {
        return responseBean;
    }

    public void setResponseBean(T responseBean) {
        this.responseBean = responseBean;
    }
}
