/*
 * Serializes Long values as plain longs but passes each decoded long through toLfLong before
 * returning it.
 */
package pt.selrolix.lfkotlin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LfLongSerializer : KSerializer<Long> {
  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor("LfLong", PrimitiveKind.LONG)

  override fun serialize(encoder: Encoder, value: Long) = encoder.encodeLong(value)

  /**
   * Only decoding applies toLfLong, so serializing and then deserializing a value may not return
   * the same number.
   */
  override fun deserialize(decoder: Decoder): Long = decoder.decodeLong().toLfLong()
}
