/*
 * Click handler for taking a photo, with three paths based on camera permission. If the self-check
 * returns 0, it creates a new image Uri, passes it to permissionLauncher and records it in
 * uriState. Otherwise, if hasPermission reports true, it makes the stored CameraPermissionState
 * visible. If neither holds, it passes the permission name to uriLauncher.
 */
package app.camera;

import android.content.Context;
import android.net.Uri;

import h0.D0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.permissions.ContextExtensionsKt;

public final class CameraPermissionAction implements Function0 {
    public final Context context;
    public final D0_2 uriState;
    public final D0_2 permissionState;
    public final c.s_2 uriLauncher;
    public final c.s_2 permissionLauncher;

    public CameraPermissionAction(Context context, D0_2 uriState, D0_2 permissionState, c.s_2 uriLauncher, c.s_2 permissionLauncher) {
        this.context = context;
        this.uriState = uriState;
        this.permissionState = permissionState;
        this.uriLauncher = uriLauncher;
        this.permissionLauncher = permissionLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = this.context;
        // A result of 0 selects the photo path. Note that the launcher named permissionLauncher
        // receives the Uri, while uriLauncher receives the permission string.
        if (R1.b_2.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
            Uri createImageUri = ReportComposablesKt.createImageUri(context);
            this.permissionLauncher.a(createImageUri);
            // The Uri is written to uriState only after the launcher call has returned.
            this.uriState.setValue(createImageUri);
        } else if (ContextExtensionsKt.hasPermission(context, "android.permission.CAMERA")) {
            ((CameraPermissionState) this.permissionState.getValue()).visibleState.setVisible(true);
        } else {
            // Reached only when the check is not 0 and hasPermission returns false.
            this.uriLauncher.a("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
