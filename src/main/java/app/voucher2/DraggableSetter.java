/*
 * Callback that stores each Boolean it receives into the K field of one BottomSheetBehavior;
 * BottomSheetBehaviorEffect remembers one per behavior.
 */
package app.voucher2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DraggableSetter implements Function1 {
    public final BottomSheetBehavior behavior;

    public DraggableSetter(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final Object invoke(Object value) {
        // The unboxing cast throws if value is null or not a Boolean.
        this.behavior.K = (Boolean) value;
        return Unit.INSTANCE;
    }
}
