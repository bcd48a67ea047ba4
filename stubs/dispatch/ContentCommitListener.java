package dispatch;

import android.os.Bundle;

/* Stand-in for a library type that dispatch.DispatchingCallback implements or calls: called members only. */
public interface ContentCommitListener {
    boolean commitContent(InputContent inputContent, int flags, Bundle opts);
}
