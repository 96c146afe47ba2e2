// Stand-in for Guava's ImmutableList.of (com.google.common.collect.s_2.y).
package com.google.common.collect;

import java.util.List;

public final class s_2 {
    public static <E> g0_2<E> y(E element) {
        return new g0_2<>(List.of(element));
    }
}
