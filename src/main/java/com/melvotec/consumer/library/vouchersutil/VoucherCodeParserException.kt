/*
 * Checked exception for voucher parsing; @JvmOverloads also gives Java callers a constructor with
 * no arguments that uses the default message.
 */
package com.melvotec.consumer.library.vouchersutil

internal class VoucherCodeParserException @JvmOverloads constructor(
    message: String = "Voucher code could not be parsed",
) : Exception(message)
