/*
 * Wraps an optional payload string so it can be passed through Android Parcels.
 */
package app.cart.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductContext(val payload: String?) : Parcelable
