/*
 * Wraps an InputConnection so rich content committed by an input method goes to a listener first.
 * The content falls back to the wrapped connection when the listener declines it.
 */
package app.input;

import app.data.ScheduleSeeder;

import android.os.Bundle;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import android.view.inputmethod.InputConnection;

public final class CommitContentInputConnection extends InputConnectionWrapper {
    public final CommitContentListener commitDelegate;

    public CommitContentInputConnection(InputConnection target, CommitContentListener commitDelegate) {
        // false makes the wrapper immutable, so its target cannot be replaced later.
        super(target, false);
        this.commitDelegate = commitDelegate;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // A null InputContentInfo reaches the listener as null rather than as an empty holder.
        ContentInfoHolder contentInfoHolder = inputContentInfo != null ? new ContentInfoHolder(new ScheduleSeeder(inputContentInfo)) : null;
        if (this.commitDelegate.onCommitContent(contentInfoHolder, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
