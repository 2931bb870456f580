/*
 * Plain holder returned by AnalyticsApi.init; the constructor's gvc argument is stored as appKey.
 */
package analytics;

public class DnaResult {
    public String status;

    public String appKey;

    public String token;

    public DnaResult(String status, String gvc, String token) {
        this.status = status;
        this.appKey = gvc;
        this.token = token;
    }
}
