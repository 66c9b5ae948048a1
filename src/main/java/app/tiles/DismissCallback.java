/*
 * Always reports false together with formData.buttonState.id to onResult. The id is read when the
 * callback runs, not when it is constructed, and a null buttonState throws NullPointerException.
 */
package app.tiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Invokes dismiss callback with result
public final class DismissCallback implements Function0 {
    public final Function2 onResult;
    public final PreviewTileState formData;

    public DismissCallback(Function2 onResult, PreviewTileState formData) {
        this.onResult = onResult;
        this.formData = formData;
    }

    @Override
    public final Object invoke() {
        boolean success = false;
        String buttonId = formData.buttonState.id;
        onResult.invoke(Boolean.valueOf(success), buttonId);
        return Unit.INSTANCE;
    }
}
