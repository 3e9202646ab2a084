package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zennoren.R
import com.zennoren.content.model.ParagraphContentComponent
import com.newrelic.agent.android.instrumentation.Instrumented
import app.binding.WebDialogBinding
import app.util.applyDarkMode
import app.util.applyUserAgent
import util.extractIframeOrScriptUrl
import app.util.loadDarkHtml
import app.util.loadLightHtml

@Instrumented
class InteractiveWebDialog(context: Context, private val paragraph: ParagraphContentComponent? = null) :
    Dialog(context, R.style.InterActiveCustomDialog) {

    private var binding: WebDialogBinding? = null
    /**
     * Kept by showHtml so that onCreate, on first show or after a close rebuilds the view, loads
     * it.
     */
    private var htmlContent: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = WebDialogBinding.inflate(LayoutInflater.from(context))
        this.binding = binding
        if (binding != null) {
            setContentView(binding.root)
            setupWindow()

            binding.interactiveWebView.apply {
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                // The client holds the binding so it can toggle the progress bar as pages start,
                // finish or fail.
                webViewClient = InteractiveWebViewClient(binding)
            }

            binding.interactiveWebView.webChromeClient = WebChromeClient()

            binding.interactiveWebView.settings.javaScriptEnabled = true
            binding.interactiveWebView.applyUserAgent()

            // A URL is loaded directly, anything else is loaded as HTML.
            if (paragraph == null) {
                // On the first showHtml the binding is still null, so this is where that string
                // gets loaded; showHtml stores it before calling show.
                if (htmlContent.startsWith("https://") || htmlContent.startsWith("http://")) {
                    binding.interactiveWebView.loadUrl(htmlContent)
                } else {
                    binding.interactiveWebView.loadDataWithBaseURL(
                        "", htmlContent,
                        "text/html", "UTF-8", ""
                    )
                }
            } else {
                // A null popUpHtml leaves the WebView empty.
                paragraph.popUpHtml?.let {
                    if (it.startsWith("https://") || it.startsWith("http://")) {
                        binding.interactiveWebView.loadUrl(it)
                    } else {
                        // The base URL is whatever extractIframeOrScriptUrl returns for the HTML,
                        // falling back to the base_url string resource when it returns null.
                        if (paragraph.isDarkModeEnabled) {
                            binding.interactiveWebView.loadDarkHtml(
                                it.extractIframeOrScriptUrl() ?: binding.interactiveWebView.context.getString(
                                    R.string.base_url
                                ), it
                            )
                            binding.interactiveWebView.applyDarkMode()
                        } else {
                            binding.interactiveWebView.loadLightHtml(
                                it.extractIframeOrScriptUrl() ?: binding.interactiveWebView.context.getString(
                                    R.string.base_url
                                ), it
                            )
                        }
                    }
                }
            }

            binding.btClose.setOnClickListener {
                onCloseClick(binding, this@InteractiveWebDialog, it)
            }
        }

    }

    /**
     * After onCloseClick clears binding, starting the dialog again rebuilds the layout and reloads
     * the content through onCreate.
     */
    override fun onStart() {
        super.onStart()
        if (binding == null) onCreate(null)
    }

    private fun setupWindow() {
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawableResource(R.color.colorBlack65)
        }
    }

    fun showHtml(html: String) {
        // onCreate runs only on the first show, so a later call loads the new content into the
        // existing view.
        this.htmlContent = html
        binding?.let {
            // With a paragraph, showHtml only stores the string and shows the dialog; the
            // paragraph's content stays.
            if (paragraph == null) {
                if (html.startsWith("https://") || html.startsWith("http://")) {
                    it.interactiveWebView.loadUrl(html)
                } else {
                    it.interactiveWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
                }
            }
        }
        show()
    }

    class InteractiveWebViewClient(private val binding: WebDialogBinding) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
            // clearCache(true) also removes disk cache files, so every finished page is dropped
            // from the WebView cache.
            view?.clearCache(true)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visibility = View.VISIBLE
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // onReceivedError fires for subresource failures too, so any failed request hides the
            // bar.
            binding.progressBar.visibility = View.GONE
            view?.clearCache(true)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // The default returns false, so links open inside this WebView.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    companion object {
        private fun onCloseClick(binding: WebDialogBinding, dialog: Dialog, it: View) {
            // destroy() releases the WebView for good, so a later show() of this instance builds
            // a new one in onStart.
            binding.interactiveWebView.destroy()
            (dialog as? InteractiveWebDialog)?.binding = null
            dialog.dismiss()
        }
    }
}
