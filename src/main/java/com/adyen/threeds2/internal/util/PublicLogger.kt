/*
 * Writes log messages at error, warning or info priority, breaking messages longer than 3950
 * characters into successive lines. Each line's tag is a decoded prefix plus the caller's tag. The
 * prefix is rebuilt on every call from a key and a character table that initKeys fills when the
 * object is first initialised.
 */
package com.adyen.threeds2.internal.util

import android.util.Log

import com.adyen.threeds2.internal.api.challenge.input.CancelledChallengeInput
import com.adyen.threeds2.internal.api.challenge.input.NoEntryChallengeInput
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName

import stringcodec.cursor.DecodeCursor

/**
 * Logger that splits long messages into several log lines.
 */
internal object PublicLogger {
  fun e(sourceTag: String, message: String) = printChunked(Log.ERROR, sourceTag, message)

  fun w(sourceTag: String, message: String) = printChunked(Log.WARN, sourceTag, message)

  fun i(sourceTag: String, message: String) = printChunked(Log.INFO, sourceTag, message)

  private fun printChunked(priority: Int, tag: String, message: String) {
    val fullTag = decode('\u0000', 6, 0).intern() + tag
    var remaining = message
    // Example: an 8000-character message with no whitespace at the cut points prints 3950
    // characters, then 3950, then the last 100.
    while (remaining.length > MAX_MESSAGE_LENGTH) {
      val chunk = remaining.substring(0, MAX_MESSAGE_LENGTH)
      Log.println(priority, fullTag, chunk)
      var start = MAX_MESSAGE_LENGTH
      val trimmed = remaining.substring(start)
      // Whitespace and control characters at both ends of the rest are dropped, so spaces at a
      // chunk boundary are lost.
      remaining = trimmed.trim { it <= ' ' }
    }
    // Runs even for a short or empty message, so each call prints at least one line.
    Log.println(priority, fullTag, remaining)
  }

  // Decodes the obfuscated tag prefix from the encoded character table.
  private fun decode(seed: Char, length: Int, offset: Int): String {
    val cursor = DecodeCursor()
    val values = LongArray(length)
    cursor.index = 0
    while (cursor.index < length) {
      values[cursor.index] = GetInstallerPackageName.decodeSymbol(
        NoEntryChallengeInput.toCode(encodedChars[offset + cursor.index]),
        cursor.index,
        decodeKey,
        seed,
      )
      CancelledChallengeInput.advance(cursor, cursor)
    }
    val chars = CharArray(length)
    cursor.index = 0
    while (cursor.index < length) {
      chars[cursor.index] = values[cursor.index].toInt().toChar()
      CancelledChallengeInput.advance(cursor, cursor)
    }
    return String(chars)
  }

  @JvmStatic
  fun initKeys() {
    decodeKey = -7195115134577801015L
    encodedChars = charArrayOf('\uaa29', '\u08fa', '\uef2e', '\u4db8', '\u207e', '\u86e3')
  }

  private var decodeKey = 0L

  private lateinit var encodedChars: CharArray

  private const val MAX_MESSAGE_LENGTH = 3950

  /**
   * Must stay after the field declarations, because initialisers run in source order and an
   * earlier init block would have decodeKey reset to 0.
   */
  init {
    initKeys()
  }
}
