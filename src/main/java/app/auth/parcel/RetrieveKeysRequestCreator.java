/*
 * Rebuilds a RetrieveKeysRequest from a parcel, reading field headers until the bound from
 * SafeParcelReader.B and dispatching on their low 16 bits.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RetrieveKeysRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        ArrayList keys = null;
        boolean retrieveAll = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // For example, a header of 0x00040002 casts to 2 and is read as retrieveAll. Ids other
            // than 1 and 2 go to SafeParcelReader.A.
            char field = (char) readInt;
            if (field != 1) {
                if (field != 2) {
                    SafeParcelReader.A(readInt, parcel);
                } else {
                    retrieveAll = SafeParcelReader.n(readInt, parcel);
                }
            } else {
                keys = SafeParcelReader.j(readInt, parcel);
            }
        }
        SafeParcelReader.m(end, parcel);
        // Missing keys stay null here, and the constructor turns them into an empty list.
        return new RetrieveKeysRequest(keys, retrieveAll);
    }

    @Override
    public final Object[] newArray(int n) {
        return new RetrieveKeysRequest[n];
    }
}
