/*
 * Suspending yes-or-no check; VoucherDateChecker implements it.
 */
package voucherdate

interface DateValidityCheck {
  suspend fun check(): Boolean
}
