/*
 * Rebuilds a ChannelIdValue from a SafeParcel-encoded Parcel. It reads field headers up to the end
 * position, fills an int and two strings by field id, and passes them to the constructor in id
 * order.
 */
package fido.u2f.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;

public final class ChannelIdValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.B(parcel);
        int i = 0;
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id, so a header of
            // 0xFFFF0003 selects case 3. A repeated id overwrites the earlier value, and absent
            // ids leave 0 or null.
            switch ((char) readInt) {
                case 2:
                    i = SafeParcelReader.v(readInt, parcel);
                    break;
                case 3:
                    str = SafeParcelReader.h(readInt, parcel);
                    break;
                case 4:
                    str2 = SafeParcelReader.h(readInt, parcel);
                    break;
                default:
                    // Ids other than 2 to 4 go to SafeParcelReader.A rather than into a field.
                    SafeParcelReader.A(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.m(end, parcel);
        return new ChannelIdValue(i, str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChannelIdValue[i];
    }
}
