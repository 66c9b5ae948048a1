/*
 * Carries a single FavoritesRepository given at construction, exposed as a read-only property.
 */
package app.shopping

import app.tracking3.FavoritesRepository

class RepositoryHolder(val repository: FavoritesRepository)
