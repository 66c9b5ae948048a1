/*
 * Function0 whose kind picks between two static lookups on a stored String or, for other kinds,
 * sets a stored MutableValue to true.
 */
package app.braze.callbacks;

import app.core.r_2;

import com.braze.support.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.MutableValue;

public final class PermissionOrStateCallback implements Function0 {
    public final int kind;
    public final Object target;

    public PermissionOrStateCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PermissionUtils.j((String) this.target);
            case 1:
                return r_2.d((String) this.target);
            // Boolean.TRUE is written each time, so repeated invokes leave the value true; Unit is
            // returned.
            default:
                ((MutableValue) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
