/*
 * Parcelable address with street and city strings, written under ids 2 and 3;
 * CommonWalletObjectCreator reads lists of these through CREATOR.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import Po.a_2;
import Po.b_2;

public final class AddressParcel extends a_2 {

    @NonNull
    public static final Parcelable.Creator<AddressParcel> CREATOR = new AddressParcelCreator();

    public String street;

    public String city;

    public AddressParcel() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = b_2.s(20293, parcel);
        b_2.m(parcel, 2, this.street, false);
        b_2.m(parcel, 3, this.city, false);
        b_2.t(headerStart, parcel);
    }

    /**
     * Does the same as the no-argument constructor; the int is not used.
     */
    public AddressParcel(int ignored) {
    }
}
