/*
 * A resource holding a single value of one type at a fixed entry path in a parent Codex, with a
 * default used when nothing is stored.
 */
package dev.midelix.archivist.api.v1.codex;

import com.mojang.serialization.Codec;

import dev.midelix.archivist.core.codex.builders._CodexEntryBuilder;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public interface CodexEntry<T> extends CodexResource<T> {

    static <T> Builder<T> createBuilder() {
        return new _CodexEntryBuilder<>();
    }

    @Override
    T defaultValue();

    /**
     * In _CodexEntry this returns defaultValue() when no value is stored or the stored one cannot
     * be read.
     */
    T load(final MinecraftServer server);

    void save(final MinecraftServer server, final T value);

    interface Builder<T> {

        Builder<T> defaultValue(final Supplier<T> defaultSupplier);

        Builder<T> entryPath(final String entryPath);

        Builder<T> entryCodec(final Codec<T> entryCodec);

        CodexEntry<T> build(final Codex parent);
    }
}
