/*
 * One shared SocketTimeoutException instance, so handlers catching timeouts or IOException also
 * match it.
 */
package com.melvotec.consumer.service.verify.user

import java.net.SocketTimeoutException

object PhoneNumberTimeout : SocketTimeoutException()
