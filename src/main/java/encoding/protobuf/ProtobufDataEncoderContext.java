/*
 * Writes objects in the protobuf wire format as tag keys, varints, fixed-width little-endian
 * numbers and length-delimited payloads, all sent to one swappable output stream. Each field's tag
 * and integer encoding come from the Protobuf property on its FieldDescriptor. writeValue
 * dispatches on the runtime type: primitives go to the typed writers, and other objects go to
 * registered object encoders, registered value encoders or the fallback encoder. Nested messages
 * go through writeNested, which encodes a value once to learn its length and again to emit it. The
 * add methods are the ObjectEncoderContext entry points and all pass skipDefault as true.
 */
package encoding.protobuf;

import builders.DescriptorBuilder;

import com.google.android.gms.internal.ads.fm0;

import encoderlambdas.IndexedEncoder;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;

import helpers.SharedHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufDataEncoderContext implements ObjectEncoderContext {
   public static final Charset UTF_8 = Charset.forName("UTF-8");
   /**
    * The key and value descriptors are built the same way and differ only in their name and in the
    * number set on the builder object, 1 for key and 2 for value.
    */
   public static final FieldDescriptor KEY_DESCRIPTOR;
   public static final FieldDescriptor VALUE_DESCRIPTOR;
   public static final IndexedEncoder MAP_ENTRY_ENCODER;
   /**
    * Not final because writeNested swaps in a byte counter for a while; every writer goes through
    * this field, so the swap also redirects nested output.
    */
   public OutputStream output;
   /**
    * Both maps are looked up by the value's exact runtime class in writeValue, so a subclass of a
    * registered type does not match its parent's encoder.
    */
   public final Map objectEncoders;
   public final Map valueEncoders;
   public final ObjectEncoder fallbackEncoder;
   /**
    * One value-encoder context shared by all calls; writeValue resets its encoded, field and
    * skipDefault before each use.
    */
   public final ProtobufValueEncoderContext fieldContext = new ProtobufValueEncoderContext(this);

   static {
      DescriptorBuilder keyBuilder = FieldDescriptor.builder("key");
      fm0 keyProtobuf = fm0.e();
      keyProtobuf.d = 1;
      KEY_DESCRIPTOR = SharedHelpers.buildWithTag(keyProtobuf, keyBuilder);
      DescriptorBuilder valueBuilder = FieldDescriptor.builder("value");
      fm0 valueProtobuf = fm0.e();
      valueProtobuf.d = 2;
      VALUE_DESCRIPTOR = SharedHelpers.buildWithTag(valueProtobuf, valueBuilder);
      MAP_ENTRY_ENCODER = new IndexedEncoder(1);
   }

   public ProtobufDataEncoderContext(ByteArrayOutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
      this.output = output;
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
   }

   /**
    * Throws EncodingException instead of returning a default when the descriptor lacks a Protobuf
    * property. The property is cast to ProtobufImpl.
    */
   public static int getFieldTag(FieldDescriptor field) {
      Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
      if (protobuf != null) {
         return ((ProtobufImpl) protobuf).tag;
      } else {
         throw new EncodingException("Field has no @Protobuf config");
      }
   }

   /**
    * Wire type 1 marks a 64-bit value: for tag 3 the key is 3 << 3 | 1 = 25, followed by the eight
    * bytes. With skipDefault, both 0.0 and -0.0 compare equal to zero and write nothing.
    */
   public final void writeDouble(FieldDescriptor field, double value, boolean skipDefault) throws IOException {
      if (!skipDefault || value != 0.0) {
         int tag = getFieldTag(field);
         this.writeVarint32(tag << 3 | 1);
         this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
      }
   }

   public final void writeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
      if (!skipDefault || value != 0) {
         Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
         if (protobuf != null) {
            ProtobufImpl config = (ProtobufImpl) protobuf;
            // The ordinal of the configured encoding picks the layout: 0 is a plain varint, 1 is
            // zigzag and 2 is fixed width. Both varint forms use wire type 0 in the key.
            int encoding = config.intEncoding.ordinal();
            int tag = config.tag;
            if (encoding != 0) {
               if (encoding != 1) {
                  if (encoding == 2) {
                     // fixed 32-bit value
                     this.writeVarint32(tag << 3 | 5);
                     this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
                  }
               } else {
                  // zigzag-encoded signed varint
                  this.writeVarint32(tag << 3);
                  // Zigzag keeps small magnitudes short: -1 gives (-2) ^ (-1) = 1, 1 gives 2 and
                  // -2 gives 3.
                  this.writeVarint32(value << 1 ^ value >> 31);
               }
            } else {
               this.writeVarint32(tag << 3);
               // A negative int takes five bytes here, because writeVarint32 shifts without sign
               // extension until the high bits are clear.
               this.writeVarint32(value);
            }
         } else {
            throw new EncodingException("Field has no @Protobuf config");
         }
      }
   }

   public final void writeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
      if (!skipDefault || value != 0L) {
         Protobuf protobuf = (Protobuf) field.properties.get(Protobuf.class);
         if (protobuf != null) {
            ProtobufImpl config = (ProtobufImpl) protobuf;
            int encoding = config.intEncoding.ordinal();
            int tag = config.tag;
            if (encoding != 0) {
               if (encoding != 1) {
                  if (encoding == 2) {
                     // fixed 64-bit value
                     this.writeVarint32(tag << 3 | 1);
                     this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
                  }
               } else {
                  // zigzag-encoded signed varint
                  this.writeVarint32(tag << 3);
                  // The shift by 63 spreads the sign across all bits, so the XOR flips only
                  // negatives; -3 gives (-6) ^ (-1) = 5.
                  this.writeVarint64(value >> 63 ^ value << 1);
               }
            } else {
               this.writeVarint32(tag << 3);
               this.writeVarint64(value);
            }
         } else {
            throw new EncodingException("Field has no @Protobuf config");
         }
      }
   }

   /**
    * The encoder runs twice: first into a LengthCountingOutputStream to count the bytes, then into
    * the real output after the key and the length varint. It must therefore produce the same bytes
    * both times. With skipDefault, a message that encodes to zero bytes writes nothing, not even
    * its key.
    */
   public final void writeNested(ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
      long length;
      // First pass only measures the encoded size of the nested message.
      try (LengthCountingOutputStream counter = new LengthCountingOutputStream()) {
         OutputStream previous = this.output;
         this.output = counter;
         try {
            encoder.encode(value, this);
         } finally {
            // Restored in finally so that an exception in the counting pass leaves the context
            // writing to the caller's stream rather than to the counter.
            this.output = previous;
         }
         length = counter.length;
      }

      if (!skipDefault || length != 0L) {
         this.writeVarint32(getFieldTag(field) << 3 | 2);
         this.writeVarint64(length);
         encoder.encode(value, this);
      }
   }

   public final void writeVarint32(int value) throws IOException {
      // Seven bits go into each byte, low bits first, with bit 128 set on every byte but the last.
      // For 300: 300 & 127 = 44, so 172 is written; 300 >>> 7 = 2 fits, so the final byte is 2.
      while ((value & -128) != 0) {
         this.output.write(value & 127 | 128);
         value >>>= 7;
      }

      this.output.write(value & 127);
   }

   public final void writeVarint64(long value) throws IOException {
      // Uses the same scheme for longs; a negative long takes ten bytes, because ten unsigned
      // 7-bit shifts are needed to clear all 64 bits.
      while ((-128L & value) != 0L) {
         this.output.write((int) value & 127 | 128);
         value >>>= 7;
      }

      this.output.write((int) value & 127);
   }

   public final ProtobufDataEncoderContext writeValue(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
      if (value == null) {
         return this;
      } else if (value instanceof CharSequence) {
         CharSequence sequence = (CharSequence) value;
         if (skipDefault && sequence.length() == 0) {
            return this;
         } else {
            this.writeVarint32(getFieldTag(field) << 3 | 2);
            // The length varint counts UTF-8 bytes, not chars: "é" has length 1 but is written
            // with a length of 2.
            byte[] bytes = sequence.toString().getBytes(UTF_8);
            this.writeVarint32(bytes.length);
            this.output.write(bytes);
            return this;
         }
      } else {
         Iterator iterator;
         if (value instanceof Collection) {
            iterator = ((Collection) value).iterator();

            while (iterator.hasNext()) {
               // Each element becomes its own field under the same tag. skipDefault is false, so
               // zeros and empty strings in the collection are still written and the element count
               // is kept.
               this.writeValue(field, iterator.next(), false);
            }

            return this;
         } else if (value instanceof Map) {
            iterator = ((Map) value).entrySet().iterator();

            while (iterator.hasNext()) {
               // Each entry is written as a nested message through MAP_ENTRY_ENCODER under the
               // map's tag, even if it encodes to nothing.
               this.writeNested(MAP_ENTRY_ENCODER, field, iterator.next(), false);
            }

            return this;
         } else if (value instanceof Double) {
            this.writeDouble(field, (Double) value, skipDefault);
            return this;
         } else if (value instanceof Float) {
            float floatValue = (Float) value;
            if (!skipDefault || floatValue != 0.0F) {
               this.writeVarint32(getFieldTag(field) << 3 | 5);
               this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }

            return this;
         } else if (value instanceof Number) {
            // Integer, Long, Short and other Number types are widened with longValue, so the
            // field's configured integer encoding applies to them.
            this.writeLong(field, ((Number) value).longValue(), skipDefault);
            return this;
         } else if (value instanceof Boolean) {
            this.writeInt(field, (Boolean) value ? 1 : 0, skipDefault);
            return this;
         } else if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
               return this;
            } else {
               this.writeVarint32(getFieldTag(field) << 3 | 2);
               this.writeVarint32(bytes.length);
               this.output.write(bytes);
               return this;
            }
         } else {
            ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(value.getClass());
            if (objectEncoder != null) {
               this.writeNested(objectEncoder, field, value, skipDefault);
               return this;
            }

            ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
            if (valueEncoder != null) {
               ProtobufValueEncoderContext context = this.fieldContext;
               context.encoded = false;
               context.field = field;
               context.skipDefault = skipDefault;
               valueEncoder.encode(value, context);
               return this;
            } else if (value instanceof ProtoEnum) {
               // Enum zero values are always skipped here, whatever skipDefault says: a ProtoEnum
               // writes its own number, and any other enum writes its ordinal.
               this.writeInt(field, ((ProtoEnum) value).getNumber(), true);
               return this;
            } else if (value instanceof Enum) {
               this.writeInt(field, ((Enum) value).ordinal(), true);
               return this;
            } else {
               this.writeNested(this.fallbackEncoder, field, value, skipDefault);
               return this;
            }
         }
      }
   }

   /**
    * Every add overload omits zero, false, empty strings and empty nested messages, because each
    * passes skipDefault as true.
    */
   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
      this.writeDouble(field, value, true);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
      this.writeInt(field, value, true);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
      this.writeLong(field, value, true);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
      this.writeValue(field, value, true);
      return this;
   }

   @Override
   public final ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
      this.writeInt(field, value ? 1 : 0, true);
      return this;
   }
}
