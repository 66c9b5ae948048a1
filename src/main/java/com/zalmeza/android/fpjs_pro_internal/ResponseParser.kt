/*
 * Decrypts a response, parses it as JSON and builds a new FpjsConfig plus a status from it.
 * Decryption and parsing each run inside runCatching, so any exception they throw comes back as a
 * Result2.Failure instead of propagating. Each config field is read from a nested details object
 * and falls back to the matching field of previousConfig when the object or the key is absent. A
 * partial response therefore overrides only what it carries.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

class ResponseParser(
    private val decryptor: Cipher
) {

    fun parseResponse(
        encryptedData: ByteArray,
        previousConfig: FpjsConfig
    ): Result2<ConfigPair, Throwable> {
        // Capturing decryption errors here means parsing is skipped, and the Failure branch below
        // returns the throwable unchanged.
        val decrypted = kotlin
            .runCatching { decryptor.decrypt(encryptedData) }
            .fold(
                onSuccess = { Result2.Success(it) },
                onFailure = { Result2.Failure(it) }
            )

        return when (decrypted) {
            is Result2.Success -> {
                kotlin
                    .runCatching {
                        // The decrypted bytes are read as UTF-8; text that is not valid JSON makes
                        // JSONObject throw, and the enclosing runCatching turns that into a
                        // Failure.
                        val body = String(decrypted.value, Charsets.UTF_8)
                        val json = JSONObject(body)

                        val statusString = JsonReader.readString(StringTable.statusKey.key.text(), json)

                        // Only the response's value is lowercased before the comparison. Any other
                        // value, including a missing status, yields Pending with null.
                        val status = if (statusString?.lowercase() == StringTable.successValue.key.text()) {
                            ResultKinds.Success
                        } else {
                            ResultKinds.Pending(null)
                        }

                        // optJSONObject gives null when the key is missing or not an object. Every
                        // field below is then null, and all previous values are kept.
                        val details = json.optJSONObject(StringTable.detailsKey.key.text())
                        val flagOne = details?.let { payload -> JsonReader.readBoolean(StringTable.flagOneKey.key.text(), payload) }
                        val longOne = details?.let { payload -> JsonReader.readLong(StringTable.longOneKey.key.text(), payload) }
                        val intOne = details?.let { payload -> JsonReader.readInt(StringTable.intOneKey.key.text(), payload) }
                        val intTwo = details?.let { payload -> JsonReader.readInt(StringTable.intTwoKey.key.text(), payload) }
                        val flagTwo = details?.let { payload -> JsonReader.readBoolean(StringTable.flagTwoKey.key.text(), payload) }
                        val longTwo = details?.let { payload -> JsonReader.readLong(StringTable.longTwoKey.key.text(), payload) }
                        val intThree = details?.let { payload -> JsonReader.readInt(StringTable.intThreeKey.key.text(), payload) }
                        val intFour = details?.let { payload -> JsonReader.readInt(StringTable.intFourKey.key.text(), payload) }
                        val flagThree = details?.let { payload -> JsonReader.readBoolean(StringTable.flagThreeKey.key.text(), payload) }
                        val flagFour = details?.let { payload -> JsonReader.readBoolean(StringTable.flagFourKey.key.text(), payload) }
                        val longThree = details?.let { payload -> JsonReader.readLong(StringTable.longThreeKey.key.text(), payload) }
                        val intFive = details?.let { payload -> JsonReader.readInt(StringTable.intFiveKey.key.text(), payload) }
                        val flagFive = details?.let { payload -> JsonReader.readBoolean(StringTable.flagFiveKey.key.text(), payload) }
                        val flagSix = details?.let { payload -> JsonReader.readBoolean(StringTable.flagSixKey.key.text(), payload) }

                        // A present value replaces the previous one whatever the status, so a
                        // Pending response can still change the config. For example, details
                        // holding only the intOne key changes intOne and copies the other thirteen
                        // fields from previousConfig.
                        val config = FpjsConfig(
                            flagOne = flagOne ?: previousConfig.flagOne,
                            longOne = longOne?.toLong() ?: previousConfig.longOne,
                            intOne = intOne?.toInt() ?: previousConfig.intOne,
                            intTwo = intTwo?.toInt() ?: previousConfig.intTwo,
                            flagTwo = flagTwo ?: previousConfig.flagTwo,
                            longTwo = longTwo?.toLong() ?: previousConfig.longTwo,
                            intThree = intThree?.toInt() ?: previousConfig.intThree,
                            intFour = intFour?.toInt() ?: previousConfig.intFour,
                            flagThree = flagThree ?: previousConfig.flagThree,
                            flagFour = flagFour ?: previousConfig.flagFour,
                            longThree = longThree?.toLong() ?: previousConfig.longThree,
                            intFive = intFive?.toInt() ?: previousConfig.intFive,
                            flagFive = flagFive ?: previousConfig.flagFive,
                            flagSix = flagSix ?: previousConfig.flagSix,
                        )

                        ConfigPair(config, status)
                    }
                    .fold(
                        onSuccess = { Result2.Success(it) },
                        onFailure = { Result2.Failure(it) },
                    )

            }

            is Result2.Failure -> {
                // Re-wrapped to fit this method's result type; the throwable itself is passed on
                // unchanged.
                Result2.Failure(decrypted.value)
            }

        }
    }

}
