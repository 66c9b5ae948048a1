/*
 * Defers one of two static calls until invoke, chosen by a fixed mode and fed the two stored
 * objects: n_2.a for mode 0, and BackgroundInAppMessagePreparer.f with a zipped-asset message and
 * a String otherwise.
 */
package lambdas;

import android.content.Context;

import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class AssetFunction implements Function0 {
    public final int mode;
    public final Object first;
    public final Object second;

    public AssetFunction(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The casts run only here, so objects of the wrong type for the mode fail with
        // ClassCastException at invoke time, not at construction.
        switch (this.mode) {
            case 0:
                return com.braze.storage.n_2.a((Context) this.first, (com.braze.storage.n_2) this.second);
            default:
                return BackgroundInAppMessagePreparer.f((IInAppMessageZippedAssetHtml) this.first, (String) this.second);
        }
    }
}
