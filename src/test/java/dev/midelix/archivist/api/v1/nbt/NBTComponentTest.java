/*
 * Checks NBTComponent, which stores a codec's value at a dotted path inside a CompoundTag. A write
 * creates any missing compounds along the path. Errors go to the handlers, and this class collects
 * them into one list so that each test can compare the messages in order.
 */
package dev.midelix.archivist.api.v1.nbt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

class NBTComponentTest {

    /**
     * Both handlers of every component made through component() add to this list. JUnit gives each
     * test a new, empty one.
     */
    private final List<String> errors = new ArrayList<>();

    private <T> NBTComponent<T> component(String path, Codec<T> codec) {
        return NBTComponent.<T>createBuilder().path(path).codec(codec)
                .writeErrorHandler(errors::add).readErrorHandler(errors::add).build();
    }

    @Test
    void writesMissingCompoundsAndReadsTheLeafBack() {
        final var tag = new CompoundTag();
        final var kills = component("stats.combat.kills", Codec.INT);
        kills.write(tag, 12);
        // Writing to stats.combat.kills created the compounds stats and combat, and then the kills
        // leaf inside them.
        assertTrue(((CompoundTag) ((CompoundTag) tag.m_128423_("stats")).m_128423_("combat")).m_128441_("kills"));
        assertEquals(Optional.of(12), kills.read(tag));
        // deaths is absent from combat, so readOrDefault gives the fallback without reporting an
        // error, as the empty list below confirms.
        assertEquals(0, component("stats.combat.deaths", Codec.INT).readOrDefault(tag, 0));
        assertEquals(List.of(), errors);
    }

    @Test
    void reportsConflictsNullRootsAndDecodeErrors() {
        final var tag = new CompoundTag();
        component("a.b", Codec.STRING).write(tag, "text");
        final var deep = component("a.b.c", Codec.INT);
        // a.b already holds a string, so the walk down to c reports a path conflict instead of
        // replacing the string.
        deep.write(tag, 1);
        // A null root is reported to the handler, not thrown.
        deep.write(null, 1);
        // The read of a.b.c stops at c, because b is not a compound.
        assertEquals(Optional.empty(), deep.read(tag));
        // a.b holds a StringTag, which Codec.INT cannot read, so the decode error is reported with
        // the full path.
        assertEquals(Optional.empty(), component("a.b", Codec.INT).read(tag));
        assertEquals(List.of(
                "Path conflict at 'b' (expected compound, got StringTag)",
                "Root tag is not a CompoundTag or is null",
                "Path traversal failed at 'c' (not a compound)",
                "Decode error at 'a.b': Not a number: StringTag[value=text]"), errors);
    }

    @Test
    void builderRejectsAnEmptyPathOrNoCodec() {
        // build throws IllegalStateException both for an empty path and for a missing codec.
        assertThrows(IllegalStateException.class, () -> NBTComponent.<Integer>createBuilder().path("").codec(Codec.INT).build());
        assertThrows(IllegalStateException.class, () -> NBTComponent.<Integer>createBuilder().path("a").build());
    }
}
