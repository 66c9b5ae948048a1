/*
 * Holds a title, a subtitle, an enabled flag and a modifier so that SectionHeader.sectionHeader
 * can be called again through this Function2.
 */
package ui.button;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui2.Modifier;

// Re-runs SectionHeader with the captured arguments.
public final class ContentLambdaD implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final Modifier modifier;

    /**
     * The changed argument is not stored in any field.
     */
    public ContentLambdaD(String title, String subtitle, boolean enabled, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the constant 1, so neither the invoke's own int argument nor the
        // constructor's changed value affects them.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
        SectionHeader.sectionHeader(this.title, subtitle, this.enabled, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
