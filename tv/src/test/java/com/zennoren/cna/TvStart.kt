package com.zennoren.cna

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The TV program's start (README): the stand-in server with its data set, CNAApplication and the
 * launcher activity (the splash), or the activity -Dtv.activity names, optionally with the deep
 * link -Dtv.link; after -Dtv.seconds (default 10) of the program's time it leaves
 * target/screens/tv.png and tv.txt. Not a test: surefire runs it only when asked with -Dtest=TvStart.
 */
@RunWith(StandInRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-xhdpi")
class TvStart {
    @Test
    fun start() {
        val screen = TvScreen(System.getProperty("tv.activity"), System.getProperty("tv.link"))
        screen.run(System.getProperty("tv.seconds", "10").toDouble())
        println("TV program: ${screen.save("tv")}")
        println("  activities: ${screen.shown.joinToString(" -> ")}")
        screen.visibleText().forEach { println("  | $it") }
    }
}
