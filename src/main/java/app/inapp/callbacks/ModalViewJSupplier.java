/*
 * Returns the result of the static InAppMessageModalView.j() call each time it is invoked.
 */
package app.inapp.callbacks;

import com.braze.ui.inappmessage.views.InAppMessageModalView;

import kotlin.jvm.functions.Function0;

public final class ModalViewJSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return InAppMessageModalView.j();
    }
}
