/*
 * Defines a component key as a record whose only state is the codec for its value type.
 */
package dev.midelix.archivist.core.components;

import com.mojang.serialization.Codec;

import dev.midelix.archivist.api.v1.components.ComponentKey;

public record _ComponentKey<T>(Codec<T> codec) implements ComponentKey<T> {}
