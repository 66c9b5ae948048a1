/*
 * Wraps one Moshi instance in a class whose only member is that field.
 */
package app.category2

import com.squareup.moshi.Moshi

class MoshiHolder(val moshi: Moshi)
