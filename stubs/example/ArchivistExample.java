// Example host (a stand-in for Fabric Loader and the Minecraft server, neither rebuilt here): starts the mod as the
// loader does, then uses the codex over the world folder args[0] as a mod that depends on this one would.
package example;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import dev.midelix.archivist.Archivist;
import dev.midelix.archivist.api.v1.codex.Codex;
import dev.midelix.archivist.api.v1.codex.CodexArchive;
import dev.midelix.archivist.api.v1.codex.CodexEntry;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.minecraft.server.MinecraftServer;

public final class ArchivistExample {

    public static void main(String[] args) throws Exception {
        initializeMods();
        final var server = new MinecraftServer(Path.of(args[0]));

        final var builder = Codex.createBuilder("example");
        final CodexEntry<String> motd = builder.entry(CodexEntry.<String>createBuilder()
                .defaultValue(() -> "").entryPath("motd").entryCodec(Codec.STRING));
        final CodexArchive<Integer> scores = builder.archive(CodexArchive.<Integer>createBuilder()
                .defaultValue(() -> 0).archivePath("scores").entryCodec(Codec.INT));

        motd.save(server, "Welcome to the archive");
        scores.saveEntry(server, "alex", 42);
        System.out.println("motd: " + motd.load(server));
        System.out.println("scores/alex: " + scores.loadEntry(server, "alex"));
        try (final var files = Files.walk(server.m_129843_(Archivist.LEVEL_RESOURCE))) {
            files.filter(Files::isRegularFile).forEach(file -> System.out.println("wrote " + file));
        }
    }

    /**
     * Fabric Loader's part: creates each class that fabric.mod.json names under entrypoints.main
     * and calls its onInitialize().
     */
    public static void initializeMods() throws Exception {
        try (final var reader = new InputStreamReader(
                ArchivistExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Only plain class names are taken here; Fabric Loader also takes {adapter, value}
            // objects and Class::member references.
            for (final var entrypoint : JsonParser.parseReader(reader).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
    }
}
