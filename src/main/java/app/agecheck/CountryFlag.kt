/*
 * Draws a circular country flag of the given size on a background circle. It first looks for a
 * bundled drawable named after the lower-cased country code. When no such drawable exists, it
 * loads a remote image with Coil instead.
 */
package app.agecheck

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import java.util.Locale

@Composable
fun CountryFlag(
    countryCode: String ,
    modifier : Modifier = Modifier,
    size: Dp
) {
    Box(
        modifier = modifier.size(size).clip(CircleShape).background(AppColors.flagBackground)
    ) {
       // An empty code skips both image paths, so only the flag background circle is drawn.
       if(countryCode.isNotEmpty()){
            // Locale.ROOT keeps lower-casing independent of the device language, so "IT" becomes
            // "it" even under a Turkish locale.
            val code = countryCode.lowercase(Locale.ROOT)
            val context = LocalContext.current
            // Create the specific resource name, e.g., "flag_mo" or "flag_us"
            val resourceName = "flag_$code"

            // getIdentifier returns 0 when no drawable of that name is packaged in this app, which
            // selects the remote branch below.
            val resId = context.resources.getIdentifier(
                resourceName,
                "drawable",
                context.packageName
            )

            if (resId != 0) {
                Image(
                    painter = painterResource(resId),
                    contentDescription = "country flag",
                    modifier = Modifier.size(size).clip(CircleShape)
                )
            } else {
                // No bundled drawable for this country, load the flag remotely
                val flagUrl = "https://flagcdn.com/w40/$code.webp"
                // Coil fetches the image asynchronously, and with no placeholder set, only the
                // background circle shows until the image arrives.
                AsyncImage(
                    model = flagUrl,
                    contentDescription = "country flag",
                    modifier = Modifier.size(size).clip(CircleShape)
                )
            }
        }
    }
}
