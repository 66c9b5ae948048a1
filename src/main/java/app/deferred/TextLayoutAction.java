/*
 * Defers one of two computations by id. Id 0 returns bo.app.x0_2.l of two captured Strings. Any
 * other id works out a packed position from a captured Z.c1_2 text field state and a D0_2 holding
 * a size. That position starts from a fixed packed value and is replaced only when a cursor,
 * non-empty text, a mapped handle, layout info and a current line are all present.
 */
package app.deferred;

import B0.d_2;

import O.T0_2;

import g1.a1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class TextLayoutAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ TextLayoutAction(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int j;
        T0_2 textLayoutInfo;
        g1.b_2 annotatedString;
        long j2;
        switch (this.$r8$classId) {
            case 0:
                return bo.app.x0_2.l((String) this.f$0, (String) this.f$1);
            default:
                Z.c1_2 textFieldState = (Z.c1_2) this.f$0;
                // size is the packed long inside the D0_2's current u1.p_2 value; its high half
                // later serves as the distance threshold.
                long size = ((u1.p_2) ((h0.D0_2) this.f$1).getValue()).a;
                d_2 cursor = textFieldState.i();
                // This starting value is returned unchanged whenever any check below fails.
                long j3 = 9205357640488583168L;
                if (cursor != null) {
                    long cursorPacked = cursor.a;
                    g1.b_2 annotated = textFieldState.m();
                    if (annotated != null && annotated.b.length() != 0) {
                        O.A0_2 handle = (O.A0_2) textFieldState.s.getValue();
                        if (handle == null) {
                            j = -1;
                        } else {
                            // A null handle maps to -1, which skips everything below; otherwise
                            // the handle's ordinal is looked up in the switch map.
                            j = Z.g1_2.c_2.$SwitchMap$O$A0_2[handle.ordinal()];
                        }
                        if (j != -1) {
                            // Mapped values 1 and 2 take the offset from the high 32 bits of
                            // n().b, 3 takes it from the low 32 bits, and any other value throws
                            // NoWhenBranchMatchedException.
                            if (j != 1 && j != 2) {
                                if (j != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                int i = a1_2.c;
                                j2 = textFieldState.n().b & 4294967295L;
                            } else {
                                int i2 = a1_2.c;
                                j2 = textFieldState.n().b >> 32;
                            }
                            T0_2 textLayoutInfo2 = textFieldState.d;
                            if (textLayoutInfo2 != null) {
                                O.U1_2 currentLine = textLayoutInfo2.d();
                                if (currentLine != null && (textLayoutInfo = textFieldState.d) != null && (annotatedString = textLayoutInfo.a.a) != null) {
                                    int indexToOffset = textFieldState.b.b((int) j2);
                                    // The offset is clamped into 0 through the text length, so 12
                                    // on a 10-character text becomes 10.
                                    int c = kotlin.ranges.RangesKt.coerceIn(indexToOffset, 0, annotatedString.b.length());
                                    // The high 32 bits of currentLine.d(cursorPacked) are read as
                                    // float bits to give the raw horizontal coordinate.
                                    float intBitsToFloat = Float.intBitsToFloat((int) (currentLine.d(cursorPacked) >> 32));
                                    g1.X0_2 paragraphInfo = currentLine.a;
                                    g1.n_2 textLayout = paragraphInfo.b;
                                    int lineForOffset = textLayout.d(c);
                                    float lineLeft = paragraphInfo.e(lineForOffset);
                                    float lineRight = paragraphInfo.f(lineForOffset);
                                    // Using the min and max of lineLeft and lineRight keeps the
                                    // clamp valid even when left exceeds right.
                                    float b = kotlin.ranges.RangesKt.coerceIn(intBitsToFloat, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                    // The check runs only when u1.p_2.b(size, 0L) is false. The
                                    // threshold is the high half of size halved with integer
                                    // division, so 101 gives 50. A raw 200 clamped to 120 differs
                                    // by 80, which exceeds 50, so the starting value is kept.
                                    if (!u1.p_2.b(size, 0L) && Math.abs(intBitsToFloat - b) > ((int) (size >> 32)) / 2) {
                                        j3 = 9205357640488583168L;
                                    } else {
                                        float lineTop = textLayout.f(lineForOffset);
                                        // The clamped x goes in the high 32 bits and the line's
                                        // vertical middle in the low 32 bits. With a top of 20 and
                                        // textLayout.b of 40, the middle is (40 - 20) / 2 + 20 =
                                        // 30.
                                        j3 = (((long) Float.floatToRawIntBits(b)) << 32) | (Float.floatToRawIntBits(((textLayout.b(lineForOffset) - lineTop) / 2) + lineTop) & 4294967295L);
                                    }
                                }
                            }
                        }
                    }
                }
                return new d_2(j3);
        }
    }
}
