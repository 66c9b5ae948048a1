/*
 * Parcelable request that names keys to delete or asks to delete everything. The constructor
 * copies the given keys into its own list. writeToParcel sends the keys under id 1 and deleteAll
 * under id 2 for DeleteKeysRequestCreator.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class DeleteKeysRequest extends Po.a_2 {
    @NonNull
    public static final Parcelable.Creator<DeleteKeysRequest> CREATOR = new DeleteKeysRequestCreator();
    public final boolean deleteAll;
    public final ArrayList keys;

    public DeleteKeysRequest(ArrayList keys, boolean deleteAll) {
        if (deleteAll) {
            // With deleteAll true, q_2.j gets the message and whether keys is null or empty.
            q_2.j("deleteAll was set to true but other constraint(s) was also provided: keys", keys == null || keys.isEmpty());
        }
        this.deleteAll = deleteAll;
        // A fresh list, so later changes to the caller's list do not reach this request. Null keys
        // leave it empty.
        this.keys = new ArrayList();
        if (keys != null) {
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                q_2.f(str, "Element in keys cannot be null or empty");
                this.keys.add(str);
            }
        }
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int n) {
        int k = Po.b_2.s(20293, parcel);
        Po.b_2.o(parcel, 1, Collections.unmodifiableList(this.keys));
        Po.b_2.r(parcel, 2, 4);
        parcel.writeInt(this.deleteAll ? 1 : 0);
        Po.b_2.t(k, parcel);
    }
}
