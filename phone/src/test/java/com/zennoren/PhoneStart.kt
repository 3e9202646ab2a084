package com.zennoren

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The phone program's start (README): the stand-in server with its data set, CnaApplication and
 * the launcher activity MainActivity, optionally opening the deep link -Dphone.link, as a returning
 * reader (onboarding done, so the tabs open on Home) with -Dphone.returning=true; after
 * -Dphone.seconds (default 10) of the program's time it leaves target/screens/phone.png and
 * phone.txt. The device is online, as a phone with a connection (an article is fetched only then).
 * Not a test: surefire runs it only when asked with -Dtest=PhoneStart.
 */
@RunWith(StandInRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneStart {
    @Test
    fun start() {
        if (System.getProperty("phone.returning").toBoolean()) PhoneScreen.onboardingDone()
        online()
        val screen = PhoneScreen(System.getProperty("phone.link"))
        screen.run(System.getProperty("phone.seconds", "10").toDouble())
        println("phone program: ${screen.save("phone")}")
        screen.visibleText().forEach { println("  | $it") }
    }
}
