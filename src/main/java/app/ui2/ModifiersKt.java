package app.ui2;

import app.compose.wrappers.ShimmerModifier;

public final class ModifiersKt {
    // Clips the modifier to a rounded shape of the given corner size, then applies the color effect.
    public static v0.l_2 roundedShimmer(float cornerRadius, v0.l_2 modifier, long color) {
        // The clip is applied first, and shimmer then wraps the clipped modifier.
        return ShimmerModifier.shimmer(color, z0.i_2.a(modifier, N.g_2.b(cornerRadius)));
    }
}
