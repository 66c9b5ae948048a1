/*
 * Holds fifteen strings that are loaded once from StringTable sources during class initialization.
 * They are handed out through two fixed getters and through lookupKey. lookupKey picks one of
 * seven keys from the result of PolynomialMath.calculateResult over its six integer arguments.
 * Each access also advances the shared static pair phase and phaseIndex by a fixed amount modulo
 * 128, so their values depend on the order and number of earlier calls.
 */
package com.zalmeza.android.fpjs_pro_internal;

import atd.checks.IntMixer;

import app.math.LinearSquare;
import app.math.PolynomialMath;

import org.jetbrains.annotations.NotNull;

public final class ResolveContext {
   @NotNull
   public static final String keyEight;
   @NotNull
   public static final String keySix;
   @NotNull
   public static final String keyTen;
   @NotNull
   public static final String keyFourteen;
   @NotNull
   public static final String keyThirteen;
   @NotNull
   public static final String keyFive;
   @NotNull
   public static final String keyThree;
   @NotNull
   public static final String keyFifteen;
   @NotNull
   public static final String keyOne;
   @NotNull
   public static final String keyFour;
   @NotNull
   public static final String keyTwelve;
   @NotNull
   public static final String keySeven;
   @NotNull
   public static final String keyNine;
   @NotNull
   public static final String keyEleven;
   @NotNull
   public static final String keyTwo;
   /**
    * phase and phaseIndex are written by both getters and by each case of lookupKey; phaseIndex
    * starts at 1.
    */
   public static int phase = 0;
   public static int phaseIndex = 1;

   @NotNull
   public static final String getKeyOneValue() {
      int index = phaseIndex;
      // (x & 0x75) + (x | 0x75) equals x + 117. From the initial phaseIndex of 1, phase becomes
      // 118, then step is 118 + 23 = 141 and phaseIndex becomes 13.
      int counter = ((index & 0x75) + (index | 0x75)) % 128;
      phase = counter;
      int step = (counter ^ 0x17) + ((counter & 0x17) << 1);
      phaseIndex = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
      // Returns keyThirteen, not keyOne.
      return keyThirteen;
   }

   @NotNull
   public static final String getKeyThreeValue() {
      int index = phaseIndex;
      // Computes x + 71 by the same and/or identity, then moves phaseIndex on by a further 11; the
      // getter returns keyNine.
      int counter = ((index & 0x47) + (index | 0x47)) % 128;
      phase = counter;
      phaseIndex = ((counter & 0xb) + (counter | 0xb)) % 128;
      return keyNine;
   }

   // Picks one of the keys by the mixed value of the arguments.
   public static String lookupKey(int key0, int key1, int key2, int key3, int key4, int key5) {
      int notSixth = ~key5;
      // The masks combine key2, key4 and key5 bitwise. key0, key1 and key3 enter only the linear
      // terms and the sum passed to squareOfLinear.
      int maskLow = ~(~key2 | key4) | ~(notSixth | key4);
      int notFifth = ~key4;
      int maskBase = ~(notFifth | key2);
      int maskMid = ~(notSixth | key2) | (~(notFifth | notSixth) | maskBase);
      int maskHigh = ~(key5 | notFifth) | maskBase;
      int mixed = LinearSquare.squareOfLinear(key0, -2046201414, 1039959776 * key1 + (key2 + key4 + key3));
      // Results 1 to 6 map in turn onto keyThree, keySix, keyTen, keyFive, keyTwelve and keyFour.
      // Any other result reaches the default, which returns keyOne.
      switch (PolynomialMath.calculateResult(mixed, 645267456,
            key0 * 406493490 + (key1 * 817356128 + (key3 * 868239597
            + (maskHigh * 659 + (maskMid * 659 + (maskLow * -659 + (key4 * 868238279 + (key2 * 868240256 - 1765242424))))))),
            681705472,
            529399808 * mixed + (-406847488 * key0 + (-201326592 * key1 + (-1788870656 * key3 + (2146011519 * maskHigh
            + (maskMid * 2146011519 + (-2146011519 * maskLow + (-1785926397 * key4 + (357140864 * key2 - 8388608)))))))))) {
      case 1:
         {
            int counter = phase;
            // Adds 63 to phase to get phaseIndex, then 99 more to get phase. For example, phase 10
            // gives phaseIndex 73 and step 172, so phase becomes 44.
            int index = (((counter | 0x3f) << 1) - (counter ^ 0x3f)) % 128;
            phaseIndex = index;
            int step = (index ^ 0x63) + ((index & 0x63) << 1);
            phase = step % 128;
            if (step % 2 != 0) {
               throw null;
            }
            return keyThree;
         }
      case 2:
         // Only phaseIndex changes here: phase 10 gives (10 + 119) % 128 = 1.
         phaseIndex = (phase + 119) % 128;
         return keySix;
      case 3:
         {
            int counter = phase;
            // (x & 5) + (x | 5) equals x + 5, which is stored as phaseIndex.
            int step = (counter & 5) + (counter | 5);
            phaseIndex = step % 128;
            if (step % 2 == 0) {
               throw null;
            }
            return keyTen;
         }
      case 4:
         {
            // Reads phaseIndex and writes phase, the reverse of the cases above.
            int step = phaseIndex + 41;
            phase = step % 128;
            int parity = step % 2;
            String value = keyFive;
            if (parity != 0) {
               int trap = 76 / 0;
            }
            return value;
         }
      case 5:
         {
            int index = phaseIndex;
            // phase becomes phaseIndex + 93, and phaseIndex becomes that result + 93, both modulo
            // 128. From phaseIndex 1, phase is 94 and phaseIndex is 59.
            phaseIndex = ((phase = ((index & 0x5d) + (index | 0x5d)) % 128) + 93) % 128;
            return keyTwelve;
         }
      case 6:
         {
            int counter = phase;
            // phaseIndex is set to phase + 39 inside the expression, and phase to that value plus
            // 89. Phase 10 gives 49 and then 138 % 128 = 10.
            int step = (phaseIndex = ((counter & 0x27) + (counter | 0x27)) % 128) + 89;
            phase = step % 128;
            if (step % 2 != 0) {
               throw null;
            }
            return keyFour;
         }
      default:
         {
            // QualityValue.component9 is called twice for its effects before the key is chosen;
            // its results are discarded.
            QualityValue.component9();
            QualityValue.component9();
            int index = phaseIndex;
            // Equals phaseIndex + 17 by the or/xor identity.
            int step = ((index | 0x11) << 1) - (index ^ 0x11);
            phase = step % 128;
            if (step % 2 != 0) {
               throw null;
            }
            return keyOne;
         }
      }
   }

   static {
      // Keys are loaded in numeric order. Class initialization finishes before any static method
      // runs, so all fifteen are set before the getters can read them.
      keyOne = StringTable.KeyOneSource.instance.getText();
      keyTwo = StringTable.KeyTwoSource.instance.getText();
      keyThree = StringTable.KeyThreeSource.instance.getText();
      keyFour = StringTable.KeyFourSource.instance.getText();
      keyFive = StringTable.KeyFiveSource.instance.getText();
      keySix = StringTable.KeySixSource.instance.getText();
      keySeven = StringTable.KeySevenSource.instance.getText();
      keyEight = StringTable.KeyEightSource.instance.getText();
      keyNine = StringTable.KeyNineSource.instance.getText();
      keyTen = StringTable.KeyTenSource.instance.getText();
      keyEleven = StringTable.KeyElevenSource.instance.getText();
      keyTwelve = StringTable.KeyTwelveSource.instance.getText();
      keyThirteen = StringTable.KeyThirteenSource.instance.getText();
      keyFourteen = StringTable.KeyFourteenSource.instance.getText();
      keyFifteen = StringTable.KeyFifteenSource.instance.getText();
      // IntMixer.mix is evaluated once, after every key has been assigned.
      if (IntMixer.mix(1, -64, 1, 2) != 0) {
         int trap = 34 / 0;
      }
   }
}
