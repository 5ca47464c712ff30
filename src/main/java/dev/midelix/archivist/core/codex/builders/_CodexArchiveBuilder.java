/*
 * Collects a default-value supplier, an archive path and a codec through chained setters, then
 * passes them with the given Codex to a new _CodexArchive. Each setter overwrites any earlier
 * value and returns this same builder, so calls may come in any order. The build method checks
 * that all three were set only through Java assertions, which run only when assertions are
 * enabled.
 */
package dev.midelix.archivist.core.codex.builders;

import com.mojang.serialization.Codec;

import dev.midelix.archivist.api.v1.codex.Codex;
import dev.midelix.archivist.api.v1.codex.CodexArchive;
import dev.midelix.archivist.core.codex._CodexArchive;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public final class _CodexArchiveBuilder<T> implements CodexArchive.Builder<T> {

    private @Nullable Supplier<T> defaultValue;
    private @Nullable Codec<T> codec;
    private @Nullable String path;

    @Override public CodexArchive.Builder<T> defaultValue(Supplier<T> supplier) {
        this.defaultValue = supplier;
        return this;
    }

    @Override public CodexArchive.Builder<T> archivePath(String path) {
        this.path = path;
        return this;
    }

    @Override public CodexArchive.Builder<T> entryCodec(Codec<T> codec) {
        this.codec = codec;
        return this;
    }

    /**
     * The Codex is supplied at build time rather than stored, so one configured builder can
     * produce archives for different codices.
     */
    @Override public CodexArchive<T> build(Codex codex) {
        assert defaultValue != null : "defaultSupplier() should be defined";
        assert path != null : "archivePath() should be defined";
        assert codec != null : "entryCodec() should be defined";
        return new _CodexArchive<>(codex, defaultValue, codec, path);
    }
}
