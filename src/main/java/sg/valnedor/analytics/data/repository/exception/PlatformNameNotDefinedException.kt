/*
 * Exception with a fixed message reporting an undefined platform name.
 */
package sg.valnedor.analytics.data.repository.exception

class PlatformNameNotDefinedException :
    BaseException("Platform name is not defined")
