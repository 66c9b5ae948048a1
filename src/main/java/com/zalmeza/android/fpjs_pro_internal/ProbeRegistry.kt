/*
 * Supplies two string lists: a fixed list of component names resolved from StringTable, and a
 * formatted list of the components that ProbeRegistry.dispatch returns for a registry.
 * EnumNamesSupplier rebuilds its 177-entry list on every call in declaration order.
 * ComponentListSupplier reads the registry's component holder, draws dispatch keys from
 * ComponentHolder, calls dispatch, requires Guard.passes and only then formats the result with
 * formatComponents. Both suppliers are plain functions, so callers invoke them for a fresh list
 * instead of holding state.
 */
package com.zalmeza.android.fpjs_pro_internal

/** Provides the names for each component. */
internal object EnumNamesSupplier : () -> List<String> {
    init {
        if (115 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Each call builds a new list and calls value() on every entry, with no caching between calls.
     * Result positions follow the order written here, so inserting or reordering an entry shifts
     * the index of every later name for callers.
     */
    override fun invoke(): List<String> =
        listOf(
            StringTable.ComponentName001,
            StringTable.ComponentName002,
            StringTable.ComponentName003,
            StringTable.ComponentName004,
            StringTable.ComponentName005,
            StringTable.ComponentName006,
            StringTable.ComponentName007,
            StringTable.ComponentName008,
            StringTable.ComponentName009,
            StringTable.ComponentName010,
            StringTable.ComponentName011,
            StringTable.ComponentName012,
            StringTable.ComponentName013,
            StringTable.ComponentName014,
            StringTable.ComponentName015,
            StringTable.ComponentName016,
            StringTable.ComponentName017,
            StringTable.ComponentName018,
            StringTable.ComponentName019,
            StringTable.ComponentName020,
            StringTable.ComponentName021,
            StringTable.ComponentName022,
            StringTable.ComponentName023,
            StringTable.ComponentName024,
            StringTable.ComponentName025,
            StringTable.ComponentName026,
            StringTable.ComponentName027,
            StringTable.ComponentName028,
            StringTable.ComponentName029,
            StringTable.ComponentName030,
            StringTable.ComponentName031,
            StringTable.ComponentName032,
            StringTable.ComponentName033,
            StringTable.ComponentName034,
            StringTable.ComponentName035,
            StringTable.ComponentName036,
            StringTable.ComponentName037,
            StringTable.ComponentName038,
            StringTable.ComponentName039,
            StringTable.ComponentName040,
            StringTable.ComponentName041,
            StringTable.ComponentName042,
            StringTable.ComponentName043,
            StringTable.ComponentName044,
            StringTable.ComponentName045,
            StringTable.ComponentName046,
            StringTable.ComponentName047,
            StringTable.ComponentName048,
            StringTable.ComponentName049,
            StringTable.ComponentName050,
            StringTable.ComponentName051,
            StringTable.ComponentName052,
            StringTable.ComponentName053,
            StringTable.ComponentName054,
            StringTable.ComponentName055,
            StringTable.ComponentName056,
            StringTable.ComponentName057,
            StringTable.ComponentName058,
            StringTable.ComponentName059,
            StringTable.ComponentName060,
            StringTable.ComponentName061,
            StringTable.ComponentName062,
            StringTable.ComponentName063,
            StringTable.ComponentName064,
            StringTable.ComponentName065,
            StringTable.ComponentName066,
            StringTable.ComponentName067,
            StringTable.ComponentName068,
            StringTable.ComponentName069,
            StringTable.ComponentName070,
            StringTable.ComponentName071,
            StringTable.ComponentName072,
            StringTable.ComponentName073,
            StringTable.ComponentName074,
            StringTable.ComponentName075,
            StringTable.ComponentName076,
            StringTable.ComponentName077,
            StringTable.ComponentName078,
            StringTable.ComponentName079,
            StringTable.ComponentName080,
            StringTable.ComponentName081,
            StringTable.ComponentName082,
            StringTable.ComponentName083,
            StringTable.ComponentName084,
            StringTable.ComponentName085,
            StringTable.ComponentName086,
            StringTable.ComponentName087,
            StringTable.ComponentName088,
            StringTable.ComponentName089,
            StringTable.ComponentName090,
            StringTable.ComponentName091,
            StringTable.ComponentName092,
            StringTable.ComponentName093,
            StringTable.ComponentName094,
            StringTable.ComponentName095,
            StringTable.ComponentName096,
            StringTable.ComponentName097,
            StringTable.ComponentName098,
            StringTable.ComponentName099,
            StringTable.ComponentName100,
            StringTable.ComponentName101,
            StringTable.ComponentName102,
            StringTable.ComponentName103,
            StringTable.ComponentName104,
            StringTable.ComponentName105,
            StringTable.ComponentName106,
            StringTable.ComponentName107,
            StringTable.ComponentName108,
            StringTable.ComponentName109,
            StringTable.ComponentName110,
            StringTable.ComponentName111,
            StringTable.ComponentName112,
            StringTable.ComponentName113,
            StringTable.ComponentName114,
            StringTable.ComponentName115,
            StringTable.ComponentName116,
            StringTable.ComponentName117,
            StringTable.ComponentName118,
            StringTable.ComponentName119,
            StringTable.ComponentName120,
            StringTable.ComponentName121,
            StringTable.ComponentName122,
            StringTable.ComponentName123,
            StringTable.ComponentName124,
            StringTable.ComponentName125,
            StringTable.ComponentName126,
            StringTable.ComponentName127,
            StringTable.ComponentName128,
            StringTable.ComponentName129,
            StringTable.ComponentName130,
            StringTable.ComponentName131,
            StringTable.ComponentName132,
            StringTable.ComponentName133,
            StringTable.ComponentName134,
            StringTable.ComponentName135,
            StringTable.ComponentName136,
            StringTable.ComponentName137,
            StringTable.ComponentName138,
            StringTable.ComponentName139,
            StringTable.ComponentName140,
            StringTable.ComponentName141,
            StringTable.ComponentName142,
            StringTable.ComponentName143,
            StringTable.ComponentName144,
            StringTable.ComponentName145,
            StringTable.ComponentName146,
            StringTable.ComponentName147,
            StringTable.ComponentName148,
            StringTable.ComponentName149,
            StringTable.ComponentName150,
            StringTable.ComponentName151,
            StringTable.ComponentName152,
            StringTable.ComponentName153,
            StringTable.ComponentName154,
            StringTable.ComponentName155,
            StringTable.ComponentName156,
            StringTable.ComponentName157,
            StringTable.ComponentName158,
            StringTable.ComponentName159,
            StringTable.ComponentName160,
            StringTable.ComponentName161,
            StringTable.ComponentName162,
            StringTable.ComponentName163,
            StringTable.ComponentName164,
            StringTable.ComponentName165,
            StringTable.ComponentName166,
            StringTable.ComponentName167,
            StringTable.ComponentName168,
            StringTable.ComponentName169,
            StringTable.ComponentName170,
            StringTable.ComponentName171,
            StringTable.ComponentName172,
            StringTable.ComponentName173,
            StringTable.ComponentName174,
            StringTable.ComponentName175,
            StringTable.ComponentName176,
            StringTable.ComponentName177,
        ).map { it.value() }
}

/** Provides all available component results. */
internal class ComponentListSupplier(private val registry: ProbeRegistry) : () -> List<String> {
    /**
     * (a and b) + (a or b) is primaryCounter + 0x71. Both branches run collect, so its dispatch,
     * Guard check and counter updates happen on every invoke.
     */
    override fun invoke(): List<String> {
        val counter = primaryCounter
        val sum = (counter and 0x71) + (counter or 0x71)
        secondaryCounter = sum % 128
        if (sum % 2 == 0) {
            collect()
            throw NullPointerException()
        }
        return collect()
    }

    /**
     * Works in a fixed sequence: read the component holder, move counters, draw keys, dispatch on
     * the registry, check Guard, then format. The holder reference is taken before dispatch, so
     * formatting uses that same holder even if the registry's field changes during the call.
     */
    private fun collect(): List<String> {
        val componentHolder = registry.componentHolder
        val counter = primaryCounter
        val sum = ((counter or 0x23) shl 1) - (counter xor 0x23)
        secondaryCounter = sum % 128
        // These are ProbeRegistry's own companion counters, so this write is visible to every
        // other user of ProbeRegistry.
        val registrySum = ProbeRegistry.primaryCounter + 7
        ProbeRegistry.secondaryCounter = registrySum % 128
        if (registrySum % 2 == 0) {
            throw NullPointerException()
        }
        // The dispatch keys are read in this exact order.
        val firstKey = ComponentHolder.dispatchKey()
        // dispatchKey runs four times in total. firstKey and secondKey come from the first two
        // calls and go in as the second and fifth arguments. The third and fourth calls, made
        // while the argument list is evaluated left to right, fill the fourth and sixth arguments.
        // Reordering these calls changes which key lands where.
        val secondKey = ComponentHolder.dispatchKey()
        // The registry travels inside a one-element array. The result is cast to List<Any?>, so a
        // return that is not a List fails here with ClassCastException; element types are not
        // checked.
        val components = ProbeRegistry.dispatch(
            arrayOf<Any?>(registry),
            firstKey,
            1423730058,
            ComponentHolder.dispatchKey(),
            secondKey,
            ComponentHolder.dispatchKey(),
            -1423730058,
        ) as List<Any?>
        // Guard.passes is read before the parity check, but its result is only used afterwards. A
        // false result raises GuardException, so nothing is formatted or returned unless Guard
        // passes.
        val passed = Guard.passes()
        if (sum % 2 == 0) {
            96 / 0
        }
        if (!passed) {
            throw GuardException()
        }
        // formatComponents is typed to allow null, and !! turns a null into NullPointerException
        // rather than an empty list.
        val result = componentHolder.formatComponents(components)!!
        val resultSum = secondaryCounter + 61
        primaryCounter = resultSum % 128
        if (resultSum % 2 != 0) {
            90 / 0
        }
        return result
    }

    /**
     * These counters are shared by all ComponentListSupplier instances, and every invoke and
     * collect overwrites them.
     */
    private companion object {
        var primaryCounter: Int = 0
        var secondaryCounter: Int = 1
    }
}
