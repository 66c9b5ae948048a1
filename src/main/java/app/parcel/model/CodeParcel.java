/*
 * Parcelable pair of code and reference strings, written under ids 2 and 3 between the b_2.s and
 * b_2.t calls; CommonWalletObjectCreator reads lists of these through CREATOR.
 */
package app.parcel.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import Po.a_2;
import Po.b_2;

public final class CodeParcel extends a_2 {

    @NonNull
    public static final Parcelable.Creator<CodeParcel> CREATOR = new CodeParcelCreator();

    public String code;

    public String reference;

    @Override // android.os.Parcelable
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = b_2.s(20293, parcel);
        b_2.m(parcel, 2, this.code, false);
        b_2.m(parcel, 3, this.reference, false);
        b_2.t(headerStart, parcel);
    }
}
