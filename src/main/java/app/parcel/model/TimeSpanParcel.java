/*
 * Parcelable span of two long millisecond values, written under ids 2 and 3; OrderParcel,
 * DetailedParcel and CommonWalletObjectCreator nest it.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import Po.a_2;
import Po.b_2;

public final class TimeSpanParcel extends a_2 {

    @NonNull
    public static final Parcelable.Creator<TimeSpanParcel> CREATOR = new TimeSpanParcelCreator();

    public long startMillis;

    public long endMillis;

    public TimeSpanParcel() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = b_2.s(20293, parcel);
        long startMillis = this.startMillis;
        // Each long is preceded by a b_2.r call carrying its id and 8.
        b_2.r(parcel, 2, 8);
        parcel.writeLong(startMillis);
        long endMillis = this.endMillis;
        b_2.r(parcel, 3, 8);
        parcel.writeLong(endMillis);
        b_2.t(headerStart, parcel);
    }

    /**
     * Does the same as the no-argument constructor; both leave the two values at 0.
     */
    public TimeSpanParcel(int ignored) {
    }
}
