/*
 * Rebuilds a BundleWithItems from a parcel by reading tagged fields until the parcel position
 * reaches the bound from SafeParcelReader.B. Entries of the list field are rebuilt through
 * KeyedBytes.CREATOR.
 */
package app.auth.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class BundleWithItemsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        Bundle bundle = null;
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of the header int, so 0x00080002 casts to 2, the
            // list field. Ids other than 1 and 2 go to SafeParcelReader.A.
            char field = (char) readInt;
            if (field != 1) {
                if (field != 2) {
                    SafeParcelReader.A(readInt, parcel);
                } else {
                    list = SafeParcelReader.l(parcel, readInt, BundleWithItems.KeyedBytes.CREATOR);
                }
            } else {
                bundle = SafeParcelReader.b(readInt, parcel);
            }
        }
        SafeParcelReader.m(end, parcel);
        // bundle and list stay null when their ids are absent from the parcel.
        return new BundleWithItems(bundle, list);
    }

    @Override
    public final Object[] newArray(int n) {
        return new BundleWithItems[n];
    }
}
