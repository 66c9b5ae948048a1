/*
 * Parcelable record of a byte array, a boolean flag and a string key, written under ids 1, 2 and 3
 * and read back by BytesWithKeyCreator.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class BytesWithKey extends Po.a_2 {
    @NonNull
    public static final Parcelable.Creator<BytesWithKey> CREATOR = new BytesWithKeyCreator();
    public final byte[] bytes;
    public final boolean flag;
    public final String key;

    public BytesWithKey(String key, boolean flag, byte[] bytes) {
        this.bytes = bytes;
        this.flag = flag;
        this.key = key;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int n) {
        int k = Po.b_2.s(20293, parcel);
        Po.b_2.c(parcel, 1, this.bytes, false);
        Po.b_2.r(parcel, 2, 4);
        // The flag goes out as a plain int, 1 for true and 0 for false.
        parcel.writeInt(this.flag ? 1 : 0);
        Po.b_2.m(parcel, 3, this.key, false);
        Po.b_2.t(k, parcel);
    }
}
