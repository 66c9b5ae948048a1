/*
 * Reconstructs a ProductEventWrapper from a SafeParcel-layout Parcel. It reads two strings at
 * field ids 1 and 2 and a Bundle at id 3, then skips every other id. Fields may arrive in any
 * order because each header is dispatched on its own.
 */
package app.parcel2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleStringPairCreator implements Parcelable.Creator {
    @Override
    @NonNull
    public final Object createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString;
        String secondString;
        Bundle bundle;
        // All three fields default to null, so a parcel carrying none of them yields a wrapper of
        // nulls.
        bundle = null;
        secondString = null;
        firstString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();

            switch ((char) header) {
                case 1:
                    firstString = SafeParcelReader.createString(header, parcel);
                    break;
                case 2:
                    secondString = SafeParcelReader.createString(header, parcel);
                    break;
                case 3:
                    bundle = SafeParcelReader.createBundle(header, parcel);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(header, parcel);
            }
        }

        // Throws if the position is not exactly at the end offset.
        SafeParcelReader.ensureAtEnd(end, parcel);
        // The constructor takes the Bundle from field 3 first, then the strings from fields 1 and
        // 2, so constructor order differs from field-id order.
        return new ProductEventWrapper(bundle, firstString, secondString);
    }

    @Override
    @NonNull
    public final Object[] newArray(int size) {
        return new ProductEventWrapper[size];
    }
}
