// Stand-in for DataFixerUpper's DataResult (not served on Maven Central): a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {

    private final Optional<R> result;
    private final Optional<PartialResult<R>> error;

    private DataResult(final Optional<R> result, final Optional<PartialResult<R>> error) {
        this.result = result;
        this.error = error;
    }

    public static <R> DataResult<R> success(final R result) {
        return new DataResult<>(Optional.of(result), Optional.empty());
    }

    public static <R> DataResult<R> error(final Supplier<String> message) {
        return new DataResult<>(Optional.empty(), Optional.of(new PartialResult<>(message)));
    }

    public Optional<R> result() {
        return result;
    }

    public Optional<PartialResult<R>> error() {
        return error;
    }

    /**
     * An error goes to onError; this stand-in keeps no partial value, so the result is then empty.
     */
    public Optional<R> resultOrPartial(final Consumer<String> onError) {
        error.ifPresent(partial -> onError.accept(partial.message()));
        return result;
    }

    public <R2> DataResult<R2> map(final Function<? super R, ? extends R2> function) {
        return flatMap(value -> success(function.apply(value)));
    }

    /**
     * Errors here never carry a partial value, so map and flatMap never run the function on an
     * error; DataFixerUpper's DataResult runs it on the partial value when one is present.
     */
    public <R2> DataResult<R2> flatMap(final Function<? super R, ? extends DataResult<R2>> function) {
        return result.isPresent() ? function.apply(result.get()) : error(error.orElseThrow().message);
    }

    public static final class PartialResult<R> {

        private final Supplier<String> message;

        private PartialResult(final Supplier<String> message) {
            this.message = message;
        }

        public String message() {
            return message.get();
        }
    }
}
