/*
 * One shared IOException instance with no message, reused by every throw.
 */
package com.melvotec.consumer.service.verify.user

import java.io.IOException

object IsPhoneNumberException : IOException()
