/*
 * Turns a no-argument call into onEvent with the AddressSearchIntent.OnBackPressed singleton, so
 * the handler receives the same intent object on every call.
 */
package address.search.compose;

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchDismissLambda implements Function0 {
    public final Function1 onEvent;

    public SearchDismissLambda(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Runs synchronously, and any exception from onEvent propagates out of invoke.
        this.onEvent.invoke(AddressSearchIntent.OnBackPressed.INSTANCE);
        return Unit.INSTANCE;
    }
}
