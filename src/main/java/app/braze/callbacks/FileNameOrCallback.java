/*
 * Function0 whose target is a String for kind 0, handed to BrazeFileUtils.f, and a Function1 for
 * every other kind, which receives ReportImageNavigateToSettings.
 */
package app.braze.callbacks;

import app.support.events.ReportImageEvent;

import com.braze.support.BrazeFileUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FileNameOrCallback implements Function0 {
    public final int kind;
    public final Object target;

    public FileNameOrCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeFileUtils.f((String) this.target);
            // Side-effect branch: the listener's own result is discarded and Unit is returned; a
            // non-Function1 target throws ClassCastException.
            default:
                ((Function1) this.target).invoke(ReportImageEvent.ReportImageNavigateToSettings.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
