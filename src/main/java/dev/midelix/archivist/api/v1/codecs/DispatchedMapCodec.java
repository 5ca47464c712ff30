/*
 * Public factory for a codec of whole maps, where the codec for each value is chosen from its key
 * by a function; create passes both to _DispatchedMapCodec.
 */
package dev.midelix.archivist.api.v1.codecs;

import com.mojang.serialization.Codec;

import dev.midelix.archivist.core.codecs._DispatchedMapCodec;

import java.util.Map;
import java.util.function.Function;

public interface DispatchedMapCodec<K, V> extends Codec<Map<K, V>> {

    static <K, V> DispatchedMapCodec<K, V> create(Codec<K> keyCodec, Function<K, Codec<? extends V>> valueCodecFunction) {
        return new _DispatchedMapCodec<>(keyCodec, valueCodecFunction);
    }
}
