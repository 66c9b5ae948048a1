/*
 * Parcelable value holding a KeyHandle, a challenge and an appId. writeToParcel emits them as ids
 * 2, 3 and 4, and SignRequestCreator, installed as CREATOR, reads them back into the constructor.
 * equals and hashCode use the same three fields, and toString renders them as a JSON object.
 */
package fido.u2f.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.q_2;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.ProtocolVersion;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public final class SignRequest extends Po.a_2 {
    @NonNull
    public static final Parcelable.Creator<SignRequest> CREATOR = new SignRequestCreator();
    public final String appId;
    public final String challenge;
    public final KeyHandle keyHandle;

    /**
     * The second argument becomes challenge and the third becomes appId, matching ids 3 and 4 in
     * SignRequestCreator.
     */
    public SignRequest(@NonNull KeyHandle key, @NonNull String str, @NonNull String str2) {
        q_2.h(key);
        keyHandle = key;
        challenge = str;
        appId = str2;
    }

    @Override
    public final boolean equals(@NonNull Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignRequest)) {
            return false;
        }
        SignRequest signRequest = (SignRequest) obj;
        String str = signRequest.appId;
        String str2 = signRequest.challenge;
        // The strings compare null-safely, but keyHandle is dereferenced directly, so equals,
        // hashCode and toString all need a non-null keyHandle.
        if (Objects.equals(challenge, str2) && keyHandle.equals(signRequest.keyHandle)) {
            return Objects.equals(appId, str);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = challenge;
        int i = 0;
        // Gives the same result as Objects.hash(challenge, keyHandle, appId), with null strings
        // counting 0. With a null challenge, for example, it is (31 * 31 + keyHandle hash) * 31 +
        // appId hash.
        int hashCode = ((((str == null ? 0 : str.hashCode()) + 31) * 31) + keyHandle.hashCode()) * 31;
        String str2 = appId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NonNull
    public final String toString() {
        KeyHandle key = keyHandle;
        try {
            JSONObject jSONObject = new JSONObject();
            // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING (8 + 2 + 1), which gives a single-line
            // web-safe string without '=' padding.
            jSONObject.put("keyHandle", Base64.encodeToString(key.b, 11));
            ProtocolVersion protocolVersion = key.c;
            if (protocolVersion != ProtocolVersion.UNKNOWN) {
                jSONObject.put("version", protocolVersion.toString());
            }
            List list = key.d;
            if (list != null) {
                // Transports are stored as the list's toString text, not as a JSON array.
                jSONObject.put("transports", list.toString());
            }
            String str = challenge;
            if (str != null) {
                jSONObject.put("challenge", str);
            }
            String str2 = appId;
            if (str2 != null) {
                jSONObject.put("appId", str2);
            }
            return jSONObject.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // The returned position goes to Po.b_2.t after the three fields, which are written in id
        // order 2, 3, 4.
        int beginObjectHeader = Po.b_2.s(20293, parcel);
        Po.b_2.l(parcel, 2, keyHandle, i, false);
        Po.b_2.m(parcel, 3, challenge, false);
        Po.b_2.m(parcel, 4, appId, false);
        Po.b_2.t(beginObjectHeader, parcel);
    }
}
