/*
 * Decodes a ResolveContext from a SafeParcel-layout Parcel. Field id 1 is a string and field id 2
 * a Bundle, and other ids are skipped by their header size.
 */
package app.parcel2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringBundleCreator implements Parcelable.Creator {
  @Override
  @NonNull
  public final Object createFromParcel(@NonNull Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String string;
    Bundle bundle;
    bundle = null;
    // Both default to null; a repeated field id overwrites the earlier value.
    string = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();

      switch ((char) header) {
        case 1:
          string = SafeParcelReader.createString(header, parcel);
          break;
        case 2:
          bundle = SafeParcelReader.createBundle(header, parcel);
          break;
        default:
          SafeParcelReader.skipUnknownField(header, parcel);
      }
    }

    // Throws unless the position is exactly at the end offset.
    SafeParcelReader.ensureAtEnd(end, parcel);
    // The constructor takes the Bundle from field 2 first and the string from field 1 second, the
    // reverse of field-id order.
    return new ResolveContext(bundle, string);
  }

  @Override
  @NonNull
  public final Object[] newArray(int size) {
    return new ResolveContext[size];
  }
}
