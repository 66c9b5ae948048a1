/*
 * A no-argument callback that sends the EditNameClick event singleton to the onClick handler
 * captured at construction; each invocation sends that same instance and returns Unit.
 */
package app.accountdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsEvent;

public final class ClickOnlyLambda implements Function0 {

    public final Function1 onClick;

    public ClickOnlyLambda(Function1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        final Object event = AccountDetailsEvent.EditNameClick.INSTANCE;
        this.onClick.invoke(event);
        return Unit.INSTANCE;
    }

}
