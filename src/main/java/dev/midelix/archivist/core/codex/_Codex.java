/*
 * Stores codex values as pretty-printed JSON files in a subfolder, named by directory, of the
 * server's folder for Archivist.LEVEL_RESOURCE. Loading reads and parses the file, then decodes it
 * with the resource's codec using registry-aware ops. If any step fails or the file is missing, it
 * falls back to the resource's default. Saving encodes the value and writes it, creating parent
 * folders first. File errors are logged here and not passed to the caller.
 */
package dev.midelix.archivist.core.codex;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.JsonOps;

import dev.midelix.archivist.Archivist;
import dev.midelix.archivist.api.v1.codex.Codex;
import dev.midelix.archivist.api.v1.codex.CodexResource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.resources.RegistryOps;
import net.minecraft.server.MinecraftServer;

public record _Codex(String directory) implements Codex {

    @Override
    public <T> T loadElement(MinecraftServer server, CodexResource<T> resource, Path path) {
        // A missing file, a parse error or a decode error each leaves an empty Optional, so the
        // default is used; result() keeps only full successes and drops partial decodes.
        return loadJson(resolveResourcePath(server, path))
                .flatMap(json -> resource.codec().decode(registryOps(server), json).map(Pair::getFirst).result())
                .orElseGet(resource::defaultValue);
    }

    @Override
    public <T> void saveElement(MinecraftServer server, CodexResource<T> resource, Path path, T value) {
        // If encoding fails nothing is written, any existing file stays as it was, and nothing is
        // logged.
        resource.codec().encodeStart(registryOps(server), value).result()
                .ifPresent(json -> saveJson(resolveResourcePath(server, path), json));
    }

    private Path resolveResourcePath(final MinecraftServer server, final Path path) {
        // The .json suffix is added to the path's string form, so directory "data" and path
        // homes/abc resolve to data/homes/abc.json inside the level resource folder.
        return server.m_129843_(Archivist.LEVEL_RESOURCE).resolve(directory).resolve(path + ".json");
    }

    private RegistryOps<JsonElement> registryOps(final MinecraftServer server) {
        // Builds RegistryOps over JsonOps from data the server supplies; a new instance is made
        // for every load and save.
        return RegistryOps.m_255058_(JsonOps.INSTANCE, server.m_206579_());
    }

    private Optional<JsonElement> loadJson(final Path path) {
        // A missing file counts as no data rather than an error, so nothing is logged.
        if (Files.notExists(path)) return Optional.empty();
        try (final var reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            // Read and parse failures fall through to the catch, so the caller still gets an empty
            // result.
            return Optional.ofNullable(Streams.parse(new JsonReader(reader)));
        } catch (Exception exception) {
            Archivist.LOGGER.error("Failed to load resource {}", path, exception);
        }
        return Optional.empty();
    }

    private void saveJson(final Path path, final JsonElement element) {
        try {
            // Creates any missing folders, such as an archive's subfolder, before the file is
            // opened; folders that already exist are fine.
            Files.createDirectories(path.getParent());
            // With no open options, newBufferedWriter truncates an existing file, so the new JSON
            // fully replaces the old contents.
            try (final var writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                new GsonBuilder().setPrettyPrinting().create().toJson(element, writer);
            }
        } catch (Exception exception) {
            Archivist.LOGGER.error("Failed to save resource {}", path, exception);
        }
    }
}
