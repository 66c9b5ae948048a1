/*
 * Supplies a string when invoked; as a fun interface, it can be implemented with a lambda.
 */
package com.melvotec.consumer.checkout.usecase

internal fun interface TextProvider {
    operator fun invoke(): String
}
