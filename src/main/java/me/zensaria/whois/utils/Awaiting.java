/*
 * Holds the outcome of background work in a single volatile Either: null while pending, left for a
 * value, right for an exception. The worker calls a resolve method when it ends, and readers poll
 * getState, then fetch the matching side.
 */
package me.zensaria.whois.utils;

import com.mojang.datafixers.util.Either;

import org.jspecify.annotations.Nullable;

public class Awaiting<V, E extends Exception> {
    public enum State {
        Resolved,
        Exception,
        NotCompleted
    }

    /**
     * A later resolve call replaces any earlier outcome.
     */
    @Nullable volatile Either<V, E> value = null;

    public boolean isState(State state) {
        return getState() == state;
    }

    public State getState() {
        if (value == null) {
            return State.NotCompleted;
        }
        return value.map(
                x -> State.Resolved,
                x -> State.Exception
        );
    }

    public @Nullable V getValue() {
        // Returns null both while the work is pending and after it has failed.
        if (isState(State.Resolved)) {
            assert value != null;
            return value.left().orElseThrow();
        }
        return null;
    }

    /**
     * Returns the exception only if it was resolved to an exception.
     *
     * @return the resolved exception or null if not resolved to an exception
     */
    public @Nullable E getException() {
        if (isState(State.Exception)) {
            assert value != null;
            return value.right().orElseThrow();
        }
        return null;
    }

    public void resolveValue(V value) {
        this.value = Either.left(value);
    }

    public void resolveException(E exception) {
        this.value = Either.right(exception);
    }
}
