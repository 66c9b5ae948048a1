/*
 * Handles the Boolean result passed to it. On true it creates an image Uri, passes it to the
 * stored launcher and records it in uriState. On false it calls onDenied, but only when
 * hasPermission reports false.
 */
package app.camera;

import android.content.Context;
import android.net.Uri;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.permissions.ContextExtensionsKt;

public final class CameraPermissionResult implements Function1 {
    public final D0_2 uriState;
    public final Context context;
    public final Function0 onDenied;
    public final c.s_2 launcher;

    public CameraPermissionResult(D0_2 uriState, Context context, Function0 onDenied, c.s_2 launcher) {
        this.uriState = uriState;
        this.context = context;
        this.onDenied = onDenied;
        this.launcher = launcher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        // A result that is not a Boolean throws ClassCastException here.
        boolean booleanValue = ((Boolean) result).booleanValue();
        Context context = this.context;
        if (booleanValue) {
            Uri createImageUri = ReportComposablesKt.createImageUri(context);
            this.launcher.a(createImageUri);
            this.uriState.setValue(createImageUri);
        } else if (!ContextExtensionsKt.hasPermission(context, "android.permission.CAMERA")) {
            this.onDenied.invoke();
        }
        return Unit.INSTANCE;
    }
}
