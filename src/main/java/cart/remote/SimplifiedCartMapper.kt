/*
 * Maps the cart DTO to the domain cart, keeping only its id.
 */
package cart.remote

import app.cart3.SimplifiedCart
import com.melvotec.consumer.api.cart.impl.dto.SimplifiedCartDto

internal fun SimplifiedCartDto.toSimplifiedCart() = SimplifiedCart(id = id)
