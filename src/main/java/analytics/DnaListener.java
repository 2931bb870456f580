/*
 * Callbacks handed to AnalyticsApi.requestDna: success strings, failure reason, or an ErrorInfo.
 */
package analytics;

public interface DnaListener {

    void onSuccess(String message, String vat);

    void onFailure(String failReason);

    void onResult(ErrorInfo info);
}
