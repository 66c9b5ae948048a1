package app.ui.callbacks2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun PlayLottieAnimation(onAnimationFinished: () -> Unit) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_play_animation))
    val progress by animateLottieCompositionAsState(composition)

    // Fires once playback reaches the end; with a single iteration progress stays at 1f.
    if (progress == 1f) {
        // LaunchedEffect runs the callback once after composition commits, and not again on
        // recomposition while progress stays 1f.
        LaunchedEffect(Unit) { onAnimationFinished() }
    }

    LottieAnimation(composition, progress)
}
