// Plain stand-in for Minecraft's CompoundTag (the game is not rebuilt here): named tags in insertion order.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class CompoundTag implements Tag {

    /**
     * Real CompoundTag's HashMap keeps no order.
     */
    final Map<String, Tag> tags = new LinkedHashMap<>();

    public @Nullable Tag m_128423_(final String key) {
        return tags.get(key);
    }

    public @Nullable Tag m_128365_(final String key, final Tag value) {
        return tags.put(key, value);
    }

    public boolean m_128441_(final String key) {
        return tags.containsKey(key);
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
