/*
 * A resource holding many values of one type, each stored under its own entry id below a shared
 * archive path in a parent Codex.
 */
package dev.midelix.archivist.api.v1.codex;

import com.mojang.serialization.Codec;

import dev.midelix.archivist.core.codex.builders._CodexArchiveBuilder;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public interface CodexArchive<T> extends CodexResource<T> {

    static <T> Builder<T> createBuilder() {
        return new _CodexArchiveBuilder<>();
    }

    @Override
    T defaultValue();

    /**
     * In _CodexArchive the entry id becomes the last path segment, so each id is stored in its own
     * file.
     */
    T loadEntry(final MinecraftServer server, final String entryId);

    void saveEntry(final MinecraftServer server, final String entryId, final T value);

    /**
     * build takes the parent Codex, so the archive is tied to that store's directory.
     */
    interface Builder<T> {

        Builder<T> defaultValue(final Supplier<T> defaultSupplier);

        Builder<T> archivePath(final String archivePath);

        Builder<T> entryCodec(final Codec<T> entryCodec);

        CodexArchive<T> build(final Codex parent);
    }
}
