// Stand-in for Adyen Checkout v5's model base (com.adyen.checkout.core.internal.data.model.ModelObject;
// Adyen Checkout v5 is not served by any registry). A model parcels as its JSON through its SERIALIZER.
package com.adyen.checkout.core.internal.data.model;

import android.os.Parcelable;

import org.json.JSONObject;

public abstract class ModelObject implements Parcelable {

    /** Turns a model into the JSON the Checkout API uses and back. */
    public interface Serializer<T extends ModelObject> {
        JSONObject serialize(T modelObject);

        T deserialize(JSONObject jsonObject);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
