package com.zennoren.cna

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import stubs.server.StandInServer

/**
 * Runs each test as the TV program runs here: the stand-in server starts with its data set (or the
 * one that -Dstandin.data names) and the "standin.server" setting points the program's hosts at it
 * before CNAApplication is created.
 */
class StandInRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var server: StandInServer? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        server = StandInServer().install()
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        super.finallyAfterTest(method)
        server?.stop()
        server = null
    }
}
