/*
 * Parcelable order with name and code strings and three nested parcelables: a TimeSpanParcel under
 * id 4 and two deprecated AddressParcel values under ids 5 and 6.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import Po.a_2;
import Po.b_2;

public final class OrderParcel extends a_2 {

    @NonNull
    public static final Parcelable.Creator<OrderParcel> CREATOR = new OrderParcelCreator();

    public String name;

    public String code;

    public TimeSpanParcel origin;

    @Deprecated
    public AddressParcel primaryAddress;

    @Deprecated
    public AddressParcel secondaryAddress;

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = b_2.s(20293, parcel);
        b_2.m(parcel, 2, this.name, false);
        b_2.m(parcel, 3, this.code, false);
        // Nested values get the flags passed to writeToParcel; CommonWalletObjectCreator reads
        // lists of OrderParcel under its id 11.
        b_2.l(parcel, 4, this.origin, flags, false);
        b_2.l(parcel, 5, this.primaryAddress, flags, false);
        b_2.l(parcel, 6, this.secondaryAddress, flags, false);
        b_2.t(headerStart, parcel);
    }
}
