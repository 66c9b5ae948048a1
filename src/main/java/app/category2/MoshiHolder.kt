package app.category2

import app.typeinfo.Moshi

/**
 * Carries one Moshi instance and holds no other state.
 */
class MoshiHolder(val moshi: Moshi)
