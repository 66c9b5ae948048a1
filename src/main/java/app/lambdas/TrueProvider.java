/*
 * Reads StoryTrackEvent.value, which can trigger that class's initialization, then returns
 * Boolean.TRUE.
 */
package app.lambdas;

import kotlin.jvm.functions.Function0;

public final class TrueProvider implements Function0 {
    @Override
    public Object invoke() {
        float value = StoryTrackEvent.value;
        return Boolean.TRUE;
    }
}
