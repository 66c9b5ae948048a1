/*
 * Action chosen by kind that mostly returns a helper's result. Kind 0 returns S1_2.f of a voucher
 * input state's code, and 1 returns k4_2.a of a DeviceKey. Kind 2 sends HomeEvent2.Default to a
 * home fragment's view model and returns Unit. Kind 3 returns ComponentActivity.w of an activity.
 * Any other kind returns the static d helper of a lifecycle callback listener.
 */
package app.ui.callbacks2;

import androidx.activity.ComponentActivity;

import app.core.k4_2;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.enums.DeviceKey;
import com.melvotec.consumer.feature.home.HomeEvent2;
import com.melvotec.consumer.feature.home.HomeFragment;

import h0.S1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SimpleActionFunction implements Function0 {
    public final Object target;
    public final int kind;

    public SimpleActionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // code is read when the action runs, not when it is built.
                return S1_2.f(((VoucherInputState) target).code);
            case 1:
                DeviceKey deviceKey = (DeviceKey) target;
                return k4_2.a(deviceKey);
            case 2:
                ((HomeFragment) target).getViewModel().onEvent(HomeEvent2.Default.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ComponentActivity.w((ComponentActivity) target);
            default:
                return BrazeActivityLifecycleCallbackListener.d((BrazeActivityLifecycleCallbackListener) target);
        }
    }
}
