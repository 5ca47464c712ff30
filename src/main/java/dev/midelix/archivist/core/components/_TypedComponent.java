/*
 * Pairs a component key with its value. Its factories cast an Object to the key's type without
 * checking, for entries that come from Object-valued maps.
 */
package dev.midelix.archivist.core.components;

import dev.midelix.archivist.api.v1.components.ComponentKey;
import dev.midelix.archivist.api.v1.components.TypedComponent;

import java.util.Map;

public record _TypedComponent<T>(
        ComponentKey<T> key,
        T value
) implements TypedComponent<T> {

    public static TypedComponent<?> fromEntryUnchecked(Map.Entry<ComponentKey<?>, Object> entry) {
        return createUnchecked(entry.getKey(), entry.getValue());
    }

    public static <T> TypedComponent<T> createUnchecked(ComponentKey<T> type, Object value) {
        //noinspection unchecked
        return new _TypedComponent<>(type, (T) value);
    }
}
