/*
 * An archive backed by a record that maps each entry id to its own file under the archive path.
 * All I/O goes to the parent Codex, which receives this record as the resource so it can use its
 * codec and default.
 */
package dev.midelix.archivist.core.codex;

import com.mojang.serialization.Codec;

import dev.midelix.archivist.api.v1.codex.Codex;
import dev.midelix.archivist.api.v1.codex.CodexArchive;

import java.nio.file.Path;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public record _CodexArchive<T>(Codex parent,
                               Supplier<T> defaultSupplier,
                               Codec<T> codec,
                               String path)
        implements CodexArchive<T> {

    @Override
    public T defaultValue() {
        // The supplier is called on every request, so each fallback gets whatever it returns at
        // that moment.
        return defaultSupplier.get();
    }

    @Override
    public T loadEntry(final MinecraftServer server, final String entryId) {
        // Example: path "homes" and entryId "abc" give Path.of("homes", "abc"), which _Codex
        // resolves to homes/abc.json.
        return parent.loadElement(server, this, Path.of(path, entryId));
    }

    @Override
    public void saveEntry(final MinecraftServer server, final String entryId, final T value) {
        parent.saveElement(server, this, Path.of(path, entryId), value);
    }
}
