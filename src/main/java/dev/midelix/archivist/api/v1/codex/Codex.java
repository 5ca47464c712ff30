/*
 * Loads and saves values of any codex resource at a relative path, under a store named by
 * directory. The Builder turns entry and archive builders into resources, then build yields the
 * Codex.
 */
package dev.midelix.archivist.api.v1.codex;

import dev.midelix.archivist.core.codex.builders._CodexBuilder;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public interface Codex {

    static Builder createBuilder(String directory) {
        return new _CodexBuilder(directory);
    }

    <T> T loadElement(final MinecraftServer server, final CodexResource<T> resource, final Path path);

    <T> void saveElement(final MinecraftServer server, final CodexResource<T> resource, final Path path, final T value);

    /**
     * entry and archive each return the built resource, so callers keep the result to load and
     * save through it later.
     */
    interface Builder {

        <T> CodexEntry<T> entry(final CodexEntry.Builder<T> builder);

        <T> CodexArchive<T> archive(final CodexArchive.Builder<T> builder);

        Codex build();
    }
}
