/*
 * Checks that a ComponentMap codec built from a string-to-key codec round-trips through JSON,
 * through an NBTComponent at a dotted path, and through a codex entry file. It also checks that a
 * value of the wrong type names its key in the decode error, while the codex entry falls back to
 * its default.
 */
package dev.midelix.archivist.api.v1.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import dev.midelix.archivist.api.v1.codex.Codex;
import dev.midelix.archivist.api.v1.codex.CodexEntry;
import dev.midelix.archivist.api.v1.nbt.NBTComponent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ComponentMapCodecTest {

    // KILLS and DEATHS share a codec, so they are equal records: only identity tells them apart.
    private static final ComponentKey<Integer> KILLS = ComponentKey.create(Codec.INT);
    private static final ComponentKey<Integer> DEATHS = ComponentKey.create(Codec.INT);
    private static final ComponentKey<String> NAME = ComponentKey.create(Codec.STRING);
    private static final Map<String, ComponentKey<?>> KEYS = Map.of("kills", KILLS, "deaths", DEATHS, "name", NAME);
    /**
     * Decoding looks a name up in KEYS, so an unknown name gives a null key. Encoding searches
     * KEYS for the entry whose value is the very same key object, using ==, because equals cannot
     * tell KILLS from DEATHS. It throws if the key is not listed.
     */
    private static final Codec<ComponentMap> CODEC = ComponentMap.createCodec(Codec.STRING.xmap(KEYS::get,
            key -> KEYS.entrySet().stream().filter(entry -> entry.getValue() == key).findFirst().orElseThrow().getKey()));

    @TempDir
    Path world;

    /**
     * Builds a new map on each call, so every comparison is between two separate instances with
     * equal contents.
     */
    private static ComponentMap sample() {
        final var map = ComponentMap.create(Map.of());
        map.set(KILLS, 3);
        map.set(DEATHS, 1);
        map.set(NAME, "Alex");
        return map;
    }

    @Test
    void roundTripsThroughJson() {
        final var json = CODEC.encodeStart(JsonOps.INSTANCE, sample()).result().orElseThrow();
        // Gson compares JSON objects member by member as maps, so the order of members does not
        // affect this check.
        assertEquals(JsonParser.parseString("{\"kills\": 3, \"deaths\": 1, \"name\": \"Alex\"}"), json);
        // Contents are compared through asMap, not through the ComponentMap objects themselves,
        // since decoding builds a new instance.
        assertEquals(sample().asMap(), CODEC.decode(JsonOps.INSTANCE, json).result().orElseThrow().getFirst().asMap());
    }

    @Test
    void roundTripsThroughNbt() {
        // The dotted path stores the encoded map under the name components inside a compound named
        // player.
        final var component = NBTComponent.<ComponentMap>createBuilder().path("player.components").codec(CODEC).build();
        final var tag = new CompoundTag();
        component.write(tag, sample());
        assertEquals(sample().asMap(), component.read(tag).orElseThrow().asMap());
    }

    @Test
    void roundTripsThroughCodexEntryAndLoadsTheDefaultForAValueOfTheWrongType() throws Exception {
        final var server = new MinecraftServer(world);
        final var entry = Codex.createBuilder("players").entry(CodexEntry.<ComponentMap>createBuilder()
                .defaultValue(() -> ComponentMap.create(Map.of())).entryPath("alex").entryCodec(CODEC));
        entry.save(server, sample());
        final var file = world.resolve("codex/players/alex.json");
        // The saved file is pretty-printed with two-space indentation, so name appears on its own
        // indented line.
        assertTrue(Files.readString(file).contains("\n  \"name\": \"Alex\""));
        assertEquals(sample().asMap(), entry.load(server).asMap());

        // kills expects an int, so a string value makes decoding fail.
        final var wrongType = "{\"kills\": \"many\"}";
        // The decode error names the entry that failed, so kills appears in its message.
        assertTrue(CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString(wrongType)).error().orElseThrow().message().contains("kills"));
        Files.writeString(file, wrongType);
        // The file no longer decodes, so load gives the default, an empty ComponentMap.
        assertTrue(entry.load(server).isEmpty());
    }
}
