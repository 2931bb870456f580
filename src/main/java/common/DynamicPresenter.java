package common;

/** App-wide state of the login page: whether the carrier one-key login pre-fetched the number. */
public class DynamicPresenter {
    public static boolean phoneInfoFetched;
}
