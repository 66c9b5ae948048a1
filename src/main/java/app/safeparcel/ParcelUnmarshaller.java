/*
 * Rebuilds a SafeParcelable from a byte array by loading the bytes into a pooled Parcel and
 * handing that Parcel to the given creator.
 */
package app.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.q_2;

public final class ParcelUnmarshaller {
    @NonNull
    public static <T extends SafeParcelable> T unmarshall(@NonNull byte[] bArr, @NonNull Parcelable.Creator<T> creator) {
        q_2.h(creator);
        Parcel obtain = Parcel.obtain();
        obtain.unmarshall(bArr, 0, bArr.length);
        // Loading leaves the position after the data, so it is reset to 0 for the creator to read
        // from the start.
        obtain.setDataPosition(0);
        T createFromParcel = creator.createFromParcel(obtain);
        obtain.recycle();
        return createFromParcel;
    }
}
