/*
 * Builds named Signal results from optional value holders. Each public request method passes its
 * holder, a name read from StringTable and a small function object to singleSignal or listSignal.
 * Those helpers return Success with the mapped value when the holder exists and its value is not
 * judged empty, and Failure with a missing-value reason otherwise. List signals turn every element
 * into a map keyed by StringTable field names. A separate counter-backed getter hands out a
 * session number from SeedProvider and refreshes it periodically.
 */
package com.zalmeza.android.fpjs_pro_internal

object RequestDispatcher {
    @JvmStatic
    fun requestFlag(q: StringValue?): Signal<Any> =
        singleSignal(
            q,
            StringTable.FLAG.text.asString(),
            EmptyStringFlag
        )
    /**
     * A true result sends singleSignal down the Failure path, so a zero-length string is reported
     * as a missing value rather than a Success.
     */
    private object EmptyStringFlag : Function1<String, Boolean> {
        private fun isEmptyFlag(s: String): Boolean = s.isEmpty()
        override fun invoke(s: String): Boolean = isEmptyFlag(s)
    }

    @JvmStatic
    fun requestDetails(u: AddressViewModel?): Signal<Any> =
        singleSignal(
            u,
            StringTable.DETAILS.text.asString(),
            EmptyStringCheck
        )
    /**
     * Same rule as the flag predicate: zero length means Failure for the details signal.
     */
    private object EmptyStringCheck : Function1<String, Boolean> {
        private fun checkEmptyString(s: String): Boolean = s.isEmpty()
        override fun invoke(s: String): Boolean = checkEmptyString(s)
    }

    @JvmStatic
    fun requestCollection(ac: IdentityMapper?): Signal<Any> =
        singleSignal(
            ac,
            StringTable.COLLECTION.text.asString(),
            ZeroLongMatcher
        )
    /**
     * The comparison happens after n.toLong(), so any Number that truncates to zero counts as
     * empty: 0.7 becomes 0 and yields Failure, while 1.2 becomes 1 and succeeds.
     */
    private object ZeroLongMatcher : Function1<Number, Boolean> {
        private fun isZero(l: Long): Boolean = l == 0L
        override fun invoke(n: Number): Boolean = isZero(n.toLong())
    }

    @JvmStatic
    fun requestPairList(v: ListValue?): Signal<List<Any>> =
        listSignal(
            v,
            StringTable.PAIR_LIST.text.asString(),
            TwoPairMapBuilder
        )
    /**
     * listSignal applies this to each element in order, so the resulting list holds one two-entry
     * map per input element.
     */
    private object TwoPairMapBuilder : Function1<InputDeviceData, Any> {
        private fun buildTwoPairMap(c: InputDeviceData): Any =
            mapOf(
                Pair(
                    StringTable.VALUE_FIELD.text.asString(),
                    c.vendor
                ),
                Pair(
                    StringTable.NAME_FIELD.text.asString(),
                    c.name
                )
            )
        override fun invoke(input: InputDeviceData): Any = buildTwoPairMap(input)
    }

    @JvmStatic
    fun feeTableSignal(o: FeeTableContent?): Signal<Any> =
        singleSignal(
            o,
            StringTable.FEE_TABLE.text.asString(),
            EmptyStringPredicate
        )
    /**
     * A zero-length fee table string is treated as empty and reported as Failure.
     */
    private object EmptyStringPredicate : Function1<String, Boolean> {
        private fun isEmptyString(s: String): Boolean = s.isEmpty()
        override fun invoke(s: String): Boolean = isEmptyString(s)
    }

    @JvmStatic
    fun bannerSelectedSignal(s: BannerSelectedEvent?): Signal<Any> =
        singleSignal(
            s,
            StringTable.BANNER_SELECTED.text.asString(),
            EmptyStringTest
        )
    /**
     * A zero-length string makes the banner signal a Failure.
     */
    private object EmptyStringTest : Function1<String, Boolean> {
        private fun isEmptyText(s: String): Boolean = s.isEmpty()
        override fun invoke(s: String): Boolean = isEmptyText(s)
    }

    // Pairs found in every group are reported once as shared and removed from the groups.
    private object GroupedEntriesMapper : Function1<CpuInfo, Any> {
        /**
         * Example with two groups [(a,1),(b,2)] and [(a,1),(b,3)]: (a,1) occurs in both, so shared
         * is {a=1} and the groups become [{b=2},{b=3}]. With a single group, every distinct pair
         * is shared and the group ends up empty.
         */
        private fun groupEntries(n: CpuInfo): Any {
            val list = n.commonProps
            val toList2 = n.perProcessorProps.size
            // Duplicates are removed within each group before flattening, so a pair repeated
            // inside one group is still counted once and cannot reach the group total on its own.
            val toList3 = n.perProcessorProps.flatMap { it.distinct() }
            val linkedHashMap = linkedMapOf<Pair<String, String>, MutableList<Pair<String, String>>>()
            // Counts in how many groups each exact key and value pair occurs, keeping
            // first-seen order.
            toList3.forEach { evidencePair ->
                linkedHashMap.getOrPut(evidencePair) {
                    mutableListOf()
                }.add(evidencePair)
            }
            val linkedHashMap2 = linkedMapOf<Pair<String, String>, MutableList<Pair<String, String>>>()
            linkedHashMap.forEach { (key, value) ->
                if (value.size == toList2) {
                    linkedHashMap2[key] = value
                }
            }
            val entries = linkedHashMap2.entries
            val linkedHashSet = mutableListOf<Pair<String, String>>()
            entries.forEach { entries ->
                val key = entries.key
                linkedHashSet.add(
                    key
                )
            }
            // Only the keys of the shared pairs are kept, because the groups are filtered by key
            // below.
            val listOf = mutableSetOf<String>()
            linkedHashSet.forEach { pair ->
                val v = pair.first
                listOf.add(v)
            }
            val toList4 = n.perProcessorProps
            val listOf2 = mutableListOf<List<Pair<String, String>>>()
            toList4.forEach { pair ->
                val filterNot = pair
                val listOf3 = mutableListOf<Pair<String, String>>()
                // An entry is dropped when its key belongs to any shared pair, even if its value
                // differs. For example, with shared (a,1), a group entry (a,9) is also removed.
                filterNot.forEach {
                    val v = it.first
                    val contains = listOf.contains(v)
                    if (!contains) {
                        listOf3.add(it)
                    }
                }
                listOf2.add(listOf3)
            }
            // toMap keeps the last value for a repeated key. If both (a,1) and (a,2) are shared,
            // the shared map holds a=2.
            return mapOf(
                Pair(
                    StringTable.COMMON_FIELD.text.asString(),
                    list.toMap()
                ),
                Pair(
                    StringTable.SHARED_FIELD.text.asString(),
                    linkedHashSet.toMap()
                ), Pair(
                    StringTable.GROUPS_FIELD.text.asString(),
                    listOf2.map { it.toMap() }
                )
            )
        }
        override fun invoke(n: CpuInfo): Any = groupEntries(n)
    }

    /**
     * Uses the four-argument overload, so a successful value is reshaped by GroupedEntriesMapper
     * instead of being returned as is.
     */
    @JvmStatic
    fun requestMapping(z: CategoryDetailViewModel?): Signal<Any> =
        singleSignal(
            z,
            StringTable.MAPPING.text.asString(),
            DefaultValueMatcher,
            GroupedEntriesMapper
        )
    private object DefaultValueMatcher : Function1<CpuInfo, Boolean> {
        // A value equal to CpuInfo.EMPTY counts as empty, so the mapping signal reports Failure
        // instead of grouping it.
        private fun isDefaultValue(n: CpuInfo): Boolean =
            n == CpuInfo.EMPTY
        override fun invoke(n: CpuInfo): Boolean = isDefaultValue(n)
    }

    @JvmStatic
    fun itemsSignal(r: CartApplier?): Signal<List<Any>> =
        listSignal(
            r,
            StringTable.ITEMS.text.asString(),
            ThreePairMapBuilder
        )
    /**
     * Each element becomes a three-entry map, and list order is preserved by listSignal.
     */
    private object ThreePairMapBuilder : Function1<CameraInfo, Any> {
        private fun buildThreePairMap(s: CameraInfo): Any =
            mapOf(
                Pair(
                    StringTable.NAME_FIELD.text.asString(),
                    s.cameraName
                ), Pair(
                    StringTable.TYPE_FIELD.text.asString(),
                    s.cameraType
                ), Pair(
                    StringTable.ORIENTATION_FIELD.text.asString(),
                    s.cameraOrientation
                )
            )
        override fun invoke(c: CameraInfo): Any = buildThreePairMap(c)
    }

    @JvmStatic
    fun requestListing(y: EntryListValue?): Signal<List<Any>> =
        listSignal(
            y,
            StringTable.LISTING.text.asString(),
            PairMapBuilder
        )
    private object PairMapBuilder : Function1<KeyValue, Any> {
        // Each element becomes a two-entry map holding its key and value.
        private fun buildPairMap(k: KeyValue): Any {
            val i: KeyValue = k
            return mapOf(
                Pair(
                    StringTable.KEY_FIELD.text.asString(),
                    i.key
                ),
                Pair(
                    StringTable.VALUE_FIELD.text.asString(),
                    i.value
                )
            )
        }
        override fun invoke(pojo: KeyValue): Any = buildPairMap(pojo)
    }

    @JvmStatic
    fun requestLabel(w: LabelValue?): Signal<Any> =
        singleSignal(
            w,
            StringTable.LABEL.text.asString(),
            LabelEmptyCheck
        )

    @JvmStatic
    fun requestTag(t: TagValue?): Signal<Any> =
        singleSignal(
            t,
            StringTable.TAG.text.asString(),
            TagEmptyCheck
        )

    @JvmStatic
    fun requestCode(p: CodeValue?): Signal<Any> =
        singleSignal(
            p,
            StringTable.CODE.text.asString(),
            CodeEmptyCheck
        )

    @JvmStatic
    fun requestStatus(aa: StatusValue?): Signal<Any> =
        singleSignal(
            aa,
            StringTable.STATUS.text.asString(),
            StatusEmptyCheck
        )

    /**
     * Passes an identity mapper, so a Success carries the holder's value itself.
     */
    @JvmStatic
    fun <T : Any> singleSignal(
        holder: ValueHolder<out T>?,
        name: String,
        isEmpty: (T) -> Boolean
    ): Signal<Any> =
        singleSignal(holder, name, isEmpty) { it }

    // A missing holder and an empty value are both reported as a failure.
    @JvmStatic
    fun <T : Any> singleSignal(
        holder: ValueHolder<out T>?,
        name: String,
        isEmpty: (T) -> Boolean,
        mapper: (T) -> Any
    ): Signal<Any> {
        // value() is called twice, once for the emptiness test and once for the mapper, so both
        // calls see whatever the holder returns each time.
        if (holder != null && !isEmpty(holder.value())) {
            return Signal.Success(name, mapper(holder.value()))
        }
        // The Failure carries a null value and the same missing-value reason whether the holder
        // was null or its value was empty.
        return Signal.Failure(name, null, SignalError.Reason.Missing.VALUE)
    }

    /**
     * The default emptiness test is only the list's own isEmpty, so an empty list yields Failure,
     * but a list whose elements are empty still succeeds.
     */
    @JvmStatic
    fun <E> listSignal(
        holder: ValueHolder<out List<E>>?,
        name: String,
        mapper: (E) -> Any
    ): Signal<List<Any>> =
        listSignal(holder, name, { it.isEmpty() }, mapper)

    @JvmStatic
    fun <E> listSignal(
        holder: ValueHolder<out List<E>>?,
        name: String,
        isEmpty: (List<E>) -> Boolean,
        mapper: (E) -> Any
    ): Signal<List<Any>> {
        if (holder != null && !isEmpty(holder.value())) {
            // map keeps the input order and size, one mapped item per element.
            return Signal.Success(name, holder.value().map(mapper))
        }
        return Signal.Failure(name, null, SignalError.Reason.Missing.VALUE)
    }

    /**
     * A single-element array holds the call counter shared by every read of generateSessionId. The
     * reference is fixed while its content changes.
     */
    private val state: IntArray = IntArray(1).also {
        it[0] = 0
    }

    // Refreshed on the first call and then once every 5432523 calls.
    @JvmStatic
    val generateSessionId: Int
        get() {
            // The counter is a plain Int, so after Int.MAX_VALUE increments it wraps to negative
            // values. Kotlin's % still gives 0 on negative multiples, so refreshes continue there
            // too.
            if(state[0] % 5432523 == 0) {
                sessionID = com.zalmeza.android.fpjs_pro.SeedProvider.next()
            }

            // The increment comes after the check, so the very first read sees 0 and fetches a
            // value before returning.
            state[0] = state[0] + 1
            return sessionID
        }
    /**
     * Starts at 0 but is replaced on the first read of generateSessionId, so callers never receive
     * this initial value.
     */
    private var sessionID: Int = 0
}
