/*
 * Gathers a default-value supplier, an entry path and a codec through chained setters, each
 * overwriting any earlier value and returning the same builder, and turns them into a _CodexEntry
 * bound to the Codex given at build time. It mirrors the archive builder except that the path is
 * set through entryPath.
 */
package dev.midelix.archivist.core.codex.builders;

import com.mojang.serialization.Codec;

import dev.midelix.archivist.api.v1.codex.Codex;
import dev.midelix.archivist.api.v1.codex.CodexEntry;
import dev.midelix.archivist.core.codex._CodexEntry;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public final class _CodexEntryBuilder<T> implements CodexEntry.Builder<T> {

    private @Nullable Supplier<T> defaultValue;
    private @Nullable Codec<T> codec;
    private @Nullable String path;

    @Override public CodexEntry.Builder<T> defaultValue(Supplier<T> supplier) {
        this.defaultValue = supplier;
        return this;
    }

    @Override public CodexEntry.Builder<T> entryPath(String path) {
        this.path = path;
        return this;
    }

    @Override public CodexEntry.Builder<T> entryCodec(Codec<T> codec) {
        this.codec = codec;
        return this;
    }

    /**
     * The null checks are assertions, so they only fire when the JVM runs with assertions enabled.
     */
    @Override public CodexEntry<T> build(Codex codex) {
        assert defaultValue != null : "defaultSupplier() should be defined";
        assert codec != null : "entryCodec() should be defined";
        assert path != null : "entryPath() should be defined";
        return new _CodexEntry<>(codex, defaultValue, codec, path);
    }
}
