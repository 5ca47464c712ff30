// Stand-in for DataFixerUpper's JsonOps (not served on Maven Central): the DynamicOps over Gson's tree.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.stream.Stream;

public final class JsonOps implements DynamicOps<JsonElement> {

    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }

    @Override public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    @Override public JsonElement createInt(int value) {
        return new JsonPrimitive(value);
    }

    @Override public DataResult<Number> getNumberValue(JsonElement input) {
        // Only numeric primitives count here; DataFixerUpper's JsonOps also reads a JSON boolean
        // as 1 or 0.
        if (input instanceof JsonPrimitive primitive && primitive.isNumber()) return DataResult.success(primitive.getAsNumber());
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive primitive && primitive.isString()) return DataResult.success(primitive.getAsString());
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override public DataResult<Stream<Pair<JsonElement, JsonElement>>> getMapValues(JsonElement input) {
        if (!(input instanceof JsonObject object)) return DataResult.error(() -> "Not a JSON object: " + input);
        return DataResult.success(object.entrySet().stream()
                .map(entry -> Pair.of(new JsonPrimitive(entry.getKey()), entry.getValue())));
    }

    @Override public DataResult<JsonElement> mergeToMap(JsonElement map, Map<JsonElement, JsonElement> values) {
        if (!(map instanceof JsonObject) && map != empty()) return DataResult.error(() -> "Not a JSON object: " + map);
        final var merged = map instanceof JsonObject object ? object.deepCopy() : new JsonObject();
        for (final var entry : values.entrySet()) {
            final var key = entry.getKey();
            if (!(key instanceof JsonPrimitive primitive && primitive.isString())) return DataResult.error(() -> "Key is not a string: " + key);
            merged.add(key.getAsString(), entry.getValue());
        }
        return DataResult.success(merged);
    }
}
