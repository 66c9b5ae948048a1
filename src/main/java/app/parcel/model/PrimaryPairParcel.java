/*
 * Parcelable pair of strings; writeToParcel puts them under ids 2 and 3, and PrimaryPairCreator
 * reads those same ids back and assigns them to a new instance.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import Po.a_2;
import Po.b_2;

public final class PrimaryPairParcel extends a_2 {

    @NonNull
    public static final Parcelable.Creator<PrimaryPairParcel> CREATOR = new PrimaryPairCreator();

    public String primaryValue;

    /**
     * Stays null after reading if id 3 is absent from the parcel.
     */
    public String secondaryValue;

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = b_2.s(20293, parcel);
        b_2.m(parcel, 2, this.primaryValue, false);
        b_2.m(parcel, 3, this.secondaryValue, false);
        b_2.t(headerStart, parcel);
    }
}
