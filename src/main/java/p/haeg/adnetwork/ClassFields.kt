package p.haeg.adnetwork

import java.lang.reflect.Field

/** The field [name] declared by this class or the nearest superclass that has it, or null. */
fun Class<*>.findFieldFromClass(name: String): Field? {
    var type: Class<*>? = this
    while (type != null) {
        type.declaredFields.firstOrNull { it.name == name }?.let { return it }
        type = type.superclass
    }
    return null
}
