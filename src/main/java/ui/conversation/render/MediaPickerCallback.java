/*
 * Function1 keyed by $id. Id 0 binds the given ListItemRenderer.Item to the stored
 * ListItemRenderer with two zero arguments. Any other id casts the stored state to a Function1,
 * passes it with a Uri to MediaInputSheetContentKt.h, and returns the result.
 */
package ui.conversation.render;

import android.net.Uri;

import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import placement.ListItemRenderer;

public final class MediaPickerCallback implements Function1 {
    public final int $id;
    public final Object $state;

    /**
     * The arguments come state first, then id. The type stored in $state must match the branch
     * that id selects, or invoke fails on the cast.
     */
    public MediaPickerCallback(Object state, int id) {
        this.$id = id;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.$id) {
            case 0:
                ListItemRenderer renderer = (ListItemRenderer) this.$state;
                ListItemRenderer.Item.bind((ListItemRenderer.Item) p, renderer, 0, 0);
                return Unit.INSTANCE;
            default:
                return MediaInputSheetContentKt.h((Function1) this.$state, (Uri) p);
        }
    }
}
