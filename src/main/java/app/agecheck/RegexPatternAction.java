/*
 * A zero-argument action chosen by kind. Kind 0 runs a VerifyButtonParams click action and returns
 * Unit. Any other kind builds a case-insensitive Regex from field e of an O_2 config.
 */
package app.agecheck;

import app.checkout2.VerifyButtonParams;

import b4.O_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class RegexPatternAction implements Function0 {
    public final int kind;
    public final Object config;

    public RegexPatternAction(Object config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // config must be a VerifyButtonParams for kind 0 and an O_2 otherwise, or the cast throws.
        switch (this.kind) {
            case 0:
                ((VerifyButtonParams) this.config).clickAction.invoke();
                return Unit.INSTANCE;
            default:
                String str = ((O_2) this.config).e;
                // A null e gives null rather than a Regex. A new Regex is built on every
                // invocation.
                return str != null ? new Regex(str, RegexOption.IGNORE_CASE) : null;
        }
    }
}
