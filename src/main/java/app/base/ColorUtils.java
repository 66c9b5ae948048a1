/*
 * Converts colour channels between the sRGB encoded curve and linear light, and blends two packed
 * ARGB ints in that linear space. blendColors unpacks each 8-bit channel to 0..1 and linearizes
 * red, green and blue but not alpha. It then hands each channel pair and the fraction to k.b_2.a,
 * and delinearizes and repacks the results.
 */
package app.base;

public final class ColorUtils {
    public static final int NONE = 0;

    public static float linearize(float f) {
        // Below the threshold the curve is a straight line, so 0.04 maps to about 0.0031. Above
        // it, 0.5 gives ((0.5 + 0.055) / 1.055)^2.4, about 0.214.
        if (f <= 0.04045f) {
            return f / 12.92f;
        }
        return (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    public static float delinearize(float f) {
        // This threshold is the linear image of 0.04045 (0.04045 / 12.92 ≈ 0.00313), so each
        // branch inverts the matching branch of linearize. The exponent is the float nearest
        // 1/2.4.
        if (f <= 0.0031308f) {
            return f * 12.92f;
        }
        return (float) ((Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    public static int blendColors(int i, float f, int i2) {
        // Equal colours, or a fraction at or below 0, return the first colour, and a fraction at
        // or above 1 returns the second. Only fractions strictly between the two reach the channel
        // math.
        if (i == i2 || f <= 0.0f) {
            return i;
        }
        if (f >= 1.0f) {
            return i2;
        }
        // Shifting then masking with 255 yields 0..255 even when the sign bit is set: 0xFF000000
        // >> 24 is -1, and -1 & 255 is 255.
        float f2 = ((i >> 24) & 255) / 255.0f;
        float linearize4 = linearize(((i >> 16) & 255) / 255.0f);
        float linearize5 = linearize(((i >> 8) & 255) / 255.0f);
        float linearize6 = linearize((i & 255) / 255.0f);
        float linearize7 = linearize(((i2 >> 16) & 255) / 255.0f);
        float linearize8 = linearize(((i2 >> 8) & 255) / 255.0f);
        float linearize9 = linearize(((i2 >> 0) & 255) / 255.0f);
        float lerp = k.b_2.a(((i2 >> 24) & 255) / 255.0f, f2, f, f2);
        float lerp2 = k.b_2.a(linearize7, linearize4, f, linearize4);
        float lerp3 = k.b_2.a(linearize8, linearize5, f, linearize5);
        float lerp4 = k.b_2.a(linearize9, linearize6, f, linearize6);
        float red = delinearize(lerp2) * 255.0f;
        float green = delinearize(lerp3) * 255.0f;
        float blue = delinearize(lerp4) * 255.0f;
        // An alpha of 255 shifted by 24 sets the sign bit, which is the normal packed form.
        int alpha = Math.round(lerp * 255.0f) << 24;
        int rest = (Math.round(red) << 16) | alpha | (Math.round(green) << 8);
        return Math.round(blue) | rest;
    }
}
