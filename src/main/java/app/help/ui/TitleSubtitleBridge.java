/*
 * Stores a title, a subtitle and a modifier, and each invoke draws
 * SupportScreensKt.TitleWithSubtitle with them and the Composer from the first argument.
 */
package app.help.ui;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class TitleSubtitleBridge implements Function2 {
    public final String subtitle;
    public final String title;
    public final l_2 modifier;

    public TitleSubtitleBridge(String str, String str2, l_2 modifier2, int i) {
        this.title = str;
        this.subtitle = str2;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The title comes first, even though the constructor assigns it from its first argument
        // and the fields list the subtitle first.
        SupportScreensKt.TitleWithSubtitle(this.title, this.subtitle, this.modifier, (Composer) obj, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
