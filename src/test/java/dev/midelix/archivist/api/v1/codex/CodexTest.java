/*
 * Exercises codex storage under the world's codex folder. An entry is one JSON file at
 * codex/<codex name>/<entry path>.json, and an archive keeps one such file for each id under its
 * archive path. A missing, empty or malformed file loads the builder's default instead of failing.
 */
package dev.midelix.archivist.api.v1.codex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.Codec;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CodexTest {

    @TempDir
    Path world;

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh builder named data
     * and every file lands under codex/data.
     */
    private final Codex.Builder codex = Codex.createBuilder("data");

    @Test
    void entryIsSavedAsJsonAndLoadsItsDefaultWhenMissingEmptyOrBroken() throws Exception {
        final var server = new MinecraftServer(world);
        final var entry = codex.entry(CodexEntry.<String>createBuilder()
                .defaultValue(() -> "none").entryPath("config/motd").entryCodec(Codec.STRING));
        // Nothing has been saved yet, so the file is missing and the default supplier gives none.
        assertEquals("none", entry.load(server));

        entry.save(server, "hello");
        final var file = world.resolve("codex/data/config/motd.json");
        // Codec.STRING encodes to a JSON string primitive, so the file holds the text in quotes.
        assertEquals("\"hello\"", Files.readString(file));
        assertEquals("hello", entry.load(server));

        Files.writeString(file, "");
        assertEquals("none", entry.load(server));
        Files.writeString(file, "{ broken");
        assertEquals("none", entry.load(server));
    }

    @Test
    void archiveKeepsOneFilePerId() {
        final var server = new MinecraftServer(world);
        final var scores = codex.archive(CodexArchive.<Integer>createBuilder()
                .defaultValue(() -> 0).archivePath("scores").entryCodec(Codec.INT));
        scores.saveEntry(server, "alex", 3);
        scores.saveEntry(server, "sam", 7);

        assertTrue(Files.isRegularFile(world.resolve("codex/data/scores/alex.json")));
        assertTrue(Files.isRegularFile(world.resolve("codex/data/scores/sam.json")));
        assertEquals(3, scores.loadEntry(server, "alex"));
        assertEquals(7, scores.loadEntry(server, "sam"));
        // An id with no file gives the default, 0.
        assertEquals(0, scores.loadEntry(server, "nobody"));
    }
}
