/*
 * An exception with the fixed message "verify-email failed" that takes no arguments.
 */
package com.melvotec.consumer.service.auth

class VerifyEmailFailedException : Exception("verify-email failed")
