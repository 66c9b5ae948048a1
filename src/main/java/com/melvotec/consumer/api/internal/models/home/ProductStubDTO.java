/*
 * Holds one required product SKU read from the JSON key "sku"; the constructor rejects a null
 * value.
 */
package com.melvotec.consumer.api.internal.models.home;

import json.JsonModel;
import json.JsonName;

import kotlinsupport.Checks;

@JsonModel(generateAdapter = true)
public final class ProductStubDTO {

    public final String sku;

    public ProductStubDTO(@JsonName(name = "sku") String sku) {
        Checks.checkParameterNotNull(sku, "sku");
        this.sku = sku;
    }
}
