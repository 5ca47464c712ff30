package dev.midelix.archivist.core.codecs;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import dev.midelix.archivist.api.v1.codecs.DispatchedMapCodec;

import it.unimi.dsi.fastutil.objects.Reference2ObjectOpenHashMap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Each value is decoded and encoded with the codec that valueCodecFunction gives for its own key.
 * The first entry that fails makes the whole result an error naming that entry.
 */
public record _DispatchedMapCodec<K, V>(
        Codec<K> keyCodec,
        Function<K, Codec<? extends V>> valueCodecFunction
) implements DispatchedMapCodec<K, V> {

    /**
     * Decoded keys are kept by identity, as _ComponentMap does, so distinct keys that are equal
     * (two component keys with one codec) stay apart.
     */
    @Override public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
        return ops.getMapValues(input).flatMap(entries -> {
            final Map<K, V> decoded = new Reference2ObjectOpenHashMap<>();
            // The stream is walked as an Iterable so the first failing entry can return from this
            // lambda at once.
            for (final var entry : (Iterable<Pair<T, T>>) entries::iterator) {
                // The value codec depends on the decoded key, so the key is decoded first and a
                // key error skips the value.
                final var result = keyCodec.decode(ops, entry.getFirst()).flatMap(key -> valueCodecFunction.apply(key.getFirst())
                        .decode(ops, entry.getSecond())
                        .map(value -> Pair.<K, V>of(key.getFirst(), value.getFirst())));
                // The error names the key as it was read, e.g. a JSON string key, not the decoded
                // key.
                if (result.error().isPresent()) return entryError(entry.getFirst(), result);
                final var pair = result.result().orElseThrow();
                decoded.put(pair.getFirst(), pair.getSecond());
            }
            return DataResult.success(Pair.of(decoded, input));
        });
    }

    /**
     * A Codec<? extends V> cannot take a V, so the cast is needed; it assumes each key's codec
     * fits that key's value.
     */
    @SuppressWarnings("unchecked")
    @Override public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
        // Insertion order keeps the output entries in the input map's iteration order.
        final Map<T, T> encoded = new LinkedHashMap<>();
        for (final var entry : input.entrySet()) {
            final var result = keyCodec.encodeStart(ops, entry.getKey()).flatMap(key -> ((Codec<V>) valueCodecFunction.apply(entry.getKey()))
                    .encodeStart(ops, entry.getValue())
                    .map(value -> Pair.of(key, value)));
            if (result.error().isPresent()) return entryError(entry.getKey(), result);
            final var pair = result.result().orElseThrow();
            encoded.put(pair.getFirst(), pair.getSecond());
        }
        // With encodeStart the prefix is ops.empty(), so a fresh map is built.
        return ops.mergeToMap(prefix, encoded);
    }

    private static <R> DataResult<R> entryError(Object entry, DataResult<?> result) {
        return DataResult.error(() -> "Map entry '%s': %s".formatted(entry, result.error().orElseThrow().message()));
    }
}
