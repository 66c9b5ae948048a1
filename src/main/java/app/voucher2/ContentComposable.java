/*
 * Composable lambda that calls the host sheet's Content with the stored callback and the composer
 * it is given, using flags from ChangedFlags.update(1).
 */
package app.voucher2;

import compose.ChangedFlags;
import compose.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final WellaRiaBottomSheet host;
    public final Function1 content;

    public ContentComposable(WellaRiaBottomSheet wellaRiaBottomSheet, Function1 content, int changedFlags) {
        this.host = wellaRiaBottomSheet;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ChangedFlags.update(1);
        // Host and callback are fixed at construction, so only the composer differs from one
        // invocation to the next.
        this.host.Content(this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
