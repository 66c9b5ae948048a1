/*
 * Produces a hex string from the SHA-256 digest of the byte array that MediaDrm reports under the
 * property deviceUniqueId, for a scheme fixed by a constant UUID. The six integer keys feed
 * PolynomialMath.calculateResult, and its value picks the path. Any result other than 1 does the
 * MediaDrm read. A result of 1 draws four fresh values from KeyValue.elapsedMillis and calls the
 * method again. Both paths advance static counters here and in HexEncoder, and any throwable
 * leaves through sneakyThrow unchanged.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.media.MediaDrm;
import android.os.Build;

import java.security.MessageDigest;
import java.util.UUID;

import kotlin.collections.ArraysKt;

import app.math.LinearSquare;
import app.math.PolynomialMath;

public final class DeviceIdHasher {
   /**
    * Step counter kept in 0..127 by the modulo 128 updates below; it is shared by every call.
    */
   public static int guardIndex;
   /**
    * Starts at 1, so the first read computes step 1 + 83 = 84 and sets guardIndex to 84. On API 28
    * or later it then sets guardSeed to (84 + 49) % 128 = 5; below API 28 the else branch sets
    * guardIndex to (1 + 89) % 128 = 90.
    */
   public static int guardSeed = 1;

   // Hashes the MediaDrm device unique id with SHA-256 and returns it as hex.
   public static String hashDeviceId(Object[] args, int key0, int key1, int key2, int key3, int key4, int key5) {
      try {
         int notFourth = ~key3;
         int notSixth = ~key5;
         int maskLow = ~(notFourth | notSixth | key2) | ~(key3 | key5 | key2);
         int notThird = ~key2;
         int maskMid = ~(notSixth | key3) | ~(notSixth | notThird);
         int maskHigh = ~(key2 | key5) | ~(notFourth | notThird);
         // key3 and key5 appear here only inside this sum. The recursive call below passes
         // 59694023 and -59694023 for them, so for that call the sum reduces to key1.
         int mixed = LinearSquare.squareOfLinear(key0, 483938512, -564018846 * key4 + (key3 + key5 + key1));
         if (PolynomialMath.calculateResult(mixed, 1868693504,
               key0 * 1098359728 + (key4 * 578355822 + (key1 * 1456093799
               + (maskHigh * 877 + (maskMid * -1754 + (maskLow * -877 + (key5 * 1456095553 + (key3 * 1456092922 - 824780772))))))),
               2110914560,
               -1135738880 * mixed + (452984832 * key0 + (1390411776 * key4 + (477102080 * key1 + (-996813045 * maskHigh
               + (1993626090 * maskMid + (996813045 * maskLow + (-1516524009 * key5 + (1473915126 * key3 + 752877568)))))))))
               != 1) {
            UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm drm = new MediaDrm(uuid);
            byte[] deviceId;
            try {
               // If the property read throws, the MediaDrm is released before the throwable is
               // rethrown, so the instance is not left open.
               deviceId = drm.getPropertyByteArray("deviceUniqueId");
            } catch (Throwable thrown) {
               drm.release();
               throw thrown;
            }
            int step = guardSeed + 83;
            guardIndex = step % 128;
            // Both branches release the MediaDrm; they differ only in which counter they update.
            if (step % 2 != 0 || Build.VERSION.SDK_INT >= 28) {
               int index = guardIndex;
               // (x ^ 0x31) + ((x & 0x31) << 1) equals x + 49: the xor holds the sum bits and the
               // shifted and holds the carries.
               guardSeed = ((index ^ 0x31) + ((index & 0x31) << 1)) % 128;
               drm.release();
            } else {
               drm.release();
               guardIndex = (guardSeed + 89) % 128;
            }
            // The digest is taken over the raw id bytes, so the same id bytes always give the same
            // digest.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(deviceId);
            byte[] hash = digest.digest();
            int counter = (HexEncoder.stateIndex + 9) % 128;
            HexEncoder.stateCounter = counter;
            // (x & 0x33) + (x | 0x33) equals x + 51. Its parity chooses which ArraysKt.M form
            // turns the hash into text.
            int hexStep = (counter & 0x33) + (counter | 0x33);
            HexEncoder.stateIndex = hexStep % 128;
            // Both forms pass the hash, an empty string and ByteToHexMapper.INSTANCE to
            // ArraysKt.M; they differ only in the int arguments.
            String hex = hexStep % 2 == 0 ? ArraysKt.M(hash, "", 1, ByteToHexMapper.INSTANCE, 118) : ArraysKt.M(hash, "", 0, ByteToHexMapper.INSTANCE, 30);
            int current = HexEncoder.stateCounter;
            int tailStep = current + 17;
            HexEncoder.stateIndex = tailStep % 128;
            if (tailStep % 2 == 0) {
               int trap = 47 / 0;
            }
            // ((x | 0x6b) << 1) - (x ^ 0x6b) equals x + 107, reduced modulo 128.
            HexEncoder.stateIndex = (((current | 0x6b) << 1) - (current ^ 0x6b)) % 128;
            int lastStep = guardSeed + 19;
            guardIndex = lastStep % 128;
            if (lastStep % 2 != 0) {
               throw null;
            }
            return hex;
         }
         DeviceIdHasher hasher = (DeviceIdHasher) args[0];
         int step = guardSeed + 109;
         guardIndex = step % 128;
         int parity = step % 2;
         Object[] noArgs = new Object[0];
         // Four values are drawn in order and passed in shuffled positions: fourth as key0, second
         // as key1, first as key2 and third as key4.
         int first = KeyValue.elapsedMillis();
         int second = KeyValue.elapsedMillis();
         int third = KeyValue.elapsedMillis();
         int fourth = KeyValue.elapsedMillis();
         if (parity != 0) {
            String hex = hashDeviceId(noArgs, fourth, second, first, 59694023, third, -59694023);
            int trap = 26 / 0;
            return hex;
         }
         return hashDeviceId(noArgs, fourth, second, first, 59694023, third, -59694023);
      } catch (Throwable thrown) {
         // Every throwable, checked ones included, is rethrown as is rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so it never fails at run time and the original throwable
      // propagates. The RuntimeException return type only lets callers write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
