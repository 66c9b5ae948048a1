/*
 * Function1 that may swap the painter in a result event. A ThirdResult is rebuilt with the
 * fallback painter when its failure is a NullRequestDataException, and with the original painter
 * otherwise; the same RequestData is kept. A null replacement painter leaves the event as it was,
 * and FirstResult and all other events pass through as they are.
 */
package ui.conversation.render;

import coil.request.NullRequestDataException;

import kotlin.jvm.functions.Function1;

import painter.Painter;
import request.RequestData;

// Maps ThirdResult errors to fallback/original painters.
public final class ErrorStateMapper implements Function1 {
    public final Painter fallback;
    public final Painter original;

    public ErrorStateMapper(Painter fallback, Painter original) {
        this.fallback = fallback;
        this.original = original;
    }

    @Override public final Object invoke(Object event) {
        CreateCartForItemsContinuation.HomeEventNone e = (CreateCartForItemsContinuation.HomeEventNone) event;
        // A FirstResult is returned as the same instance, and the cast does not change it.
        if (e instanceof CreateCartForItemsContinuation.HomeEventNone.FirstResult) {
            return (CreateCartForItemsContinuation.HomeEventNone.FirstResult) e;
        } else if (e instanceof CreateCartForItemsContinuation.HomeEventNone.ThirdResult) {
            CreateCartForItemsContinuation.HomeEventNone.ThirdResult result = (CreateCartForItemsContinuation.HomeEventNone.ThirdResult) e;
            RequestData rd = result.requestData;
            // For example, a NullRequestDataException failure with a non-null fallback yields a
            // new ThirdResult that carries the fallback and the same rd.
            if (rd.throwable instanceof NullRequestDataException) {
                Painter p = this.fallback;
                if (p != null) return new CreateCartForItemsContinuation.HomeEventNone.ThirdResult(p, rd);
            } else {
                Painter p = this.original;
                if (p != null) return new CreateCartForItemsContinuation.HomeEventNone.ThirdResult(p, rd);
            }
            // Reached only when the painter chosen above is null, so the incoming ThirdResult is
            // returned as is.
            return result;
        } else {
            return e;
        }
    }
}
