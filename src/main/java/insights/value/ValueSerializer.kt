/*
 * Decodes a JSON element into a Value by inspecting its content: numeric elements become
 * DoubleValue, string elements StringValue, and anything else raises an AlgoliaClientException.
 */
package insights.value

import com.algolia.client.exception.AlgoliaClientException
import json.JsonElementUtils
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

public class ValueSerializer :
    JsonContentPolymorphicSerializer<Value>(Value::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Value> {
        return when {
            // The numeric check runs first, so an element accepted by both checks decodes as
            // DoubleValue.
            JsonElementUtils.isNumericElement(element) -> Value.DoubleValue.serializer()
            JsonElementUtils.isStringElement(element) -> Value.StringValue.serializer()
            else -> throw AlgoliaClientException("Failed to deserialize json element: $element")
        }
    }
}
