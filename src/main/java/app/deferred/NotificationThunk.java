/*
 * Kind picks one of five static calls. Kind 0 returns the channel message, kinds 2, 3 and 4 each
 * make their own call, and every other kind, 1 included, returns the notification factory
 * companion's create message.
 */
package app.deferred;

import app.core.NotificationLogger;

import com.braze.Braze;
import com.braze.push.BrazeNotificationFactory;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class NotificationThunk implements Function0 {
    public final int kind;

    public NotificationThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return NotificationLogger.channelMessage();
            case 2: return bo.app.e2_2.a();
            case 3: return Braze.P();
            case 4: return BrazeNotificationUtils.d();
            default: return ((BrazeNotificationFactory.Companion) null).createMessage();
        }
    }
}
