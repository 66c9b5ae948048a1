/*
 * Five-way callback keyed by the selector: 0 runs a wrapped Function0, 1 passes an hd_2 to ld_2.a,
 * 2 dispatches OnCreateAccountClick, 3 builds an OrderDao_Impl over an OrderDatabase_Impl, and any
 * other value passes a String to BrazeUser.h. Only cases 0 and 2 return Unit; the others return
 * the result of their call.
 */
package app.cart.prompts;

import account.ui.AccountViewModel;
import account.ui.OnCreateAccountClick;

import app.lazy.OrderDao_Impl;

import app.core.hd_2;
import app.core.ld_2;

import com.braze.BrazeUser;
import com.melvotec.consumer.repository.order.impl.database.OrderDatabase_Impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionFunction0 implements Function0<Object> {
    // Selects which action runs on the captured value
    public final int selector;
    /**
     * Its type depends on the selector as above; a mismatch throws ClassCastException inside
     * invoke.
     */
    public final Object target;

    public MultiActionFunction0(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        switch (i) {
            case 0:
                ((Function0) this.target).invoke();
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                return ld_2.a((hd_2) this.target);
            case 2:
                ((AccountViewModel) this.target).dispatch(OnCreateAccountClick.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                OrderDatabase_Impl database = (OrderDatabase_Impl) this.target;
                // A new DAO is built on every invoke; nothing is cached here.
                return new OrderDao_Impl(database);
            // Covers selectors 4 and above as well as negative ones.
            default:
                return BrazeUser.h((String) this.target);
        }
    }
}
