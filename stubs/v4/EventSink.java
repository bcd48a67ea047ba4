package v4;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public interface EventSink {
    void accept(Object o);
}
