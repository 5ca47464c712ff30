// Stand-in for DataFixerUpper's DynamicOps (not served on Maven Central): only the members this project's codecs use.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {

    T empty();

    T createInt(int value);

    DataResult<Number> getNumberValue(T input);

    T createString(String value);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<Pair<T, T>>> getMapValues(T input);

    /**
     * A new map holding the entries of map (which may be empty()) and then the given values.
     */
    DataResult<T> mergeToMap(T map, Map<T, T> values);
}
