// Stand-in for Guava's ImmutableList (com.google.common.collect.g0_2), over an unmodifiable list.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.List;

public final class g0_2<E> extends AbstractList<E> {
    public final List<E> items;

    /**
     * The list is kept as given and not copied, unlike Guava's ImmutableList, which takes its own
     * copy.
     */
    public g0_2(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
