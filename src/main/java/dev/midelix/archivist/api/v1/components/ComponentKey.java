/*
 * A typed key that carries the codec for its values; createValueMapCodec uses each key's own codec
 * for the value stored under it.
 */
package dev.midelix.archivist.api.v1.components;

import com.mojang.serialization.Codec;

import dev.midelix.archivist.api.v1.codecs.DispatchedMapCodec;
import dev.midelix.archivist.core.components._ComponentKey;

import java.util.Map;

public interface ComponentKey<T> {

    /**
     * Each call builds a new _ComponentKey instance.
     */
    static <T> ComponentKey<T> create(Codec<T> codec) {
        return new _ComponentKey<>(codec);
    }

    static Codec<Map<ComponentKey<?>, Object>> createValueMapCodec(Codec<ComponentKey<?>> keyCodec) {
        return DispatchedMapCodec.create(keyCodec, ComponentKey::codec);
    }

    Codec<T> codec();
}
