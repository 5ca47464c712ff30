/*
 * A single-value resource backed by a record and stored at one fixed path. load and save forward
 * to the parent Codex with this record as the resource.
 */
package dev.midelix.archivist.core.codex;

import com.mojang.serialization.Codec;

import dev.midelix.archivist.api.v1.codex.Codex;
import dev.midelix.archivist.api.v1.codex.CodexEntry;

import java.nio.file.Path;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public record _CodexEntry<T>(Codex parent,
                             Supplier<T> defaultSupplier,
                             Codec<T> codec,
                             String path)
        implements CodexEntry<T> {

    @Override
    public T defaultValue() {
        // The supplier is called on each fallback rather than once when the record is built.
        return defaultSupplier.get();
    }

    @Override
    public T load(final MinecraftServer server) {
        // With path "config", _Codex reads config.json in its directory and uses defaultValue() if
        // the file is missing or unreadable.
        return parent.loadElement(server, this, Path.of(path));
    }

    @Override
    public void save(final MinecraftServer server, final T value) {
        parent.saveElement(server, this, Path.of(path), value);
    }
}
