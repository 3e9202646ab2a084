/*
 * Converts game, configuration and streak network responses into the content model. The
 * configuration is mapped first: each of its nullable lists becomes a non-null list of learn,
 * badge, tutorial and freeze entries. The game list then pairs each game with its streak profile
 * and with the config entries whose gameId equals the game's series id, and builds every Game
 * through GameDetailResponse.toGame. After that, a StreakResponse can become a Streak, which reads
 * badge, freeze and archive data back from an already built Game, so the config must be mapped
 * before the games and the games before toStreak.
 */
package com.zennoren.content.mapper

import com.zennoren.content.model.BadgeInfo
import com.zennoren.content.model.BadgeInfoDetail
import com.zennoren.content.model.FreezeConfig
import com.zennoren.content.model.FreezeConfigDetail
import com.zennoren.content.model.Game
import com.zennoren.content.model.GameArchiveLink
import com.zennoren.content.model.GameConfig
import com.zennoren.content.model.GameCta
import com.zennoren.content.model.GameDetailInfo
import com.zennoren.content.model.GameLandingInfo
import com.zennoren.content.model.GameLevel
import com.zennoren.content.model.GameLevelType
import com.zennoren.content.model.GameProfile
import com.zennoren.content.model.LearnInfo
import com.zennoren.content.model.LearnInfoDetail
import com.zennoren.content.model.Profile
import com.zennoren.content.model.Streak
import com.zennoren.content.model.StreakStatus
import com.zennoren.content.model.TutorialInfo
import com.zennoren.content.network.response.GameConfigResponse
import com.zennoren.content.network.response.GameConfigResponse.BadgeInfoResponse
import com.zennoren.content.network.response.GameConfigResponse.FreezeConfigResponse
import com.zennoren.content.network.response.GameConfigResponse.LearnInfoResponse
import com.zennoren.content.network.response.GameConfigResponse.TutorialInfoResponse
import com.zennoren.content.network.response.GameDetailResponse
import com.zennoren.content.network.response.GameLevelResponse
import com.zennoren.content.network.response.GameResponse
import com.zennoren.userdatahub.network.request.FreezeConfigRequest
import com.zennoren.userdatahub.network.response.StreakResponse

/**
 * The badge count comes from the score argument, not from the response, and the freeze count comes
 * from freezeInventory.
 */
fun StreakResponse.toGameProfile(profile: Profile, score: Int): GameProfile {
    return GameProfile(
        profile = profile,
        streakCount = streakCount,
        freezeCount = freezeInventory,
        badgeCount = score,
        longestStreakCount = longestStreakCount,
        lastPlayedDate = lastPlayedDate
    )
}

/**
 * Copies only the threshold and the inventory cap back into request form, the reverse of
 * toFreezeConfigDetail.
 */
fun FreezeConfigDetail.toFreezeConfigRequest(): FreezeConfigRequest =
    FreezeConfigRequest(
        consecutiveThreshold = consecutiveThreshold,
        maxFreezeInventory = maxFreezeInventory
    )


/**
 * Every list follows the same rule: a null list becomes empty, and null elements are dropped after
 * mapping. For example, learn = [a, null] yields a single LearnInfo.
 */
fun GameConfigResponse.toGameConfig(): GameConfig {
    return GameConfig(
        learn = learn?.map { it?.toLearnInfo() }?.filterNotNull()?: emptyList(),
        badgeInfo = badgeInfo?.map { it?.toBadgeInfo() }?.filterNotNull()?: emptyList(),
        tutorial = tutorial?.map { it?.toTutorialInfo() }?.filterNotNull()?: emptyList(),
        freezeConfigList = freezeConfigs?.map { it?.toFreezeConfig() }?.filterNotNull()?: emptyList()
    )
}

/**
 * The detail stays null when the response has none, so later reads such as
 * game.freezeConfig?.freezeConfig in toStreak can be null.
 */
private fun FreezeConfigResponse.toFreezeConfig() =
    FreezeConfig(
        gameId = gameId,
        gameName = gameName,
        startTime = startTime,
        freezeConfig = freezeConfig?.toFreezeConfigDetail()
    )

private fun FreezeConfigResponse.FreezeConfigDetailResponse.toFreezeConfigDetail() =
    FreezeConfigDetail(
        consecutiveThreshold = consecutiveThreshold,
        maxFreezeInventory = maxFreezeInventory
    )

/**
 * Null badges are dropped here, and the size of the remaining list becomes totalBadge in toGame.
 */
private fun BadgeInfoResponse.toBadgeInfo(): BadgeInfo {
    return BadgeInfo(
        gameId = gameId,
        gameName = gameName,
        badges = badges?.map { it?.toBadgeInfoDetail() }?.filterNotNull()?: emptyList()
    )
}

/**
 * Copies every field one-for-one; no icon URL is chosen or defaulted here.
 */
private fun BadgeInfoResponse.BadgeInfoDetailResponse.toBadgeInfoDetail(): BadgeInfoDetail {
    return BadgeInfoDetail(
        name = name,
        desc = desc,
        streakCount = streakCount,
        lightModeEnabledIconUrl = lightModeEnabledIconUrl,
        lightModeDisabledIconUrl = lightModeDisabledIconUrl,
        darkModeEnabledIconUrl = darkModeEnabledIconUrl,
        darkModeDisabledIconUrl = darkModeDisabledIconUrl,
        defaultIconUrl = defaultIconUrl
    )
}

private fun TutorialInfoResponse.toTutorialInfo(): TutorialInfo {
    return TutorialInfo(
        gameId = gameId,
        gameName = gameName,
        content = content
    )
}

/**
 * Streak, freeze and badge texts are mapped independently, and each stays null when its part is
 * missing.
 */
private fun LearnInfoResponse.toLearnInfo(): LearnInfo {
    return LearnInfo(
        gameType = gameType,
        streak = streak?.toLearnDetailInfo(),
        freeze = freeze?.toLearnDetailInfo(),
        badge = badge?.toLearnDetailInfo()
    )
}

private fun LearnInfoResponse.LearnInfoDetailResponse.toLearnDetailInfo(): LearnInfoDetail {
    return LearnInfoDetail(
        title = title,
        desc = desc
    )
}

/**
 * A null games list gives an empty result, and null game entries are removed by the final
 * filterNotNull, because game?.toGame returns null for them.
 */
fun GameResponse.toGameList(
    profile: Profile?,
    streakMap: Map<String, GameProfile>?,
    config: GameConfig?): List<Game> {
    return games?.map { game ->
        val gameProfile = streakMap?.get(game?.gameSeriesId) ?: GameProfile(profile)
        val badgeInfo = if (config?.badgeInfo == null) null else {
            // Only the first badge entry with a matching gameId is used, so any later duplicates
            // for the same series are ignored.
            config.badgeInfo.firstOrNull { game?.gameSeriesId == it.gameId }
        }
        val freezeConfig = if (config?.freezeConfigList == null) null else {
            config.freezeConfigList.firstOrNull { game?.gameSeriesId == it.gameId }
        }
        // Uses the same first-match-by-series-id rule as badges and freeze config, with null
        // config or a null list giving null.
        val tutorialInfo = config?.tutorial?.firstOrNull { game?.gameSeriesId == it.gameId }
        // The landing URL and the sponsor flag come from the response's globals, so every game in
        // the list shares them, while the landing uuid is read from each game.
        game?.toGame(
            landingUrl = globals.gameLandingUrl,
            gameLandingUuid = game.gameLandingUuid,
            profile = gameProfile,
            badgeInfo = badgeInfo,
            freezeConfig = freezeConfig,
            tutorialInfo = tutorialInfo,
            sponsor = globals.sponsor
        )
    }?.filterNotNull() ?: listOf()
}

fun GameDetailResponse.toGame(
    landingUrl: String?,
    gameLandingUuid: String?,
    profile: GameProfile?,
    badgeInfo: BadgeInfo?,
    freezeConfig: FreezeConfig?,
    tutorialInfo: TutorialInfo?,
    sponsor: Boolean?): Game {
    // Levels are added in the fixed order easy, medium, hard. Any missing level is skipped, so the
    // list holds zero to three entries.
    val levelList = arrayListOf<GameLevel>()
    gameEasy?.let {
        levelList.add(it.toGameLevel(GameLevelType.EASY))
    }
    gameMedium?.let {
        levelList.add(it.toGameLevel(GameLevelType.MEDIUM))
    }
    gameHard?.let {
        levelList.add(it.toGameLevel(GameLevelType.HARD))
    }
    return Game(
        gameId =  gameDetailsUuid ?: gameDifficultyUuid,
        gameTitle = gameTitle,
        gameSeries = gameSeriesId,
        gameStreakType = gameStreakType,
        gameMode = gameMode,
        gameType = gameType,
        gameTypeDesc = gameTypeDesc,
        gameLanding = toGameLandingInfo(landingUrl, gameLandingUuid),
        gameDetail = toGameDetailInfo(),
        script = gameIframe,
        archiveScript = gameArchiveIframe,
        gameUrl = gameCta?.url,
        gameLevels = levelList,
        gameProfile = profile,
        totalBadge = badgeInfo?.badges?.size ?: 0,
        badgeInfo = badgeInfo,
        freezeConfig = freezeConfig,
        tutorialConfig = tutorialInfo,
        gameCta = toGameCta(),
        gameArchiveLink = toGameArchiveLink(),
        isSponsorAd = sponsor
    )
}

/**
 * Always builds a GameArchiveLink, even when the response has no link; its url and text are then
 * null.
 */
private fun GameDetailResponse.toGameArchiveLink() =
    GameArchiveLink(
        url = gameArchiveLink?.url,
        text = gameArchiveLink?.text
    )

/**
 * Like the archive link, this always yields a GameCta, possibly with null fields. gameUrl in
 * toGame reads the same cta url.
 */
private fun GameDetailResponse.toGameCta() =
    GameCta(
        url = gameCta?.url,
        text = gameCta?.text
    )

/**
 * Shares the title, abstract and light and dark images with toGameDetailInfo, and adds the landing
 * URL and the three uuids.
 */
private fun GameDetailResponse.toGameLandingInfo(
    landingUrl: String?, gameLandingUuid: String?
) = GameLandingInfo(
    title = gameTitle,
    desc = gameAbstract,
    gamesLandingUrl = landingUrl,
    gameLandingUuid = gameLandingUuid,
    gameDetailsUuid = gameDetailsUuid,
    gameArchiveUuid = gameArchiveUuid,
    lightImageUrl = gameImage?.mediaImage,
    darkImageUrl = gameImageDark?.mediaImage
)

private fun GameDetailResponse.toGameDetailInfo() =
    GameDetailInfo(
        title = gameTitle,
        desc = gameAbstract,
        lightImageUrl = gameImage?.mediaImage,
        darkImageUrl = gameImageDark?.mediaImage
    )

/**
 * The response does not say which difficulty it is, so the caller passes the type matching the
 * field the level was read from.
 */
private fun GameLevelResponse.toGameLevel(gameLevelType: GameLevelType) =
    GameLevel(
        script = gameIframe,
        archiveScript = gameArchiveIframe,
        gameUrl = gameLink?.url,
        gameLevelType = gameLevelType
    )

fun StreakResponse.toStreak(
    actionTime: String?,
    game: Game,
    username: String?
) = Streak(
    gameSeries = game.gameSeries,
    gameDate = actionTime,
    streakStatuses = streakStatus?.mapNotNull { it?.let { StreakStatus.valueOf(it) } } ?: emptyList(),
    timeTaken = username,
    streakCount = streakCount,
    longestStreakCount = longestStreakCount,
    badgeInfo = game.badgeInfo,
    streakHistory = history?.streakHistory?.mapNotNull { it } ?: emptyList(),
    freezeHistory = history?.freezeHistory?.mapNotNull { it } ?: emptyList(),
    freezeCount = freezeInventory,
    freezeConfigDetail = game.freezeConfig?.freezeConfig,
    lastPlayedDate = lastPlayedDate,
    archiveScript = game.archiveScript
)
