/*
 * One extra fee row: nameRes, when set, replaces name as the label, while name stays the test tag.
 */
package app.cart.summary

import androidx.annotation.StringRes

data class FeeWrapper(
    val name: String,
    val price: String,
    @StringRes val nameRes: Int?
)
