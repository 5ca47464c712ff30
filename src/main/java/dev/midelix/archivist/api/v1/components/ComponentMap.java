/*
 * A typed map from component keys to values, iterable as TypedComponent pairs. Its codec is built
 * in two steps: a key codec becomes a dispatched map codec through
 * ComponentKey.createValueMapCodec, and that raw map is then converted to and from a ComponentMap
 * with create and asMap.
 */
package dev.midelix.archivist.api.v1.components;

import com.mojang.serialization.Codec;

import dev.midelix.archivist.core.components._ComponentMap;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

public interface ComponentMap extends Iterable<TypedComponent<?>> {

    static ComponentMap empty() {
        // Passes the shared, unmodifiable Collections.emptyMap() to _ComponentMap.
        return new _ComponentMap(Collections.emptyMap());
    }

    static ComponentMap create(Map<ComponentKey<?>, Object> map) {
        return new _ComponentMap(map);
    }

    /**
     * The key codec alone is enough, because each decoded key supplies the codec for its value.
     */
    static Codec<ComponentMap> createCodec(Codec<ComponentKey<?>> keyCodec) {
        return ComponentMap.createCodecFromMap(ComponentKey.createValueMapCodec(keyCodec));
    }

    static Codec<ComponentMap> createCodecFromMap(Codec<Map<ComponentKey<?>, Object>> codec) {
        // Decoding wraps the raw map with create; encoding reads it back out with asMap.
        return codec.xmap(ComponentMap::create, ComponentMap::asMap);
    }

    boolean has(final ComponentKey<?> component);

    @Nullable
    <T> T get(final ComponentKey<? extends T> component);

    <T> T getOrCreate(final ComponentKey<? extends T> component, final Supplier<T> factory);

    <T> T getOrDefault(final ComponentKey<? extends T> component, final T defaultValue);

    @Nullable
    <T> TypedComponent<T> getTyped(final ComponentKey<T> component);

    <T> TypedComponent<T> getTypedOrThrow(final ComponentKey<T> component);

    <T> void set(final ComponentKey<? extends T> component, final T value);

    <T> boolean remove(final ComponentKey<T> component);

    Set<ComponentKey<?>> keySet();

    @Override
    Iterator<TypedComponent<?>> iterator();

    Stream<TypedComponent<?>> stream();

    int size();

    boolean isEmpty();

    void putAll(Map<ComponentKey<?>, Object> map);

    Map<ComponentKey<?>, Object> asMap();

    void clear();
}
