package com.zennoren.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The older phone program's start (README): the stand-in server with its data set,
 * ZennoRenApplication and the launcher activity IndexActivity (or -Dlegacy.activity=CLASS, with
 * the deep link -Dlegacy.link as its data; -Dlegacy.firstRun=true for a new reader); after -Dlegacy.seconds (default 10) of the program's
 * time it leaves target/screens/legacy.png and legacy.txt. Not a test: surefire runs it only when
 * asked with -Dtest=LegacyStart.
 */
@RunWith(LegacyRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LegacyStart {
    @Test
    fun start() {
        val screen = LegacyScreen(System.getProperty("legacy.activity"), System.getProperty("legacy.link"),
            System.getProperty("legacy.firstRun") == "true")
        screen.run(System.getProperty("legacy.seconds", "10").toDouble())
        println("older phone program: ${screen.save("legacy")}")
        screen.visibleText().forEach { println("  | $it") }
    }
}
