/*
 * Holds the state of one download as a mutable record: package name, trace id, token, status,
 * progress, description, two ActionInfo actions, a loading type and a Nn00nNNo_2 callback. A
 * request comes either from the ten-argument constructor or from the Builder returned by
 * newBuilder(), whose build() passes each builder field into that constructor, so fields never set
 * on the builder arrive as 0 or null. Every field is public and also has a getter and a setter, so
 * any holder of the request can change it after construction. The nested StatusCodes interface
 * lists named int constants.
 */
package download;

import com.heytap.mcs.liquid.model.ActionInfo;
import com.heytap.msp.push.callback.Nn00nNNo_2;

/**
 * 下载请求
 */
public class DownloadRequest {

    /**
     * Dollar-delimited string keys held only as constants; they are not tied to any instance field
     * of this class.
     */
    public static final String LIQUID_SHOW_TYPE = "$liquidShowType$";

    public static final String LIQUID_STATUS = "$liquidStatus$";
    public static final String CLICK_AREA = "$clickArea$";

    /**
     * Plain int flags 1 and 2; nothing in this class compares loadingType or any other field
     * against them.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;


    /**
     * 下载时的traceId
     */
    public static final String TRACE_ID = "$traceId$";

    /**
     * 下载时的groupTraceId
     */
    public static final String GROUP_TRACE_ID = "$groupTraceId$";

    /**
     * 下载的loadingType
     */
    public int loadingType;
    /**
     * 下载的包名
     */
    public String pkgName;
    /**
     * 下载的traceId
     */
    public String traceId;
    /**
     * 下载的token
     */
    public String token;

    /**
     * 下载的状态
     */
    public int status;

    /**
     * 下载的描述信息
     */
    public String desc;

    /**
     * 下载的action
     */
    public ActionInfo action;

    /**
     * 管家的action
     */
    public ActionInfo managerAction;

    /**
     * 下载的进度
     */
    public int percent;

    /**
     * 回调
     */
    public Nn00nNNo_2 callback;

    /**
     * Stores every argument as given, with no validation or copying: null strings, any percent and
     * any status int are accepted, and the ActionInfo and callback objects are shared with the
     * caller. Builder.build() must pass arguments in this order, and the three ints (loadingType,
     * status, percent) would still compile if swapped.
     */
    public DownloadRequest(int loadingType, String pkgName, String traceId,
                           String token, int status, String desc, ActionInfo action,
                           ActionInfo managerAction, int percent, Nn00nNNo_2 callback) {
        this.loadingType = loadingType;
        this.pkgName = pkgName;
        this.traceId = traceId;
        this.token = token;
        this.status = status;
        this.desc = desc;
        this.action = action;
        this.managerAction = managerAction;
        this.percent = percent;
        this.callback = callback;
    }

    /**
     * The only way to get a Builder, because its constructor is private; each call returns a fresh
     * builder with every field at its default.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public int getLoadingType() {
        return loadingType;
    }

    /**
     * Accepts any int, not just the StatusCodes values.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setAction(ActionInfo action) {
        this.action = action;
    }

    public void setCallback(Nn00nNNo_2 callback) {
        this.callback = callback;
    }

    public ActionInfo getManagerAction() {
        return managerAction;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public ActionInfo getAction() {
        return action;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setManagerAction(ActionInfo managerAction) {
        this.managerAction = managerAction;
    }

    /**
     * No clamping is done, e.g. setPercent(150) stores 150 and getPercent() returns 150.
     */
    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setLoadingType(int loadingType) {
        this.loadingType = loadingType;
    }

    public int getPercent() {
        return percent;
    }

    public String getDesc() {
        return desc;
    }

    public Nn00nNNo_2 getCallback() {
        return callback;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Concatenates all ten fields in constructor order, so null fields print as null and action,
     * managerAction and callback contribute their own toString output.
     */
    @Override
    public String toString() {
        return "DownloadRequest{" +
                "loadingType=" + loadingType +
                ", pkgName='" + pkgName + '\'' +
                ", traceId='" + traceId + '\'' +
                ", token='" + token + '\'' +
                ", status=" + status +
                ", desc='" + desc + '\'' +
                ", action=" + action +
                ", managerAction=" + managerAction +
                ", percent=" + percent +
                ", callback=" + callback +
                '}';
    }

    /**
     * Interface constants are implicitly public static final; each name echoes its value, the
     * values are not contiguous and include -2 and 10001 to 10003, and nothing here restricts
     * status to this set.
     */
    public interface StatusCodes {
        int STATUS_38 = 38;

        int STATUS_37 = 37;
        int STATUS_12 = 12;
        int STATUS_13 = 13;
        int STATUS_25 = 25;
        int STATUS_16 = 16;
        int STATUS_17 = 17;
        int STATUS_18 = 18;
        int STATUS_19 = 19;
        int STATUS_20 = 20;

        int STATUS_27 = 27;
        int STATUS_28 = 28;
        int STATUS_29 = 29;
        int STATUS_30 = 30;
        int STATUS_31 = 31;
        int STATUS_35 = 35;
        int STATUS_36 = 36;

        int STATUS_21 = 21;
        int STATUS_24 = 24;
        int STATUS_22 = 22;
        int STATUS_10 = 10;
        int STATUS_10003 = 10003;
        int STATUS_10002 = 10002;
        int STATUS_10001 = 10001;
        int STATUS_11 = 11;
        int STATUS_34 = 34;
        int STATUS_26 = 26;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
        int STATUS_5 = 5;
        int STATUS_6 = 6;
        int STATUS_7 = 7;
        int STATUS_8 = 8;
        int STATUS_9 = 9;
        int STATUS_MINUS_2 = -2;
    }

    /**
     * Fluent builder whose public fields mirror DownloadRequest's; each withX method returns this
     * so calls chain, e.g. newBuilder().withPkgName(p).withStatus(s).build() yields a request with
     * loadingType and percent at 0 and the other references null.
     */
    public static final class Builder {
        /**
         * 下载的包名
         */
        public String pkgName;
        /**
         * 下载的traceId
         */
        public String traceId;
        /**
         * 下载时的token
         */
        public String token;
        /**
         * 下载的状态
         */
        public int status;
        /**
         * 下载的描述信息
         */
        public String desc;
        /**
         * 下载的action
         */
        public ActionInfo action;
        /**
         * 管家的action
         */
        public ActionInfo managerAction;
        /**
         * 下载的进度
         */
        public int percent;
        /**
         * 回调
         */
        public Nn00nNNo_2 callback;

        /**
         * 下载的loadingType
         */
        public int loadingType;

        private Builder() {
        }

        public Builder withTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public Builder withLoadingType(int loadingType) {
            this.loadingType = loadingType;
            return this;
        }

        public Builder withAction(ActionInfo action) {
            this.action = action;
            return this;
        }

        /**
         * Sets managerAction, not action, despite the parameter name.
         */
        public Builder withManagerAction(ActionInfo action) {
            this.managerAction = action;
            return this;
        }

        public Builder withToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Creates a new DownloadRequest on each call from the current field values, so one builder
         * can produce several requests; the references are passed straight through, so those
         * requests share the same ActionInfo and callback instances.
         */
        public DownloadRequest build() {
            return new DownloadRequest(loadingType, pkgName,
                    traceId, token, status, desc, action, managerAction,
                    percent, callback);
        }

        public Builder withPkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        public Builder withPercent(int percent) {
            this.percent = percent;
            return this;
        }

        public Builder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder withCallback(Nn00nNNo_2 callback) {
            this.callback = callback;
            return this;
        }

        public Builder withStatus(int status) {
            this.status = status;
            return this;
        }
    }
}
