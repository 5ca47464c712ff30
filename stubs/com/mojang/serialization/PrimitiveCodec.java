// Stand-in for DataFixerUpper's PrimitiveCodec (not served on Maven Central): the shape of Codec.STRING and Codec.INT.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

public interface PrimitiveCodec<A> extends Codec<A> {

    <T> DataResult<A> read(DynamicOps<T> ops, T input);

    <T> T write(DynamicOps<T> ops, A value);

    @Override default <T> DataResult<Pair<A, T>> decode(final DynamicOps<T> ops, final T input) {
        return read(ops, input).map(value -> Pair.of(value, ops.empty()));
    }

    /**
     * A primitive stands alone, so the prefix is not merged in.
     */
    @Override default <T> DataResult<T> encode(final A input, final DynamicOps<T> ops, final T prefix) {
        // DataFixerUpper instead errors on a non-empty prefix.
        return DataResult.success(write(ops, input));
    }
}
