/*
 * List entry for one recent query; equality compares both the query and the index.
 */
package app.search.glue

import app.layout.ButtonStyleHost

data class RecentSearchesItem(
  val query: String,
  val index: Int,
) : ButtonStyleHost
