/*
 * Draws a full-size error screen. The outer c call wraps a Column that has the app background and
 * 24 dp padding. The Column stacks an error image, a title taken from the we_are_sorry string
 * resource, and the caller's message. Fixed spacers separate the three items. The screen keeps no
 * state, so it shows only what errorMessage holds when it recomposes.
 */
package app.signin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.zennoren.R
import com.zennoren.ui.compose.AppAsyncImage
import com.zennoren.ui.compose.AppText

import app.theme.AppTheme

import androidx.compose.ui.unit.Dp

import o1.d_2

import x0.c
import androidx.compose.material3.MaterialTheme

/**
 * Shows errorMessage as given, with no trimming or fallback. An empty string still leaves the
 * title and image on screen.
 */
@Composable
fun GameErrorScreen(errorMessage: String) {
    c(
        modifier = Modifier.e(),
        content = {
            Column(
                modifier = Modifier.e()
                    .background(AppTheme.getAppColors().getBackground())
                    .padding(Dp(24f)),
                verticalArrangement = Arrangement.e(),
                horizontalAlignment = d_2.g(),
            ) {
                // The error image comes from a drawable resource rather than a network URL, and
                // contentScale is passed as null.
                AppAsyncImage(
                    model = R.drawable.ic_short_form_time_out_error,
                    modifier = Modifier.l(Dp(120f)),
                    contentScale = null,
                )
                // This 24 dp gap separates the image from the title. The 12 dp gap below is
                // tighter because the title and message belong together.
                Spacer(modifier = Modifier.h(Dp(24f)))
                AppText(
                    text = t2.b(R.string.we_are_sorry),
                    style = AppTheme.getAppTypography().getTitle().c(
                        fontWeight = FontWeight.b(),
                        textAlign = TextAlign.a(),
                    ),
                )
                Spacer(modifier = Modifier.h(Dp(12f)))
                // The message gets the body style, while the title above uses the title style with
                // a bold weight. Both set the same TextAlign value.
                AppText(
                    text = errorMessage,
                    modifier = Modifier.g(),
                    style = AppTheme.getAppTypography().getBody().c(
                        color = MaterialTheme.a().x().k(0.7f),
                        textAlign = TextAlign.a(),
                    ),
                )
            }
        }
    )
}
