/*
 * Converts the decoded up-next network models into the common.data types, with one extension
 * function per model and toUpNextData as the entry point. Control runs from UpNextResponse to
 * Result to each Data, and each Data then fans out to categories, components with their ads,
 * content, export categories, the hero video and images. Each nested conversion sits behind a safe
 * call, so a null object or list stays null instead of failing. Scalar fields are assigned
 * unchanged, and clashing names such as Ad and Category are fully qualified to keep the two layers
 * apart.
 */
@file:JvmName("UpNextResponseKt")

package com.app.cna.network.models

import com.app.cna.common.data.ResultData
import com.app.cna.common.data.Results
import com.app.cna.common.data.UpNextComponent
import com.app.cna.common.data.UpNextData

/**
 * A response whose result is null gives an UpNextData whose result is also null, not an empty
 * Results.
 */
fun UpNextResponse.toUpNextData(): UpNextData {
    return UpNextData(
        result = result?.toResults(),
    )
}

/**
 * Maps each Data in order, so three items give three ResultData. A null data list stays null, and
 * an empty list gives an empty list.
 */
fun Result.toResults(): Results {
    return Results(
        data = data?.map {
            it.toResultData()
        },
    )
}

/**
 * Builds the common Ad from the same-named fields. No value is checked or defaulted, so nulls pass
 * straight through.
 */
fun Ad.toAd(): com.app.cna.common.data.Ad {
    return com.app.cna.common.data.Ad(
        adChannel = adChannel,
        adUnit1 = adUnit1,
        adUnit2 = adUnit2,
        adUnit3 = adUnit3,
        adUnit4 = adUnit4,
        adUnit5 = adUnit5,
        adtag1 = adtag1,
        device = device,
        id = id,
        infinitescroll = infinitescroll,
        isElevator = isElevator,
        largeads = largeads,
        networkCode = networkCode,
        noad = noad,
        pos = pos,
        prgads = prgads,
        replaceAdSection = replaceAdSection,
        sizes = sizes,
        vidnart = vidnart
    )
}

fun Category.toCategory(): com.app.cna.common.data.Category {
    return com.app.cna.common.data.Category(
        id = id,
        landingPage = landingPage,
        link = link,
        name = name,
    )
}

/**
 * Ads are the only nested list converted here. A component with two ads yields two common Ads in
 * the same order, and null ads stays null.
 */
fun Component.toUpNextComponent(): UpNextComponent {
    return UpNextComponent(
        ads = ads?.map {
            it.toAd()
        },
        body = body,
        id = id,
        isNavigation = isNavigation,
        label = label,
        labelDisplay = labelDisplay,
        labelView = labelView,
        mobileWidgetId = mobileWidgetId,
        programId = programId,
        region = region,
        type = type,
        uuid = uuid,
        viewMode = viewMode,
        viewMoreTitle = viewMoreTitle,
        viewMoreUrl = viewMoreUrl,
        viewMoreUrlFieldId = viewMoreUrlFieldId,
        viewMoreUrlFieldType = viewMoreUrlFieldType,
        weight = weight,
        widgetId = widgetId
    )
}

fun Content.toContent(): com.app.cna.common.data.Content {
    return com.app.cna.common.data.Content(
        bundle = bundle,
        id = id,
        reusable = reusable,
    )
}

fun FieldCategoryExport1.toFieldCategoryExport1(): com.app.cna.common.data.FieldCategoryExport1 {
    return com.app.cna.common.data.FieldCategoryExport1(
        name = name,
    )
}

/**
 * Only image is converted, through toImageX, and a null image leaves the result's image null.
 * Timing fields such as startTime and endTime are handed over without parsing.
 */
fun HeroVideos.toHeroVideos(): com.app.cna.common.data.HeroVideos {
    return com.app.cna.common.data.HeroVideos(
        bundle = bundle,
        checkRecurring = checkRecurring,
        created = created,
        endTime = endTime,
        id = id,
        image = image?.toImageX(),
        mediaId = mediaId,
        name = name,
        showBackgroundImage = showBackgroundImage,
        showCountdown = showCountdown,
        startTime = startTime,
        videoHouseId = videoHouseId,
        duration = duration,
    )
}

/**
 * Used by both toHeroVideos and toResultData, so changing this mapping affects hero video images
 * and item images alike.
 */
fun ImageX.toImageX(): com.app.cna.common.data.ImageX {
    return com.app.cna.common.data.ImageX(
        created = created,
        description = description,
        mediaImage = mediaImage,
        name = name,
        thumbnail = thumbnail,
        title = title,
        url = url,
    )
}

/**
 * The lists category, components, content and fieldCategoryExport1 are mapped element by element,
 * and heroVideo and image go through their converters. Every other field, including lists such as
 * images and topics, is assigned without conversion.
 */
fun Data.toResultData(): com.app.cna.common.data.ResultData {
    return com.app.cna.common.data.ResultData(
        lbToken = lbToken,
        adcuepoints = adcuepoints,
        adtag1 = adtag1,
        author = author,
        brief = brief,
        byline = byline,
        bylineDetail = bylineDetail,
        category = category?.map {
            it.toCategory()
        },
        ciakeywords = ciakeywords,
        components = components?.map {
            it.toUpNextComponent()
        },
        content = content?.map {
            it.toContent()
        },
        contentOrigin = contentOrigin,
        contentOriginId = contentOriginId,
        episodenumber = episodenumber,
        episodetitle = episodetitle,
        fieldCategoryExport1 = fieldCategoryExport1?.map {
            it.toFieldCategoryExport1()
        },
        flags = flags,
        generateImageForMobile = generateImageForMobile,
        heroGallery = heroGallery,
        heroVideo = heroVideo?.toHeroVideos(),
        hideUpdateDate = hideUpdateDate,
        image = image?.toImageX(),
        imageCaption = imageCaption,
        images = images,
        initials = initials,
        isEverGreenContent = isEverGreenContent,
        isFeelGoodContent = isFeelGoodContent,
        isOriginalContent = isOriginalContent,
        landingPageHeadline = landingPageHeadline,
        largeads = largeads,
        lastupdated = lastupdated,
        legacyid = legacyid,
        masterreferenckey = masterreferenckey,
        nid = nid,
        noAd = noAd,
        ovpid = ovpid,
        prgads = prgads,
        programme = programme,
        publishdate = publishdate,
        relatedArticle = relatedArticle,
        scheduleDate = scheduleDate,
        season = season,
        seasonnumber = seasonnumber,
        seasontitle = seasontitle,
        showAsWebView = showAsWebView,
        source = source,
        sponsor = sponsor,
        sponsorText = sponsorText,
        standaloneVideo = standaloneVideo,
        thumbnailurl = thumbnailurl,
        title = title,
        tldr = tldr,
        topics = topics,
        type = type,
        typeKey = typeKey,
        url = url,
        uuid = uuid,
        youtubeSyndication = youtubeSyndication,
    )
}
