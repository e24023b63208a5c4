package maps;

/**
 * A map kept in parallel key and value arrays; presenceArray marks each slot, a negative entry
 * being an empty slot. insertionOrder counts structural changes, as SlotIterator checks.
 */
public final class ArrayMap {
    public Object[] keys;
    public Object[] values;
    public int[] presenceArray;
    public int maxCount;
    public int insertionOrder;
    public boolean readOnly;

    public ArrayMap(int capacity) {
        this.keys = new Object[capacity];
        this.values = new Object[capacity];
        this.presenceArray = new int[capacity];
    }

    public void ensureMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void removeEntryAt(int index) {
        this.keys[index] = null;
        this.values[index] = null;
        this.presenceArray[index] = -1;
        this.insertionOrder++;
    }
}
