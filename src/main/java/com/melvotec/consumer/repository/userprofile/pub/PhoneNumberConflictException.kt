/*
 * An exception with the fixed message "phone number conflict" and no cause.
 */
package com.melvotec.consumer.repository.userprofile.pub

class PhoneNumberConflictException : Exception("phone number conflict")
