/*
 * Writes fields into a Parcel in a tagged layout where each field starts with an int header
 * holding its id in the low 16 bits. Fixed-size values go through writeHeader with the size packed
 * into the high bits. Variable-size values call beginObjectHeader, write their payload, then call
 * finishObjectHeader to fill in the byte length afterwards. Most writers emit nothing for a null
 * value, so the field is simply absent, while the writeNull variants emit a zero-size header
 * instead. Each begin/finish pair depends on the data position between them, so the writes for one
 * object must run in sequence on the same Parcel.
 */
package app.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public final class SafeParcelWriter {
    /**
     * A Boolean is stored as a 4-byte int, 1 for true and 0 for false; a null writes nothing.
     */
    public static void writeBooleanObject(@NonNull Parcel parcel, int id, @NonNull Boolean bool) {
        if (bool == null) {
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(bool.booleanValue() ? 1 : 0);
    }

    public static void writeBundle(@NonNull Parcel parcel, int id, @NonNull Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            // With writeNull set, a null is written as a header of size 0, so it stays
            // distinguishable from an omitted field; without writeNull nothing is written.
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        // Every variable-size writer below uses this begin, payload, finish sequence, and the
        // returned position must reach finishObjectHeader unchanged.
        int beginObjectHeader = beginObjectHeader(id, parcel);
        parcel.writeBundle(bundle);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeByteArray(@NonNull Parcel parcel, int id, @NonNull byte[] bArr, boolean writeNull) {
        if (bArr == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(id, parcel);
        parcel.writeByteArray(bArr);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * Writes the outer length and then each inner array through writeByteArray, all inside one
     * object header.
     */
    public static void writeByteArrayArray(@NonNull Parcel parcel, int id, @NonNull byte[][] bArr) {
        if (bArr == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(id, parcel);
        parcel.writeInt(bArr.length);
        for (byte[] array : bArr) {
            parcel.writeByteArray(array);
        }
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * Doubles and longs declare an 8-byte size in their header, while ints and floats declare 4.
     */
    public static void writeDoubleObject(@NonNull Parcel parcel, int id, @NonNull Double value) {
        if (value == null) {
            return;
        }
        writeHeader(parcel, id, 8);
        parcel.writeDouble(value.doubleValue());
    }

    public static void writeFloatObject(@NonNull Parcel parcel, int id, @NonNull Float value) {
        if (value == null) {
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value.floatValue());
    }

    public static void writeIBinder(@NonNull Parcel parcel, int id, @NonNull IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(id, parcel);
        parcel.writeStrongBinder(iBinder);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeIntArray(@NonNull Parcel parcel, int id, @NonNull int[] iArr, boolean writeNull) {
        if (iArr == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(id, parcel);
        parcel.writeIntArray(iArr);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * Writes the list size and then one int per element. Each element is cast to Integer, so a
     * non-Integer element throws ClassCastException and a null element throws NullPointerException
     * when unboxed.
     */
    public static void writeIntegerList(@NonNull Parcel parcel, int id, @NonNull List list) {
        if (list == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(id, parcel);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            parcel.writeInt(((Integer) list.get(index)).intValue());
        }
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeIntegerObject(@NonNull Parcel parcel, int id, @NonNull Integer num) {
        if (num == null) {
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(num.intValue());
    }

    public static void writeLongObject(@NonNull Parcel parcel, int id, @NonNull Long value) {
        if (value == null) {
            return;
        }
        writeHeader(parcel, id, 8);
        parcel.writeLong(value.longValue());
    }

    /**
     * The parcelable writes its own payload with the given flags, and the surrounding header
     * records how many bytes it produced.
     */
    public static void writeParcelable(@NonNull Parcel parcel, int id, @NonNull Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(id, parcel);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeString(@NonNull Parcel parcel, int id, @NonNull String str, boolean writeNull) {
        if (str == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(id, parcel);
        parcel.writeString(str);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeStringArray(@NonNull Parcel parcel, int id, @NonNull String[] strArr, boolean writeNull) {
        if (strArr == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(id, parcel);
        parcel.writeStringArray(strArr);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    public static void writeStringList(@NonNull Parcel parcel, int id, @NonNull List list) {
        if (list == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(id, parcel);
        parcel.writeStringList(list);
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * Writes the element count, then for each element an int slot followed by its payload. A null
     * element is marked by a 0 slot; otherwise the slot is first written as 1 and later
     * overwritten with the payload's byte length.
     */
    public static void writeParcelableArray(@NonNull Parcel parcel, int id, @NonNull Parcelable[] parcelableArr, int flags) {
        if (parcelableArr == null) {
            return;
        }
        int beginObjectHeader = beginObjectHeader(id, parcel);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelableArr[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Example: the slot is at 196 and the payload runs from 200 to 224, so the slot is
                // rewritten to 24 and the position returns to 224, letting the next element follow
                // the payload.
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * Uses the same element layout as writeParcelableArray, with the list size as the count; a
     * null list with writeNull set gets a zero-size header.
     */
    public static <T extends Parcelable> void writeTypedList(@NonNull Parcel parcel, int id, @NonNull List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(id, parcel);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            T t = list.get(index);
            if (t == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                // Elements are always written with flags 0, unlike writeParcelableArray, which
                // passes flags through.
                t.writeToParcel(parcel, 0);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        finishObjectHeader(beginObjectHeader, parcel);
    }

    /**
     * Packs size into the high 16 bits and id into the low 16. Example: id 3 with size 4 gives
     * 0x00040003. An id above 0xffff would spill into the size bits.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    /**
     * The high 16 bits of this header are all set, marking that the size follows in the next int,
     * and a 0 placeholder is written for that size. Returns the position just after the
     * placeholder, where the payload begins.
     */
    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Measures the payload as the current position minus start, writes that length into the
     * placeholder, then restores the position so later writes continue after the payload.
     */
    public static void finishObjectHeader(int start, Parcel parcel) {
        int dataPosition = parcel.dataPosition();
        // start - 4 is the placeholder. Example: a header at 100 with a payload from 108 to 140
        // writes 32 at 104, and the position returns to 140.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(dataPosition - start);
        parcel.setDataPosition(dataPosition);
    }
}
