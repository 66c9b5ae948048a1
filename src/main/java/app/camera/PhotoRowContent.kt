/*
 * Returns the body lambda for a FlowRow rather than drawing anything itself. The returned lambda
 * reads the SnapshotStateList each time it runs, so adding or removing bitmaps recomposes the row.
 * The launchers and icon states go into a remembered CameraPermissionAction, and each photo's
 * click handler is a remembered BitmapRecycleAction over the same list.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.asImageBitmap

// Content of the photo row: an add entry while fewer than five photos are present, then one item per photo.
@OptIn(ExperimentalLayoutApi::class)
fun PhotoRowContent(
    bitmaps: SnapshotStateList<Bitmap>,
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<String, Boolean>,
    galleryLauncher: ManagedActivityResultLauncher<String, List<@JvmSuppressWildcards Uri>>,
    cameraIcon: MutableState<Any?>,
    galleryIcon: MutableState<Any?>,
    selectedLast: Boolean,
    onPhotoClick: (Bitmap) -> Unit
): @Composable FlowRowScope.() -> Unit = {
    if (bitmaps.size < 5) {
        DeleteActionRow(
            remember(context, cameraLauncher, galleryLauncher) {
                // Keyed by context and the two launchers only. A new cameraIcon or galleryIcon
                // instance on its own therefore keeps the old action.
                CameraPermissionAction(
                    context = context,
                    cameraIcon = cameraIcon,
                    galleryIcon = galleryIcon,
                    galleryLauncher = galleryLauncher,
                    cameraLauncher = cameraLauncher
                )
            }
        )
    }
    for ((index, bitmap) in bitmaps.withIndex()) {
        // Only the last photo can be marked, and only when selectedLast is true; with three
        // bitmaps, just index 2 is selected.
        val selected = index == bitmaps.size - 1 && selectedLast
        // The conversion runs on every run of the lambda and is not remembered.
        val imageBitmap = bitmap.asImageBitmap()
        // Keyed by bitmap and onPhotoClick but not by bitmaps, so the list reference captured on
        // first creation is kept.
        val action: () -> Unit = remember(bitmap, onPhotoClick) {
            BitmapRecycleAction(bitmaps, bitmap, onPhotoClick)
        }
        DeleteAttachmentItem(content = imageBitmap, action = action, selected = selected)
    }
}
