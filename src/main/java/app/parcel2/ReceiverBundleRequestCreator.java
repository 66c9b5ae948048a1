/*
 * Reconstructs a RefinementComposablesKt from a SafeParcel-layout Parcel with six known fields.
 * Ids 1, 4 and 5 are strings, 2 and 3 are Bundles, and 6 is a ResultReceiver. Each header is
 * handled on its own, so field order in the parcel does not matter, and unknown ids are skipped.
 * The constructor then receives the values in field-id order from 1 to 6.
 */
package app.parcel2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ReceiverBundleRequestCreator implements Parcelable.Creator {
  @Override
  @NonNull
  public final Object createFromParcel(@NonNull Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String firstString;
    String secondString;
    String thirdString;
    ResultReceiver receiver;
    Bundle firstBundle;
    Bundle secondBundle;
    // All six values start as null, so any field absent from the parcel is passed on as null.
    secondBundle = null;
    receiver = null;
    secondString = null;
    firstString = null;
    thirdString = null;
    firstBundle = null;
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
          // Unparcels the receiver through ResultReceiver.CREATOR, bounded by this field's
          // declared size.
          receiver = SafeParcelReader.createParcelable(parcel, header, ResultReceiver.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(header, parcel);
      }
    }

    // Throws if the position is not exactly at the end offset.
    SafeParcelReader.ensureAtEnd(end, parcel);
    // Argument order follows the field ids: 1, 2, 3, 4, 5, 6.
    return new RefinementComposablesKt(firstString, firstBundle, secondBundle, secondString, thirdString, receiver);
  }

  @Override
  @NonNull
  public final Object[] newArray(int size) {
    return new RefinementComposablesKt[size];
  }
}
