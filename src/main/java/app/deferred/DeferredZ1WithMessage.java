/*
 * Each invoke() passes the stored owner, message and tag to z1_2.a and returns its result.
 */
package app.deferred;

import app.core.z1_2;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class DeferredZ1WithMessage implements Function0 {
    public final z1_2 owner;
    public final IInAppMessage message;
    public final String tag;

    /**
     * Takes the concrete InAppMessageBase but stores it under the IInAppMessage interface type;
     * all three arguments are held by reference and read on each call.
     */
    public DeferredZ1WithMessage(z1_2 owner, InAppMessageBase message, String tag) {
        this.owner = owner;
        this.message = message;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        IInAppMessage message = this.message;
        String tag = this.tag;
        return z1_2.a(owner, message, tag);
    }
}
