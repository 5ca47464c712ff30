/*
 * Checks the mod's startup and its id helper. initializeMods runs the main entrypoints listed in
 * fabric.mod.json, then a server over a temporary world folder resolves the mod's level resource.
 */
package dev.midelix.archivist;

import static org.junit.jupiter.api.Assertions.assertEquals;

import example.ArchivistExample;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArchivistTest {

    @Test
    void entrypointFromFabricModJsonStartsTheModWithItsCodexFolder(@TempDir Path world) throws Exception {
        ArchivistExample.initializeMods();
        // The server resolves a LevelResource under its world folder, so this expects
        // LEVEL_RESOURCE to name the codex folder.
        assertEquals(world.resolve("codex"), new MinecraftServer(world).m_129843_(Archivist.LEVEL_RESOURCE));
    }

    @Test
    void identifierIsInTheModNamespace() {
        assertEquals("archivist:x", Archivist.identifier("x").toString());
    }
}
