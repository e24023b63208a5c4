/*
 * Holds cursor state over an ArrayMap's slots, and also reads shorts from a ByteBuffer kept in the
 * same map field. For iteration, skipEmpty moves nextIndex past slots whose presence value is
 * negative, and hasNext compares nextIndex with maxCount. remove deletes the entry at lastIndex,
 * then clears lastIndex and resyncs expectedModCount with the map's insertionOrder.
 */
package collect;

import maps.ArrayMap;
import app.profile.ProfileInstallerHelper;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

// The fields serve both a buffer reader (readShort) and an iterator over an ArrayMap.
public abstract class SlotIterator {
    public int expectedModCount;
    public int lastIndex;
    public Object map;
    public int nextIndex;

    /**
     * Creates the shared ProfileInstallerHelper instance on first construction; the int
     * constructor skips this.
     */
    public SlotIterator() {
        if (ProfileInstallerHelper.INSTANCE == null) {
            ProfileInstallerHelper.INSTANCE = new ProfileInstallerHelper(9);
        }
    }

    /**
     * Returns 0 for any index at or past expectedModCount; otherwise it reads at byte offset
     * lastIndex + index, so lastIndex 4 and index 2 read bytes 6 and 7.
     */
    public int readShort(int p_index) {
        return p_index < this.expectedModCount ? ((ByteBuffer) this.map).getShort(this.lastIndex + p_index) : 0;
    }

    public void checkForComodification() {
        if (((ArrayMap) this.map).insertionOrder != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Stops at the first slot whose presence value is zero or more, or at maxCount; with presence
     * values -1, -1, 3 and nextIndex 0, it leaves nextIndex at 2.
     */
    public void skipEmpty() {
        while (true) {
            int i = this.nextIndex;
            ArrayMap arrayMap = (ArrayMap) this.map;
            if (i >= arrayMap.maxCount || arrayMap.presenceArray[i] >= 0) {
                return;
            } else {
                this.nextIndex = i + 1;
            }
        }
    }

    /**
     * Does not skip empty slots itself, so its answer is only accurate right after skipEmpty.
     */
    public boolean hasNext() {
        return this.nextIndex < ((ArrayMap) this.map).maxCount;
    }

    public void remove() {
        checkForComodification();
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        ArrayMap arrayMap = (ArrayMap) this.map;
        arrayMap.ensureMutable();
        arrayMap.removeEntryAt(this.lastIndex);
        // Clearing lastIndex makes a second remove without an intervening next throw. Resyncing
        // expectedModCount keeps this iterator's own removal from tripping checkForComodification.
        this.lastIndex = -1;
        this.expectedModCount = arrayMap.insertionOrder;
    }

    public SlotIterator(int i) {
    }
}
