/*
 * Renders shareable 1920x1200 PNG images for a game reward and builds the matching share text.
 * Each public create method first loads the game logo (and, for badges, the badge image) through
 * the shared Coil loader. A private renderer then paints the gradient, header, artwork and text
 * onto one software canvas with a single reused Paint. Finally saveBitmapToCache writes the PNG
 * under the app cache and returns a FileProvider Uri. Any load or draw failure gives null instead
 * of throwing, except coroutine cancellation, which is rethrown. buildFileName names the file from
 * reward fields, so rendering the same reward again overwrites its earlier image.
 */
package com.zennoren.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri

import androidx.core.content.FileProvider

import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size

import app.imageloader.ImageLoaderHolder
import app.util.addShareToolCid
import app.util.getPlatformName
import app.util.loadTypeface
import app.util.reportException
import app.util.reportMessage

import com.zennoren.R
import com.zennoren.content.model.GameRewardShare
import com.zennoren.content.model.GameRewardType

import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class BadgeGenerator {
    companion object {
        /**
         * Loads both images before drawing anything; if either load gives null, the method returns
         * null without rendering. Cancellation is rethrown so a cancelled caller scope stops
         * instead of receiving null; other failures are printed and mapped to null.
         */
        suspend fun createBadgeFromUrls(
            context: Context, gameRewardShare: GameRewardShare
        ): Uri? {
            return try {
                val gameLogoUrl = gameRewardShare.gameLogoUrl
                val badgeUrl = gameRewardShare.starBadgeUrl

                val logoDrawable =
                    loadBitmapFromUrl(context = context, url = gameLogoUrl) ?: return null
                val badgeDrawable =
                    loadBitmapFromUrl(context = context, url = badgeUrl) ?: return null

                createBadge(context, logoDrawable, badgeDrawable, gameRewardShare)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                null
            }
        }

        /**
         * Paints the badge layout and hands the finished bitmap to saveBitmapToCache, which
         * recycles it. Vertical positions are fixed pixel values, while horizontal centering and
         * the corner logo's x are derived from width.
         */
        private fun createBadge(
            context: Context, gameLogo: Bitmap, belvoDor: Bitmap, gameRewardShare: GameRewardShare
        ): Uri? {
            val streakDays = gameRewardShare.streakDays

            // Plural only above one: 3 gives "3-days streak", 1 gives "1-day streak", and 0 or a
            // negative count also takes the singular form.
            val daysStreak = if (streakDays > 1) "-days streak" else "-day streak"
            val mainTitle = "$streakDays$daysStreak"
            val badgeName = gameRewardShare.badgeName

            return try {
                // Canvas size (ratio 16:10, width 1920, height 1200)
                val width = 1920
                val height = 1200
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                // Background Gradient
                paint.shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    Color.parseColor("#FFFACD"),
                    Color.parseColor("#FFE4B5"),
                    Shader.TileMode.CLAMP
                )
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                // Clearing the shader is needed, otherwise later text drawn with this Paint would
                // be filled with the gradient instead of its set color.
                paint.shader = null

                // Header Logo & Title
                val paddingLeft = 80f
                val logoSize = 190
                val logoVerticalOffset = 60f
                val logoRightSpacing = 50

                // The logo is squashed to 190x190 whatever its aspect ratio, so it covers x 80–270
                // and y 60–250.
                val resizedLogo = Bitmap.createScaledBitmap(gameLogo, logoSize, logoSize, true)
                canvas.drawBitmap(resizedLogo, paddingLeft, logoVerticalOffset, paint)
                resizedLogo.recycle()

                paint.textSize = 48f
                paint.color = Color.BLACK
                paint.isFakeBoldText = false
                paint.typeface = context.loadTypeface(R.font.delegate_medium)
                // Baseline is 190 + 60 + 50 = 300, 50 px below the logo's bottom edge. This must
                // be drawn before textAlign becomes CENTER below, because the Paint keeps that
                // alignment for all later text and x here is meant as a left edge.
                canvas.drawText(
                    gameRewardShare.gameTitle,
                    paddingLeft,
                    resizedLogo.height + logoVerticalOffset + logoRightSpacing,
                    paint
                )

                // Main Title (x3 Day Streak)
                paint.color = Color.BLACK
                paint.textSize = 110f
                paint.textAlign = Paint.Align.CENTER
                paint.isFakeBoldText = true
                // Centered on x 960 with baseline 170, in the same band as the header logo.
                canvas.drawText(mainTitle, width / 2f, 170f, paint)

                val bgRays = BitmapFactory.decodeResource(context.resources, R.drawable.badge_bg_rays)

                // Prize Badge Background, anchored to the badge's left edge
                val bgSize = 1000
                val bgOffsetY = 360f
                // 960 - 225 = 735, the same left edge as the 450 px badge below.
                val bgOffsetX = width / 2f - 450 / 2f
                val bgRaysResized = Bitmap.createScaledBitmap(bgRays, bgSize, bgSize, true)
                // The rays are shifted up and left by half the source badge bitmap's unscaled
                // size, not its 450 px drawn size, so their position depends on the downloaded
                // image: a 400x400 source puts the 1000x1000 rays at (535, 160).
                canvas.drawBitmap(
                    bgRaysResized, bgOffsetX - belvoDor.width / 2, bgOffsetY - belvoDor.height / 2, paint
                )
                bgRaysResized.recycle()

                // Prize Badge
                val badgeSize = 450
                val badgeOffsetY = 360f
                val badgeOffsetX = width / 2f - badgeSize / 2f
                val resizedBadge = Bitmap.createScaledBitmap(belvoDor, badgeSize, badgeSize, true)
                // The badge spans x 735–1185 and y 360–810. It is drawn after the rays so that it
                // sits on top of them.
                canvas.drawBitmap(resizedBadge, badgeOffsetX, badgeOffsetY, paint)
                resizedBadge.recycle()

                // Prize Title
                val prizeTitleOffsetY = badgeOffsetY + badgeSize + 150f
                paint.textSize = 90f
                paint.color = Color.BLACK
                paint.isFakeBoldText = true
                canvas.drawText(badgeName, width / 2f, prizeTitleOffsetY, paint)

                // CNA Logo
                val cnaLogo = BitmapFactory.decodeResource(context.resources, R.drawable.logo_cna)
                // 1920 - 207 = 1713; with the 127 px width the logo ends at 1840, leaving the same
                // 80 px margin as paddingLeft does on the left.
                val cnaLogoOffsetX = width - 207f
                val cnaLogoWidth = 127
                val cnaLogoHeight = 180
                val cnaLogoResized = Bitmap.createScaledBitmap(cnaLogo, cnaLogoWidth, cnaLogoHeight, true)
                // y = 960 + 10 - 90 + 100 = 980, so the 180 px tall logo ends at 1160, inside the
                // 1200 px canvas; it follows prizeTitleOffsetY if the badge moves.
                canvas.drawBitmap(cnaLogoResized, cnaLogoOffsetX, prizeTitleOffsetY + 10f - 90 + 100, paint)

                // Recycle bitmaps to free memory
                cnaLogo.recycle()
                cnaLogoResized.recycle()

                // The file name does not depend on the image kind, so createStreakBadge writes to
                // the same file when given the same reward fields.
                saveBitmapToCache(context, bitmap, buildFileName(gameRewardShare))
            } catch (e: Exception) {
                reportMessage(e.message)
                null
            }
        }

        /**
         * Needs only the game logo; the flame, star, rays and corner logo come from app resources.
         * Cancellation is rethrown, and other failures are reported and give null.
         */
        suspend fun createStreakFromUrls(context: Context, gameRewardShare: GameRewardShare): Uri? {
            return try {
                val gameLogoUrl = gameRewardShare.gameLogoUrl
                val gameLogoDrawable = loadBitmapFromUrl(context, gameLogoUrl) ?: return null
                createStreakBadge(context, gameLogoDrawable, gameRewardShare)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                reportMessage(e.message)
                null
            }
        }

        /**
         * Uses the same header as createBadge, then draws rays, a flame with the day count on it,
         * two stars, an orange label, the prize name and a localized prompt, and saves through
         * saveBitmapToCache. The labels are English literals; only buildStreak comes from a string
         * resource.
         */
        private fun createStreakBadge(
            context: Context, gameLogo: Bitmap, gameRewardShare: GameRewardShare
        ): Uri? {
            val streakDays = gameRewardShare.streakDays

            val gameTitle = gameRewardShare.gameTitle
            val streakGiftPrizeName = "$gameTitle streak"
            // Unlike createBadge, this label carries no count, because the number is drawn
            // separately on the flame: 3 gives "Days streak", while 1 or less gives "Day streak".
            val daysStreak = if (streakDays > 1) "Days streak" else "Day streak"
            val buildStreak = context.resources.getString(R.string.play_daily_build_streak)

            return try {
                // Canvas size (ratio 16:10, width 1920, height 1200)
                val width = 1920
                val height = 1200
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)

                val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                // Background Gradient
                paint.shader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    height.toFloat(),
                    Color.parseColor("#FFFACD"),
                    Color.parseColor("#FFE4B5"),
                    Shader.TileMode.CLAMP
                )
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                paint.shader = null

                // Header Logo & Title
                val paddingLeft = 80f
                val logoSize = 190
                val logoVerticalOffset = 60f
                val logoRightSpacing = 50

                val resizedLogo = Bitmap.createScaledBitmap(gameLogo, logoSize, logoSize, true)
                canvas.drawBitmap(resizedLogo, paddingLeft, logoVerticalOffset, paint)
                resizedLogo.recycle()

                paint.textSize = 48f
                paint.color = Color.BLACK
                paint.isFakeBoldText = false
                paint.typeface = context.loadTypeface(R.font.delegate_medium)
                canvas.drawText(gameRewardShare.gameTitle, paddingLeft, resizedLogo.height + logoVerticalOffset + logoRightSpacing, paint)

                val flameIcon = BitmapFactory.decodeResource(context.resources, R.drawable.icon_flame)

                // 3 Days STreak Background, anchored to the flame's left edge
                val bgSize = 1000
                val bgOffsetY = 200f
                val bgRaysResized = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(context.resources, R.drawable.badge_bg_rays), bgSize, bgSize, true
                )
                // The rays' position uses the flame resource's decoded size, doubled, not its
                // drawn 350x425 size: x = 960 - 175 - 2w - 20 = 765 - 2w and y = 200 - 2h.
                // Changing that drawable, or its density scaling on decode, therefore moves the
                // rays.
                canvas.drawBitmap(bgRaysResized, width / 2f - 175 - flameIcon.width * 2 - 20, bgOffsetY - flameIcon.height * 2, paint)

                // 3 Days streak flame
                val flameIconSize = 350
                val flameIconXOffset = 175
                val flameOffsetY = 200f
                // 960 - 175 = 785, so the 350 px wide flame spans x 785–1135, centered on the
                // canvas; its height is stretched to 425 px, reaching y 625.
                val flameOffsetX = width / 2f - flameIconXOffset
                val flameIconResized = Bitmap.createScaledBitmap(flameIcon, flameIconSize, 425, true)
                canvas.drawBitmap(flameIconResized, flameOffsetX, flameOffsetY, paint)

                flameIconResized.recycle()

                // 3 days streak text
                paint.color = Color.WHITE
                paint.textSize = 150f
                paint.textAlign = Paint.Align.CENTER
                paint.isFakeBoldText = true
                // Resets to the default typeface so the number does not use the header font set
                // earlier.
                paint.typeface = null
                // Baseline 200 + 330 = 530 lies inside the flame, centered on x 960. It is drawn
                // after the flame so the number appears on top.
                canvas.drawText(streakDays.toString(), width / 2f, flameOffsetY + 330, paint)

                // this is for star
                val starIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_drawable_star)

                // star
                val starIconResized = Bitmap.createScaledBitmap(starIcon, 130, 130, true)

                // Both stars are placed from the flame resource's decoded width w, so they also
                // move with that drawable: the upper-right star sits at x 845 + 2w, y 260, and the
                // lower-left one at x 785 - w, y 440.
                canvas.drawBitmap(
                    starIconResized,
                    flameIcon.width * 2 + flameOffsetX + 60,
                    flameOffsetY + 240 - 180,
                    paint
                )

                canvas.drawBitmap(
                    starIconResized,
                    flameOffsetX - flameIcon.width,
                    flameOffsetY + 240,
                    paint
                )
                starIconResized.recycle()

                // Background for days streak text
                paint.color = Color.parseColor("#FF7B00")
                // A 400 px wide pill from x 760 to 1160, centered on 960 and spanning y 580–700
                // under the number; the label drawn next has its baseline at 660, inside it.
                canvas.drawRoundRect(760f, flameOffsetY + 350 + 30, 1160f, flameOffsetY + 350 + 150, 10f, 10f, paint)

                paint.color = Color.WHITE
                paint.textSize = 60f
                paint.textAlign = Paint.Align.CENTER
                paint.isFakeBoldText = true
                paint.typeface = null
                canvas.drawText(
                    daysStreak, width / 2f, flameOffsetY + 330 + 130, paint
                )

                // 3 Days Streak
                val streakGiftOffsetY = 830f
                val streakGiftOffsetX = width / 2f
                paint.textSize = 110f
                paint.color = Color.parseColor("#FFA202")
                paint.isFakeBoldText = true
                paint.typeface = context.loadTypeface(R.font.delegate_medium)
                // The prize name, e.g. "Word Search streak", is centered at baseline 830 in
                // orange, and the prompt follows 120 px lower at 950.
                canvas.drawText(
                    streakGiftPrizeName, streakGiftOffsetX, streakGiftOffsetY, paint
                )

                // Build Streak
                val buildStreakOffsetY = streakGiftOffsetY + 120
                paint.textSize = 50f
                paint.color = Color.BLACK
                paint.isFakeBoldText = false
                paint.typeface = context.loadTypeface(R.font.delegate_regular)
                canvas.drawText(buildStreak, streakGiftOffsetX, buildStreakOffsetY, paint)

                // CNA Logo
                val cnaLogo = BitmapFactory.decodeResource(context.resources, R.drawable.logo_cna)
                val cnaLogoOffsetX = width - 207f
                val cnaLogoWidth = 127
                val cnaLogoHeight = 180
                val cnaLogoResized = Bitmap.createScaledBitmap(cnaLogo, cnaLogoWidth, cnaLogoHeight, true)
                // y = 950 - 90 + 100 = 960, so the 180 px logo ends at 1140; x is the same as in
                // createBadge.
                canvas.drawBitmap(cnaLogoResized, cnaLogoOffsetX, buildStreakOffsetY - 90 + 100, paint)

                // Recycle bitmaps to free memory
                cnaLogo.recycle()
                cnaLogoResized.recycle()

                saveBitmapToCache(context, bitmap, buildFileName(gameRewardShare))
            } catch (e: Exception) {
                reportMessage(e.message)
                null
            }
        }

        /**
         * Decodes at full size (Size.ORIGINAL) with hardware bitmaps disabled, because a hardware
         * bitmap cannot be drawn onto the software Canvas the renderers use. Only a BitmapDrawable
         * result is accepted; an error result or any other drawable type gives null, which makes
         * the create methods give up.
         */
        private suspend fun loadBitmapFromUrl(context: Context, url: String): Bitmap? {
            return try {
                val request = ImageRequest.Builder(context).data(url).size(Size.ORIGINAL).allowHardware(false).build()

                val loader = ImageLoaderHolder.getImageLoader(context)
                when (val result = loader.execute(request)) {
                    is SuccessResult -> {
                        val drawable = result.drawable
                        if (drawable is BitmapDrawable) {
                            drawable.bitmap
                        } else null
                    }

                    else -> null
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                reportMessage(e.message)
                null
            }
        }


        /**
         * Writes into an images subfolder of the app cache, creating it if needed, and returns a
         * content Uri for sharing. The quality argument is ignored because PNG is lossless. The
         * bitmap is recycled here, so callers must not touch it afterwards. The authority is the
         * bare package name, which must match the app's declared FileProvider; a mismatch or an
         * unconfigured path throws, is reported and gives null.
         */
        private fun saveBitmapToCache(context: Context, bitmap: Bitmap, fileName: String): Uri? {
            return try {
                val cacheDir = File(context.cacheDir, "images").apply { mkdirs() }
                val file = File(cacheDir, fileName)
                val out = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.close()
                bitmap.recycle()
                FileProvider.getUriForFile(
                    context, "${context.packageName}", file
                )
            } catch (e: Exception) {
                reportException(e)
                null
            }
        }

        /**
         * Chooses the wording by reward type; both messages use the same count text as
         * createBadge, e.g. 3 gives "3-days streak". The game link is first passed through
         * addShareToolCid with the current platform name.
         */
        fun buildShareMessage(
            context: Context, gameRewardShare: GameRewardShare
        ): String {
            val streakDays = gameRewardShare.streakDays
            val gameTitle = gameRewardShare.gameTitle
            val daysStreak = if (streakDays > 1) "-days streak" else "-day streak"
            val displayStreak = "$streakDays$daysStreak"
            val gameUrl = addShareToolCid(
                url = gameRewardShare.gameUrl, platform = context.getPlatformName()
            )
            when (gameRewardShare.gameRewardType) {
                GameRewardType.STREAK -> {
                    return "I'm on a $displayStreak playing $gameTitle on CNA's Games🔥\nThink you can keep up?\n\nJoin me and play here: \n$gameUrl"
                }

                GameRewardType.BADGE -> {
                    return "New badge unlocked! My $displayStreak in\nCNA Games ($gameTitle) is on! 🏅\n\nDon't miss the fun - join me here. 💬\n\n$gameUrl"
                }
            }
        }

        /**
         * Lowercases with Locale.ROOT so the name does not change with device language, then
         * strips all whitespace: id 7, title "Word Search" and badge "Gold Star" give
         * "badge_7_wordsearch_goldstar.png".
         */
        fun buildFileName(gameRewardShare: GameRewardShare): String {
            val gameId = gameRewardShare.gameId
            val gameTitle = gameRewardShare.gameTitle.lowercase(Locale.ROOT)
            val badgeName = gameRewardShare.badgeName.lowercase(Locale.ROOT)

            return "badge_${gameId}_${gameTitle}_$badgeName.png"
                .replace("\\s".toRegex(), "")
        }
    }
}
