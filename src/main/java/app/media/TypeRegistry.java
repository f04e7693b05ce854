/*
 * Abstract type whose static initializer builds one shared EncoderConfig. It maps TypeRegistry,
 * ProviderOwner and HostAccessor to their encoder singletons and uses FallbackEncoders.DEFAULT for
 * any other type. Subclasses supply the ProviderOwner through getProviderOwner().
 */
package app.media;

import app.codec.ValueEncoder;
import app.defaults.FallbackEncoders;
import app.encoding.EncoderConfig;
import app.model.HostAccessor;
import app.model.ProviderOwner;

import java.util.HashMap;

public abstract class TypeRegistry {
    public static final EncoderConfig registry;

    static {
        HashMap map = new HashMap<>();
        HashMap map1 = new HashMap<>();
        ValueEncoder fallback = FallbackEncoders.DEFAULT;
        map.put(TypeRegistry.class, TypeRegistryEncoder.INSTANCE);
        // Each type registered in the main map is removed from the second map, which stays empty
        // here.
        map1.remove(TypeRegistry.class);
        map.put(ProviderOwner.class, ProviderOwnerEncoder.INSTANCE);
        map1.remove(ProviderOwner.class);
        map.put(HostAccessor.class, HostAccessorEncoder.INSTANCE);
        map1.remove(HostAccessor.class);
        // The config gets copies of both maps, so later changes to the local maps do not reach it.
        registry = new EncoderConfig(new HashMap(map), new HashMap(map1), fallback, 24);
    }

    /** The event wrapper this message carries. */
    public abstract ProviderOwner getProviderOwner();
}
