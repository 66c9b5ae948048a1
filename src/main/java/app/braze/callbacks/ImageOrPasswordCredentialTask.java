/*
 * Function0 holding two objects whose types depend on kind: for kind 0 a Uri and a
 * BitmapFactory.Options passed to BrazeImageUtils.i, otherwise a
 * CreatePasswordCredentialController and the CreateCredentialException handed to that controller's
 * static helper.
 */
package app.braze.callbacks;

import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ImageOrPasswordCredentialTask implements Function0 {
    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * The parameter order is kind, target, argument, unlike the (target, kind) order of the other
     * constructors here.
     */
    public ImageOrPasswordCredentialTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeImageUtils.i((Uri) this.target, (BitmapFactory.Options) this.argument);
            default:
                // Both casts throw ClassCastException if the stored objects do not match this
                // branch.
                return CreatePasswordCredentialController.$r8$lambda$7i9HaVX2YtwwpdV3dLNEkUu8Gsg((CreatePasswordCredentialController) this.target, (CreateCredentialException) this.argument);
        }
    }
}
