/*
 * Submission outcome when the API error code marks the email invalid.
 */
package pdt.info

public final object InvalidEmailError : EmailSubmitResult()
