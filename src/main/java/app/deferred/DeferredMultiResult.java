/*
 * Holds two arguments and a kind; kind 0 passes a List and an ArrayList to ec_2.a, and any other
 * kind passes a Context and a Block to AskedAboutRowKt.b.
 */
package app.deferred;

import android.content.Context;

import app.core.ec_2;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.m5.conversation.ui.components.row.AskedAboutRowKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DeferredMultiResult implements Function0 {
    public final int kind;
    public final Object value;
    public final Object extra;

    /**
     * Unlike the one-argument classes here, kind comes first; value and extra must fit the chosen
     * branch's types or invoke() throws ClassCastException.
     */
    public DeferredMultiResult(int kind, Object value, Object extra) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ec_2.a((List) value, (ArrayList) extra);
            default: return AskedAboutRowKt.b((Context) value, (Block) extra);
        }
    }
}
