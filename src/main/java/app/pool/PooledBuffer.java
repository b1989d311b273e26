/*
 * Keeps a growable array of DataChunk (kind 1) or DataBlock (kind 2) entries. Size counts filled
 * slots, each append lowers count, and lowering offset through setOffset or clear drops the slots
 * beyond the 65536-unit pages it still needs. After init, backing is a ByteBuffer, and offset,
 * count and size instead locate a table read by readShort and readIndirectInt.
 */
package app.pool;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.core.DataBlock;
import app.core.DataChunk;
import app.core.IntMath;
import app.core.IntMathCompat;

public class PooledBuffer {
    public final int kind;

    public int offset;
    public int size;
    public int count;

    public Object items;
    public Object backing;

    /**
     * Other kinds share one lazily made EmptyPool as items and leave backing null.
     */
    public PooledBuffer(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                items = new DataChunk[100];
                backing = new DataChunk[1];
                this.size = 0;
                break;
            }
            case 2: {
                items = new DataBlock[100];
                backing = new DataBlock[1];
                this.size = 0;
                break;
            }
            default: {
                if (EmptyPool.INSTANCE == null) {
                    EmptyPool.INSTANCE = new EmptyPool();
                }
                items = EmptyPool.INSTANCE;
                break;
            }
        }
    }

    /**
     * Resets offset to 0 under the lock, trimming if it was positive.
     */
    public void clear() {
        switch (kind) {
            case 1: {
                synchronized (this) {
                    setOffset(0);
                }
                break;
            }
            default: {
                synchronized (this) {
                    setOffset(0);
                }
                break;
            }
        }
    }
    public void setOffset(int value) {
        switch (kind) {
            case 1: {
                synchronized (this) {
                    int lastOffset = this.offset;
                    this.offset = value;
                    if (value < lastOffset) trim();
                }
                break;
            }
            default: {
                synchronized (this) {
                    int lastOffset = this.offset;
                    this.offset = value;
                    if (value < lastOffset) trim();
                }
                break;
            }
        }
    }
    public void trim() {
        switch (kind) {
            case 1: {
                synchronized (this) {
                    // Keeps the pages offset needs minus count, never below 0. For example, offset
                    // 200000 needs 4 pages, so with count 1 and size 6, slots 3 to 5 are nulled
                    // and size becomes 3.
                    int left = Math.max(0, IntMath.divideCeil(offset, 65536) - count);
                    int right = this.size;
                    if (left >= right) return;
                    Arrays.fill((DataChunk[]) items, left, right, null);
                    this.size = left;
                }
                break;
            }
            default: {
                synchronized (this) {
                    int left = Math.max(0, IntMathCompat.divideCeil(offset, 65536) - count);
                    int right = this.size;
                    if (left >= right) return;
                    Arrays.fill((DataBlock[]) items, left, right, null);
                    this.size = left;
                }
                break;
            }
        }
    }
    public int capacity() {
        switch (kind) {
            case 1: {
                synchronized (this) {
                    // Count 2 gives 131072; a negative count gives a negative result.
                    return this.count * 65536;
                }
            }
            default: {
                synchronized (this) {
                    return this.count * 65536;
                }
            }
        }
    }

    /**
     * Reads the short at count plus offset while offset is below size, else returns 0. With count
     * 80 and size 8, readShort(4) reads byte 84 and readShort(8) returns 0.
     */
    public int readShort(int offset) {
        return offset < size ? ((ByteBuffer) backing).getShort(count + offset) : 0;
    }

    public void init(int offset, ByteBuffer backing) {
        this.backing = backing;
        int first = 0;
        if (backing != null) {
            this.offset = offset;
            // Offset minus the int stored there gives the table start, whose first short becomes
            // size: offset 100 holding 20 gives count 80.
            this.count = offset - backing.getInt(offset);
            first = ((ByteBuffer) this.backing).getShort(this.count);
        } else {
            // With no buffer, size 0 makes readShort return 0 for non-negative arguments.
            this.offset = 0;
            this.count = 0;
        }
        this.size = first;
    }

    /**
     * Jumps by the int stored at base plus offset and returns the int at the target: with offset
     * 100, base 4 and 12 stored at byte 104, it reads byte 116.
     */
    public int readIndirectInt(int base) {
        int offset = base + this.offset;
        offset += ((ByteBuffer) backing).getInt(offset);
        return ((ByteBuffer) backing).getInt(offset);
    }


    /**
     * Uses the one-slot array made for kind 1, so it needs backing not yet replaced by init.
     */
    public synchronized void addChunk(DataChunk chunk) {
        DataChunk[] array = (DataChunk[]) backing;
        array[0] = chunk;
        addChunks(array);
    }

    public synchronized void addChunks(DataChunk[] arrayToCopyChunksFrom) {
        int last = size + arrayToCopyChunksFrom.length;
        // Grows on reaching the length, to double or to last if that is larger: length 100, size
        // 99 and two chunks give 200 slots.
        if (last >= ((DataChunk[]) items).length) {
            int newLength = ((DataChunk[]) items).length;
            newLength = newLength + newLength;
            items = Arrays.copyOf(((DataChunk[]) items), Math.max(newLength, last));
        }
        for (int i = 0; i < arrayToCopyChunksFrom.length; i++) {
            DataChunk chunk = arrayToCopyChunksFrom[i];
            ((DataChunk[]) items)[size++] = chunk;
        }
        // Count drops by one per entry, and notifyAll wakes threads waiting on this object.
        count -= arrayToCopyChunksFrom.length;
        notifyAll();
    }

    public synchronized void addBlocks(DataBlock[] blocks) {
        int last = size + blocks.length;
        if (last >= ((DataBlock[]) items).length) {
            int newLength = ((DataBlock[]) items).length;
            newLength = newLength + newLength;
            items = Arrays.copyOf(((DataBlock[]) items), Math.max(newLength, last));
        }
        for (int i = 0; i < blocks.length; i++) {
            DataBlock block = blocks[i];
            ((DataBlock[]) items)[size++] = block;
        }
        count -= blocks.length;
        notifyAll();
    }
}
