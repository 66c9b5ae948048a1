/*
 * Plays one video story item full screen with a Media3 ExoPlayer kept across recompositions, and
 * overlays a loading indicator while buffering and a retry button after a playback error. Effects
 * tie the player to the composition: one reloads the media when the URL changes, one releases the
 * player when the composable leaves, one maps player callbacks to the two overlay flags and the
 * end callback, and one plays and polls progress only while the item is both active and visible,
 * pausing otherwise.
 */
package com.melvotec.consumer.feature.story

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.melvotec.consumer.feature.story.StoryItem.Video as VideoItem
import androidx.compose.foundation.clickable
import app.agecheck.AppColors
import app.agecheck.TextStyles
import kotlinx.coroutines.delay
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState

/**
 * Tapping anywhere in the icon-and-label column calls onRetry, and the caller decides how playback
 * restarts.
 */
@Composable
fun RetryButton(
    modifier: Modifier,
    onRetry: () -> Unit,
) {
    Column(
        modifier = modifier.clickable(onClick = onRetry),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.story_video_retry),
            contentDescription = "Retry",
        )
        Text(
            text = stringResource(R.string.story_video_retry),
            modifier = Modifier.padding(16.dp),
            style = TextStyles.label.copy(color = AppColors.overlayText),
        )
    }
}

@Composable
fun StoryPlayer(
    state: VideoItem,
    isActive: Boolean,
    isVisible: Boolean,
    onEnded: () -> Unit,
    onProgressUpdate: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    val url = state.url
    val context = LocalContext.current

    // Set by the error listener and cleared by the retry action; while true the retry button is
    // drawn over the video.
    var isPlaying by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(false) }

    // Built once for this composition slot with the first URL; later URL changes go through the
    // LaunchedEffect below instead of creating a new player.
    val player = remember {
        ExoPlayer
            .Builder(context)
            .build()
            .apply {
                setMediaItem(MediaItem.fromUri(url))
                prepare()
                playWhenReady = true
            }
    }

    LaunchedEffect(url) {
        player.setMediaItem(MediaItem.fromUri(state.url))
        player.prepare()
    }

    // Keyed on Unit so the player is released only when StoryPlayer leaves the composition, never
    // on an ordinary recomposition.
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }

    DisposableEffect(player) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Any state other than buffering clears the flag, so the indicator hides once the
                // player is ready, idle or ended.
                isLoading = playbackState == Player.STATE_BUFFERING
                if (playbackState == Player.STATE_ENDED) {
                    onEnded()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                isPlaying = true
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }

    // Restarted whenever activity, visibility or the URL changes; the previous run, including its
    // polling loop, is cancelled before the new one starts.
    LaunchedEffect(isActive, isVisible, url) {
        if (isActive && isVisible) {
            player.play()
            // Report playback progress while the story is shown
            while (true) {
                val duration = player.duration
                // Media3 reports an unknown duration as a negative constant before the media is
                // prepared, so nothing is sent until it is known; at 3000 ms of a 12000 ms video
                // this reports 0.25.
                if (duration > 0) {
                    onProgressUpdate(player.currentPosition.toFloat() / duration)
                }
                // Gives about ten progress updates per second; the loop ends only when the effect
                // is cancelled.
                delay(100L)
            }
        } else {
            player.pause()
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        AndroidView(
            factory = { PlayerView(context).apply { this.player = player } },
            modifier = Modifier.fillMaxSize(),
        )
        if (isPlaying) {
            // Hides the button first, then prepare() reloads the current media item after the
            // error.
            RetryButton(
                modifier = Modifier.align(Alignment.Center),
                onRetry = {
                    isPlaying = false
                    player.prepare()
                },
            )
        }
        if (isLoading) {
            LoadingDots(
                state = LoadingIndicatorState(dotColor = AppColors.overlayIndicator),
                modifier = Modifier.align(Alignment.Center).padding(16.dp),
            )
        }
    }
}
