package app.cart.di

import app.cart.model.CartData
import app.cart.model.Product
import app.cart.remote.CartState
import app.cart3.formatPrice
import app.crash.logException
import recommendations.RecommendationProduct
import recommendations3.Recommendations

/*
* Construye el estado inicial del carrito a partir de múltiples fuentes.
*
* Su responsabilidad principal incluye:
* - Verificar duplicados en los productos de la caché.
* - Mapear las recomendaciones con la cantidad actual en el carrito.
* - Extraer promociones y totales desde el estado remoto.
*/
class CartInitialStateBuilder {

    /**
     * Construye el estado inicial del carrito a partir de múltiples fuentes.
     * Antes de devolverlo, verifica duplicados en la caché, mapea recomendaciones con su
     * cantidad actual, y extrae promociones y totales desde el estado remoto disponible.
     */
    suspend fun build(
        cachedProducts: List<Product>,
        recommendations: Recommendations,
        remoteCartCreatedResponse: CartData?,
        cartState: CartState
    ): CartInitialState {

        // ── Verificación de duplicados en la caché ─────────────────────────
        // Se agrupan los productos por clave combinada sku + tipo duplicado.
        // Si alguna clave aparece más de una vez, es una inconsistencia de estado
        // y se registra como excepción para diagnóstico.
        cachedProducts
            .map { "${it.sku}:${it.isDuplicatedMdqProduct}" }
            .groupingBy { it }
            .eachCount()
            .filter { it.value > 1 }
            .also { duplicates ->
                if (duplicates.isNotEmpty()) {
                    // Duplicates are only logged, never removed, so cartList below still gets
                    // cachedProducts unchanged. Example: two entries with sku A and flag false
                    // give {A:false=2}.
                    logException(
                        IllegalStateException(
                            "Duplication in CartDataSource. Duplicated keys on the cart: $duplicates " +
                            "|\nCart items somehow duplicated in that point."
                        )
                    )
                }
            }

        // ── Mapeo de recomendaciones ───────────────────────────────────────
        // Por cada recomendación, se busca la cantidad actual del mismo sku en caché.
        // Se normaliza legacyId a 0 y se asigna count según lo que haya en caché,
        // o 0 si el producto no estaba en el carrito.
        // Se mapea el productContext tal como viene.
        val recommendationList = recommendations.products.map { recommendation ->
            val count = cachedProducts.find { it.sku == recommendation.product.sku }?.count ?: 0L
            // find takes the first cached entry with that sku. If the sku is cached twice with
            // different isDuplicatedMdqProduct values, only the first count is used. A sku not in
            // the cache gets 0.
            val product = recommendation.product.copy(legacyId = 0, count = count)
            RecommendationProduct(
                product = product,
                productContext = recommendation.productContext
            )
        }

        // ── Extracción de promociones y totales ────────────────────────────
        // El when extrae tres campos distintos desde los estados de CartState.
        // Cada rama navega cart o latestCart de forma consistente,
        // devolviendo null si ese campo no existe en ese estado.
        val promotions = when (cartState) {
            is CartState.Updated -> cartState.cart.promotions
            is CartState.Loading -> cartState.latestCart?.promotions
            else -> null
        }

        // totalSaving is nullable inside the cart, so even an Updated state can yield null here.
        val totalSaving = when (cartState) {
            is CartState.Updated -> cartState.cart.totalSaving?.formatPrice()
            is CartState.Loading -> cartState.latestCart?.totalSaving?.formatPrice()
            else -> null
        }

        // For Loading, a missing latestCart yields null. Any state other than Updated or Loading
        // also yields null.
        val subtotalPrice = when (cartState) {
            is CartState.Updated -> cartState.cart.subtotalPrice.formatPrice()
            is CartState.Loading -> cartState.latestCart?.subtotalPrice?.formatPrice()
            else -> null
        }

        // promotions, totalSaving and subtotalPrice are all taken from the same cartState.
        return CartInitialState(
            cartList = cachedProducts,
            remoteCartCreatedResponse = remoteCartCreatedResponse,
            recommendationList = recommendationList,
            recommendationTitle = recommendations.title,
            promotions = promotions,
            totalSaving = totalSaving,
            subtotalPrice = subtotalPrice
        )
    }
}
