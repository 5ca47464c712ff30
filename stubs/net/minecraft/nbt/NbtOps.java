// Plain stand-in for Minecraft's NbtOps (the game is not rebuilt here): the DynamicOps over the stand-in tags.
package net.minecraft.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;
import java.util.stream.Stream;

public final class NbtOps implements DynamicOps<Tag> {

    public static final NbtOps f_128958_ = new NbtOps();

    private NbtOps() {
    }

    @Override public Tag empty() {
        return EndTag.INSTANCE;
    }

    @Override public Tag createInt(int value) {
        return new IntTag(value);
    }

    /**
     * Only IntTag counts as a number here; Minecraft's NbtOps accepts any numeric tag, such as
     * byte, long or double tags.
     */
    @Override public DataResult<Number> getNumberValue(Tag input) {
        if (input instanceof IntTag tag) return DataResult.success(tag.value());
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override public Tag createString(String value) {
        return new StringTag(value);
    }

    @Override public DataResult<String> getStringValue(Tag input) {
        if (input instanceof StringTag tag) return DataResult.success(tag.value());
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override public DataResult<Stream<Pair<Tag, Tag>>> getMapValues(Tag input) {
        if (!(input instanceof CompoundTag compound)) return DataResult.error(() -> "Not a compound: " + input);
        return DataResult.success(compound.tags.entrySet().stream()
                .map(entry -> Pair.of(new StringTag(entry.getKey()), entry.getValue())));
    }

    @Override public DataResult<Tag> mergeToMap(Tag map, Map<Tag, Tag> values) {
        if (!(map instanceof CompoundTag) && map != empty()) return DataResult.error(() -> "Not a compound: " + map);
        final var merged = new CompoundTag();
        if (map instanceof CompoundTag compound) merged.tags.putAll(compound.tags);
        for (final var entry : values.entrySet()) {
            if (!(entry.getKey() instanceof StringTag key)) return DataResult.error(() -> "Key is not a string: " + entry.getKey());
            merged.m_128365_(key.value(), entry.getValue());
        }
        return DataResult.success(merged);
    }
}
