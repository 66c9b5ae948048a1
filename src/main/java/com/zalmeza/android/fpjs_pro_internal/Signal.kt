/*
 * Models named signal results that serialize to JSON. The sealed Signal keeps a name, a ValueKind
 * and a JSON-ready form of the value, and toJson writes the kind's code and that value under two
 * StringTable keys. SignalSuccess holds any value with ValueKind.DefaultKind.instance, while
 * SignalFailure holds a map or null with a FailureKind, which its type getter returns. Each level
 * has its own branchCounter and branchToggle, stepped modulo 128; because 128 is even, each step
 * keeps a predictable parity, and that parity decides whether a call throws or which formula it
 * uses. Some members of both subclasses go through a companion dispatch, whose fixed key pair
 * picks the path.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

sealed class Signal<out T>(name: String, value: Any?, type: ValueKind) {

    /**
     * Throws when branchCounter is odd on entry, because step is then even; from the initial 0,
     * step is 59 and branchToggle becomes 59.
     */
    open val name: String = name
        get() {
            val step = Signal.branchCounter + 59
            Signal.branchToggle = step % 128
            val result = field
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

    open val type: ValueKind = type
        get() {
            Signal.branchCounter = (Signal.branchToggle + 123) % 128
            // (a xor b) or (a and b) equals a or b, and (a and b) + (a or b) equals a + b, so the
            // test below compares a sum built only from OpaqueValues.value() against one built
            // only from this object's identity hash.
            val probe = OpaqueValues.value()
            val notProbe = probe.inv()
            val foldedProbe = ((notProbe xor 0xf469bba6.toInt()) or (notProbe and 0xf469bba6.toInt())).inv()
            val leftTerm = ((foldedProbe and 0x5f79bd9b) or (0x5f79bd9b xor foldedProbe)) * -1042 + 930575582
            val rightTerm = -(-(((0xf469bba6.toInt() xor probe) or (0xf469bba6.toInt() and probe)) * 521))
            val maskedHigh = ((probe and 0xa0864264.toInt()) or (0xa0864264.toInt() xor probe)).inv()
            val spreadHigh = (maskedHigh and 0x5469b982) or (0x5469b982 xor maskedHigh)
            val spreadLow = (notProbe and 0x5f79bd9b) or (notProbe xor 0x5f79bd9b)
            val foldedLow = ((spreadLow and 0xf469bba6.toInt()) or (spreadLow xor 0xf469bba6.toInt())).inv()
            val identity = System.identityHashCode(this)
            val hashLeft = (((0x1c108727 xor identity) or (0x1c108727 and identity)).inv() or 0x18108300) * -502 + 1539164333
            val notIdentity = identity.inv()
            val spreadIdentity = (notIdentity and 0x1c108727) or (0x1c108727 xor notIdentity)
            val hashRight = ((spreadIdentity and 0x66304ef) or (spreadIdentity xor 0x66304ef)).inv() * -502
            val hashSum = (hashLeft and hashRight) + (hashLeft or hashRight)
            val hashExtra = -(-((((identity and 0xf99cfb10.toInt()) or (0xf99cfb10.toInt() xor identity)).inv() or 0x1c108727) * 502))
            val result = field
            // The right side is hashSum + hashExtra, since x xor y plus (x and y) shl 1 is x + y;
            // when the probe side does not exceed it the getter throws, otherwise it returns the
            // kind given to the constructor. SignalSuccess keeps this getter, so its type and
            // toJson always pass this check.
            if (((spreadHigh and foldedLow) or (spreadHigh xor foldedLow)) * 521 + ((leftTerm and rightTerm) + (leftTerm or rightTerm)) <=
                (hashSum xor hashExtra) + ((hashExtra and hashSum) shl 1)
            ) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

    // The value as JSONObject stores it; null becomes JSONObject.NULL
    @JvmField
    val wrappedValue: Any = JSONObject.wrap(value) ?: JSONObject.NULL

    /**
     * Reads the type getter, so a SignalFailure writes its FailureKind code; if both StringTable
     * keys were equal, toMap would keep only the data entry.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject(
            listOf(
                StringTable.CountKey.instance.key() to type.code(),
                StringTable.DataKey.instance.key() to wrappedValue
            ).toMap()
        )
        // Throws NullPointerException when branchToggle is even on entry; from the initial 1, step
        // is 46 and the object is returned.
        val step = Signal.branchToggle + 45
        Signal.branchCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return jsonObject
    }

    companion object {
        // Counters that steer the opaque branches
        @JvmField
        var branchCounter = 0

        @JvmField
        var branchToggle = 1
    }

    /**
     * A failed signal whose value is the given map or null; equals compares name, value and kind
     * directly, while type, hashCode and toString go through dispatch.
     */
    class SignalFailure<out T>(name: String, value: Map<*, *>?, kind: ValueKind.FailureKind) :
        Signal<T>(name, value, kind) {

        @JvmField
        val signalName: String = name

        /**
         * The cast is unchecked, so T is not verified at runtime; the object stored is always the
         * Map or null passed in.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val value: T? = value as T?

        @JvmField
        val kind: ValueKind.FailureKind = kind

        override val name: String
            get() {
                // Throws when branchToggle is even on entry; from the initial 1, step is 62 and
                // signalName is returned.
                val step = SignalFailure.branchToggle + 0x3d
                SignalFailure.branchCounter = step % 128
                val result = signalName
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return result
            }

        override val type: ValueKind
            get() {
                // The result is cast to ValueKind, so the pair -1419173069 and 1419173070 must
                // lead dispatch to its kind path; the text or hash path would raise
                // ClassCastException.
                val args = arrayOf<Any?>(this)
                val key0 = OpaqueKeys.key()
                val key3 = OpaqueKeys.key()
                return dispatch(args, key0, OpaqueKeys.key(), -1419173069, key3, 1419173070, OpaqueKeys.key()) as ValueKind
            }

        /**
         * Every throwing path here needs an odd branchCounter on entry: branchToggle is set to
         * counter + 101, and the three parity tests work out to counter + 174, counter + 117 and
         * counter + 222. With an even counter, such as the initial 0, it checks identity, class,
         * signalName, value and kind in that order.
         */
        override fun equals(other: Any?): Boolean {
            val counter = SignalFailure.branchCounter
            SignalFailure.branchToggle = (counter + 0x65) % 128
            if (this === other) {
                return true
            }
            if (other !is SignalFailure<*>) {
                val toggle = (counter + 0x65) % 128
                SignalFailure.branchToggle = toggle
                val step = toggle + 0x49
                SignalFailure.branchCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return false
            }
            if (signalName != other.signalName) {
                val step = SignalFailure.branchCounter + 117
                SignalFailure.branchToggle = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
            // != calls equals, so map values equal by content match, and two nulls match.
            if (value != other.value) {
                val step = SignalFailure.branchToggle + 83
                SignalFailure.branchCounter = step % 128
                return false
            }
            if (kind != other.kind) {
                val step = SignalFailure.branchCounter + 0x55
                SignalFailure.branchToggle = step % 128
                return false
            }
            val step = SignalFailure.branchToggle + 121
            SignalFailure.branchCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return true
        }

        /**
         * Cast to Int, so the pair 756233077 and -756233077 must select the hash path of dispatch.
         */
        override fun hashCode(): Int {
            val args = arrayOf<Any?>(this)
            val key0 = OpaqueKeys.key()
            val key3 = OpaqueKeys.key()
            return dispatch(args, key0, OpaqueKeys.key(), 756233077, key3, -756233077, OpaqueKeys.key()) as Int
        }

        /**
         * Cast to String, so the pair 420464181 and -420464179 must select the text path of
         * dispatch.
         */
        override fun toString(): String {
            val args = arrayOf<Any?>(this)
            val key0 = OpaqueKeys.key()
            val key3 = OpaqueKeys.key()
            return dispatch(args, key0, OpaqueKeys.key(), 420464181, key3, -420464179, OpaqueKeys.key()) as String
        }

        companion object {
            // Counters that steer the opaque branches
            @JvmField
            var branchCounter = 0

            @JvmField
            var branchToggle = 1

            // The key set selects the kind getter, toString or hashCode.
            @JvmStatic
            fun dispatch(args: Array<Any?>, key0: Int, key1: Int, key2: Int, key3: Int, key4: Int, key5: Int): Any? {
                // Selector 1 returns kind, 2 returns the toString text, and any other value
                // computes the hash; the selector comes from the BitArithmetic helpers over the
                // six keys and the combinations below.
                val key2Or4 = key2 or key4
                val notKey0 = key0.inv()
                val wide = key2Or4 or notKey0
                val narrow = (notKey0 or key2).inv()
                val blend = key2Or4.inv() or narrow
                val overlap = narrow or (key2.inv() or key4.inv()).inv()
                val mixed = BitArithmetic.BitArithmeticPrimary.squareOfLinear(key5, 2071835342, 1699743442 * key1 + (key2 + key4 + key3))
                val selector = BitArithmetic.BitArithmeticSecondary.scaledSquareOffset(
                    mixed,
                    -597164032,
                    key5 * -943812730 + (key1 * 2119243930 + (key3 * -355763899 +
                        (overlap * 521 + (blend * -521 + (wide * 521 + (key4 * -355764420 + (key2 * -355764420 - 259725689))))))),
                    58195968,
                    1296564224 * mixed + (-1801453568 * key5 + (-648019968 * key1 + (1630535680 * key3 + (-2106796043 * overlap +
                        (2106796043 * blend + (wide * -2106796043 + (-557635572 * key4 + (key2 * -557635572 - 1375207424))))))))
                )
                var valueHash = 0
                if (selector != 1) {
                    if (selector != 2) {
                        val failure = args[0] as SignalFailure<*>
                        // nameHash is name.hashCode() * 31 when step is odd, meaning branchCounter
                        // was even on entry (0 gives 119); otherwise it is name.hashCode() + 82.
                        val step = SignalFailure.branchCounter + 119
                        SignalFailure.branchToggle = step % 128
                        val nameHash = if (step % 2 == 0) {
                            failure.signalName.hashCode() + 82
                        } else {
                            failure.signalName.hashCode() * 31
                        }
                        val failureValue = failure.value
                        if (failureValue != null) {
                            valueHash = failureValue.hashCode()
                            SignalFailure.branchToggle = (SignalFailure.branchCounter + 123) % 128
                        } else {
                            val nullStep = SignalFailure.branchCounter + 111
                            SignalFailure.branchToggle = nullStep % 128
                            // A null value keeps valueHash at 0.
                        }
                        // Checked over each bit pattern of nameHash, identity and valueHash, the
                        // weighted terms sum so that partial + weightedOverlap equals nameHash +
                        // valueHash: the identity hash cancels out, so equal failures get equal
                        // hashes.
                        val identity = System.identityHashCode(failure)
                        val notValueHash = valueHash.inv()
                        val nameOrIdentity = (nameHash xor identity) or (nameHash and identity)
                        val outside = nameOrIdentity.inv()
                        val weightedOutside = ((outside and notValueHash) or (notValueHash xor outside)) * -465 +
                            (nameHash * -929 + valueHash * -464)
                        val neither = ((identity and notValueHash) or (notValueHash xor identity)).inv()
                        val weightedName = -(-(((nameHash and neither) or (nameHash xor neither)) * 930))
                        val partial = (weightedOutside and weightedName) + (weightedName or weightedOutside)
                        val weightedOverlap = -(-(((nameOrIdentity xor notValueHash) or (notValueHash and nameOrIdentity)) * 465))
                        val combined = ((partial and weightedOverlap) + (weightedOverlap or partial)) * 31
                        val kindHash = -(-failure.kind.hashCode())
                        SignalFailure.branchToggle = (SignalFailure.branchCounter + 0x2b) % 128
                        // 2 * (a or b) - (a xor b) equals a + b, so the result is 31 * (nameHash +
                        // valueHash) + kind.hashCode(); from counter 0 this is 31 * (31 *
                        // name.hashCode() + valueHash) + kind.hashCode().
                        return ((combined or kindHash) shl 1) - (kindHash xor combined)
                    }
                    val failure = args[0] as SignalFailure<*>
                    SignalFailure.branchCounter = (SignalFailure.branchToggle + 89) % 128
                    val text = "SignalFailure(name=${failure.signalName}, value=${failure.value}, s=${failure.kind})"
                    val step = SignalFailure.branchToggle + 71
                    SignalFailure.branchCounter = step % 128
                    // Throws when branchToggle is even on entry; from the initial 1, step is 72
                    // and the text is returned.
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    return text
                }
                val failure = args[0] as SignalFailure<*>
                // step works out to toggle + 94, so this path throws when branchToggle is even on
                // entry; from 1, counter is 52, step is 95, kind is returned, and branchCounter
                // ends at (95 + 55) % 128 = 22.
                val counter = (SignalFailure.branchToggle + 51) % 128
                SignalFailure.branchCounter = counter
                val kind = failure.kind
                val step = counter + 43
                val toggle = step % 128
                SignalFailure.branchToggle = toggle
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                SignalFailure.branchCounter = (toggle + 55) % 128
                return kind
            }
        }
    }

    /**
     * A successful signal of any value, always typed with ValueKind.DefaultKind.instance; it keeps
     * the base type getter and its check.
     */
    class SignalSuccess<out T>(name: String, value: T) : Signal<T>(
        name,
        value,
        ValueKind.DefaultKind.instance
    ) {

        @JvmField
        val signalName: String = name

        @JvmField
        val value: T = value

        override val name: String
            get() {
                // branchToggle ends at the old toggle + 88 modulo 128, so its parity is unchanged
                // and branchCounter takes the opposite parity; no path here throws.
                val counter = (SignalSuccess.branchToggle + 0x3b) % 128
                SignalSuccess.branchCounter = counter
                SignalSuccess.branchToggle = (counter + 0x1d) % 128
                return signalName
            }

        override fun toString(): String {
            val args = arrayOf<Any?>(this)
            val key3 = KeySupply.Generator.next()
            val key4 = KeySupply.Generator.next()
            // Cast to String, so the pair -790822268 and 790822268, passed as key1 and key5, must
            // select the text path.
            return dispatch(args, KeySupply.Generator.next(), -790822268, KeySupply.Generator.next(), key3, key4, 790822268) as String
        }

        override fun equals(other: Any?): Boolean {
            val args = arrayOf<Any?>(this, other)
            val key3 = KeySupply.Generator.next()
            val key4 = KeySupply.Generator.next()
            // other travels as args[1]; the pair -1643864655 and 1643864656 must select the equals
            // path, or the Boolean cast fails.
            return dispatch(args, KeySupply.Generator.next(), -1643864655, KeySupply.Generator.next(), key3, key4, 1643864656) as Boolean
        }

        override fun hashCode(): Int {
            // From branchCounter 0, step is 13, which is odd, so the name hash is multiplied by
            // 31; an even step would shift it left by 12 instead.
            val step = SignalSuccess.branchCounter + 0xd
            SignalSuccess.branchToggle = step % 128
            val parity = step % 2
            val nameHash = signalName.hashCode()
            val scaledHash = if (parity == 0) nameHash shl 12 else nameHash * 31
            val currentValue = value
            val valueHash: Int
            if (currentValue != null) {
                valueHash = currentValue.hashCode()
                SignalSuccess.branchToggle = (SignalSuccess.branchCounter + 0x45) % 128
            } else {
                // For a null value, valueHash is 1 only when branchToggle + 107 is odd; with the
                // toggle of 13 set above, nullStep is 120 and valueHash is 0.
                val nullStep = SignalSuccess.branchToggle + 0x6b
                SignalSuccess.branchCounter = nullStep % 128
                valueHash = if (nullStep % 2 != 0) 1 else 0
            }
            // From counter 0 this gives 31 * name.hashCode() + value.hashCode(), or + 0 for null;
            // both branches leave branchCounter at the parity it had on entry.
            val result = scaledHash + valueHash
            SignalSuccess.branchCounter = (SignalSuccess.branchToggle + 77) % 128
            return result
        }

        companion object {
            // Counters that steer the opaque branches
            @JvmField
            var branchCounter = 0

            @JvmField
            var branchToggle = 1

            // The key set selects equals or toString.
            @JvmStatic
            fun dispatch(args: Array<Any?>, key0: Int, key1: Int, key2: Int, key3: Int, key4: Int, key5: Int): Any? {
                // Only selector 1 reaches equals; every other value builds the toString text from
                // args[0], which must be a SignalSuccess.
                val notKey5 = key5.inv()
                val narrow = (key3 or notKey5).inv()
                val blend = (key1.inv() or notKey5).inv() or narrow
                val wide = narrow or key1
                val outside = (notKey5 or key1).inv()
                val mixed = BitArithmetic.BitArithmeticPrimary.squareOfLinear(key2, 977123338, 1577873432 * key0 + (key5 + key1 + key4))
                val selector = BitArithmetic.BitArithmeticSecondary.scaledSquareOffset(
                    mixed,
                    70909952,
                    key2 * -1884272278 + (key0 * 1546282648 + (key4 * -1177406223 +
                        (outside * 503 + (wide * -503 + (blend * 503 + (key1 * -1177405720 + (key5 * -1177406726 + 1326046462))))))),
                    451280896,
                    -539361280 * mixed + (1290797056 * key2 + (-767557632 * key0 + (-837287936 * key4 + (189531495 * outside +
                        (-189531495 * wide + (blend * 189531495 + (-647756440 * key1 + (-1026819430 * key5 - 865599488))))))))
                )
                if (selector != 1) {
                    val success = args[0] as SignalSuccess<*>
                    SignalSuccess.branchCounter = (SignalSuccess.branchToggle + 9) % 128
                    val text = "SignalSuccess(name=${success.signalName}, value=${success.value})"
                    SignalSuccess.branchToggle = (SignalSuccess.branchCounter + 111) % 128
                    return text
                }
                // The equals path throws when branchToggle is even on entry, since step is toggle
                // + 111; from 1, step is 112. It then checks identity, class, signalName and
                // value; kind is not compared, as every SignalSuccess holds DefaultKind.instance.
                val success = args[0] as SignalSuccess<*>
                val other = args[1]
                val toggle = SignalSuccess.branchToggle
                val step = toggle + 0x6f
                var counter = step % 128
                SignalSuccess.branchCounter = counter
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                if (success === other) {
                    counter += 85
                    SignalSuccess.branchToggle = counter % 128
                    return true
                }
                if (other !is SignalSuccess<*>) {
                    SignalSuccess.branchCounter = (toggle + 0x6b) % 128
                    return false
                }
                if (success.signalName != other.signalName) {
                    SignalSuccess.branchCounter = (SignalSuccess.branchToggle + 0xf) % 128
                    return false
                }
                // != calls equals, so two null values match.
                if (success.value != other.value) {
                    SignalSuccess.branchToggle = (SignalSuccess.branchCounter + 0x17) % 128
                    return false
                }
                return true
            }
        }
    }
}
