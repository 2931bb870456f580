package callback;

/** The live room's chat listener: the room keeps one (ShowLiveAudienceActivity.chatListener); it names no calls. */
public interface LiveCallback {
}
