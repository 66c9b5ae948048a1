/*
 * Wraps a StringResources repository and keeps it private to this class.
 */
package app.cart.checkout

import app.format.StringResources

class CartSource(private val repository: StringResources)
