/*
 * Kind 0 describes a dispatch request and kind 1 runs a wrapped Function0. Kind 2 sends
 * HomeEventNone to a HomeFragment's view model, and any other kind creates a delegate for a
 * ComponentActivity. Kinds 1 and 2 return Unit.
 */
package app.deferred;

import androidx.activity.ComponentActivity;

import app.core.DispatchRequest;
import app.core.MessageDispatcher;

import com.melvotec.consumer.feature.home.HomeEvent2;
import com.melvotec.consumer.feature.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComponentDispatchThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ComponentDispatchThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MessageDispatcher.describeRequest(((DispatchRequest) target));
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 2:
                ((HomeFragment) target).getViewModel().onEvent(HomeEvent2.HomeEventNone.INSTANCE);
                return Unit.INSTANCE;
            default: return ComponentActivity.createDelegate(((ComponentActivity) target));
        }
    }
}
