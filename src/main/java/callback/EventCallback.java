package callback;

/***
 * Generic event callback.
 */
public interface EventCallback{
  /**
   * Receives the event name with its status text, result flag and status code.
   */
  void onEvent(String event, String status, boolean result, int statusCode);
}
