/*
 * Request body carrying one required voucher code under "voucher_code"; the constructor throws on
 * null, while an empty string is accepted.
 */
package com.melvotec.consumer.api.internal.models;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class VoucherRequestDto {
    public final String voucherCode;
    public VoucherRequestDto(@Json(name = "voucher_code") String voucherCode) {
        Intrinsics.checkNotNullParameter(voucherCode, "voucherCode");
        this.voucherCode = voucherCode;
    }


}
