package com.valdador.autoupdate.server.util;

import java.util.function.Function;
import java.util.function.Predicate;

public final class Predicates {

    private Predicates() {
    }

    /**
     * @return A predicate testing the result of the function.
     */
    public static <T, R> Predicate<T> compose(Predicate<? super R> predicate, Function<? super T, ? extends R> function) {
        return value -> predicate.test(function.apply(value));
    }
}
