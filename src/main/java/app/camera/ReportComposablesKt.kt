/*
 * Builds a photo-attachment area for a report. ReportAttachmentPicker shows the caller's content,
 * then a grid of captured photos followed by an add tile. Tapping the tile, or confirming
 * CameraPermissionDialog, requests the camera permission. On grant, createImageUri makes a file,
 * the camera writes to it, and the decoded bitmap is appended to local state before onUpdate
 * receives the Uri. DeleteAttachmentItem draws each photo, dimmed behind a loading indicator while
 * uploading, with a clear icon that drops it from the grid.
 */
package app.camera

import android.Manifest
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.help.ui.LoadingIndicator
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Box stacks its children in order with top-start alignment by default. The 24 dp clear icon is
 * placed last, so it sits on top at the corner, overlapping the image's 12 dp start padding.
 */
@Composable
fun DeleteAttachmentItem(
    bitmap: ImageBitmap,
    modifier: Modifier = Modifier,
    uploading: Boolean,
    onClickDelete: () -> Unit,
) {
    Box(modifier = modifier) {
        // The image and the loading overlay share this modifier, so the spinner box matches the
        // picture's padding, 112 dp size and rounded clip exactly.
        val imageModifier = Modifier
            .padding(start = 12.dp, bottom = 12.dp)
            .size(112.dp)
            .clip(RoundedCornerShape(16.dp))
        Image(
            bitmap = bitmap,
            contentDescription = "",
            modifier = imageModifier.graphicsLayer { alpha = if (uploading) 0.5f else 1f },
            contentScale = ContentScale.Crop
        )
        if (uploading) {
            Box(modifier = imageModifier, contentAlignment = Alignment.Center) {
                LoadingIndicator(Modifier)
            }
        }
        Image(
            painter = painterResource(R.drawable.ic_clear),
            contentDescription = "delete",
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onClickDelete)
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReportAttachmentPicker(
    onUpdate: (Uri) -> Unit,
    modifier: Modifier,
    uploading: Boolean,
    content: @Composable () -> Unit,
    onSettings: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dialogState = remember { mutableStateOf(CameraPermissionDialogState()) }
    // The list holds decoded bitmaps for display only and lives in this composition alone.
    val attachments = remember { mutableStateListOf<ImageBitmap>() }
    // TakePicture reports only success, not where the photo went, so the target Uri is remembered
    // here for the result callback.
    var imageUri by remember { mutableStateOf<Uri?>(null) }

    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success ->
        val uri = imageUri
        // A cancelled capture, or a missing imageUri, leaves the grid and the caller untouched.
        if (success && uri != null) {
            scope.launch {
                // Reading and decoding run on the IO dispatcher, off the main thread. A null
                // stream or an undecodable file yields a null bitmap.
                val bitmap = withContext(Dispatchers.IO) {
                    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                }
                if (bitmap != null) {
                    attachments.add(bitmap.asImageBitmap())
                }
                // onUpdate is called whether or not decoding worked, so the caller can hold a Uri
                // that never appears in the grid.
                onUpdate(uri)
            }
        }
    }

    // A granted camera permission opens the camera on a fresh file; a denial leads to the settings.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // Each grant makes a new file, so repeated captures never overwrite each other.
            // imageUri is set before launching so the camera callback can read it back.
            val uri = createImageUri(context)
            imageUri = uri
            cameraLauncher.launch(uri)
        } else {
            onSettings()
        }
    }

    // Confirming the dialog starts the same permission request as the add tile.
    CameraPermissionDialog(dialogState, onConfirm = { permissionLauncher.launch(Manifest.permission.CAMERA) })

    Box(modifier = modifier) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            content()
            // At three items per row, the add tile follows the photos. With two photos it is third
            // in the first row; with three it moves to a second row.
            FlowRow(maxItemsInEachRow = 3) {
                attachments.forEach { attachment ->
                    DeleteAttachmentItem(
                        bitmap = attachment,
                        uploading = uploading,
                        onClickDelete = { attachments.remove(attachment) }
                    )
                }
                DeleteActionRow(onClick = { permissionLauncher.launch(Manifest.permission.CAMERA) })
            }
        }
    }
}

/**
 * The tile uses the same 112 dp size, padding and 16 dp corners as DeleteAttachmentItem's image,
 * so it lines up in the same FlowRow grid. The whole tile is clickable.
 */
@Composable
fun DeleteActionRow(modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .padding(start = 12.dp, bottom = 12.dp)
                .size(112.dp)
                .background(AppColors.tileBackground, RoundedCornerShape(16.dp))
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_add_photo),
                contentDescription = "delete"
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.help_center_add_photo_tile),
                modifier = Modifier.padding(horizontal = 24.dp),
                color = AppColors.tileText,
                textAlign = TextAlign.Center,
                style = TextStyles.tinyLabel
            )
        }
    }
}

/**
 * Creates an empty JPEG in the app-specific external Pictures directory and returns a content Uri
 * for it, so the camera app can write to the file.
 */
fun createImageUri(context: Context): Uri {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    // The timestamp is only a name prefix. createTempFile adds its own unique part, so two calls
    // in the same second still get distinct files.
    val imageFile = File.createTempFile(
        "help_center_report_$timeStamp",
        ".jpg",
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    )
    // The authority must match a FileProvider declared as the package name plus ".provider", with
    // a path covering this directory, or getUriForFile throws IllegalArgumentException.
    return FileProvider.getUriForFile(
        context,
        "${context.packageName}.provider",
        imageFile
    )
}
