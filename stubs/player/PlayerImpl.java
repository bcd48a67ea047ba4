package player;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public final class PlayerImpl {
    public MediaDetails mediaDetails;

    public static final class InnerListener {
        public final PlayerImpl this$0;

        public InnerListener(PlayerImpl player) {
            this$0 = player;
        }
    }
}
