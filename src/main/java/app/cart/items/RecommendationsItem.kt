/*
 * Stateless cart row marker; as a data object, its toString is its name.
 */
package app.cart.items

import app.layout.ButtonStyleHost

data object RecommendationsItem : ButtonStyleHost
