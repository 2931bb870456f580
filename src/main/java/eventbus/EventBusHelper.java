package eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's handle on the event bus, and the listener type that screens and views implement for
 * the callbacks it relays (coming back to the foreground, camera errors). Every callback does
 * nothing unless overridden.
 */
public interface EventBusHelper {

    static EventBus getDefault() {
        return EventBus.getDefault();
    }

    static EventBus getInstance() {
        return EventBus.getDefault();
    }

    default void onForeground() {
    }

    default void onError() {
    }

    default void onAudioPermissionError() {
    }
}
