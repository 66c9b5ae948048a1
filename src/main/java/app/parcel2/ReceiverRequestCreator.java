/*
 * Decodes a CredentialResult from a SafeParcel-layout Parcel. Ids 1, 4, 5 and 6 are strings and
 * ids 2 and 3 are Bundles, while unknown ids are skipped. The defaults differ by field, so an
 * absent field's value depends on which id it is.
 */
package app.parcel2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ReceiverRequestCreator implements Parcelable.Creator {
  @Override
  @NonNull
  public final Object createFromParcel(@NonNull Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String firstString;
    String thirdString;
    String fourthString;
    String secondString;
    Bundle firstBundle;
    Bundle secondBundle;
    // Strings for fields 1, 5 and 6 start as empty strings rather than null, so those arguments
    // are non-null even when the fields are absent.
    firstString = "";
    thirdString = "";
    fourthString = "";
    // The two Bundles and the string from field 4 default to null when missing.
    secondBundle = null;
    firstBundle = null;
    secondString = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();

      switch ((char) header) {
        case 1:
          firstString = SafeParcelReader.createString(header, parcel);
          break;
        case 2:
          firstBundle = SafeParcelReader.createBundle(header, parcel);
          break;
        case 3:
          secondBundle = SafeParcelReader.createBundle(header, parcel);
          break;
        case 4:
          secondString = SafeParcelReader.createString(header, parcel);
          break;
        case 5:
          thirdString = SafeParcelReader.createString(header, parcel);
          break;
        case 6:
          fourthString = SafeParcelReader.createString(header, parcel);
          break;
        default:
          SafeParcelReader.skipUnknownField(header, parcel);
      }
    }

    // Throws when the position is not exactly at the end offset.
    SafeParcelReader.ensureAtEnd(end, parcel);
    // Constructor arguments follow field-id order from 1 to 6.
    return new CredentialResult(firstString, firstBundle, secondBundle, secondString, thirdString, fourthString);
  }

  @Override
  @NonNull
  public final Object[] newArray(int size) {
    return new CredentialResult[size];
  }
}
