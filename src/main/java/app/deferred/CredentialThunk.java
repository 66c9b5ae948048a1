/*
 * Defers one of three calls, each taking two payloads whose types depend on kind. Kind 0 passes an
 * m9_2 and a String to mf_2.a. Kind 1 builds a ListItemProvider from a state holder of list
 * content and a ListState. Any other kind passes a
 * CredentialProviderCreatePublicKeyCredentialController and a JSONException to a static helper on
 * that controller.
 */
package app.deferred;

import app.core.m9_2;
import app.core.mf_2;

import runtime.ReadableState;

import layout.KeyIndexMap;

import lazylist.ListIntervalContent;
import lazylist.ListItemProvider;
import lazylist.ListState;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;

import org.json.JSONException;

public final class CredentialThunk implements Function0 {
    public final int kind;
    public final Object arg;
    /**
     * Second payload. Every branch uses it, and, like arg, its required class depends on kind.
     */
    public final Object arg2;

    /**
     * Unlike the other constructors in this package, kind comes first, ahead of both payloads.
     */
    public CredentialThunk(int kind, Object arg, Object arg2) {
        this.kind = kind;
        this.arg = arg;
        this.arg2 = arg2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return mf_2.a((m9_2) this.arg, (String) this.arg2);
            case 1:
                ReadableState stateRef = (ReadableState) this.arg;
                ListState state = (ListState) this.arg2;
                // The content is read from the state holder at invoke time, so each call sees the
                // value current at that moment.
                ListIntervalContent intervalContent = (ListIntervalContent) stateRef.getValue();
                // The KeyIndexMap is built fresh on each call from the nearest range and the
                // current content, so the provider is never reused across invokes.
                KeyIndexMap keyIndexMap = new KeyIndexMap(((IntRange) state.position.nearestRange.getValue()), intervalContent);
                return new ListItemProvider(state, intervalContent, keyIndexMap);
            default:
                // Passes both payloads to the controller's static helper and returns its result; a
                // wrong type in either fails the cast.
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$p2ejyZfFzISnqWGB5xuk0Ww1tK8((CredentialProviderCreatePublicKeyCredentialController) this.arg, (JSONException) this.arg2);
        }
    }
}
