/*
 * Lets any type that exposes a ComponentMap offer typed component access. Each default method
 * fetches the map again through getComponents() and forwards to it, so missing keys and null
 * values behave as that map decides.
 */
package dev.midelix.archivist.api.v1.components;

import java.util.function.Supplier;

import javax.annotation.Nullable;

public interface ComponentHolder {

    /**
     * Called by every default method below, so they act on whatever map this returns at that
     * moment.
     */
    ComponentMap getComponents();

    default boolean has(ComponentKey<?> component) {
        return getComponents().has(component);
    }

    @Nullable
    default <T> T get(ComponentKey<? extends T> component) {
        return getComponents().get(component);
    }

    default <T> T getOrCreate(ComponentKey<? extends T> component, Supplier<T> factory) {
        return getComponents().getOrCreate(component, factory);
    }

    default <T> T getOrDefault(ComponentKey<? extends T> component, T defaultValue) {
        return getComponents().getOrDefault(component, defaultValue);
    }

    default <T> void set(ComponentKey<? extends T> component, T value) {
        getComponents().set(component, value);
    }

    default <T> boolean remove(ComponentKey<T> component) {
        return getComponents().remove(component);
    }
}
