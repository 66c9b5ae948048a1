/*
 * An exception with the fixed message "bad request" that takes no arguments.
 */
package com.melvotec.consumer.repository.userprofile.pub

class BadRequestException : Exception("bad request")
