/*
 * Rebuilds a StringIntMap: field 1 is the version, field 2 a list of MapEntry objects read with
 * MapEntry.CREATOR, other fields go to SafeParcelReader.A, and the list then goes to the
 * constructor that fills both lookups.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringIntMapParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel unmarshaller) {
        int version = 0;
        ArrayList entries = null;

        int end = SafeParcelReader.B(unmarshaller);
        while (unmarshaller.dataPosition() < end) {
            int header = unmarshaller.readInt();
            // The low 16 bits of the header, kept by the char cast, pick the field, the same
            // scheme the other creators in this package use.
            switch ((char) header) {

                case 1 -> {
                    version = SafeParcelReader.v(header, unmarshaller);
                }

                case 2 -> {
                    entries = SafeParcelReader.l(
                            unmarshaller,
                            header, MapEntry.CREATOR
                    );
                }

                default -> {
                    SafeParcelReader.A(header, unmarshaller);
                }
            }
        }

        SafeParcelReader.m(end, unmarshaller);
        return new StringIntMap(
                /* version: */ version,
                /* entries: */ entries
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringIntMap[size];
    }
}
