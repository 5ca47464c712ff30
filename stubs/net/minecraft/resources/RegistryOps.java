// Plain stand-in for Minecraft's RegistryOps (the game is not rebuilt here): hands every call on to the given ops.
package net.minecraft.resources;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.RegistryAccess;

public final class RegistryOps<T> implements DynamicOps<T> {

    private final DynamicOps<T> delegate;

    private RegistryOps(final DynamicOps<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * registryAccess is ignored here; Minecraft's RegistryOps keeps the registries so that
     * registry-aware codecs can look up entries through them.
     */
    public static <T> RegistryOps<T> m_255058_(final DynamicOps<T> ops, final RegistryAccess registryAccess) {
        return new RegistryOps<>(ops);
    }

    @Override public T empty() {
        return delegate.empty();
    }

    @Override public T createInt(int value) {
        return delegate.createInt(value);
    }

    @Override public DataResult<Number> getNumberValue(T input) {
        return delegate.getNumberValue(input);
    }

    @Override public T createString(String value) {
        return delegate.createString(value);
    }

    @Override public DataResult<String> getStringValue(T input) {
        return delegate.getStringValue(input);
    }

    @Override public DataResult<Stream<Pair<T, T>>> getMapValues(T input) {
        return delegate.getMapValues(input);
    }

    @Override public DataResult<T> mergeToMap(T map, Map<T, T> values) {
        return delegate.mergeToMap(map, values);
    }
}
