/*
 * Holds a composable lambda drawing the back-arrow drawable with a null content description.
 */
package app.voucher.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R

object BackButtonComposables {
    internal val contentLambda: @Composable () -> Unit = { Image(painterResource(R.drawable.ic_arrow_back), null) }
}
