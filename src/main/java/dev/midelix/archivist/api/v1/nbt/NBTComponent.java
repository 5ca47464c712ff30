/*
 * Reads and writes one value of type T in an NBT tag. A builder sets the path, the codec, and two
 * Consumer<String> handlers for write and read errors.
 */
package dev.midelix.archivist.api.v1.nbt;

import com.mojang.serialization.Codec;

import dev.midelix.archivist.core.nbt._NBTComponent;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.nbt.Tag;

import org.jetbrains.annotations.Nullable;

public interface NBTComponent<T> {

    static <T> Builder<T> createBuilder() {
        return new _NBTComponent.BuilderImpl<>();
    }

    void write(final @Nullable Tag tag, final T value);

    Optional<T> read(final @Nullable Tag tag);

    /**
     * The default is evaluated eagerly, since orElse takes a value and not a supplier; it is
     * returned whenever read yields an empty Optional.
     */
    default T readOrDefault(final @Nullable Tag tag, final T defaultValue) {
        return read(tag).orElse(defaultValue);
    }

    interface Builder<T> {

        Builder<T> path(final String path);

        Builder<T> codec(final Codec<T> codec);

        Builder<T> writeErrorHandler(final Consumer<String> handler);

        Builder<T> readErrorHandler(final Consumer<String> handler);

        NBTComponent<T> build();
    }
}
