package functions;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public interface Mapper {
    Object apply(Object o);
}
