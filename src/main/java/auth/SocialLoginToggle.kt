/*
 * A callable check that answers whether social login is switched on.
 */
package auth

interface SocialLoginToggle {
  operator fun invoke(): Boolean
}
