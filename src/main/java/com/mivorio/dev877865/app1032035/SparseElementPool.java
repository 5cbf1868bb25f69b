package com.mivorio.dev877865.app1032035;

import java.util.Arrays;

/**
 * Holds elements for positions that can be any size: once size grows beyond the array, position
 * modulo the array length picks a shared slot, and positions records which position now owns each
 * slot.
 */
public abstract class SparseElementPool<E> {
    private E[] elements;
    private int[] positions;

    private int size;
    private int capacity;
    private int chunkSize;


    protected abstract E createElement();
    protected abstract void recycleElement(E elem);
    protected abstract E[] newArray(int maxSize);

    protected SparseElementPool(int capacity, int chunkSize) {
        this.capacity = capacity;
        this.chunkSize = chunkSize;
    }

    public final E get(int position) {
        ensureCapacity(elements != null ? elements.length : chunkSize, size);

        E element = null;
        if (elements != null) {
            if (elements.length < size) {
                // For example, with 8 slots, positions 3 and 11 share slot 3, and the element
                // there is recycled before it is reused for the other position.
                final int cachePosition = position % elements.length;

                if (elements[cachePosition] == null)
                    elements[cachePosition] = createElement();
                else if (positions == null || positions[cachePosition] != position)
                    recycleElement(elements[cachePosition]);

                if (positions != null)
                    positions[cachePosition] = position;
                element = elements[cachePosition];
            } else {
                if (elements[position] == null)
                    elements[position] = createElement();
                element = elements[position];
            }
        }

        return element;
    }

    public final void ensureCapacity(int newMinCapacity, int newSize) {
        // grow when the requested capacity exceeds the current array
        if (elements != null && newMinCapacity > elements.length) {
            // round the new capacity up to the next multiple of chunkSize
            final int newChunkedCapacity = chunkSize * (1 + newMinCapacity / chunkSize);

            // we already have positions - we have to rearrange them to fit the new space
            if (positions != null) {
                if (null == elements || elements.length < positions.length) // this should be impossible
                    throw new IllegalStateException("positions.length > elements.length");

                final E[] newElements = newArray(newChunkedCapacity);
                final int[] newPositions = new int[newChunkedCapacity];

                // don't use zero here as an indicator value - it's a valid position
                Arrays.fill(newPositions, -1);

                // go through the old array
                for (int i = 0; i < positions.length; i++) {
                    final int pos = positions[i];

                    // copy only valid elements
                    if (pos != -1) {
                        // put it in its new spot
                        final int newPos = pos % newChunkedCapacity;

                        newElements[newPos] = elements[i];
                        newPositions[newPos] = pos;
                    } else if (elements[i] != null) { // recycle unused elements
                        recycleElement(elements[i]);
                    }
                }

                elements = newElements;
                positions = newPositions;
            } else if (null != elements) { // we do not yet have positions - just resize the array to hold the new capacity
                final E[] newElements = newArray(newChunkedCapacity);
                System.arraycopy(elements, 0, newElements, 0, elements.length);

                elements = newElements;
            }
        }

        // if we still haven't made an array yet then create one
        if (null == elements) {
            // room for all the elements - don't need positions
            if (newSize <= Math.max(newMinCapacity, capacity)) {
                elements = newArray(Math.max(newSize, newMinCapacity));
                positions = null;
            } else { // need positions
                elements = newArray(Math.max(newMinCapacity, chunkSize));
                positions = new int[Math.max(newMinCapacity, chunkSize)];

                Arrays.fill(positions, -1);
            }
        }

        size = newSize;
    }
}
