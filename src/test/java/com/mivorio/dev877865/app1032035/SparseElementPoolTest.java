/*
 * Unit tests for SparseElementPool through a subclass that counts element creations and
 * recyclings. They check that get makes an element once per position and then reuses it, and that
 * a position sharing a slot with another recycles the element before taking it over. They also
 * check that ensureCapacity keeps elements when it rearranges slots.
 */
package com.mivorio.dev877865.app1032035;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SparseElementPoolTest {

    static final class Pool extends SparseElementPool<StringBuilder> {
        int created;
        int recycled;

        Pool(int capacity, int chunkSize) {
            super(capacity, chunkSize);
        }

        @Override
        protected StringBuilder createElement() {
            created++;
            return new StringBuilder();
        }

        @Override
        protected void recycleElement(StringBuilder elem) {
            recycled++;
            // Clearing the builder is what lets the test see a recycle: the text written for
            // position 3 is gone once position 7 takes the slot.
            elem.setLength(0);
        }

        @Override
        protected StringBuilder[] newArray(int maxSize) {
            return new StringBuilder[maxSize];
        }
    }

    @Test
    public void getReturnsTheElementMadeForThePosition() {
        assertNotNull(new Pool(16, 4).get(3));

        Pool pool = new Pool(16, 4);
        pool.ensureCapacity(4, 8);

        StringBuilder second = pool.get(2);
        assertNotNull(second);
        assertSame(second, pool.get(2));
        assertNotSame(second, pool.get(7));
        // Two creations, for positions 2 and 7; the second get(2) reused its element.
        assertEquals(2, pool.created);
    }

    @Test
    public void sharedSlotsRecycleBeforeReuseAndGrowthRearrangesThem() {
        Pool pool = new Pool(4, 4);
        pool.ensureCapacity(4, 100);

        StringBuilder slot = pool.get(3).append("three");
        assertSame(slot, pool.get(7));
        assertEquals(1, pool.recycled);
        assertEquals("", slot.toString());
        slot.append("seven");
        // Asking again for the position that already owns the slot neither recycles nor clears its
        // element.
        assertSame(slot, pool.get(7));
        assertEquals(1, pool.recycled);

        // 12 slots now: position 7 moves to slot 7 and keeps its element.
        pool.ensureCapacity(8, 100);
        assertSame(slot, pool.get(7));
        assertEquals("seven", slot.toString());
        assertEquals(1, pool.recycled);
        assertEquals(1, pool.created);
    }
}
