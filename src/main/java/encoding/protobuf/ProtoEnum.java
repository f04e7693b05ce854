package encoding.protobuf;

/**
 * An enum written by its protobuf number rather than its ordinal.
 */
public interface ProtoEnum {
    int getNumber();
}
