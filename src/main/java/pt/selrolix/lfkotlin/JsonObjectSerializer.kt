/*
 * Reuses kotlinx's JsonObject serializer as a named object through delegation.
 */
package pt.selrolix.lfkotlin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

object JsonObjectSerializer : KSerializer<JsonObject> by JsonObject.serializer()
