/*
 * Static helper that maps each element of a list into a new list, keeping the source order.
 */
package com.valdador.autoupdate.server.util;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class Lists {

    private Lists() {
    }

    public static <T, R> List<R> map(List<T> list, Function<? super T, ? extends R> mapper) {
        return list.stream().map(mapper).collect(Collectors.toList());
    }
}
