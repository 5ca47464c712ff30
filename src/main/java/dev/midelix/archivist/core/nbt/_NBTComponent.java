/*
 * Reads and writes one codec-encoded value at a dot-separated path inside a compound NBT tag. The
 * builder splits the path into keys; write walks the nested compounds for every key but the last,
 * creating levels where lookup gives null, then stores the encoded value under the last key, while
 * read walks all keys and decodes whatever it finds there. Problems are passed as messages to
 * separate write and read handlers, which by default discard them, instead of being thrown.
 */
package dev.midelix.archivist.core.nbt;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;

import dev.midelix.archivist.api.v1.nbt.NBTComponent;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;

import org.jetbrains.annotations.Nullable;

public record _NBTComponent<T>(
        String[] path,
        Codec<T> codec,
        Consumer<String> writeErrorHandler,
        Consumer<String> readErrorHandler
) implements NBTComponent<T> {

    @Override public void write(@Nullable Tag tag, T value) {
        if (tag instanceof CompoundTag root) {
            var current = root;
            // Stops before the last key: for "a.b.c" it descends through a and b, and c receives
            // the value; a single-key path writes straight into the root.
            for (var i = 0; i < path.length - 1; i++) {
                final var key = path[i];
                final var existing = current.m_128423_(key);
                if (existing == null) {
                    final var next = new CompoundTag();
                    current.m_128365_(key, next);
                    current = next;
                } else if (existing instanceof CompoundTag compound) {
                    current = compound;
                } else {
                    // Aborts without overwriting the conflicting value; compounds already created
                    // for earlier keys stay in the tag.
                    writeErrorHandler.accept("Path conflict at '%s' (expected compound, got %s)".formatted(key, existing.getClass().getSimpleName()));
                    return;
                }
            }
            final var last = path[path.length - 1];
            final var result = codec.encodeStart(NbtOps.f_128958_, value);
            // Effectively final copy so the lambda below can capture the loop's last level.
            final var finalCurrent = current;
            // On encode failure nothing is stored and the codec's message is reported with the
            // last key.
            result.result().ifPresentOrElse(
                    encoded -> finalCurrent.m_128365_(last, encoded),
                    () -> result.error().ifPresent(error -> errorOnWrite(last, error.message())));
        } else {
            writeErrorHandler.accept("Root tag is not a CompoundTag or is null");
        }
    }

    @Override public Optional<T> read(@Nullable Tag tag) {
        if (tag instanceof CompoundTag root) {
            @Nullable Tag current = root;
            // A missing key returns empty without calling the handler; for "a.b.c" where a.b holds
            // a non-compound, the failure is reported at 'c'.
            for (final var key : path) {
                if (!(current instanceof CompoundTag compound)) {
                    readErrorHandler.accept("Path traversal failed at '%s' (not a compound)".formatted(key));
                    return Optional.empty();
                } else if (!compound.m_128441_(key)) return Optional.empty();
                current = compound.m_128423_(key);
            }
            // resultOrPartial forwards any error to errorOnRead but still returns a partial result
            // if the codec produced one; getFirst drops the leftover input.
            final var result = codec.decode(NbtOps.f_128958_, current);
            return result.resultOrPartial(this::errorOnRead).map(Pair::getFirst);
        } else {
            readErrorHandler.accept("Root tag is not a CompoundTag or is null");
            return Optional.empty();
        }
    }

    private void errorOnWrite(String key, String message) {
        writeErrorHandler.accept("Encode error at '%s': %s".formatted(key, message));
    }

    private void errorOnRead(String message) {
        // Read errors name the full joined path, while write errors name only the last key.
        readErrorHandler.accept("Decode error at '%s': %s".formatted(String.join(".", path), message));
    }

    public static class BuilderImpl<T> implements Builder<T> {

        /**
         * Shared no-op handler so errors are silently dropped unless a handler is set.
         */
        private static final Consumer<String> IGNORED_ERROR_HANDLER = ignored -> {};

        private @Nullable String path;
        private @Nullable Codec<T> codec;
        private Consumer<String> writeErrorHandler = IGNORED_ERROR_HANDLER;
        private Consumer<String> readErrorHandler = IGNORED_ERROR_HANDLER;

        @Override public Builder<T> path(String path) {
            this.path = path;
            return this;
        }

        @Override public Builder<T> codec(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        @Override public Builder<T> writeErrorHandler(Consumer<String> consumer) {
            writeErrorHandler = consumer;
            return this;
        }

        @Override public Builder<T> readErrorHandler(Consumer<String> consumer) {
            readErrorHandler = consumer;
            return this;
        }

        @Override public NBTComponent<T> build() {
            if (path == null || path.isEmpty()) throw new IllegalStateException("Path must not be empty");
            if (codec == null) throw new IllegalStateException("Codec must not be null");
            // The dot is escaped because split takes a regex, so "a.b" becomes keys a and b.
            return new _NBTComponent<>(path.split("\\."), codec, writeErrorHandler, readErrorHandler);
        }
    }
}
