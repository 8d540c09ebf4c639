/*
 * Picks a font size for a string so that it fits the width of its container on one line, then
 * draws it with Material Text. AutoSizeText reads the incoming width constraint in pixels and
 * works out a size range. It passes that range to fitTextSize, which measures candidate sizes with
 * a TextMeasurer. The chosen size is remembered until one of its keys changes, then merged into
 * the style given to Text.
 */
package com.ralbefen.app.presentation.component.text

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = TextAlign.Center,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = false,
    maxLines: Int = 1,
    minTextSize: TextUnit = 10.sp,
    maxTextSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        val density = LocalDensity.current
        val textMeasurer = rememberTextMeasurer()

        // The measurer reports sizes in pixels, so the dp width constraint is converted here
        // before it is compared with them.
        val maxWidthPx = with(density) { maxWidth.toPx() }
        // Leave a small margin so the text doesn't touch the edges
        val safeWidthPx = maxWidthPx * 0.96f

        // An explicit fontSize wins over the style's size, with 14.sp as the last fallback.
        val initialFontSize = when {
            fontSize.isSpecified -> fontSize
            style.fontSize.isSpecified -> style.fontSize
            else -> 14.sp
        }
        // Without maxTextSize the ceiling equals the starting size, so text can only shrink from
        // there, never grow.
        val maxSize = if (maxTextSize.isSpecified) maxTextSize else initialFontSize

        // The search runs again only when one of these keys changes; safeWidthPx follows from
        // maxWidthPx, so width changes are covered.
        val optimalFontSize by remember(
            text, maxWidthPx, initialFontSize, minTextSize, maxSize,
            fontStyle, fontWeight, fontFamily, letterSpacing
        ) {
            derivedStateOf {
                fitTextSize(
                    minTextSize, maxSize, style, fontWeight, fontStyle,
                    fontFamily, letterSpacing, lineHeight, textMeasurer,
                    text, overflow, safeWidthPx
                )
            }
        }

        // fillMaxWidth makes textAlign act across the same full width that was used to fit the
        // size.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = color,
            textAlign = textAlign,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            style = style.merge(
                TextStyle(
                    fontSize = optimalFontSize,
                    fontFamily = fontFamily,
                    fontWeight = fontWeight,
                    textDecoration = textDecoration,
                    lineHeight = lineHeight,
                    fontStyle = fontStyle,
                    letterSpacing = letterSpacing
                )
            )
        )
    }
}

// Binary search for the largest font size whose single-line width fits the available width
private fun fitTextSize(
    minTextSize: TextUnit,
    maxTextSize: TextUnit,
    style: TextStyle,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    lineHeight: TextUnit,
    textMeasurer: TextMeasurer,
    text: String,
    overflow: TextOverflow,
    safeWidthPx: Float,
): TextUnit {
    // Only the numeric values are used and the result is rebuilt with .sp, so both bounds are read
    // as sp amounts.
    var lowerBound = minTextSize.value
    var upperBound = maxTextSize.value
    // Starting at the minimum means that if no candidate fits, minTextSize is returned.
    var result = lowerBound

    // Ten halvings narrow the range to about a thousandth of its width. For example, with 10 to 30
    // sp the first try is 20; if it fits, the next is 25, otherwise 15, and the final gap is about
    // 0.02 sp.
    repeat(10) {
        val midSize = (lowerBound + upperBound) / 2f
        val candidate = TextStyle(
            fontSize = midSize.sp,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight
        )
        val mergedStyle = style.merge(candidate)
        // The text is measured as one unwrapped line whatever softWrap and maxLines the composable
        // was given, so the width is that of the whole string.
        val measuredWidth = textMeasurer.measure(
            text = text,
            style = mergedStyle,
            overflow = overflow,
            softWrap = false,
            maxLines = 1
        ).size.width
        // A fitting size raises the floor and is kept as the best so far; a size that is too wide
        // lowers the ceiling instead.
        if (measuredWidth <= safeWidthPx) {
            result = midSize
            lowerBound = midSize
        } else {
            upperBound = midSize
        }
    }
    return result.sp
}
