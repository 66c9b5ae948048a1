/*
 * Produces a NavBar; the invoke operator lets an instance be called like a function.
 */
package app.navbar2

interface NavBarProvider {
    operator fun invoke(): NavBar
}
