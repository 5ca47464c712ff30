/*
 * Checks that ComponentMap finds values by key identity, covers its accessors and removal, and
 * checks that a ComponentHolder forwards every call to the map it returns.
 */
package dev.midelix.archivist.api.v1.components;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ComponentMapTest {

    private static final ComponentKey<Integer> KILLS = ComponentKey.create(Codec.INT);
    private static final ComponentKey<Integer> DEATHS = ComponentKey.create(Codec.INT);

    @Test
    void valuesAreFoundOnlyByTheirOwnKey() {
        final var map = ComponentMap.create(Map.of());
        map.set(KILLS, 3);
        assertTrue(map.has(KILLS));
        // DEATHS is equal to KILLS as a record but was never set, so every lookup by it misses:
        // has is false, get gives null and getOrDefault gives the fallback.
        assertFalse(map.has(DEATHS));
        assertNull(map.get(DEATHS));
        assertEquals(5, map.getOrDefault(DEATHS, 5));

        // The factory calls fail, so the test stops if getOrCreate runs it for a key that is
        // already present.
        assertEquals(3, map.getOrCreate(KILLS, () -> fail("the factory ran for a present key")));
        // For a missing key, getOrCreate stores the factory's value, as the next get shows.
        assertEquals(9, map.getOrCreate(DEATHS, () -> 9));
        assertEquals(9, map.get(DEATHS));
        assertEquals(Set.of(3, 9), map.stream().map(TypedComponent::value).collect(Collectors.toSet()));

        // Clearing the map that asMap returns leaves both entries in place, as the size check
        // shows.
        map.asMap().clear();
        assertEquals(2, map.size());
        assertEquals(3, map.getTypedOrThrow(KILLS).value());
        // remove reports whether a value was there, so the second call gives false.
        assertTrue(map.remove(KILLS));
        assertFalse(map.remove(KILLS));
        // getTypedOrThrow throws NullPointerException for a key that is absent.
        assertThrows(NullPointerException.class, () -> map.getTypedOrThrow(KILLS));
    }

    @Test
    void holderActsOnItsMap() {
        final var components = ComponentMap.create(Map.of());
        // The holder is a lambda for its one abstract method, which returns the map; its set, get
        // and remove act on that map.
        final ComponentHolder holder = () -> components;
        holder.set(KILLS, 4);
        assertEquals(4, components.get(KILLS));
        assertEquals(4, holder.get(KILLS));
        assertTrue(holder.remove(KILLS));
        assertFalse(components.has(KILLS));
    }
}
