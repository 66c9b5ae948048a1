/*
 * Submission outcome returned when the waitlist sign-up call succeeds.
 */
package pdt.info

public final object Success : EmailSubmitResult()
