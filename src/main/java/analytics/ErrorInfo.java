package analytics;

public final class ErrorInfo {

    public int code;
    public String message;

    /**
     * Text that fails to parse becomes code 0. Codes other than 101 and 102 return early and keep
     * a null message.
     */
    public ErrorInfo(String code) {
        try {
            this.code = Integer.parseInt(code);
            switch (this.code) {
                case 101:
                    message = "通讯异常，请检查网络是否通畅";
                    return;
                case 102:
                    message = "未知错误，建议联系客服";
                    return;
                default:
                    return;
            }
        } catch (Throwable e) {
            this.code = 0;
        }
        // Reached only after a parse failure, so the suffix here is always 0.
        message = "未知错误_" + this.code;
    }
}
