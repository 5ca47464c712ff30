/*
 * Stores component values in a fastutil reference-keyed hash map, so keys match by identity, not
 * equals; this matters because record keys such as _ComponentKey would otherwise be equal whenever
 * their codecs are. Values are held as Object and cast back to the key's type unchecked on read.
 * The getOrCreate, getOrDefault and getTyped methods all build on get, so for them a key mapped to
 * null behaves as if it were absent.
 */
package dev.midelix.archivist.core.components;

import com.google.common.collect.Iterators;

import dev.midelix.archivist.api.v1.components.ComponentKey;
import dev.midelix.archivist.api.v1.components.ComponentMap;
import dev.midelix.archivist.api.v1.components.TypedComponent;

import it.unimi.dsi.fastutil.objects.Reference2ObjectMap;
import it.unimi.dsi.fastutil.objects.Reference2ObjectMaps;
import it.unimi.dsi.fastutil.objects.Reference2ObjectOpenHashMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Supplier;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unchecked")
public final class _ComponentMap implements ComponentMap {

    private final Reference2ObjectMap<ComponentKey<?>, Object> map;

    public _ComponentMap(Map<ComponentKey<?>, Object> map) {
        // Copies the argument into a new map, so later changes to the caller's map do not show up
        // here.
        this.map = new Reference2ObjectOpenHashMap<>(map);
    }

    @Override public boolean has(ComponentKey<?> component) {
        return map.containsKey(component);
    }

    @Override @Nullable public <T> T get(ComponentKey<? extends T> component) {
        return (T) map.get(component);
    }

    @Override public <T> T getOrCreate(ComponentKey<? extends T> component, Supplier<T> factory) {
        final var previous = get(component);
        // A stored null counts as missing: the factory runs and its result replaces the null
        // entry.
        if (previous != null) return previous;
        final var created = factory.get();
        set(component, created);
        return created;
    }

    @Override public <T> T getOrDefault(ComponentKey<? extends T> component, T defaultValue) {
        final var current = get(component);
        return current != null ? current : defaultValue;
    }

    @Override @Nullable public <T> TypedComponent<T> getTyped(ComponentKey<T> component) {
        final var value = get(component);
        // Returns null both for an absent key and for a key mapped to null.
        return value != null ? TypedComponent.of(component, value) : null;
    }

    @Override public <T> TypedComponent<T> getTypedOrThrow(ComponentKey<T> component) {
        // Throws NullPointerException whenever getTyped gives null, i.e. when the key is absent or
        // its value is null.
        return Objects.requireNonNull(getTyped(component));
    }

    @Override public <T> void set(ComponentKey<? extends T> component, T value) {
        map.put(component, value);
    }

    @Override public <T> boolean remove(ComponentKey<T> component) {
        // Reports true only when a non-null value was removed; an entry holding null is still
        // removed but yields false.
        return map.remove(component) != null;
    }

    @Override public Set<ComponentKey<?>> keySet() {
        // Returns the map's own key view, so removals through it change this component map.
        return map.keySet();
    }

    @Override public Iterator<TypedComponent<?>> iterator() {
        // Each entry is converted through TypedComponent.fromEntryUnchecked as soon as it is
        // visited, since fastIterator may reuse one mutable entry object from step to step.
        return Iterators.transform(Reference2ObjectMaps.fastIterator(map), TypedComponent::fromEntryUnchecked);
    }

    @Override public Stream<TypedComponent<?>> stream() {
        // The spliterator's size is the size at the moment stream() is called, and the stream is
        // sequential.
        return StreamSupport.stream(
                Spliterators.spliterator(iterator(), size(),
                        Spliterator.NONNULL |
                                Spliterator.DISTINCT |
                                Spliterator.SIZED |
                                Spliterator.IMMUTABLE),
                false);
    }

    @Override public int size() {
        return map.size();
    }

    @Override public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override public void putAll(Map<ComponentKey<?>, Object> map) {
        // Keys already present, matched by identity, get their values replaced by those from the
        // argument.
        this.map.putAll(map);
    }

    @Override public Map<ComponentKey<?>, Object> asMap() {
        // Hands out a fresh copy, so edits to the returned map never reach this one.
        return new Reference2ObjectOpenHashMap<>(map);
    }

    @Override public void clear() {
        map.clear();
    }

    @Override public String toString() {
        return map.toString();
    }
}
