/*
 * Turns plain strings into text with bold spans and reformats timestamp strings. boldAll and
 * replaceParams both end in boldSpans, which finds each requested substring and emits a bold span
 * over it.
 */
package app.ui.extensions

import android.annotation.SuppressLint
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import timber.log.Timber
import java.text.SimpleDateFormat

fun String.boldSpans(
    toMakeBold: List<String>
): AnnotatedString {
    val strBuilder = StringBuilder()
    val listStyles = mutableListOf<AnnotatedString.Range<SpanStyle>>()
    val listParagraphStyles = mutableListOf<AnnotatedString.Range<ParagraphStyle>>()

    strBuilder.append(this)

    val listPartToBoldWithIndices = toMakeBold.mapNotNull {
        // indexOf marks only the first occurrence, and an absent substring is dropped: "a-b-a"
        // with ["a"] bolds only index 0 to 1.
        val start = indexOf(it)
        if (start < 0) return@mapNotNull null
        AnnotatedString.Range(
            item = SpanStyle(fontWeight = FontWeight.Bold),
            start = start,
            end = start + it.length
        )
    }

    listStyles.addAll(listPartToBoldWithIndices)

    return AnnotatedString(
        strBuilder.toString(),
        listStyles.map { AnnotatedString.Range(item = it.item, start = it.start, end = it.end) },
        listParagraphStyles.map {
            AnnotatedString.Range(
                item = it.item,
                start = it.start,
                end = it.end
            )
        }
    )
}

fun String.boldAll(
    vararg toMakeBold: String
): AnnotatedString = boldSpans(
    toMakeBold.asList()
)

@SuppressLint("SimpleDateFormat")
fun String.formatDate(outputFormat: String): String {
    return try {
        // keep only the date part of an ISO-8601 timestamp
        val dateString = this.substringBefore("T")
        val date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
        val formatter = SimpleDateFormat(outputFormat)
        formatter.format(requireNotNull(date))
    } catch (throwable: Throwable) {
        Timber.d(throwable, "formatDate")
        this
    }
}

fun String.replaceParams(paramToValue: Map<String, String>): AnnotatedString {
    var result: String = this
    val toRemove = mutableListOf<String>()
    paramToValue.forEach { (param, value) ->
        if (this.contains(param)) {
            result = result.replace(param, value)
            toRemove.add(value)
        }
    }
    return result.boldSpans(toRemove)
}
