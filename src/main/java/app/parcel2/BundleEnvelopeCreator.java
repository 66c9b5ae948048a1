/*
 * Decodes an AddressViewModel whose single SafeParcel field, id 1, is a Bundle. Unrecognised field
 * ids are skipped by their encoded size.
 */
package app.parcel2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleEnvelopeCreator implements Parcelable.Creator {
  @Override
  @NonNull
  public final Object createFromParcel(@NonNull Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Bundle bundle;
    // Stays null if field 1 is not written; a repeated field 1 keeps only its last value.
    bundle = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();

      switch ((char) header) {
        case 1:
          bundle = SafeParcelReader.createBundle(header, parcel);
          break;
        default:
          SafeParcelReader.skipUnknownField(header, parcel);
      }
    }

    // Throws when the fields consumed do not end exactly at the object's end offset.
    SafeParcelReader.ensureAtEnd(end, parcel);
    return new AddressViewModel(bundle);
  }

  @Override
  @NonNull
  public final Object[] newArray(int size) {
    return new AddressViewModel[size];
  }
}
