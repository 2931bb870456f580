package preload;

/** The home user lists' picture preloading: how many cards past the screen get their pictures fetched. */
public final class HomeTopDataView {
    private HomeTopDataView() {
    }

    public static int getPreloadConfig() {
        return 6;
    }
}
