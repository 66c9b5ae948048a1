/*
 * Function0 that reads the url of its DeeplinkHeader's button and passes it to the cart item click
 * handler.
 */
package app.search.glue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringForwarder implements Function0 {

    public final CartItemClickHandler callback;
    public final DeeplinkHeader source;

    public StringForwarder(CartItemClickHandler callback, DeeplinkHeader source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public Object invoke() {
        // The header must have a button, since a null button throws NullPointerException here.
        String url = source.button.url;
        callback.invoke(url);
        return Unit.INSTANCE;
    }
}
