/*
 * Assembles the dependency bundle that the rest of the library reads from one object. System
 * services, the package manager, the content resolver, the package name, a Geocoder and the
 * device-name setting are each obtained by handing a lambda to a helper method looked up through
 * MemberCache and called reflectively. Each result is unwrapped to a nullable value. Those values
 * are then wired into location, telephony, name, package and shared-state sources. Because Kotlin
 * evaluates default arguments left to right, later defaults can use earlier parameters, so the
 * declaration order is a dependency order. Moving a parameter above one it reads does not compile.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.LocationManager
import android.media.AudioTrack
import android.net.ConnectivityManager
import android.os.SystemClock
import android.os.UserManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.ranges.IntRange

@Suppress("Unused", "UNCHECKED_CAST", "DIVISION_BY_ZERO")
internal class ProContext(
    context: Context,
    @JvmField val stringValues: List<String>,
    @JvmField val name: String,
    @JvmField val enabled: Boolean,
    @JvmField val stringPairs: List<Pair<String, String>>,
    locationEnabled: Boolean,
    locationTimeout: Long,
    // The safe-call helper is resolved reflectively and run with its default options;
    // a failing lookup or call rethrows its cause.
    @JvmField val userManager: UserManager? = run {
        /**
         * The lambda ignores its argument. Its cast is non-null, so if getSystemService returns
         * null the cast throws inside the lambda instead of yielding null.
         */
        val block = { _: Any? -> context.getSystemService(Context.USER_SERVICE) as UserManager }
        val result = try {
            // The member is looked up in the cache first and resolved only on a miss. The Class
            // array gives the helper's parameter types, and the invoke call below passes its
            // arguments in that same order: Long, Boolean, Boolean, Function1, Int, Any.
            val method = MemberCache.get(-1815327613) ?: MemberCache.resolve(
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 40619).toChar(),
                52 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                android.os.Process.getGidForName("") + 223,
                -1707113179,
                "setPivotYN16904",
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java),
            )
            (method as Method).invoke(null, 0L, false, false, block, 7, null) as SafeResult<UserManager?>
        } catch (e: Throwable) {
            // Method.invoke wraps any exception thrown by the target in InvocationTargetException.
            // Rethrowing the cause surfaces the helper's own exception, and a throwable with no
            // cause is rethrown unchanged.
            throw e.cause ?: e
        }
        /**
         * Null is passed as the fallback, which is why the field type is nullable rather than
         * UserManager.
         */
        result.orDefault(null)
    },
    @JvmField val sensorManager: SensorManager? = run {
        // Same pattern as userManager, with the same cached key; only the arguments used on a
        // cache miss are computed differently.
        val block = { _: Any? -> context.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
        val result = try {
            val method = MemberCache.get(-1815327613) ?: MemberCache.resolve(
                (TextUtils.indexOf("", "", 0) + 40619).toChar(),
                52 - View.combineMeasuredStates(0, 0),
                221 - KeyEvent.getModifierMetaStateMask().toByte(),
                -1707113179,
                "setPivotYN16904",
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java),
            )
            (method as Method).invoke(null, 0L, false, false, block, 7, null) as SafeResult<SensorManager?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.orDefault(null)
    },
    @JvmField val packageManager: PackageManager? = run {
        // The Context property getter is used directly, so no cast can fail here. The result later
        // feeds PackageInfoSource together with packageName.
        val block = { _: Any? -> context.packageManager }
        val result = try {
            val method = MemberCache.get(-1815327613) ?: MemberCache.resolve(
                (40619 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                TextUtils.indexOf("", "", 0) + 52,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 222,
                -1707113179,
                "setPivotYN16904",
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java),
            )
            (method as Method).invoke(null, 0L, false, false, block, 7, null) as SafeResult<PackageManager?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.orDefault(null)
    },
    @JvmField val contentResolver: ContentResolver? = run {
        // The content resolver exposed here is independent of the one systemName reads from; that
        // default calls context.contentResolver again.
        val block = { _: Any? -> context.contentResolver }
        val result = try {
            val method = MemberCache.get(-1815327613) ?: MemberCache.resolve(
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 40619).toChar(),
                51 - TextUtils.lastIndexOf("", '0', 0, 0),
                ExpandableListView.getPackedPositionChild(0L) + 223,
                -1707113179,
                "setPivotYN16904",
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java),
            )
            (method as Method).invoke(null, 0L, false, false, block, 7, null) as SafeResult<ContentResolver?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.orDefault(null)
    },
    connectivityManager: ConnectivityManager? = run {
        // Not kept as a field; its only consumer in this constructor is the BoolError built for
        // valueConverterRunner.
        val block = { _: Any? -> context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        val result = try {
            val method = MemberCache.get(-1815327613) ?: MemberCache.resolve(
                (ImageFormat.getBitsPerPixel(0) + 40620).toChar(),
                52 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                221 - TextUtils.lastIndexOf("", '0'),
                -1707113179,
                "setPivotYN16904",
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java),
            )
            (method as Method).invoke(null, 0L, false, false, block, 7, null) as SafeResult<ConnectivityManager?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.orDefault(null)
    },
    @JvmField val packageName: String? = run {
        // This value, alongside packageManager, is what PackageInfoSource receives.
        val block = { _: Any? -> context.packageName }
        val result = try {
            val method = MemberCache.get(-1815327613) ?: run {
                val key = (ExpandableListView.getPackedPositionChild(0L) + 40620).toChar()
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // The timeout is reduced to its sign, -1, 0 or 1, before 51 is added. For example,
                // a positive timeout gives 52.
                val offset = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 51
                MemberCache.resolve(
                    key,
                    offset,
                    221 - TextUtils.lastIndexOf("", '0', 0),
                    -1707113179,
                    "setPivotYN16904",
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java),
                )
            }
            (method as Method).invoke(null, 0L, false, false, block, 7, null) as SafeResult<String?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.orDefault(null)
    },
    locationManager: LocationManager? = run {
        // Constructor-only. It is shared by the LocationFetcher and SeedSource defaults, so both
        // see the same manager instance or both see null.
        val block = { _: Any? -> context.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
        val result = try {
            val method = MemberCache.get(-1815327613) ?: MemberCache.resolve(
                (40619 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                52 - Color.blue(0),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 222,
                -1707113179,
                "setPivotYN16904",
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java),
            )
            (method as Method).invoke(null, 0L, false, false, block, 7, null) as SafeResult<LocationManager?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.orDefault(null)
    },
    telephonyManager: TelephonyManager? = run {
        // Its sole consumer is TelephonyInfoSource.
        val block = { _: Any? -> context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
        val result = try {
            val method = MemberCache.get(-1815327613) ?: run {
                // The conversion result is reduced to its sign, so only whether it is positive,
                // zero or negative affects the character passed on.
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val key = (40619 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
                val offset = 52 - KeyEvent.normalizeMetaState(0)
                // The conversion is computed a second time rather than reusing the previous value;
                // both results are reduced to a sign in the same way.
                val convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = 222 - (if (convertQuartSecToDecDegrees1 > 0.0) 1 else if (convertQuartSecToDecDegrees1 == 0.0) 0 else -1)
                MemberCache.resolve(
                    key,
                    offset,
                    length,
                    -1707113179,
                    "setPivotYN16904",
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java),
                )
            }
            (method as Method).invoke(null, 0L, false, false, block, 7, null) as SafeResult<TelephonyManager?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.orDefault(null)
    },
    geocoder: Geocoder? = run {
        // Unlike the other lambdas, this one constructs a new Geocoder instead of fetching a
        // service. The resulting object goes only to LocationFetcher.
        val block = { _: Any? -> Geocoder(context) }
        val result = try {
            val method = MemberCache.get(-1815327613) ?: run {
                // Only the sign of the CPU time matters: a positive value adds 1, zero adds 0 and
                // a negative value adds -1 to 40618.
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 40618).toChar()
                MemberCache.resolve(
                    key,
                    TextUtils.indexOf("", '0', 0) + 53,
                    View.MeasureSpec.getMode(0) + 222,
                    -1707113179,
                    "setPivotYN16904",
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java),
                )
            }
            (method as Method).invoke(null, 0L, false, false, block, 7, null) as SafeResult<Geocoder?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.orDefault(null)
    },
    systemName: String? = run {
        // Settings.Global.getString returns null when DEVICE_NAME is not set, so systemName can be
        // null even when the call succeeds. SystemNameSource receives it either way.
        val block = { _: Any? -> Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) }
        val result = try {
            val method = MemberCache.get(-1815327613) ?: MemberCache.resolve(
                (Color.rgb(0, 0, 0) + 16817835).toChar(),
                51 - TextUtils.lastIndexOf("", '0', 0, 0),
                222 - TextUtils.indexOf("", "", 0),
                -1707113179,
                "setPivotYN16904",
                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Function1::class.java, java.lang.Integer.TYPE, Any::class.java),
            )
            (method as Method).invoke(null, 0L, false, false, block, 7, null) as SafeResult<String?>
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        result.orDefault(null)
    },
    @JvmField val errorHandler: ErrorHandler = SimpleErrorHandler(0),
    @JvmField val libraryVersionKey: String = "2.14.0",
    @JvmField val label: String = StringTable.LabelEntry.value(),
    @JvmField val range: IntRange = run {
        // The seed is read from RangeDefaults and a new state is written back before the parity
        // check. The counter therefore advances even on the call that throws.
        val seed = RangeDefaults.seed
        val defaultRange = RangeDefaults.range
        // Worked example: a seed of 0 gives 109, so the stored state is 109 % 128 = 109, and the
        // odd value returns RangeDefaults.range. A seed of 1 gives 110, which is even and throws.
        val next = seed + 109
        RangeDefaults.state = next % 128
        // An even counter value throws.
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        defaultRange
    },
    @JvmField val chainResolver: TextStyle2 = TextStyle2(0),
    @JvmField val configProvider: ConfigProvider = run {
        // Kotlin evaluates arguments left to right, so the third and fourth next() calls run
        // inside the argument list, after second. The slots receive the 1st, 3rd, 4th and 2nd
        // values in that order, and reordering these calls changes which value lands where.
        val first = OpaqueInts.next()
        val second = OpaqueInts.next()
        InstanceFactory.create(arrayOf<Any>(context), first, OpaqueInts.next(), OpaqueInts.next(), second, 1420279594, -1420279594) as ConfigProvider
    },
    @JvmField val dispatcher: ReflectiveStringProvider = run {
        val first = OpaqueInts.next()
        val second = OpaqueInts.next()
        // Each source is built with the same interleaved OpaqueInts ordering as configProvider.
        // Both sources and the fallback go into one ReflectiveStringProvider.
        val primarySource = InstanceFactory.create(arrayOf<Any>(context), first, OpaqueInts.next(), OpaqueInts.next(), second, 283081823, -283081818) as PrimaryStringSource
        val third = OpaqueInts.next()
        val fourth = OpaqueInts.next()
        val secondarySource = InstanceFactory.create(arrayOf<Any>(context), third, OpaqueInts.next(), OpaqueInts.next(), fourth, 1893414200, -1893414196) as SecondaryStringSource
        val fallback = StringSourceFallback()
        val seed = InstanceFactory.seed
        val provider = ReflectiveStringProvider(primarySource, secondarySource, fallback)
        // For non-negative ints, (a or b) * 2 - (a xor b) equals a + b, so this adds 0x47 (71) to
        // the seed. With a seed of 0, next is 71, the state becomes 71 and the odd value lets the
        // provider be returned.
        val next = ((seed or 0x47) shl 1) - (seed xor 0x47)
        InstanceFactory.state = next % 128
        // An even counter value throws.
        if (next % 2 == 0) {
            // The integer division by zero raises ArithmeticException at run time when next is
            // even.
            82 / 0
        }
        provider
    },
    @JvmField val retryStrategy: ElapsedTimeSource = defaultConfig,
    @JvmField val serviceProvider: StringTable = defaultMode,
    @JvmField val valueConverterRunner: BoolError = BoolError(context, connectivityManager),
    @JvmField val stateHolder: StateHolder = StateHolder(0),
    @JvmField val reflectedComponent: Any = try {
        // A null name and an empty parameter array resolve a no-argument constructor rather than a
        // method. newInstance is then called with no arguments.
        val constructor = MemberCache.get(-1435961106) ?: run {
            val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            MemberCache.resolve(
                key,
                53 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                110 - Color.red(0),
                -1550110392,
                null,
                arrayOf<Class<*>>(),
            )
        }
        (constructor as Constructor<*>).newInstance()
    } catch (e: Throwable) {
        // Constructor.newInstance also wraps a thrown exception in InvocationTargetException, so
        // the cause is rethrown as with the method calls.
        throw e.cause ?: e
    },
    locationFetcher: LocationFetcher = LocationFetcher(context, locationManager, geocoder),
    @JvmField val seedSource: SeedSource = SeedSource(context, locationManager),
    @JvmField val locationSource: LocationSource = LocationSource(context),
    @JvmField val combinedLocationFetcher: LocationFetcher2 = LocationFetcher2(locationFetcher, locationSource),
    @JvmField val locationRequester: LocationRequester = LocationRequester(locationFetcher, locationSource, locationEnabled, locationTimeout),
    @JvmField val telephonyInfoSource: TelephonyInfoSource = TelephonyInfoSource(telephonyManager),
    @JvmField val nameSource: NameSource = SystemNameSource(systemName),
    valueFormatter: ValueFormatter = ValueFormatter(),
    composerKey: String = StringTable.KeyEntry.value(),
    valueComposer: ValueComposer = ValueComposer(nameSource, composerKey, valueFormatter),
    @JvmField val composedValueSource: ComposedValueSource = ComposedValueSource(valueComposer),
    @JvmField val reflectedService: Any = try {
        // Same shape as reflectedComponent, with its own cache key and an empty parameter list.
        val constructor = MemberCache.get(473909140) ?: MemberCache.resolve(
            TextUtils.indexOf("", "", 0, 0).toChar(),
            (ViewConfiguration.getTapTimeout() shr 16) + 52,
            View.MeasureSpec.getSize(0),
            365727282,
            null,
            arrayOf<Class<*>>(),
        )
        (constructor as Constructor<*>).newInstance()
    } catch (e: Throwable) {
        throw e.cause ?: e
    },
    @JvmField val reflectedHandler: Any = try {
        // ConstructorCache takes a different argument layout from MemberCache: two ints, a char,
        // the key, a boolean, a name and the parameter types.
        val constructor = ConstructorCache.get(-87023767) ?: run {
            val first = Color.blue(0) + 60
            val second = TextUtils.lastIndexOf("", '0') + 528
            val minVolume = AudioTrack.getMinVolume()
            ConstructorCache.resolve(
                first,
                second,
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                627817916,
                false,
                null,
                arrayOf<Class<*>>(),
            )
        }
        (constructor as Constructor<*>).newInstance()
    } catch (e: Throwable) {
        throw e.cause ?: e
    },
    @JvmField val reflectedWrapper: Any = try {
        // The constructor resolved here takes one argument, and the instance is created with
        // reflectedHandler. reflectedHandler must therefore be declared and constructed before
        // this default runs.
        val constructor = ConstructorCache.get(626838637) ?: run {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val first = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 52
            val second = 586 - ImageFormat.getBitsPerPixel(0)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val classFirst = 59 - TextUtils.indexOf("", '0', 0, 0)
            val classSecond = (ViewConfiguration.getPressedStateDuration() shr 16) + 527
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The single parameter type is itself loaded through ConstructorCache.loadClass. If
            // that call fails, it throws before the constructor lookup is attempted.
            val parameterTypes = arrayOf(
                ConstructorCache.loadClass(
                    classFirst,
                    (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                    classSecond,
                ) as Class<*>,
            )
            // Unlike the earlier constructor lookups, this one passes a non-empty parameter array,
            // so it selects a one-argument constructor.
            ConstructorCache.resolve(
                first,
                second,
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                -85496136,
                false,
                null,
                parameterTypes,
            )
        }
        (constructor as Constructor<*>).newInstance(reflectedHandler)
    } catch (e: Throwable) {
        // The rethrow covers failures from loadClass, resolve and newInstance alike.
        throw e.cause ?: e
    },
    extraSource: ExtraSource,
    @JvmField val simpleCollector: SimpleCollector = SimpleCollector(),
    @JvmField val packageInfoSource: PackageInfoSource = PackageInfoSource(packageManager, packageName),
    sharedState: SharedState = SharedState(0),
    @JvmField val stateReader: StateReader = StateReader(sharedState),
    @JvmField val stateWatcher: StateWatcher = StateWatcher(sharedState),
    @JvmField val contextStateReader: ContextStateReader = ContextStateReader(sharedState, context),
    @JvmField val stateSnapshot: StateSnapshot = StateSnapshot(sharedState),
    @JvmField val contextStateWatcher: ContextStateWatcher = ContextStateWatcher(sharedState, context),
) {

    // These defaults live in the companion object, so every ProContext built without explicit
    // arguments shares the same ElapsedTimeSource and StringTable instances.
    companion object {
        @JvmField
        val defaultConfig = ElapsedTimeSource(false, 1500, 30, 5000, false, 1500, 30, 5000, true, true, 100L, 1, false, true)

        /**
         * StringTable.DefaultEntry is referenced rather than copied, so it is the same object the
         * StringTable type itself holds.
         */
        @JvmField
        val defaultMode: StringTable = StringTable.DefaultEntry
    }
}
