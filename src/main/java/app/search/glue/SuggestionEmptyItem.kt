/*
 * Stateless singleton list entry with no fields; data object supplies its equality and toString.
 */
package app.search.glue

import app.layout.ButtonStyleHost

data object SuggestionEmpty : ButtonStyleHost
