/*
 * Defers one of three actions fed two stored objects and selected by mode. Mode 0 calls
 * DataStoreProvider.Companion.a with a String and a CoroutineScopeImpl, and mode 1 passes an order
 * group's orderId to a resolver's dataStore. Other modes pass a Braze instance and a c_2 to
 * Braze.a.
 */
package lambdas;

import app.order.OrderProductGroup;
import app.outofstock.OutOfStockContext;
import app.outofstock3.OutOfStockResolver;

import app.core.c_2;

import coroutines.CoroutineScopeImpl;

import com.braze.Braze;
import com.braze.storage.DataStoreProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProxyCallable implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    public ProxyCallable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ((DataStoreProvider.Companion) null).a((String) this.first, (CoroutineScopeImpl) this.second);
            case 1:
                OutOfStockResolver outOfStockResolver = (OutOfStockResolver) this.first;
                OrderProductGroup orderProductGroup = (OrderProductGroup) this.second;
                // Only orderId is passed on; no other part of the group is read here.
                outOfStockResolver.dataStore.accept(orderProductGroup.orderId);
                return Unit.INSTANCE;
            default:
                return Braze.a((Braze) this.first, (c_2) this.second);
        }
    }

    /**
     * Always produces the mode 1 form, storing resolver as first and group as second to match the
     * casts in invoke.
     */
    public ProxyCallable(OutOfStockResolver resolver, OrderProductGroup group, OutOfStockContext context) {
        this.mode = 1;
        this.first = resolver;
        this.second = group;
    }
}
