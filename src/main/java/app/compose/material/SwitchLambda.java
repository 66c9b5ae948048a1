/*
 * Holds two unrelated functions selected by variant. Variant 0 configures a keyframes builder.
 * Every other variant casts its argument to TicketType, passes it to a static helper and returns
 * that helper's result.
 */
package app.compose.material;

import animation.Keyframes;

import io.intercom.android.sdk.blocks.lib.models.TicketType;
import io.intercom.android.sdk.m5.conversation.ui.components.LazyMessageListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda implements Function1 {
    public final int variant;

    public SwitchLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0: {
                final Keyframes.Builder builder = (Keyframes.Builder) o;
                // The total duration is 1332 and the value reaches 290 at 666, exactly halfway.
                // The easing is set on the keyframe at 0.
                builder.duration = 1332;
                builder.at(0, 0.0f).easing = ProgressArc.arcEasing;
                builder.at(666, 290.0f);
                return Unit.INSTANCE;
            }
            default: {
                return LazyMessageListKt.j((TicketType) o);
            }
        }
    }
}
