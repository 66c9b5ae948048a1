package app.cart.di

import app.cart.model.Product
import app.cart3.RemoteCart

/**
 * Estado inicial de los datos del carrito.
 *
 * Campos principales:
 * - products: lista de productos.
 * - shouldSyncRecommendations: indica si se deben sincronizar las recomendaciones.
 * - remoteCart: carrito remoto si existe (nullable).
 */
data class CartDataInitialState(
    val products: ArrayList<Product>,
    val shouldSyncRecommendations: Boolean,
    val remoteCart: RemoteCart?,
)
