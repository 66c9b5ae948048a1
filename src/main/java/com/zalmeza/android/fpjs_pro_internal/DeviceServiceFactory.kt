/*
 * Builds device data sources from integer arguments. createService derives an opcode from them
 * through BitArithmetic and returns the matching object: opcodes 1 to 5 give single sources, and
 * any other value gives an aggregate LightweightException. The aggregate branch calls
 * createService recursively for its checkout, sensor and input parts, so those argument pairs must
 * reach the branch whose type the result is cast to. System services come through callSafely,
 * which maps a failed call to null. The file-level suppression lets callSafely test for Kotlin's
 * internal Result.Failure type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.Context
import android.hardware.SensorManager
import android.hardware.input.InputManager
import android.os.StatFs
import java.lang.reflect.Method
import kotlin.Result
import kotlin.jvm.functions.Function0

/**
 * Factory that produces generic device services.
 */
object DeviceServiceFactory {

    @JvmStatic
    fun createService(
        params: Array<Any?>,
        noise0: Int,
        noise1: Int,
        noise2: Int,
        noise3: Int,
        selector: Int,
        selectorOffset: Int
    ): Any {
        val notSelector = selector.inv()
        val notOffset = selectorOffset.inv()
        val notNoise0 = noise0.inv()
        // maskA, maskB and maskC are bitwise mixes of selector, selectorOffset and noise0, and
        // they feed only the opcode computation.
        val maskA = (notOffset or notNoise0).inv() or notSelector
        val maskB = (notOffset or selector or noise0).inv()
        val maskC = (noise0 or selector).inv() or ((notSelector or notNoise0).inv() or notOffset)
        val mixed = BitArithmetic.BitArithmeticPrimary.transform(
            noise2,
            -2108786386,
            -1422066268 * noise1 + (selector + selectorOffset + noise3)
        )
        val opcode = BitArithmetic.BitArithmeticSecondary.compute(
            mixed,
            166461440,
            noise2 * -1016611666 + (692483748 * noise1 + (793896001 * noise3
                + (maskC * 261 + (maskB * -261 + (maskA * -261 + (selectorOffset * 793896262
                + (selector * 793895740 + 1353643607))))))),
            1997799424,
            518782976 * mixed + (1722810368 * noise2 + (-1298137088 * noise1 + (1516765184 * noise3
                + (-1194288187 * maskC + (1194288187 * maskB + (maskA * 1194288187
                + (322476998 * selectorOffset + (-1583913924 * selector + 967573504))))))))
        )
        // Every branch except 3 reads params[0] as a Context, so those opcodes need a non-empty
        // array holding one; opcode 3 ignores params.
        return when (opcode) {
            1 -> {
                val context = params[0] as Context
                // The provider's result is null when callSafely reports a failure, so each data
                // source receives a nullable manager.
                InputDeviceDataSource(callSafely(InputManagerProvider(context)) as InputManager?)
            }
            2 -> {
                val context = params[0] as Context
                SensorDataSource(callSafely(SensorManagerProvider(context)) as SensorManager?)
            }
            3 -> {
                val useCase = CheckoutUseCase()
                index = (prevIndex + 81) % 128
                useCase
            }
            4 -> {
                val context = params[0] as Context
                ContentDataSource(callSafely(ContentResolverProvider(context)) as ContentResolver?)
            }
            5 -> {
                val context = params[0] as Context
                ResolverDataSource(callSafely(ResolverProvider(context)) as ContentResolver?)
            }
            else -> {
                val context = params[0] as Context
                val checkoutNoise0 = InputManagerProvider.D8871()
                val checkoutNoise3 = InputManagerProvider.D8871()
                // The cast throws ClassCastException unless this selector and offset pair yields
                // opcode 3. The sensor and input calls below depend on their pairs in the same way
                // for their own types.
                val checkoutUseCase = createService(
                    arrayOf(),
                    checkoutNoise0,
                    InputManagerProvider.D8871(),
                    InputManagerProvider.D8871(),
                    checkoutNoise3,
                    1750974124,
                    -1750974121
                ) as CheckoutUseCase
                // activityManager and statFs may each be null after a failed call, and
                // MemoryInfoProvider receives them as they are.
                val activityManager = callSafely(ActivityManagerProvider(context)) as ActivityManager?
                val statFs = callSafely(StatFsProvider) as StatFs?
                callSafely(ContextStatFsProvider(context)) as StatFs?
                val memoryInfoProvider = MemoryInfoProvider(activityManager, statFs)
                val sensorNoise0 = InputManagerProvider.D8871()
                val sensorNoise3 = InputManagerProvider.D8871()
                val sensorDataSource = createService(
                    arrayOf<Any?>(context),
                    sensorNoise0,
                    InputManagerProvider.D8871(),
                    InputManagerProvider.D8871(),
                    sensorNoise3,
                    -887515801,
                    887515803
                ) as SensorDataSource
                val inputNoise0 = InputManagerProvider.D8871()
                val inputNoise3 = InputManagerProvider.D8871()
                val inputDeviceDataSource = createService(
                    arrayOf<Any?>(context),
                    inputNoise0,
                    InputManagerProvider.D8871(),
                    InputManagerProvider.D8871(),
                    inputNoise3,
                    1144941935,
                    -1144941934
                ) as InputDeviceDataSource
                val contextDataSource = ContextDataSource(context)
                index = (prevIndex + 31) % 128
                val basicInfoProvider = BasicInfoProvider()
                prevIndex = (index + 47) % 128
                val processActivityManager = callSafely(ActivityServiceProvider(context)) as ActivityManager?
                val activityInfoProvider = ActivityInfoProvider(processActivityManager)
                val flagInfoProvider = FlagInfoProvider(0)
                val current = index
                // The aggregate takes its eight parts in this fixed positional order.
                val aggregate = LightweightException(
                    checkoutUseCase,
                    memoryInfoProvider,
                    sensorDataSource,
                    inputDeviceDataSource,
                    contextDataSource,
                    basicInfoProvider,
                    activityInfoProvider,
                    flagInfoProvider
                )
                prevIndex = (current + 113) % 128
                aggregate
            }
        }
    }

    // Runs the provider through the reflectively resolved safe-call helper with its default
    // options and returns the produced value, or null when the call failed.
    private fun callSafely(provider: Function0<*>): Any? {
        val result = try {
            // The helper Method is looked up by numeric key in MethodCache and resolved by name
            // and parameter types only on a miss. It is then invoked statically with a long, two
            // booleans, the provider, an int and a null object, matching those types.
            val method = MethodCache.find(373658851) ?: MethodCache.resolve(
                0.toChar(),
                52,
                904,
                532045125,
                "D8871",
                arrayOf<Class<*>>(
                    java.lang.Long.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    Function0::class.java,
                    java.lang.Integer.TYPE,
                    Any::class.java
                )
            )
            (method as Method).invoke(null, 0L, false, false, provider, 7, null)
        } catch (e: Throwable) {
            // Reflection wraps the helper's own exception in InvocationTargetException, so
            // rethrowing the cause gives callers the original exception. Exceptions without a
            // cause are rethrown unchanged.
            throw e.cause ?: e
        }
        // A Result.Failure value becomes null; any other value, including null, passes through.
        return if (result is Result.Failure) null else result
    }

    /**
     * prevIndex and index are shared counters, and each update keeps them in 0..127 through modulo
     * 128.
     */
    @JvmField
    var prevIndex = 0

    @JvmField
    var index = 1

}
