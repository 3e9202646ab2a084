/*
 * Builds an HTML page that embeds a YouTube player with IMA ads, loads it into a WebView and
 * connects page and app in both directions. loadPlayer configures the WebView, installs a
 * JavaScript bridge named Android, then loads the page. Once the iframe API is ready, the page
 * creates the player and reports each state change back through that bridge to a
 * PlayerEventsListener. In the other direction, the bridge methods and the playVideo2/pauseVideo2
 * extensions run the page's playVideo() and pauseVideo(), which do nothing until onPlayerReady has
 * stored the player.
 */
package app.ui

import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

// Build the HTML string for the YouTube Player
fun buildPlayerHtml(videoId: String, adsUrl: String): String {
    // Below 850px wide, the CSS keeps 16:9 with a padding-top of 56.25% (9/16). At 850px or more
    // it uses a fixed 850x478 box (850 × 9/16 ≈ 478). onPlayerReady reports PLAYING, PAUSED and
    // ENDED by name and every other state, such as buffering or cued, as UNKNOWN. Autoplay starts
    // muted, and trimIndent strips the shared leading indentation.
    return """
        <!doctype html>
        <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
                <style>
                    html,
                    body {
                        width: 100%;
                        height: 100%;
                        margin: 0;
                        padding: 0;
                        background-color: #121212;
                        display: flex;
                        justify-content: center;
                        align-items: center;
                        overflow: hidden; /* Prevent scrolling */
                    }

                    #video-player {
                        position: relative;
                        width: 100%;
                        max-width: 100%;
                        padding-top: 56.25%; /* 16:9 Aspect Ratio */
                        height: 0;
                        overflow: hidden;
                    }

                    #player {
                        position: absolute;
                        top: 0;
                        left: 0;
                        width: 100%;
                        height: 100%;
                    }

                    /* Phones */
                    @media (max-width: 599px) {  
      
                        #video-player {
                            width: 100%;
                            padding-top: 56.25%;
                            height: 0;
                        }
                    }

                    /* Small Tablets */
                    @media (min-width: 600px) and (max-width: 849px) { 
            
                        
                        #video-player {
                            width: 100%;
                            padding-top: 56.25%;
                            height: 0;
                        }
                    }

                    /* Large Tablets */
                    @media (min-width: 850px) {
                
                        
                        #video-player {
                            padding-top: 0;
                            width: 850px;
                            height: 478px; /* 16:9 Aspect Ratio */
                        }
                    }
                </style>
                <script defer src="https://imasdk.googleapis.com/js/sdkloader/ima3_debug.js"></script>
                <script defer src="https://www.youtube.com/iframe_api?ima=1"></script>
            </head>
            <body>
                <!-- 1. The <iframe> (and video player) will replace this <div> tag. -->
                <div id="video-player">
                    <div id="player"></div>
                </div>
                <script>
                    let player;

                    function makeAdsRequest(adsRequest, adsRenderingSettings) {
                        adsRequest.adTagUrl = "$adsUrl";
                        adsRenderingSettings.useStyledNonLinearAds = true;
                        adsRenderingSettings.enablePreloading = true;
                        adsRenderingSettings.uiElements = [
                            window.google.ima.UiElements.AD_ATTRIBUTION,
                            window.google.ima.UiElements.COUNTDOWN
                        ];
                    }

                    function onPlayerReady(plyr, ima) {
                        player = plyr;

                        player.addEventListener('onStateChange', function (event) {
                            let state;

                            if (event.data === YT.PlayerState.PLAYING) {
                                state = "PLAYING";
                            } else if (event.data === YT.PlayerState.PAUSED) {
                                state = "PAUSED";
                            } else if (event.data === YT.PlayerState.ENDED) {
                                state = "ENDED";
                            } else {
                                state = "UNKNOWN";
                            }

                            if (window.Android) {
                                window.Android.onVideoStateChanged(state);
                            }
                        });
                    }

                    function playVideo() {
                        if (player) {
                            player.playVideo();
                        }
                    }

                    function pauseVideo() {
                        if (player) {
                            player.pauseVideo();
                        }
                    }

                    function onYouTubeIframeAPIReady() {
                        YT.createPlayerForPublishers(
                            'player',
                            makeAdsRequest,
                            {
                                youtubeOptions: {
                                    height: '100%',
                                    width: '100%',
                                    videoId: "$videoId",
                                    playerVars: {
                                        "autoplay": 1,
                                        "mute": 1,
                                        "controls": 1,
                                        "enablejsapi": 1,
                                        "fs": 1,
                                        "origin": "https://www.news.example",
                                        "rel": 0,
                                        "showinfo": 0,
                                        "iv_load_policy": 3,
                                        "modestbranding": 1,
                                        "cc_load_policy": 0
                                    }
                                }
                            },
                            onPlayerReady
                        );
                    }
                </script>
            </body>
        </html>
    """.trimIndent()
}

/**
 * Exposes this object to the page's JavaScript as window.Android. It only appears in a page loaded
 * after this call.
 */
fun WebView.addPlayerBridge(yTPlayerEventsListener: PlayerEventsListener) {
    addJavascriptInterface(
        object {
            // The page calls this on each player state change. It runs on the WebView's bridge
            // thread, not the main thread, and passes the state on unchanged.
            @JavascriptInterface
            fun onVideoStateChanged(state: String) {
                yTPlayerEventsListener.onVideoStateChanged(state)
            }

            // Bridge methods run off the main thread, while WebView calls must happen on it, so
            // the script is posted to the view.
            @JavascriptInterface
            fun playVideo() {
                post {
                    playVideoJs(this@addPlayerBridge)
                }
            }

            // Takes the same main-thread hop as playVideo and runs the page's pauseVideo().
            @JavascriptInterface
            fun pauseVideo() {
                post {
                    pauseVideoJs(this@addPlayerBridge)
                }
            }

            // After hopping to the main thread, sends the string 'pause' to the window of every
            // iframe in the page.
            @JavascriptInterface
            fun onVideoPlay() {
                post {
                    pauseIframes(this@addPlayerBridge)
                }
            }

            // The null callback discards the script's result.
            private fun pauseVideoJs(webView: WebView) {
                webView.evaluateJavascript("javascript:pauseVideo();", null)
            }

            private fun playVideoJs(webView: WebView) {
                webView.evaluateJavascript("javascript:playVideo();", null)
            }

            // Frames without a reachable contentWindow or postMessage are skipped. The '*' target
            // lets the message reach a frame of any origin.
            private fun pauseIframes(webView: WebView) {
                webView.evaluateJavascript(
                    "javascript:document.querySelectorAll('iframe').forEach((iframe) => {" +
                            "if (iframe.contentWindow && iframe.contentWindow.postMessage) {" +
                            "iframe.contentWindow.postMessage('pause', '*');" +
                            "}" +
                            "});", null
                )
            }
        }, "Android"
    )
}

/**
 * Configures this WebView and starts loading the player page. From then on the listener gets a
 * state name each time the page reports one.
 */
fun WebView.loadPlayer(
    youtubeVideoId: String,
    adsUrl: String,
    yTPlayerEventsListener: PlayerEventsListener,
    client: WebViewClient
) {
    // The ad URL and video id are built into the page, so changing either needs a new loadPlayer
    // call.
    val html = buildPlayerHtml(youtubeVideoId, adsUrl)

    webViewClient = client

    settings.apply {
        // Lets the page's muted autoplay start without a tap.
        mediaPlaybackRequiresUserGesture = false
        // Needed both for the player scripts and for the Android bridge.
        javaScriptEnabled = true
        cacheMode = WebSettings.LOAD_DEFAULT
        // Together with loadWithOverviewMode, this honours the page's viewport meta tag and fits
        // the content to the WebView width.
        useWideViewPort = true
        loadWithOverviewMode = true
    }

    // Installed before loading so that window.Android exists when the page's scripts run. The base
    // URL below gives the page the same https origin that it passes to the player as its origin
    // setting.
    addPlayerBridge(yTPlayerEventsListener)

    // Load the HTML string
    loadDataWithBaseURL(
        "https://www.news.example",
        html,
        "text/html",
        "UTF-8",
        null
    )
}

/**
 * Runs the page's pauseVideo() without the bridge's post, so callers must already be on the main
 * thread. It has no effect before the player is ready.
 */
fun WebView.pauseVideo2() {
    evaluateJavascript("javascript:pauseVideo();", null)
}

/**
 * Does for playVideo() what pauseVideo2 does for pauseVideo(), with the same main-thread
 * requirement and no effect before the player is ready.
 */
fun WebView.playVideo2() {
    evaluateJavascript("javascript:playVideo();", null)
}
