/*
 * Holds one location reading with its provider, timing values and mock flag, and gives it value
 * equality, a hash code and a map form. equals compares the fields in declaration order and stops
 * at the first difference. hashCode routes through dispatch, which either builds a key-to-value
 * map or folds each field's hash into a running total. Every method steps two companion counters
 * modulo 128, and parity checks on those counters can throw.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.io.Serializable

class DeviceInfo(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val accuracy: Float?,
    @JvmField val altitude: Double?,
    @JvmField val speed: Float?,
    @JvmField val isMock: Boolean,
    @JvmField val provider: String,
    @JvmField val time: Long,
    @JvmField val count: Int,
    @JvmField val elapsedTime: Long,
    @JvmField val timings: LongPair,
) {
    override fun equals(other: Any?): Boolean {
        // The counter updates rely on forms such as (a and b) + (a or b) and (a xor b) + ((a and
        // b) shl 1), both of which equal a + b, so each early return just adds an offset modulo
        // 128.
        val step = (lastState + 103) % 128
        nextState = step
        if (this === other) {
            lastState = ((step and 0x75) + (step or 0x75)) % 128
            return true
        }
        if (other !is DeviceInfo) {
            lastState = (((step or 0x35) shl 1) - (step xor 0x35)) % 128
            return false
        }
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==, so
        // two readings whose latitudes are both NaN can still be equal.
        if (java.lang.Double.compare(latitude, other.latitude) != 0) {
            lastState = (nextState + 23) % 128
            return false
        }
        if (java.lang.Double.compare(longitude, other.longitude) != 0) {
            return false
        }
        // The nullable Float and Double fields are boxed and compared with equals, so null matches
        // only null and a boxed NaN matches another boxed NaN.
        if ((accuracy as Any?) != other.accuracy) {
            val state = lastState
            val mixed = (state xor 0x3f) + ((state and 0x3f) shl 1)
            nextState = mixed % 128
            return false
        }
        if ((altitude as Any?) != other.altitude) {
            val mixed = lastState + 57
            nextState = mixed % 128
            if (mixed % 2 == 0) {
                57 / 0
            }
            return false
        }
        if ((speed as Any?) != other.speed) {
            val state = lastState
            val mixed = (state and 0x37) + (state or 0x37)
            nextState = mixed % 128
            return false
        }
        if (isMock != other.isMock) {
            val state = nextState
            val mixed = ((state or 0x35) shl 1) - (state xor 0x35)
            lastState = mixed % 128
            if (mixed % 2 != 0) {
                31 / 0
            }
            return false
        }
        if (provider != other.provider) {
            lastState = (nextState + 49) % 128
            return false
        }
        if (time != other.time) {
            return false
        }
        if (count != other.count) {
            val state = lastState
            nextState = ((state and 0x3f) + (state or 0x3f)) % 128
            return false
        }
        if (elapsedTime != other.elapsedTime) {
            val state = lastState
            val first = ((state and 0x4d) + (state or 0x4d)) % 128
            nextState = first
            val mixed = (first xor 0x13) + ((first and 0x13) shl 1)
            lastState = mixed % 128
            if (mixed % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (timings != other.timings) {
            lastState = (nextState + 21) % 128
            return false
        }
        val state = nextState
        lastState = ((state and 9) + (state or 9)) % 128
        return true
    }

    override fun hashCode(): Int {
        // mask, offset and scale are drawn first, and salt is drawn last as the argument list is
        // evaluated. The result is cast to Int, so the call returns only when dispatch takes its
        // hash branch; a map result would throw ClassCastException.
        val args = arrayOf<Any?>(this)
        val mask = NoiseSource.next()
        val offset = NoiseSource.next()
        val scale = NoiseSource.next()
        return dispatch(args, NoiseSource.next(), 1761911008, scale, mask, offset, -1761911007) as Int
    }

    override fun toString(): String {
        // Both offsets, 93 and 0x17, are odd, so the two parity checks agree. An odd lastState
        // throws ArithmeticException at the first check, and an even one passes both.
        val state = lastState
        val step = state + 93
        nextState = step % 128
        if (step % 2 == 0) {
            86 / 0
        }
        val mixed = ((state or 0x17) shl 1) - (state xor 0x17)
        nextState = mixed % 128
        if (mixed % 2 == 0) {
            throw NullPointerException()
        }
        return ""
    }

    /**
     * These counters are shared by every instance and by dispatch, so a call on any DeviceInfo
     * changes the parity that the next call sees.
     */
    companion object {
        // Scrambled state counters
        @JvmField
        var lastState = 0

        @JvmField
        var nextState = 1

        /**
         * Depending on the mode encoded in the arguments, returns either the map of
         * the values of args[0] or its hash code.
         */
        @JvmStatic
        fun dispatch(
            args: Array<Any?>,
            salt: Int,
            modeBase: Int,
            scale: Int,
            mask: Int,
            offset: Int,
            modeDelta: Int
        ): Serializable {
            // By De Morgan, lowBits is modeBase and not modeDelta, and lowBitsB is modeDelta and
            // not modeBase. So maskedA is (modeBase and mask) or lowBits, maskedB is (modeBase xor
            // modeDelta) or (modeDelta and not mask), and maskedC is (mask and modeDelta) or
            // (modeBase xor modeDelta).
            val invBase = modeBase.inv()
            val lowBits = (invBase or modeDelta).inv()
            val maskedA = (invBase or mask).inv() or lowBits
            val invDelta = modeDelta.inv()
            val lowBitsB = (invDelta or modeBase).inv()
            val maskedB = lowBits or lowBitsB or (invDelta or mask).inv()
            val maskedC = (mask.inv() or invDelta).inv() or lowBits or lowBitsB
            val firstMix = Mixer.Primary.mix(salt, 1794320298, -369695973 * scale + (modeBase + modeDelta + offset))
            // mode depends on salt, scale, offset, the three masked values and both mode inputs
            // through Mixer, and it is used only in the comparison with 1 below.
            val mode = Mixer.Secondary.mix(
                firstMix, -1691287552,
                salt * -1296121642 + (-1328892763 * scale + (1872134975 * offset
                        + (maskedC * 699 + (maskedB * -1398 + (maskedA * 2097 + (modeDelta * 1872135674
                        + (modeBase * 1872133577 - 2052485254))))))),
                -1729036288,
                -175177728 * firstMix + (-410517504 * salt + (217841664 * scale + (-88866816 * offset
                        + (865627525 * maskedC + (-1731255050 * maskedB + (-1698084721 * maskedA
                        + (776760710 * modeDelta + (-1820121865 * modeBase + 1478230016))))))))
            )
            var speedHash = 0
            // Only a mode of exactly 1 reaches the hash branch; every other value, negative ones
            // included, builds the map.
            if (mode != 1) {
                // args[0] must be a DeviceInfo or the cast throws ClassCastException, and an empty
                // array throws ArrayIndexOutOfBoundsException.
                val info = args[0] as DeviceInfo
                nextState = (lastState + 69) % 128
                // Latitude and longitude go in as one comma-joined string such as "1.5,-2.25", and
                // null fields stay as null values. mapOf keeps the given key order, and if a key
                // repeats only the last value is kept.
                val map = mapOf(
                    StringTable.CoordinatesKey.INSTANCE.value() to "${info.latitude},${info.longitude}",
                    StringTable.AltitudeKey.INSTANCE.value() to info.altitude,
                    StringTable.AccuracyKey.INSTANCE.value() to info.accuracy,
                    StringTable.SpeedKey.INSTANCE.value() to info.speed,
                    StringTable.MockKey.INSTANCE.value() to info.isMock,
                    StringTable.ProviderKey.INSTANCE.value() to info.provider,
                    StringTable.TimeKey.INSTANCE.value() to info.time,
                    StringTable.CountKey.INSTANCE.value() to info.count,
                    StringTable.ElapsedTimeKey.INSTANCE.value() to info.elapsedTime,
                    StringTable.FirstTimingKey.INSTANCE.value() to info.timings.first,
                    StringTable.SecondTimingKey.INSTANCE.value() to info.timings.second,
                )
                val step = lastState + 83
                nextState = step % 128
                if (step % 2 == 0) {
                    7 / 0
                }
                return map as Serializable
            }
            val info = args[0] as DeviceInfo
            // The coordinates are folded first. latScaled is 31 times latHash, and checking each
            // bit combination shows that the lonTerm, orTerm and nor terms sum to latScaled +
            // lonHash whatever noiseA is. So afterCoords is (31 * latHash + lonHash) * 31; for
            // example, latHash 2 and lonHash 5 give 67 * 31 = 2077.
            val latHash = info.latitude.hashCode()
            val latScaled = latHash * 31
            val lonHash = info.longitude.hashCode()
            val noiseA = NoiseSource.next()
            val lonTerm = lonHash * -183 - (latHash * 5735).inv() - 1
            val invLon = lonHash.inv()
            val orTerm = ((latScaled xor invLon) or (latScaled and invLon)) * -368
            val invLatScaled = latScaled.inv()
            val lonOrInv = (lonHash xor invLatScaled) or (lonHash and invLatScaled)
            val invNoiseA = noiseA.inv()
            val norA = ((invLon and invLatScaled) or (invLon xor invLatScaled)).inv()
            val norB = ((invNoiseA and lonHash) or (invNoiseA xor lonHash)).inv()
            val norUnion = (norA and norB) or (norA xor norB)
            val norC = (latScaled or lonHash).inv()
            val afterCoords = (((norUnion and norC) or (norUnion xor norC)) * 184
                    + (((lonOrInv and invNoiseA) or (lonOrInv xor invNoiseA)) * 184
                    + ((lonTerm and orTerm) + (lonTerm or orTerm)))) * 31

            // A null accuracy counts as 0. The shifted-or expression below equals afterCoords +
            // accuracyHash, because (a or b) shl 1 minus (a xor b) is a + b.
            val accuracy = info.accuracy
            val accuracyHash: Int
            if (accuracy == null) {
                val state = lastState
                nextState = (((state or 0x31) shl 1) - (state xor 0x31)) % 128
                accuracyHash = 0
            } else {
                accuracyHash = accuracy.hashCode()
            }
            val afterAccuracy = ((afterCoords or accuracyHash) shl 1) - (afterCoords xor accuracyHash)
            val accuracyScaled = afterAccuracy * 31

            val altitude = info.altitude
            val altitudeHash: Int
            if (altitude == null) {
                val state = nextState
                lastState = (((state or 0x3f) shl 1) - (state xor 0x3f)) % 128
                altitudeHash = 0
            } else {
                altitudeHash = altitude.hashCode()
            }
            // As with the coordinates, the noiseB terms cancel bit by bit, leaving afterAltitude
            // equal to accuracyScaled + altitudeHash, with a null altitude counting as 0.
            val noiseB = NoiseSource.next()
            val altLinear = afterAccuracy * -15159 + altitudeHash * 491
            val invAlt = altitudeHash.inv()
            val invAccScaled = accuracyScaled.inv()
            val altOrTerm = (invAlt or invAccScaled or noiseB.inv()) * -490
            val altSum = ((altLinear or altOrTerm) shl 1) - (altLinear xor altOrTerm)
            val altNorA = ((altitudeHash and invAccScaled) or (invAccScaled xor altitudeHash)).inv()
            val altNorB = ((invAccScaled and noiseB) or (invAccScaled xor noiseB)).inv()
            val altNorTerm = ((altNorB and altNorA) or (altNorA xor altNorB)) * 490
            val afterAltitude = invAlt * 490 + ((altSum and altNorTerm) + (altNorTerm or altSum))
            val altitudeScaled = afterAltitude * 31

            val speed = info.speed
            // speedHash was set to 0 before this branch, so a null speed counts as 0 whether or
            // not the parity test passes.
            if (speed == null) {
                val step = nextState + 123
                lastState = step % 128
                if (step % 2 != 0) {
                    speedHash = 0
                }
            } else {
                speedHash = speed.hashCode()
                nextState = (lastState + 57) % 128
            }
            // noiseC cancels the same way, so speedPartial plus speedOrTerm equals altitudeScaled
            // + speedHash before the multiplication by 31.
            val noiseC = NoiseSource.next()
            val invSpeed = speedHash.inv()
            val invNoiseC = noiseC.inv()
            val speedNorA = ((invSpeed xor invNoiseC) or (invSpeed and invNoiseC)).inv()
            val invAltScaled = altitudeScaled.inv()
            val speedNorB = ((invAltScaled xor noiseC) or (invAltScaled and noiseC)).inv()
            val speedNorC = ((invSpeed xor invAltScaled) or (invSpeed and invAltScaled)).inv()
            val speedNorD = ((noiseC and invSpeed) or (invSpeed xor noiseC)).inv()
            val speedPartial = ((speedNorD and speedNorC) or (speedNorC xor speedNorD)) * 217 +
                    (((speedNorA and speedNorB) or (speedNorA xor speedNorB)) * 217
                    + (speedHash * -433 - (afterAltitude * -6696).inv() - 1))
            val speedNorE = ((invAltScaled and invNoiseC) or (invAltScaled xor invNoiseC)).inv()
            val speedOrTerm = ((speedHash and speedNorE) or (speedHash xor speedNorE)) * 217
            val afterSpeedScaled = ((speedPartial xor speedOrTerm) + ((speedOrTerm and speedPartial) shl 1)) * 31

            // isMock, provider and time are each added with an a + b identity and then multiplied
            // by 31. Boolean.hashCode gives 1231 for true and 1237 for false, and Long.hashCode
            // folds the high 32 bits into the low 32 bits.
            val mockHash = info.isMock.hashCode()
            val afterMockScaled = ((afterSpeedScaled and mockHash) + (mockHash or afterSpeedScaled)) * 31
            val providerHash = info.provider.hashCode()
            val afterProviderScaled =
                ((afterMockScaled xor providerHash) + ((providerHash and afterMockScaled) shl 1)) * 31
            val timeHash = info.time.hashCode()
            val afterTime = (afterProviderScaled xor timeHash) + ((timeHash and afterProviderScaled) shl 1)
            val timeScaled = afterTime * 31

            val countHash = info.count.hashCode()
            // noiseD cancels bit by bit, so afterCountScaled is (timeScaled + countHash) * 31, and
            // Int.hashCode is the value itself.
            val noiseD = NoiseSource.next()
            val countTerm = countHash * 284
            val timeTerm = afterTime * -8742
            val countLinear = (countTerm xor timeTerm) + ((timeTerm and countTerm) shl 1)
            val invCount = countHash.inv()
            val countNorA = ((invCount xor timeScaled) or (invCount and timeScaled)).inv()
            val countNorB = ((invCount xor noiseD) or (invCount and noiseD)).inv()
            val countNorTerm = ((countNorA and countNorB) or (countNorA xor countNorB)) * -283
            val countSum = (countLinear and countNorTerm) + (countNorTerm or countLinear)
            val invTimeScaled = timeScaled.inv()
            val countNorC = ((countHash and invTimeScaled) or (invTimeScaled xor countHash)).inv() * 283
            val countPartial = ((countSum or countNorC) shl 1) - (countNorC xor countSum)
            val invUnion = (invTimeScaled and invCount) or (invCount xor invTimeScaled)
            val countNorD = ((invUnion and noiseD) or (invUnion xor noiseD)).inv() * 283
            val afterCountScaled = (((countPartial or countNorD) shl 1) - (countNorD xor countPartial)) * 31

            val elapsedHash = info.elapsedTime.hashCode()
            val afterElapsed = ((afterCountScaled or elapsedHash) shl 1) - (elapsedHash xor afterCountScaled)
            val elapsedScaled = afterElapsed * 31

            // This stage mirrors the coordinates one with noiseE, so hash is elapsedScaled +
            // timingsHash. The whole result therefore equals folding the field hashes in
            // declaration order with multiplier 31, whatever NoiseSource returns, although each
            // call still draws five values from it.
            val timingsHash = info.timings.hashCode()
            val noiseE = NoiseSource.next()
            val invTimings = timingsHash.inv()
            val invElapsedScaled = elapsedScaled.inv()
            val timingsOrInv = (timingsHash xor invElapsedScaled) or (timingsHash and invElapsedScaled)
            val invNoiseE = noiseE.inv()
            val timingsLinear = (elapsedScaled or invTimings) * -368 + (afterElapsed * 5735 + timingsHash * -183) -
                    (((timingsOrInv and invNoiseE) or (timingsOrInv xor invNoiseE)) * 184).inv() - 1
            val timingsNorTerm = (((timingsHash and elapsedScaled) or (timingsHash xor elapsedScaled)).inv() or
                    (((invTimings xor invElapsedScaled) or (invElapsedScaled and invTimings)).inv() or
                    ((invNoiseE and timingsHash) or (invNoiseE xor timingsHash)).inv())) * 184
            val hash = (timingsLinear and timingsNorTerm) + (timingsNorTerm or timingsLinear)
            return hash as Serializable
        }
    }
}
