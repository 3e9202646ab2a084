package com.zennoren.app

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import com.valnedor.mobilesso.MCMobileSSO
import stubs.server.StandInServer

/**
 * Runs each test as the older phone program runs here: the stand-in server starts with its data
 * set (or the one that -Dstandin.data names) and the "standin.server" setting points the program's
 * hosts at it before ZennoRenApplication is created.
 */
class LegacyRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private var server: StandInServer? = null

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        server = StandInServer().install()
        freshSignIn(sandbox.bootstrappedClass<Any>(MCMobileSSO::class.java))
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /**
     * As a new process has it: the sign-in singleton without the last test's token and listeners. Its own
     * providers' listeners and result delegate stay (a fresh object's would act on that object, not the singleton).
     */
    private fun freshSignIn(sso: Class<*>) {
        val fresh = sso.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val instance = sso.getMethod("getInstance").invoke(null)
        sso.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
            .onEach { it.isAccessible = true }.filter { it.get(fresh)?.javaClass?.enclosingClass != sso }
            .forEach { it.set(instance, it.get(fresh)) }
    }

    override fun finallyAfterTest(method: FrameworkMethod) {
        super.finallyAfterTest(method)
        server?.stop()
        server = null
    }
}
