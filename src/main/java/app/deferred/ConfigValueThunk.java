/*
 * Kind 0 describes a config value named by a String target. Any other kind performs a
 * TextFieldAction target and returns Unit, so only kind 0 gives the caller a value.
 */
package app.deferred;

import app.core.ConfigReader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import textfield.TextFieldAction;

public final class ConfigValueThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ConfigValueThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ConfigReader.describeValue(((String) target));
            default:
                ((TextFieldAction) target).perform();
                return Unit.INSTANCE;
        }
    }
}
