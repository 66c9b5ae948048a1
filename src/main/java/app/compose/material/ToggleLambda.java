/*
 * Calls ToggleContent.toggle with the stored checked and enabled flags, colors, toggle callback
 * and event source, plus the composer. The changed flags get bit 0 set and pass through
 * updateChangedFlags first.
 */
package app.compose.material;

import app.state.flow.EventSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ToggleLambda implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final ToggleColors colors;
    public final Function0 onToggle;
    public final EventSource eventSource;
    public final int changedFlags;

    public ToggleLambda(final boolean checked, final boolean enabled, final ToggleColors colors, final Function0 onToggle, final EventSource eventSource, final int changedFlags) {
        this.checked = checked;
        this.enabled = enabled;
        this.colors = colors;
        this.onToggle = onToggle;
        this.eventSource = eventSource;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        final int updateChangedFlags = ChangedFlags.updateChangedFlags(this.changedFlags | 0x1);
        // checked comes before enabled; both are booleans, so their order here must match toggle's
        // parameters or the two values swap silently.
        ToggleContent.toggle(this.checked, this.enabled, this.colors, this.onToggle, this.eventSource, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
