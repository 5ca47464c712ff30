/*
 * Pairs a key with a value of that key's type. The unchecked factories take an untyped value or a
 * raw map entry and pass them to _TypedComponent without compile-time type checks.
 */
package dev.midelix.archivist.api.v1.components;

import dev.midelix.archivist.core.components._TypedComponent;

import java.util.Map;

public interface TypedComponent<T> {

    static <T> TypedComponent<T> of(ComponentKey<T> type, T value) {
        return new _TypedComponent<>(type, value);
    }

    /**
     * Used where values come out of a Map<ComponentKey<?>, Object>, such as the raw map behind a
     * ComponentMap.
     */
    static TypedComponent<?> fromEntryUnchecked(Map.Entry<ComponentKey<?>, Object> entry) {
        return _TypedComponent.fromEntryUnchecked(entry);
    }

    static <T> TypedComponent<T> createUnchecked(ComponentKey<T> type, Object value) {
        return _TypedComponent.createUnchecked(type, value);
    }

    ComponentKey<T> key();

    T value();
}
