/*
 * Returns the result of the static InAppMessageImageView.b() call each time it is invoked.
 */
package app.inapp.callbacks;

import com.braze.ui.inappmessage.views.InAppMessageImageView;

import kotlin.jvm.functions.Function0;

public final class ImageViewBSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return InAppMessageImageView.b();
    }
}
