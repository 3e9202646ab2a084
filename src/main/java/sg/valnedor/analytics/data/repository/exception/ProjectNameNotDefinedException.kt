/*
 * Exception with a fixed message reporting an undefined project name.
 */
package sg.valnedor.analytics.data.repository.exception

class ProjectNameNotDefinedException :
    BaseException("Project name is not defined")
