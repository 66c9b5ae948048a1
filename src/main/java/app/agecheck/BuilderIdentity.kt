/*
 * Returns the given builder unchanged, so applying it adds no configuration.
 */
package app.agecheck

import f6.h_2

class BuilderIdentity : Function1<h_2.a_2, h_2.a_2> {
    override fun invoke(it: h_2.a_2) = it
}
