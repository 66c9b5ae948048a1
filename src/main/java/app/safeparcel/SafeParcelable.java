/*
 * Parcelable marker type that carries the sentinel string constant NULL.
 */
package app.safeparcel;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface SafeParcelable extends Parcelable {
    @NonNull
    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
