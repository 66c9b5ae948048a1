/*
 * Frames a payload behind a random header and XORs it with a random 7-byte key stored in that
 * header, and decrypt reverses the layout. Header bytes 1–3 are unsigned offsets from the random
 * byte 0: a marker of 3, a version of 7 or 10, and keyIndex, which is the length of the random
 * salt that precedes the key. Version 10 marks legacy mode, where encrypt first runs
 * keys.transform and ByteCodec.encode and decrypt passes the XOR result to decryptor. Decrypt
 * reads the mode from the header, not from its own legacy flag.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.experimental.xor
import kotlin.random.Random
import kotlin.random.nextUInt

/**
 * Cipher that prepends a header before the actual payload - a random base byte, the cipher ID and its version,
 * the salt length, the random salt and the XOR key that is used to decrypt the data.
 */
internal class SaltedXorCipher(
    keys : KeyCipher,
    decryptor : KeyCipher,
    val legacy : Boolean
) : Cipher {
    val keys : Keys = keys
    val decryptor : Decryptor = decryptor

    companion object {
        /**
         * Unsigned addition wrapping at 256, e.g. r1 250 plus 10 gives 4.
         */
        @JvmStatic
        fun addBytes(b1 : Byte, b2 : Byte) : Byte = ((b2.toUByte().toInt() + b1.toUByte().toInt()).toByte())
        /**
         * Inverse of addBytes: (4 - 250) and 0xFF gives 10.
         */
        @JvmStatic
        fun subtractBytes(b1: Byte, b2: Byte) : Int = (((b1.toUByte().toInt()) - (b2.toUByte().toInt())) and 0xFF)
    }

    override fun encrypt(input: ByteArray): ByteArray {
        // ------------- Initial Preparation Begin

        val effectiveInput : ByteArray = when {
            // If ByteCodec.encode returns null, the elvis below makes encrypt return an empty
            // array.
            legacy -> {
                ByteCodec.encode(keys.transform(input))
            }

            else -> {
                input
            }
        } ?: return byteArrayOf()

        val r1 = Random.nextUInt().toByte()
        // keyIndex is 0 to 127, so it survives toByte unchanged when stored in byte 3.
        val keyIndex = Random.nextUInt().toByte().toUByte().toInt() % 128
        val keySaltOffset = keyIndex + 4

        // ------------- Initial Preparation End

        val transformedDataOffset = keyIndex + 11
        // With keyIndex 5 and 3 input bytes, the salt sits at 4–8, the key at 9–15 and the data at
        // 16–18, 19 bytes in all.
        val resultingByteArray = ByteArray(transformedDataOffset + effectiveInput.size)

        // put the known starting bytes there.
        resultingByteArray[0] = r1
        resultingByteArray[1] = addBytes(r1 , 3)
        resultingByteArray[2] = addBytes(r1 , when {
            legacy -> 10.toByte()
            else -> 7.toByte()
        })
        resultingByteArray[3] = addBytes(r1 , keyIndex.toByte())

        Random.nextBytes(keyIndex).forEachIndexed { i, byte ->
            resultingByteArray[4 + i] = byte
        }

        val key = Random.nextBytes(7)
        key.forEachIndexed { i, k ->
            resultingByteArray[keySaltOffset + i] = k
        }

        effectiveInput.forEachIndexed { i, byte -> resultingByteArray[transformedDataOffset + i] = key[i % key.count()] xor byte }

        return resultingByteArray
    }

    override fun decrypt(input: ByteArray): ByteArray  {
        // Input shorter than 3 bytes, or shorter than keyIndex + 11 once the header is accepted,
        // makes the reads below throw.
        val b1 = input[0]
        val b2 = input[1]
        val b3 = input[2]

        val r2 = subtractBytes(b2, b1)
        val r3 = subtractBytes(b3, b1)

        // Any other header yields an empty array rather than an exception.
        val canDecrypt = r2 == 3 && listOf(7, 10).contains(r3)

        val (decryptedData, usedLegacyEncoding) = when {
            canDecrypt -> {
                val keyIndex = subtractBytes(input[3], b1)
                val dataOffset = keyIndex + 11
                val key = input.copyOfRange(keyIndex + 4, dataOffset)
                val decryptedData1 = ByteArray(input.count() - dataOffset)
                val offset = (input.count() - decryptedData1.count())
                for (i in decryptedData1.indices) {
                    decryptedData1[i] = input[offset + i] xor key[i % key.count()]
                }
                decryptedData1 to (r3 == 10)
            }

            else -> byteArrayOf() to false
        }

        // An empty payload is returned before decryptor is reached, even when the version is 10.
        if (decryptedData.isEmpty()) {
            return decryptedData
        }
        if (!usedLegacyEncoding) {
            return decryptedData
        }

        return ByteCodec.concat(decryptor.decrypt(decryptedData), byteArrayOf())
    }
}
