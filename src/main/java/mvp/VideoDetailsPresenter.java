package mvp;

/** The single video page's presenter: the moment presenter, its details under the page's name. */
public class VideoDetailsPresenter extends presenter.VideoDetailsPresenter {
    public void getVideoDetails(Object owner, String momentId, String userId) {
        loadVideoDetails(owner, momentId, userId);
    }
}
