package app.subscription.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.melvotec.consumer.feature.zenterio.v2.ScreenEvent;
import com.melvotec.consumer.feature.zenterio.v2.ZenteRioViewModel;

/**
 * Each invoke sends ScreenEvent.OnBackClick to manager. ZenteRioContent passes this in
 * the onBack position.
 */
public final class ManagerActionAdapter implements Function0 {
    public final ZenteRioViewModel manager;

    public ManagerActionAdapter(ZenteRioViewModel zenteRioViewModel) {
        this.manager = zenteRioViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.manager.onEvent(ScreenEvent.OnBackClick.INSTANCE);
        return Unit.INSTANCE;
    }
}
