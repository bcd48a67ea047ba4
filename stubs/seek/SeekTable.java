package seek;

import java.util.Arrays;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public final class SeekTable {
    private final long[] times;

    /** @param times the seekable times, ascending */
    public SeekTable(long... times) {
        this.times = times;
    }

    /** The last seekable time at or before the given one, or the first when none is. */
    public long targetTimeFor(long time) {
        int index = Arrays.binarySearch(times, time);
        return times[index >= 0 ? index : Math.max(0, -index - 2)];
    }
}
