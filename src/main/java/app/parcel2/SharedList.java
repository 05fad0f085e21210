package app.parcel2;

import java.util.AbstractList;

/** An empty list that cannot be changed, shared as a default by the readers that need one. */
public final class SharedList<E> extends AbstractList<E> {
    SharedList() {}

    @Override
    public E get(int index) {
        // Always throws: with no elements, no index is valid.
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
