/*
 * Draws the body of a statistics card: a rounded, bordered box holding a centred column with an
 * optional icon, a one-line value in the accent colour, a one-line label and an optional progress
 * bar. The value and the label both go through AutoSizeText with a starting size and a floor, so
 * long strings are shrunk to fit one line. The border and label colours come from the shared
 * statisticsCardBorder and statisticsOnSurfaceVariant values.
 */
package com.ralbefen.app.presentation.component.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralbefen.app.presentation.component.text.AutoSizeText

/**
 * Declared on ColumnScope, so it can only be called from inside a Column.
 */
@Composable
internal fun ColumnScope.StatCardContent(
    backgroundColor: Color,
    icon: (@Composable () -> Unit)?,
    value: String,
    accentColor: Color,
    label: String,
    progressBar: (@Composable () -> Unit)?
) {
    // The background and the border use the same 12.dp shape so their corners line up, and the
    // padding comes after the border, so the content sits inside the outline.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .border(1.dp, statisticsCardBorder, RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null icon draws nothing, but the 4.dp spacer below still appears, leaving a small
            // gap above the value.
            icon?.invoke()
            Spacer(modifier = Modifier.height(4.dp))
            // The value starts at 18.sp and is kept to one line by shrinking, but never below
            // 10.sp.
            AutoSizeText(
                text = value,
                color = accentColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                minTextSize = 10.sp
            )
            Spacer(modifier = Modifier.height(3.dp))
            AutoSizeText(
                text = label,
                color = statisticsOnSurfaceVariant,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.fillMaxWidth().padding(bottom = 2.dp),
                textAlign = TextAlign.Center,
                maxLines = 1,
                minTextSize = 8.sp
            )
            // The gap is added only together with the bar, so cards without a bar end at the
            // label's 2.dp bottom padding.
            if (progressBar != null) {
                Spacer(modifier = Modifier.height(4.dp))
                progressBar()
            }
        }
    }
}
