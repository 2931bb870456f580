package analytics;

public final class ErrorInfo {

    public int code;
    public String message;

    /**
     * Text that fails to parse becomes code 0. Codes other than 101 and 102 get the unknown-error
     * text with the code appended.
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
                    break;
            }
        } catch (Throwable e) {
            this.code = 0;
        }
        // Reached after a parse failure (suffix 0) or for any code other than 101 and 102.
        message = "未知错误_" + this.code;
    }
}
