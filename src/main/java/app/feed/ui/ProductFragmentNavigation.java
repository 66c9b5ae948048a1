/*
 * A Function0 that emits one event when called. Kind 0 tells the fragment's view model that the
 * favorite confirmation message was dismissed, and other kinds pass a new EmailChanged event to a
 * Function1.
 */
package app.feed.ui;

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment;

import app.deleteaccount.state.OnFavoriteConfirmationMessageDismissed;
import app.registration.EmailChanged;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductFragmentNavigation implements Function0 {
    public final int kind;
    public final Object captured;

    public ProductFragmentNavigation(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        // The captured object must match the kind, a ProductDetailFragment for kind 0 and a
        // Function1 otherwise, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ((ProductDetailFragment)this.captured).getViewModel().dispatchEvent(OnFavoriteConfirmationMessageDismissed.instance);
                return Unit.INSTANCE;
            }
            default: {
                ((Function1)this.captured).invoke(new EmailChanged(""));
                return Unit.INSTANCE;
            }
        }
    }
}
