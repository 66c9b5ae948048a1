package app.ui.callbacks2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun PlayLottieAnimation(onAnimationFinished: () -> Unit) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131886108))
    val progress by animateLottieCompositionAsState(composition)

    // Fires once playback reaches the end; with a single iteration progress stays at 1f.
    if (progress == 1f) {
        // SideEffect defers the callback until composition commits, and repeats on every
        // recomposition while progress stays 1f.
        SideEffect { onAnimationFinished() }
    }

    LottieAnimation(composition, progress)
}
