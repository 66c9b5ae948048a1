/*
 * Supplies the initial camera state when rememberSaveable has nothing saved.
 */
package address.picker

import Kr.f_2

class MapFactoryLambda : () -> f_2 {
    override fun invoke(): f_2 {
        return f_2.a_2.a()
    }
}
