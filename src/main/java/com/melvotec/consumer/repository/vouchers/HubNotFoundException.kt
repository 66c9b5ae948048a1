/*
 * An exception with a fixed message about failing to find the selected hub.
 */
package com.melvotec.consumer.repository.vouchers

class HubNotFoundException : Exception("Failed to find selected hub")
