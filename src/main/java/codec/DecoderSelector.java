/*
 * Forwards the e_2 call to MediaCodecUtil.e without changing it and adds a helper that appends
 * three strings to a builder.
 */
package codec;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public final class DecoderSelector implements androidx.media3.exoplayer.mediacodec.e_2 {
    @Override // androidx.media3.exoplayer.mediacodec.e_2
    public final List a(boolean firstFlag, String mimeType, boolean secondFlag) throws MediaCodecUtil.DecoderQueryException {
        // The three arguments are passed through in the same order, and any DecoderQueryException
        // propagates to the caller.
        List decoderInfos = MediaCodecUtil.e(firstFlag, mimeType, secondFlag);
        return decoderInfos;
    }

    /**
     * Appends to whatever the builder already holds and changes it in place. For example, a
     * builder holding "x" with "a", "b" and "c" returns "xabc", and the builder keeps that text.
     */
    public static String concat3(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
