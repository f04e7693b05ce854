package app.codec;

import encoders.ObjectEncoder;

/** Writes the fields of one message type into an encoder context. */
public interface ValueEncoder extends ObjectEncoder<Object> {
}
