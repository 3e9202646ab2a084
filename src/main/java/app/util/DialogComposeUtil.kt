/*
 * Draws two full-screen overlay dialogs in Compose. GameHowToPlay shows content in an embedded web
 * view inside a bordered panel, and keeps the panel transparent until a WebViewClient callback
 * sets a remembered loaded flag. CustomAlertDialog puts a scrim anchored to the bottom of the
 * screen and sizes a bordered panel by whether the screen is at least 600dp wide. It fills the
 * panel through alertDialogContent and can draw a downward arrow under it through drawDialogArrow.
 * Neither dialog hides itself: taps are only reported through onDismiss and onConfirm, and the
 * caller decides what happens next.
 */
package app.util

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.mibefen.sdk.R
import com.zennoren.ui.compose.AppImage
import com.zennoren.ui.compose.AppText
import com.zennoren.util.ArticleEmbedWebView
import app.theme.AppTheme

/**
 * Shows content in a web view, with a close icon that calls onDismiss and a button labelled
 * btnName that calls onConfirm; tapping the scrim around the panel does nothing.
 */
@Composable
fun GameHowToPlay(
    onDismiss: () -> Unit, onConfirm: () -> Unit, content: String, btnName: String
) {
    // Only the WebViewClient callbacks below set this, and nothing sets it back to false, so once
    // revealed the panel stays visible while this call stays composed.
    var loaded by remember { mutableStateOf(false) }
    // Stays invisible until the web content has finished loading (or failed)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .alpha(if (loaded) 1f else 0f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { /* Prevent click-through */ },
        contentAlignment = Alignment.Center
    ) {
        // The background modifier comes before alpha, so the half-black scrim is drawn at once;
        // only the alpha layer and its contents, this column included, stay hidden while loaded is
        // false. Alpha does not stop hit testing, so the empty clickable still takes touches
        // during that time.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Fills the width minus 20dp on each side; the border is drawn with 3dp rounded
            // corners while the surface itself uses a rectangular shape.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .wrapContentHeight()
                    .border(1.dp, AppTheme.colors.dialogBorder, RoundedCornerShape(3.dp)),
                shape = RectangleShape,
                color = AppTheme.colors.dialogBackground
            ) {
                // Only vertical padding is applied, so the web view spans the full width of the
                // panel.
                Column(
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                ) {
                    Row(modifier = Modifier.align(Alignment.End)) {
                        // The 24dp size includes the 5dp padding, and the clickable comes after
                        // the padding, so only the inner 14dp area reacts to taps.
                        Image(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = "Close",
                            modifier = Modifier
                                .size(24.dp)
                                .padding(5.dp)
                                .clickable { onDismiss() }
                        )
                        // Keeps the close icon 20dp in from the right edge of the panel.
                        Spacer(modifier = Modifier.width(20.dp))
                    }
                    // The factory runs once when the view is created, so the client is set and the
                    // content loaded only once; recomposition does not reload it. weight with fill
                    // false lets the web view shrink to leave room for the button row when content
                    // is tall, without stretching past its own height.
                    AndroidView(
                        factory = { context -> ArticleEmbedWebView(context).apply {
                            // All four callbacks end the same way, so a success or any kind of
                            // failure reveals the panel.
                            webViewClient = object : WebViewClient() {
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    super.onPageFinished(view, url)
                                    // Reveals the panel one second after the page finishes;
                                    // posting through the view runs the state write on the main
                                    // thread.
                                    this@apply.postDelayed({ loaded = true }, 1000)
                                }

                                // A failed main or sub-resource load also reveals the panel, so a
                                // broken page cannot keep the dialog hidden; setting true again
                                // has no further effect.
                                override fun onReceivedError(
                                    view: WebView?,
                                    request: WebResourceRequest?,
                                    error: WebResourceError?
                                ) {
                                    super.onReceivedError(view, request, error)
                                    this@apply.postDelayed({ loaded =  true}, 1000)
                                }

                                // HTTP error status codes are treated like a finished load.
                                override fun onReceivedHttpError(
                                    view: WebView?,
                                    request: WebResourceRequest?,
                                    errorResponse: WebResourceResponse?,
                                ) {
                                    super.onReceivedHttpError(view, request, errorResponse)
                                    this@apply.postDelayed({ loaded = true }, 1000)
                                }

                                override fun onReceivedSslError(
                                    view: WebView?,
                                    handler: SslErrorHandler?,
                                    error: SslError?
                                ) {
                                    // The super call keeps WebViewClient's default handling, which
                                    // cancels the request; the panel is still revealed afterwards.
                                    super.onReceivedSslError(view, handler, error)
                                    this@apply.postDelayed({ loaded = true }, 1000)
                                }
                            }
                            // Called only after webViewClient is assigned, so the callbacks above
                            // receive this load's events.
                            loadYoutubeVideo(this, "https://www.publisher.example", content)
                        } }, modifier = Modifier
                            .weight(1f, fill = false)
                            .wrapContentHeight()
                            .fillMaxWidth()
                    )

                    // Leaves 16dp between the web view and the button row.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(16.dp)
                    )
                    Row(modifier = Modifier.align(Alignment.End)) {
                        // The background comes before clickable and padding, so both the fill and
                        // the tap area include the 12dp padding.
                        AppText(
                            text = btnName,
                            modifier = Modifier
                                .background(AppTheme.colors.buttonBackground, RoundedCornerShape(5.dp))
                                .clickable { onConfirm() }
                                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                            color = AppTheme.colors.buttonText,
                            style = AppTheme.typography.button.copy(
                                fontSize = 14.sp,
                                textAlign = TextAlign.Start,
                                lineHeight = 18.sp
                            )
                        )
                        // Keeps the button 20dp in from the right edge, matching the close icon
                        // above.
                        Spacer(modifier = Modifier.width(20.dp))
                    }
                }
            }
        }
    }
}

/**
 * Bottom-anchored alert: tapping the scrim calls onDismiss, and the arrow is drawn only when
 * showImage is true and draw is non-null. position and draw are passed unchanged to
 * drawDialogArrow.
 */
@Composable
fun CustomAlertDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    title: String,
    message: String,
    btnName: String,
    showImage: Boolean = false,
    draw: Int? = null,
    position: Int = 5,
    width: Int,
    height: Int
) {
    val isDarkTheme = isSystemInDarkTheme()
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp
    // For example, a 411dp-wide screen gives a centred panel at 90% of the width, while an
    // 800dp-wide screen gives a panel at 45% of the width, aligned to the end with 32dp of end
    // padding.
    val isTablet = screenWidthDp >= 600

    // Any tap on the scrim outside the panel calls onDismiss.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onDismiss() },
        contentAlignment = Alignment.BottomCenter
    ) {
        // True when either dimension is non-zero: width 0 and height 0 hide the image, while width
        // 0 with a non-zero height shows it.
        val hasImage = width != 0 || height != 0
        // This no-op clickable without indication takes taps on the panel and arrow, so they do
        // not fall through to the scrim's onDismiss.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { },
            horizontalAlignment = if (isTablet) Alignment.End else Alignment.CenterHorizontally
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(if (isTablet) 0.45f else 0.9f)
                    .padding(end = if (isTablet) 32.dp else 0.dp)
                    .wrapContentHeight()
                    .border(1.dp, AppTheme.colors.dialogBorder, RoundedCornerShape(3.dp)),
                shape = RectangleShape,
                color = AppTheme.colors.dialogBackground
            ) {
                // isDarkTheme is passed positionally into the third parameter, which
                // alertDialogContent uses to choose the image resource and the button text colour.
                alertDialogContent(
                    onDismiss,
                    hasImage,
                    isDarkTheme,
                    isTablet,
                    width = width,
                    height = height,
                    title = title,
                    message = message,
                    btnName = btnName,
                    onConfirm = onConfirm
                )
            }
            // The arrow sits below the panel, inside the same column.
            if (showImage && draw != null) {
                // BoxWithConstraints supplies the maxWidth that drawDialogArrow divides into
                // slots.
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    drawDialogArrow(position, draw)
                }
            }
        }
    }
}

@Composable
private fun BoxWithConstraintsScope.drawDialogArrow(position: Int, draw: Int) {
    // Centres the arrow over slot `draw` of `position` equal-width slots
    val blockWidth = maxWidth / position
    // The offset is measured from the centre because of align(Center). With maxWidth 300dp and
    // position 5, blockWidth is 60dp: draw 0 gives 0 + 30 - 150 = -120dp, draw 2 gives 0, and draw
    // 4 gives +120dp, so draw counts slots from zero at the left.
    val offsetX = draw * blockWidth + blockWidth / 2f - maxWidth / 2f
    Image(
        painter = painterResource(com.zennoren.R.drawable.dialog_white_arrow_down),
        contentDescription = "Arrow",
        modifier = Modifier
            .size(24.dp, 12.dp)
            .offset(x = offsetX, y = (-2).dp)
            .align(Alignment.Center)
    )
}

/**
 * Lays out the panel body from top to bottom: a close icon, an optional image, the centred title
 * and message, and a pill button, separated by fixed spacers.
 */
@Composable
private fun alertDialogContent(
    onDismiss: () -> Unit,
    showImage: Boolean,
    isLandscape: Boolean,
    isTablet: Boolean,
    width: Int,
    height: Int,
    title: String,
    message: String,
    btnName: String,
    onConfirm: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        // The close icon is aligned to the end and calls onDismiss; its whole 24dp box is
        // clickable.
        Image(
            painter = painterResource(com.zennoren.R.drawable.ic_close_filled_light_gray),
            contentDescription = "Close",
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.End)
                .clickable { onDismiss() }
        )

        // showImage receives the caller's hasImage flag.
        if (showImage) {
            // The isLandscape flag chooses which of height or width is passed as the resource; the
            // image is 200dp on tablets and 180dp otherwise.
            AppImage(
                resourceId = if (isLandscape) height else width,
                modifier = Modifier
                    .size(if (isTablet) 200.dp else 180.dp)
                    .align(Alignment.CenterHorizontally),
                filter = .5f
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(25.dp)
        )
        // The title is centred at 24sp with a 28sp line height.
        AppText(
            text = title,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = AppTheme.typography.title.copy(
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp
            )
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
        )
        // The message is centred at 16sp with a 20sp line height.
        AppText(
            text = message,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = AppTheme.typography.body.copy(
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
        )
        // Centered OK button
        AppText(
            text = btnName,
            modifier = Modifier
                .background(AppTheme.colors.alertButtonBackground, RoundedCornerShape(20.dp))
                .clickable { onConfirm() }
                .padding(start = 48.dp, top = 12.dp, end = 48.dp, bottom = 12.dp)
                .align(Alignment.CenterHorizontally),
            color = Color(if (isLandscape) 0xFF000000 else 0xFFFFFFFF),
            style = AppTheme.typography.button.copy(
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp
            )
        )
        // Leaves 48dp of space under the button, inside the panel's 16dp padding.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        )
    }
}
