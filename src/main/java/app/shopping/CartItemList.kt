/*
 * Wraps the product list that LoadCartItemsUseCase returns inside a successful Outcome.
 */
package app.shopping

import app.cart.model.Product

class CartItemList(val items: List<Product>)
