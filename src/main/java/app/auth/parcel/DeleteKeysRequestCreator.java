/*
 * Rebuilds a DeleteKeysRequest from a parcel by switching on the low 16 bits of each field header
 * until the bound from SafeParcelReader.B.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class DeleteKeysRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        ArrayList keys = null;
        boolean deleteAll = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char field = (char) readInt;
            if (field != 1) {
                if (field != 2) {
                    SafeParcelReader.A(readInt, parcel);
                } else {
                    deleteAll = SafeParcelReader.n(readInt, parcel);
                }
            } else {
                keys = SafeParcelReader.j(readInt, parcel);
            }
        }
        SafeParcelReader.m(end, parcel);
        // Absent fields leave keys null and deleteAll false. The constructor turns null keys into
        // an empty list, so the request always has a list.
        return new DeleteKeysRequest(keys, deleteAll);
    }

    @Override
    public final Object[] newArray(int n) {
        return new DeleteKeysRequest[n];
    }
}
