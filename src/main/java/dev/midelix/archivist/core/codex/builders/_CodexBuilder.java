/*
 * Wraps a single _Codex, made from a directory string or given directly, and hands it to every
 * entry and archive builder passed in, so all of them attach to that same codex, which build then
 * returns.
 */
package dev.midelix.archivist.core.codex.builders;

import dev.midelix.archivist.api.v1.codex.Codex;
import dev.midelix.archivist.api.v1.codex.CodexArchive;
import dev.midelix.archivist.api.v1.codex.CodexEntry;
import dev.midelix.archivist.core.codex._Codex;

public record _CodexBuilder(_Codex codex) implements Codex.Builder {

    public _CodexBuilder(String directory) {
        this(new _Codex(directory));
    }

    @Override public <T> CodexEntry<T> entry(CodexEntry.Builder<T> builder) {
        return builder.build(codex);
    }

    @Override public <T> CodexArchive<T> archive(CodexArchive.Builder<T> builder) {
        return builder.build(codex);
    }

    @Override public Codex build() {
        return codex;
    }
}
