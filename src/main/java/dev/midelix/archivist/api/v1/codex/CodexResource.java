/*
 * What a Codex needs to store one value: parent, default, codec and path.
 */
package dev.midelix.archivist.api.v1.codex;

import com.mojang.serialization.Codec;

public interface CodexResource<T> {

    Codex parent();

    T defaultValue();

    Codec<T> codec();

    String path();
}
