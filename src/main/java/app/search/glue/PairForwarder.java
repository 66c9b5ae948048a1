/*
 * Function1 that ignores the query it is given and instead calls the submit callback with the
 * stored suggestion's text and its suggestion response query id, so each forwarder always submits
 * the same pair.
 */
package app.search.glue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairForwarder implements Function1 {

    public final QuerySubmitCallback callback;
    public final SuggestionItem pair;

    public PairForwarder(QuerySubmitCallback callback, SuggestionItem pair) {
        this.callback = callback;
        this.pair = pair;
    }

    @Override
    public Object invoke(Object query) {
        String q = (String) query;
        String text = pair.text;
        String suggestionQueryId = pair.suggestionResponseQueryId;
        callback.invoke(text, suggestionQueryId);
        return Unit.INSTANCE;
    }
}
