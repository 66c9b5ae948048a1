/*
 * Exception whose message is always "Get locale failed", with no cause attached.
 */
package com.melvotec.consumer.feature.userprofile.domain

class GetLocaleFailedException : Exception("Get locale failed")
