/*
 * Stateless singleton list entry; data object supplies its equality and toString.
 */
package app.search.glue

import app.layout.ButtonStyleHost

data object RecentSearchesHeader : ButtonStyleHost
