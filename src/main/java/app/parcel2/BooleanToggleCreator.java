/*
 * Reads a CreateCartForItemsBlock back from a SafeParcel-layout Parcel. Field id 1 is a boolean,
 * and all other ids are skipped with skipUnknownField.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanToggleCreator implements Parcelable.Creator {
  @Override
  @NonNull
  public final Object createFromParcel(@NonNull Parcel parcel) {
    boolean flag;
    // Stays false if field 1 is missing.
    flag = false;
    int end = SafeParcelReader.validateObjectHeader(parcel);

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();

      // Dispatch uses only the low 16 bits of the header, the field id; the upper bits carry the
      // size that readBoolean and skipUnknownField consume.
      switch ((char) header) {
        case 1:
          flag = SafeParcelReader.readBoolean(header, parcel);
          break;
        default:
          SafeParcelReader.skipUnknownField(header, parcel);
      }
    }

    // Throws if the loop ended anywhere other than the end offset.
    SafeParcelReader.ensureAtEnd(end, parcel);
    return new CreateCartForItemsBlock(flag);
  }

  @Override
  @NonNull
  public final Object[] newArray(int size) {
    return new CreateCartForItemsBlock[size];
  }
}
