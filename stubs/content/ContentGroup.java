package content;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public final class ContentGroup {
}
