/*
 * A JSON value that is either a number, held as a Double, or a string, decoded through
 * ValueSerializer.
 */
package insights.value

@kotlinx.serialization.Serializable(with = ValueSerializer::class)
public sealed interface Value {
    @kotlinx.serialization.Serializable
    @JvmInline
    public value class DoubleValue(val value: Double) : Value

    @kotlinx.serialization.Serializable
    @JvmInline
    public value class StringValue(val value: String) : Value

    public companion object
}
