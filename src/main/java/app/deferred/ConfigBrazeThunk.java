/*
 * Kind 0 describes a ConfigReader target, kind 1 a Braze instance, and any other kind a
 * notification id held as a boxed Integer target. Each cast happens only inside invoke.
 */
package app.deferred;

import app.core.ConfigReader;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class ConfigBrazeThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ConfigBrazeThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ConfigReader.describeConfig(((ConfigReader) target));
            case 1: return Braze.describeInstance(((Braze) target));
            default: return BrazeNotificationUtils.describeNotificationId((Integer) target);
        }
    }
}
