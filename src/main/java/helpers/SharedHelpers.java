package helpers;

import builders.DescriptorBuilder;

import com.google.android.gms.internal.ads.fm0;

import encoders.FieldDescriptor;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The field descriptor carrying the given protobuf configuration. */
    public static FieldDescriptor buildWithTag(fm0 protobuf, DescriptorBuilder builder) {
        // Adds the built protobuf configuration as a property first, so the descriptor that build
        // returns carries it.
        return builder.withProperty(protobuf.build()).build();
    }
}
