/*
 * Unwraps Result2 values in a block that stops at the first failure; pending is a single field, so
 * the instance keeps only the latest failure.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.PublishedApi;

import org.jetbrains.annotations.NotNull;

@PublishedApi
public final class ResultResolver<E> {
    public Failure<? extends E> pending;

    public ResultResolver() {}

    // Returns the success value; a failure is kept in pending and BindingAbort.INSTANCE is thrown.
    public final <V> V resolve(@NotNull Result2<? extends V, ? extends E> result) {
        try {
            if (result instanceof Success) {
                return (V) ((Success) result).value;
            }
            if (result instanceof Failure) {
                this.pending = (Failure) result;
                throw BindingAbort.INSTANCE;
            }
            // A Result2 that is neither Success nor Failure ends in NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same Throwable, unwrapped and undeclared, so BindingAbort
            // and checked exceptions reach the caller unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public ResultResolver(int unused) {}

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
