package handlers;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public interface StringHandler {
    void handle(String value);
}
