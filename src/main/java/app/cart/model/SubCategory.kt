/*
 * Describes a subcategory whose slug and product stubs may be absent.
 */
package app.cart.model

data class SubCategory(val id: String, val slug: String?, val title: String, val productStubs: List<ProductStub>? )
