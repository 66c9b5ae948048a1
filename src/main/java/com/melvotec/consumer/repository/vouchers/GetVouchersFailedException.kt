/*
 * An exception whose message is passed through unchanged and may be null.
 */
package com.melvotec.consumer.repository.vouchers

class GetVouchersFailedException(message: String?) : Exception(message)
