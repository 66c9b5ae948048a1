/*
 * Parcelable request that names keys to retrieve or asks for all of them. The constructor copies
 * the keys into a list it owns. writeToParcel sends that list under id 1 and retrieveAll under id
 * 2, the ids RetrieveKeysRequestCreator reads.
 */
package app.auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class RetrieveKeysRequest extends Po.a_2 {
    @NonNull
    public static final Parcelable.Creator<RetrieveKeysRequest> CREATOR = new RetrieveKeysRequestCreator();
    public final boolean retrieveAll;
    public final ArrayList keys;

    public RetrieveKeysRequest(ArrayList keys, boolean retrieveAll) {
        if (retrieveAll) {
            // When retrieveAll is true, q_2.j receives the message and whether keys is null or
            // empty.
            q_2.j("retrieveAll was set to true but other constraint(s) was also provided: keys", keys == null || keys.isEmpty());
        }
        this.retrieveAll = retrieveAll;
        this.keys = new ArrayList();
        if (keys != null) {
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Each element is cast to String before q_2.f sees it, so a non-String element
                // throws ClassCastException.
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
        parcel.writeInt(this.retrieveAll ? 1 : 0);
        Po.b_2.t(k, parcel);
    }
}
