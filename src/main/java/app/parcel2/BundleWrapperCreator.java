/*
 * Rebuilds a BundleWrapper from a SafeParcel-layout Parcel that holds one Bundle at field id 1.
 * Any other field id is skipped using the size in its header.
 */
package app.parcel2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleWrapperCreator implements Parcelable.Creator {
    @Override
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle;
        // Null unless field 1 is present; repeated field 1 entries overwrite, so the last one
        // wins.
        bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();

            // Casting to char isolates the low 16-bit field id from the header.
            switch ((char) header) {
                case 1:
                    bundle = SafeParcelReader.createBundle(header, parcel);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(header, parcel);
            }
        }

        // Throws when reading did not end exactly at the end offset.
        SafeParcelReader.ensureAtEnd(end, parcel);
        return new BundleWrapper(bundle);
    }

    @Override
    @NonNull
    public final Object[] newArray(int size) {
        return new BundleWrapper[size];
    }
}
