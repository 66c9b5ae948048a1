/*
 * Rebuilds a NestedMap: field 1 becomes the version, field 2 is read as a StringIntMap through
 * that class's CREATOR, and any other field goes to SafeParcelReader.A, looping until the end
 * position.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NestedMapParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel unmarshaller) {
        // If a field is absent the result keeps version 0 or a null map; nothing here rejects
        // either.
        int version = 0;
        StringIntMap map = null;

        int end = SafeParcelReader.B(unmarshaller);
        while (unmarshaller.dataPosition() < end) {
            int header = unmarshaller.readInt();
            // As in the other creators, the char cast keeps the low 16 bits of the header as the
            // field number.
            switch ((char) header) {

                case 1 -> {
                    version = SafeParcelReader.v(header, unmarshaller);
                }

                case 2 -> {
                    map = SafeParcelReader.g(
                            unmarshaller,
                            header, StringIntMap.CREATOR
                    );
                }

                default -> {
                    SafeParcelReader.A(header, unmarshaller);
                }
            }
        }

        SafeParcelReader.m(end, unmarshaller);
        return new NestedMap(
                /* version: */ version,
                /* map    : */ map
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new NestedMap[size];
    }
}
