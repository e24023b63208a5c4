/*
 * Callback that decides whether committed input content is consumed; returning true stops the
 * fallback handling.
 */
package app.input;

import android.os.Bundle;

public interface CommitContentListener {
    boolean onCommitContent(ContentInfoHolder contentInfo, int flags, Bundle opts);
}
