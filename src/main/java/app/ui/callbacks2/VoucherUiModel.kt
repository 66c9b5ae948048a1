/*
 * Holds display data for one voucher. Each instance built without an id gets a fresh random UUID
 * string, while copy() keeps the existing id.
 */
package app.ui.callbacks2

import java.util.UUID

data class VoucherUiModel(
    val id: String = UUID.randomUUID().toString(),
    val code: String,
    val isActive: Boolean,
    val title: String,
    val subtitle: String,
    val terms: String,
    val rejectionReason: String?,
    val expiresAt: String?,
    val isApplying: Boolean = false,
    val isApplyButtonVisible: Boolean = true,
    val isDetailsButtonVisible: Boolean = true,
    val isOOS: Boolean = false,
    val productImageUrl: String? = null,
    val productName: String? = null,
    val showRejectionReasonAsSubtitle: Boolean = false,
)
