/*
 * Reads three values from a UserManager: how many user profiles there are, whether this is a
 * managed profile, and whether this is the system user. The read does not run directly:
 * getUserProfileInfo wraps it in a ProfileInfoCollector and passes that to a static method fetched
 * by reflection, which returns a SafeResult. When that result yields nothing,
 * SafeResults.getOrDefault substitutes a UserProfileInfo with all three fields null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Build
import android.os.UserManager
import android.view.ViewConfiguration
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method

internal class UpdateCheckoutAlertState(
    private val userManager: UserManager?,
): ProfileInfoSource {

    @Suppress("UNCHECKED_CAST")
    override fun getUserProfileInfo(): UserProfileInfo {
        val collector = ProfileInfoCollector(this)
        // The wrapper that runs the collector is resolved reflectively and cached by MethodCache
        val result = try {
            var method = MethodCache.get(-1815327613)
            if (method == null) {
                // On a cache miss, the method is loaded by name with the parameter types long,
                // boolean, boolean, Function1, int and Object, which match the six arguments
                // passed below, and the null receiver means the method is static.
                method = MethodCache.load(
                    (40619 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                    52 - Color.green(0),
                    221 - ImageFormat.getBitsPerPixel(0),
                    -1707113179,
                    "setPivotYN16904",
                    arrayOf<Class<*>?>(
                        Long::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Function1::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                    ),
                )
            }
            (method as Method).invoke(null, 0L, false, false, collector, 7, null) as SafeResult<UserProfileInfo>
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the callee in InvocationTargetException, so
            // rethrowing the cause surfaces the wrapper's own exception.
            throw e.cause ?: e
        }
        return SafeResults.getOrDefault(result, UserProfileInfo(null, null, null))
    }

    private class ProfileInfoCollector(
        private val owner: UpdateCheckoutAlertState
    ): ((SafeWithTimeoutProContext) -> UserProfileInfo) {

        override fun invoke(context: SafeWithTimeoutProContext): UserProfileInfo {
            // userManager is nullable but dereferenced with !!, so an instance built with null
            // throws NullPointerException here.
            val profileCount = owner.userManager!!.userProfiles.size
            // isManagedProfile is queried only on Android R and later, and older versions report
            // null.
            val isManagedProfile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                owner.userManager!!.isManagedProfile
            } else {
                null
            }
            val isSystemUser = owner.userManager!!.isSystemUser

            return UserProfileInfo(
                profileCount = profileCount,
                isManagedProfile = isManagedProfile,
                isSystemUser = isSystemUser,
            )
        }
    }
}
