/*
 * Maps a button DTO to the cart Button model, turning a null text into an empty string and passing
 * the deeplink unchanged.
 */
package app.home.swimlane

import app.cart.model.Button
import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto

fun ButtonDto.toButtonModel(): Button = Button(
    text = this.text.orEmpty(),
    deeplink = this.deeplink
)
