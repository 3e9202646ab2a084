/*
 * Describes a protocol as a name plus major and minor version, compared and hashed by all three
 * fields; toString renders forms such as "HTTP/1.1".
 */
package app.http

class Protocol2(val name: String, val major: Int, val minor: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Protocol2) return false
        return name == other.name &&
                major == other.major &&
                minor == other.minor
    }

    /**
     * Combines the same three fields that equals compares, so equal protocols always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + major
        result = 31 * result + minor
        return result
    }

    override fun toString(): String {
        return "$name/$major.$minor"
    }

    companion object {
        val HTTP_3 = Protocol2("HTTP", 3, 0)

        val HTTP_2 = Protocol2("HTTP", 2, 0)

        val HTTP_1_1 = Protocol2("HTTP", 1, 1)

        val HTTP_1_0 = Protocol2("HTTP", 1, 0)

        val SPDY_3 = Protocol2("SPDY", 3, 0)

        val QUIC = Protocol2("QUIC", 1, 0)
    }
}
