/*
 * A no-argument click action that sends the CheckOutAppClick singleton to the captured callback
 * and returns Unit.
 */
package refinement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickAction implements Function0 {
    public final Function1 $onClick;

    public ClickAction(Function1 onClick) {
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        this.$onClick.invoke(com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementAction.CheckOutAppClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
