/*
 * Gathers device signals from injected sources and wraps each in a small value object.
 * resolveSignal is the central dispatcher. It reduces six integer keys through
 * LinearSquare.squareOfLinear and PolynomialMath.calculateResult to a branch number. It then reads
 * one field of the SourceHub passed in args[0], either through a helper such as
 * ActionComposables.invokeString or through a cached reflective method given a loader that wraps
 * the source. The instance getters read single values from the context, deviceInfo and
 * sessionStore fields. Every path advances static counters modulo 128, both this class's pair and
 * those of the helper classes it touches.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

import app.math.LinearSquare;
import app.math.PolynomialMath;

import org.jetbrains.annotations.NotNull;

public final class SourceHub {
   /**
    * Static counters shared by every SourceHub instance. Each update below adds a fixed amount and
    * reduces modulo 128, so they stay in 0..127 while non-negative.
    */
   public static int stateCounter = 0;
   public static int stateIndex = 1;
   /**
    * context supplies getResult, getLabel and component5 to the getters below.
    */
   @NotNull
   public final ResultSource context;
   /**
    * clock is used by two resolveSignal branches: wrapped in a ValueLoader for branch 5, and
    * passed directly to ValueCaller.invokeLong for branch 3.
    */
   @NotNull
   public final ValueCaller clock;
   /**
    * sessionStore supplies the signal entries that getPlatformTag returns.
    */
   @NotNull
   public final SignalSource sessionStore;
   @NotNull
   public final InputDeviceSource bridge;
   /**
    * deviceInfo feeds ActionComposables.invokeString both in resolveSignal branch 1 and in
    * getDeviceTag, each with different fixed keys.
    */
   @NotNull
   public final ActionComposables deviceInfo;
   /**
    * settings is passed to CameraStateHolder.invokeList by the default branch of resolveSignal.
    */
   @NotNull
   public final CameraStateHolder settings;
   /**
    * locale is wrapped in an ActivityLoader for branch 2.
    */
   @NotNull
   public final ActivityHolder locale;
   @NotNull
   public final NameHolder preferences;

   /**
    * Accepts the Default implementations and stores them under the wider field types; no argument
    * is checked, and only the references are kept.
    */
   public SourceHub(@NotNull DefaultResultSource context, @NotNull ValueCaller clock, @NotNull DefaultSignalSource sessionStore, @NotNull DefaultInputDeviceSource bridge, @NotNull ActionComposables deviceInfo, @NotNull CameraStateHolder settings, @NotNull ActivityHolder locale, @NotNull NameHolder preferences) {
      super();
      this.context = context;
      this.clock = clock;
      this.sessionStore = sessionStore;
      this.bridge = bridge;
      this.deviceInfo = deviceInfo;
      this.settings = settings;
      this.locale = locale;
      this.preferences = preferences;
   }

   // Builds the signal chosen by the mixed key; args[0] is the SourceHub to read from.
   public static Outcome2 resolveSignal(Object[] args, int key0, int key1, int key2, int key3, int key4, int key5) {
      try {
         // defaultMask and value are the fixed int and long arguments for every reflective call.
         // value 0L is also the branch 5 result when the call returns a Result.Failure.
         Integer defaultMask = 7;
         Object value = 0L;
         // orTerm and the three masks are bitwise mixes of key0, key3 and key4. key1, key2 and
         // key5 enter only linearly.
         int orTerm = key3 | key4;
         int notFirst = ~key0;
         int notFourth = ~key3;
         int maskLow = ~(notFirst | key3);
         int maskMid = ~(~key4 | notFirst) | ~(notFourth | key0) | maskLow;
         int maskHigh = ~(key0 | (notFourth | key4)) | maskLow;
         int mixed = LinearSquare.squareOfLinear(key2, -1035018111, 1881146393 * key1 + (key3 + key4 + key5));
         // branch selects the source: 1 deviceInfo, 2 locale, 3 clock via invokeLong, 4 the name
         // loader, 5 clock via ValueLoader, and any other value settings.
         int branch = PolynomialMath.calculateResult(mixed, 1550319616,
               key2 * 1329932787 + (-1331189957 * key1 + (-928100237 * key5
               + (maskHigh * 189 + (maskMid * -189 + (orTerm * -189 + (key4 * -928100048 + (key3 * -928100048 + 945860906))))))),
               1690828800,
               -1611137024 * mixed + (-182452224 * key2 + (1612709888 * key1 + (1696595968 * key5 + (674303503 * maskHigh
               + (-674303503 * maskMid + (orTerm * -674303503 + (-1924067824 * key4 + (key3 * -1924067824 - 304087040)))))))));
         if (branch != 1) {
            // Fallback text for branches 2 and 4 when the reflective call fails; the String cast
            // below then yields the empty string.
            Object text = "";
            if (branch != 2) {
               if (branch != 3) {
                  if (branch != 4) {
                     if (branch != 5) {
                        Object[] callArgs = {((SourceHub) args[0]).settings};
                        // Java evaluates arguments left to right. firstSeed and secondSeed are
                        // therefore the first two draws, and the inline nextSeed calls are the
                        // third and fourth. Reordering these lines changes which draw lands in
                        // which key slot. The fixed keys 250460246 and -250460246 sum to zero.
                        int firstSeed = ElapsedTimeSource.nextSeed();
                        int secondSeed = ElapsedTimeSource.nextSeed();
                        List list = (List) CameraStateHolder.invokeList(callArgs, 250460246, ElapsedTimeSource.nextSeed(), -250460246, firstSeed, ElapsedTimeSource.nextSeed(), secondSeed);
                        ListValue result = new ListValue(list);
                        int index = stateIndex;
                        // (x & 0x3b) + (x | 0x3b) equals x + 59; for example, stateIndex 1 gives
                        // stateCounter 60.
                        int step = (index & 0x3b) + (index | 0x3b);
                        stateCounter = step % 128;
                        if (step % 2 != 0) {
                           int trap = 50 / 0;
                        }
                        return result;
                     }
                     ValueCaller caller = ((SourceHub) args[0]).clock;
                     ValueLoader loader = new ValueLoader(caller);
                     Object outcome;
                     try {
                        // Argument order must match the resolved parameter types: long 0, two
                        // false flags, the loader as a Function0, the int 7 and a null Object.
                        Object[] callArgs = new Object[6];
                        callArgs[5] = null;
                        callArgs[4] = defaultMask;
                        callArgs[3] = loader;
                        callArgs[1] = callArgs[2] = Boolean.FALSE;
                        callArgs[0] = value;
                        // The reflective target is cached under 373658851, and resolve runs only
                        // on a miss. Every reflective branch resolves with the same constant
                        // 532045125, the same name and the same parameter types.
                        Object method = MethodCache.lookup(373658851);
                        if (method == null) {
                           // complexToFloat(0) is 0 for a zero complex value, so tagChar is 0.
                           float complexToFloat = TypedValue.complexToFloat(0);
                           char tagChar = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                           int tagLow = KeyEvent.normalizeMetaState(0) + 52;
                           int tagHigh = TextUtils.getCapsMode("", 0, 0) + 904;
                           Class[] paramTypes = new Class[6];
                           Class<Long> longType = long.class;
                           Class<Boolean> booleanType = boolean.class;
                           Class<Integer> intType = int.class;
                           paramTypes[0] = longType;
                           paramTypes[1] = booleanType;
                           paramTypes[2] = booleanType;
                           paramTypes[3] = Function0.class;
                           paramTypes[4] = intType;
                           paramTypes[5] = Object.class;
                           method = MethodCache.resolve(tagChar, tagLow, tagHigh, 532045125, "D8871", paramTypes);
                        }
                        // The call is static, hence the null receiver.
                        outcome = ((Method) method).invoke(null, callArgs);
                     } catch (Throwable e) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown when present. Otherwise the reflection error itself propagates.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                     Result.Companion companion = Result.Companion;
                     // On a Result.Failure, value stays 0L and the signal reports 0. Any other
                     // outcome must be a Number, or the cast below throws ClassCastException.
                     if (outcome instanceof Result.Failure) {
                        int step = ValueCaller.stateIndex + 1;
                        ValueCaller.stateCounter = step % 128;
                        if (step % 2 != 0) {
                           throw null;
                        }
                     } else {
                        value = outcome;
                     }
                     long longValue = ((Number) value).longValue();
                     int index = ValueCaller.stateIndex;
                     // (x ^ 0x65) + ((x & 0x65) << 1) equals x + 101; this updates ValueCaller's
                     // counter, not this class's.
                     ValueCaller.stateCounter = ((index ^ 0x65) + ((index & 0x65) << 1)) % 128;
                     LoadedLongValue result = new LoadedLongValue(longValue);
                     int ownIndex = stateIndex;
                     // Equals stateIndex + 17 by the and/or identity.
                     stateCounter = ((ownIndex & 0x11) + (ownIndex | 0x11)) % 128;
                     return result;
                  }
                  NameHolder holder = ((SourceHub) args[0]).preferences;
                  // Advances NameHolder.stateCounter to NameHolder.stateIndex + 33, modulo 128,
                  // before the reflective call.
                  NameHolder.stateCounter = (NameHolder.stateIndex + 33) % 128;
                  NameLoader loader = NameLoader.INSTANCE;
                  Object outcome;
                  try {
                     Object[] callArgs = new Object[6];
                     callArgs[5] = null;
                     callArgs[4] = defaultMask;
                     callArgs[3] = loader;
                     callArgs[1] = callArgs[2] = Boolean.FALSE;
                     callArgs[0] = value;
                     Object method = MethodCache.lookup(373658851);
                     if (method == null) {
                        // Uses the same cached method key and signature as branch 5; only the
                        // loader differs. getZoomControlsTimeout is positive, so tagLow is 53 - 1
                        // = 52.
                        char tagChar = (char) KeyEvent.getDeadChar(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int tagLow = 53 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int tagHigh = 904 - ExpandableListView.getPackedPositionGroup(0L);
                        Class[] paramTypes = new Class[6];
                        Class<Long> longType = long.class;
                        Class<Boolean> booleanType = boolean.class;
                        Class<Integer> intType = int.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = booleanType;
                        paramTypes[2] = booleanType;
                        paramTypes[3] = Function0.class;
                        paramTypes[4] = intType;
                        paramTypes[5] = Object.class;
                        method = MethodCache.resolve(tagChar, tagLow, tagHigh, 532045125, "D8871", paramTypes);
                     }
                     outcome = ((Method) method).invoke(null, callArgs);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  Result.Companion companion = Result.Companion;
                  // A failure leaves text as the empty string; otherwise the outcome must be a
                  // String for the cast below.
                  if (outcome instanceof Result.Failure) {
                     int index = NameHolder.stateIndex;
                     // ((x | 1) << 1) - (x ^ 1) equals x + 1.
                     int step = ((index | 1) << 1) - (index ^ 1);
                     NameHolder.stateCounter = step % 128;
                     if (step % 2 != 0) {
                        throw null;
                     }
                  } else {
                     text = outcome;
                  }
                  String name = (String) text;
                  int step = NameHolder.stateIndex + 19;
                  NameHolder.stateCounter = step % 128;
                  if (step % 2 != 0) {
                     throw null;
                  }
                  NameValue result = new NameValue(name);
                  // stateIndex + 37, modulo 128, lands in stateCounter.
                  int ownStep = stateIndex + 37;
                  stateCounter = ownStep % 128;
                  if (ownStep % 2 != 0) {
                     throw null;
                  }
                  return result;
               }
               // Branch 3 reads clock through ValueCaller.invokeLong with fixed keys -1952650591
               // and 1952650592, which sum to 1. The two inline ActivityLoader.nextSeed draws come
               // after firstSeed and secondSeed by left-to-right evaluation.
               Object[] callArgs = {((SourceHub) args[0]).clock};
               int firstSeed = ActivityLoader.nextSeed();
               int secondSeed = ActivityLoader.nextSeed();
               long longValue = ((Long) ValueCaller.invokeLong(callArgs, ActivityLoader.nextSeed(), -1952650591, ActivityLoader.nextSeed(), secondSeed, 1952650592, firstSeed))
                     .longValue();
               LongValue result = new LongValue(longValue);
               int counter = stateCounter;
               // ((x | 0x53) << 1) - (x ^ 0x53) equals x + 83; this path reads stateCounter and
               // writes stateIndex.
               stateIndex = (((counter | 0x53) << 1) - (counter ^ 0x53)) % 128;
               return result;
            }
            ActivityHolder holder = ((SourceHub) args[0]).locale;
            ActivityLoader loader = new ActivityLoader(holder);
            Object outcome;
            try {
               Object[] callArgs = new Object[6];
               callArgs[5] = null;
               callArgs[4] = defaultMask;
               callArgs[3] = loader;
               callArgs[1] = callArgs[2] = Boolean.FALSE;
               callArgs[0] = value;
               Object method = MethodCache.lookup(373658851);
               if (method == null) {
                  char tagChar = (char) View.resolveSize(0, 0);
                  // uptimeMillis is positive once the device is up, so tagLow is 1 + 51 = 52.
                  // getMinVolume returns 0, which keeps tagHigh at 904, matching the other
                  // reflective branches.
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int tagLow = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 51;
                  float minVolume = AudioTrack.getMinVolume();
                  int tagHigh = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 904;
                  Class[] paramTypes = new Class[6];
                  paramTypes[0] = long.class;
                  Class<Boolean> booleanType = boolean.class;
                  Class<Integer> intType = int.class;
                  paramTypes[1] = booleanType;
                  paramTypes[2] = booleanType;
                  paramTypes[3] = Function0.class;
                  paramTypes[4] = intType;
                  paramTypes[5] = Object.class;
                  method = MethodCache.resolve(tagChar, tagLow, tagHigh, 532045125, "D8871", paramTypes);
               }
               outcome = ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
               Throwable cause = e.getCause();
               if (cause != null) {
                  throw cause;
               }
               throw e;
            }
            Result.Companion companion = Result.Companion;
            if (outcome instanceof Result.Failure) {
               int index = ActivityHolder.stateIndex;
               // (x ^ 0x3d) + ((x & 0x3d) << 1) equals x + 61, which is stored in
               // ActivityHolder.stateCounter.
               int step = (index ^ 0x3d) + ((index & 0x3d) << 1);
               ActivityHolder.stateCounter = step % 128;
               if (step % 2 != 0) {
                  throw null;
               }
            } else {
               text = outcome;
            }
            String label = (String) text;
            // The next ActivityHolder.stateIndex is its stateCounter + 71, modulo 128.
            int step = ActivityHolder.stateCounter + 71;
            ActivityHolder.stateIndex = step % 128;
            if (step % 2 == 0) {
               throw null;
            }
            ActivityValue result = new ActivityValue(label);
            int ownStep = stateIndex + 77;
            stateCounter = ownStep % 128;
            if (ownStep % 2 != 0) {
               int trap = 74 / 0;
            }
            return result;
         }
         // Branch 1 reads deviceInfo through ActionComposables.invokeString with fixed keys
         // -1603067081 and 1603067082, which sum to 1.
         Object[] callArgs = {((SourceHub) args[0]).deviceInfo};
         int firstSeed = SensorManagerProvider.component9();
         int secondSeed = SensorManagerProvider.component9();
         String text = ActionComposables.invokeString(callArgs, SensorManagerProvider.component9(), -1603067081, firstSeed, SensorManagerProvider.component9(), 1603067082, secondSeed);
         ActionValue result = new ActionValue(text);
         // stateIndex becomes stateCounter + 119 modulo 128; for example, 20 gives 11.
         stateIndex = (stateCounter + 119) % 128;
         return result;
      } catch (Throwable thrown) {
         // Checked throwables from reflection or the helpers leave unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   @NotNull
   public final CategoryDetailViewModel getSessionId() {
      // The value is context.getResult() wrapped in a CategoryDetailViewModel; the counter update
      // after it does not touch the value.
      CategoryDetailViewModel model = new CategoryDetailViewModel(this.context.getResult());
      int index = stateIndex;
      // (x ^ 0x73) + ((x & 0x73) << 1) equals x + 115; stateIndex 1 gives stateCounter 116.
      int step = (index ^ 0x73) + ((index & 0x73) << 1);
      stateCounter = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return model;
   }

   @NotNull
   public final TextResult getVersionTag() {
      // Wraps context.getLabel(); TextResult hands this text back from getValue.
      TextResult result = new TextResult(this.context.getLabel());
      int counter = stateCounter;
      // Equals stateCounter + 3 by the or/xor identity.
      stateIndex = (((counter | 3) << 1) - (counter ^ 3)) % 128;
      return result;
   }

   @NotNull
   public final StringValue getDeviceTag() {
      Object[] callArgs = new Object[]{this.deviceInfo};
      int firstSeed = SensorManagerProvider.component9();
      int secondSeed = SensorManagerProvider.component9();
      // Uses the same helper and seed source as resolveSignal branch 1, but with keys 1814587224
      // and -1814587224, which sum to 0 instead of 1.
      String text = ActionComposables.invokeString(callArgs, SensorManagerProvider.component9(), 1814587224, firstSeed, SensorManagerProvider.component9(), -1814587224, secondSeed);
      StringValue value = new StringValue(text);
      int index = stateIndex;
      // Equals stateIndex + 79 by the and/or identity.
      int step = (index & 0x4f) + (index | 0x4f);
      stateCounter = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return value;
   }

   @NotNull
   public final IntValue getBrandTag() {
      // Takes context.component5() as an int.
      IntValue value = new IntValue(this.context.component5());
      int index = stateIndex;
      // Equals stateIndex + 95 by the and/or identity.
      int step = (index & 0x5f) + (index | 0x5f);
      stateCounter = step % 128;
      if (step % 2 != 0) {
         throw null;
      }
      return value;
   }

   @NotNull
   public final EntryListValue getPlatformTag() {
      // Wraps the entries from sessionStore.getSignals().
      EntryListValue value = new EntryListValue(this.sessionStore.getSignals());
      int counter = stateCounter;
      // Equals stateCounter + 69, written to stateIndex.
      int step = ((counter | 0x45) << 1) - (counter ^ 0x45);
      stateIndex = step % 128;
      if (step % 2 == 0) {
         throw null;
      }
      return value;
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The erased cast never fails, so the caught throwable propagates unchanged.
      throw (T) thrown;
   }
}
