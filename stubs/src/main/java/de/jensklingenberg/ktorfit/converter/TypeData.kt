// Stand-in for Ktorfit (de.jensklingenberg.ktorfit:ktorfit-lib-light), which no registry serves here.
package de.jensklingenberg.ktorfit.converter

import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KClass

/** The declared return type of a service call, with its type arguments. */
class TypeData(val qualifiedName: String, val typeArgs: List<TypeData>, val typeInfo: TypeInfo) {
    companion object {
        fun createTypeData(qualifiedTypename: String = "", typeInfo: TypeInfo): TypeData {
            val args = typeInfo.kotlinType?.arguments.orEmpty().mapNotNull { it.type }.map { type ->
                createTypeData(typeInfo = TypeInfo(type.classifier as KClass<*>, type))
            }
            return TypeData(typeInfo.type.qualifiedName ?: qualifiedTypename, args, typeInfo)
        }
    }
}
