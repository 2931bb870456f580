package listener;

/** What ApiMethod.setListener takes: the listener of an interface method's calls. */
public interface MethodListener {
}
