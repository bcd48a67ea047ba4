package v4;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public final class ListenerList {
    public interface Event {
        void invoke(Object listener);
    }
}
