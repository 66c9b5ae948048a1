/*
 * Two zero-argument actions share one Function0, picked by kind: kind 0 sends the recent-search
 * clear event to a Function1 target and returns Unit, and any other kind returns
 * ApplicationValues.buildForApplication for an Application target.
 */
package app.search.glue;

import android.app.Application;

import app.lambda.ApplicationValues;

import com.melvotec.consumer.feature.search.SearchEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchThunk implements Function0 {

    public final int kind;
    public final Object target;

    public SearchThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // A kind paired with the wrong target type throws ClassCastException in that branch's
        // cast.
        switch (kind) {
            case 0: {
                ((Function1) target).invoke(SearchEvent.OnRecentSearchClearClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                return ApplicationValues.buildForApplication((Application) target);
            }
        }
    }
}
