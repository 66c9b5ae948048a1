package app.story

import Yt.f
import com.melvotec.consumer.feature.story.StoryViewModel

// Refreshes the story state on every cart emission.
internal suspend fun Vt.L_2.collectCart(viewModel: StoryViewModel) {
    viewModel.cartRepository.observeCart().f { viewModel.refreshState() }
}
