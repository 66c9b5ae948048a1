package pdt.info

/**
 * The outcome of a waitlist sign-up as EmailSubmitter reports it: Success, InvalidEmailError or
 * GenericError.
 */
public sealed class EmailSubmitResult
