/*
 * Draws an outlined Move section button: a transparent button whose border, icon and label all
 * take the one color passed in, sized and padded from dimension resources. The multiline flag
 * switches the label between a single line that is cut off and a centred two-line layout. The test
 * tag and accessibility description stay the same in both modes.
 */
package com.zennoren.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zennoren.R
import androidx.compose.material3.MaterialTheme

/**
 * One color value drives the border, content color, icon tint and text, so changing it restyles
 * the whole button. The container stays transparent whatever color is given.
 */
@Composable
fun ReorderSectionButton(
    onClick: () -> Unit,
    color: Color,
    multiline: Boolean = false,
    modifier: Modifier = Modifier
) {
    // The newline forces the two-line layout. The semantics description stays single-line so the
    // break is not read aloud.
    val text = if (multiline) "Move\nsection" else "Move section"

    // The test tag is a fixed string, so UI tests find the button as reorder_section_button in
    // both single-line and multiline modes.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .testTag("reorder_section_button")
            .semantics { contentDescription = "Move section" },
        border = BorderStroke(1.dp, color),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.reorder_button_corner_radius)),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(id = R.dimen.reorder_button_horizontal_padding),
            vertical = dimensionResource(id = R.dimen.reorder_button_vertical_padding)
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            contentColor = color
        )
    ) {
        // The description is null because the button's own semantics already name the action, so a
        // screen reader does not announce the icon as well.
        Icon(
            painter = painterResource(R.drawable.ic_customise),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(id = R.dimen.reorder_button_icon_size)),
            tint = color
        )
        // The gap comes from space_xsmall. Button content is laid out as a row, so the icon stays
        // beside the label even when the label takes two lines.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.space_xsmall)))
        // In single-line mode wrapping is off and one line is allowed, so the label is cut by the
        // button width instead of growing the button.
        Text(
            text = text,
            color = color,
            textAlign = if (multiline) TextAlign.Center else TextAlign.Start,
            softWrap = multiline,
            maxLines = if (multiline) 2 else 1,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
