/*
 * Rebuilds a MapEntry by reading headers until the position from SafeParcelReader.B, storing
 * fields 1 to 3 and handing any other field to SafeParcelReader.A.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MapEntryParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel unmarshaller) {
        // Fields missing from the parcel keep these defaults, so a MapEntry can come back with
        // version 0, a null key and value 0.
        int version = 0;
        String key = null;
        int value = 0;

        int end = SafeParcelReader.B(unmarshaller);
        while (unmarshaller.dataPosition() < end) {
            int header = unmarshaller.readInt();
            // Only the low 16 bits of the header, kept by the char cast, select the field; for
            // example header 0x00040003 selects case 3.
            switch ((char) header) {

                case 1:
                    version = SafeParcelReader.v(header, unmarshaller);
                    break;

                case 2:
                    key = SafeParcelReader.h(header, unmarshaller);
                    break;

                case 3:
                    value = SafeParcelReader.v(header, unmarshaller);
                    break;

                default:
                    SafeParcelReader.A(header, unmarshaller);
            }
        }

        SafeParcelReader.m(end, unmarshaller);
        return new MapEntry(
                /* version: */ version,
                /* key    : */ key,
                /* value  : */ value
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new MapEntry[size];
    }
}
