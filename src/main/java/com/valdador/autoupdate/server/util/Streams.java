/*
 * Supplies a reduce combiner that throws when called, which happens only when a parallel stream
 * merges partial results.
 */
package com.valdador.autoupdate.server.util;

import java.util.function.BinaryOperator;

public final class Streams {

    private Streams() {
    }

    /**
     * @return A combiner for sequential reductions only.
     */
    public static <T> BinaryOperator<T> parallelNotSupported() {
        return (left, right) -> {
            throw new UnsupportedOperationException("Parallel streams are not supported");
        };
    }
}
