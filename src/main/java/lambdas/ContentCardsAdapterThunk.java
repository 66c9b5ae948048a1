/*
 * Supplier over five static no-argument calls; the kind code, fixed when the thunk is built, picks
 * the call, and invoke returns its result directly.
 */
package lambdas;

import app.core.e2_2;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;

import kotlin.jvm.functions.Function0;

public final class ContentCardsAdapterThunk implements Function0 {
    /**
     * Values 0 to 3 each have a branch; 4 and any other int share the default branch.
     */
    public final int kind;

    public ContentCardsAdapterThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContentCardsDataStoreProvider$Companion.b();
            case 1:
                return e2_2.q();
            case 2:
                return ContentCardAdapter.j();
            case 3:
                return Braze.Q0();
            default:
                return BrazeNotificationUtils.e();
        }
    }
}
