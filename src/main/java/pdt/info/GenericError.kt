/*
 * Submission outcome for any failure other than a rejected email.
 */
package pdt.info

public final object GenericError : EmailSubmitResult()
