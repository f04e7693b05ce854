/*
 * Random taken from the storage field's get and cast to Random; every draw RandomBase makes goes
 * through it.
 */
package util.random;

import com.google.android.gms.common.api.internal.n0_2;

import java.util.Random;

public final class LocalRandom extends RandomBase {
    public final n0_2 storage = new n0_2(9);

    @Override
    public final Random getRandom() {
        Object value_ = this.storage.get();
        return (Random) value_;
    }
}
