/*
 * Action chosen by kind. Kind 0 calls dismiss on a VoucherDetailFragment and returns Unit. Any
 * other kind returns what ComponentActivity.E yields for the target activity.
 */
package app.ui.callbacks2;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrFinishAction implements Function0 {
    public final Object target;
    public final int kind;

    public DismissOrFinishAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target is cast inside each branch, so a target of the wrong type fails with
        // ClassCastException only when invoked.
        switch (kind) {
            case 0:
                ((VoucherDetailFragment) target).dismiss();
                return Unit.INSTANCE;
            default:
                return ComponentActivity.E((ComponentActivity) target);
        }
    }
}
