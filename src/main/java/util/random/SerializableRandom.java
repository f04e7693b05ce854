/*
 * Serializable random source with no state of its own; each draw forwards to RandomSource.impl, so
 * it uses the implementation chosen by SDK version. The constructor ignores its tag.
 */
package util.random;

import java.io.Serializable;

public final class SerializableRandom extends RandomSource implements Serializable {
    public SerializableRandom(int tag_) {
    }

    @Override
    public final int nextBits(int bitCount_) {
        return RandomSource.impl.nextBits(bitCount_);
    }

    @Override
    public final int nextInt2() {
        return RandomSource.impl.nextInt2();
    }

    @Override
    public final int nextIntInRange(int startInclusive_, int endExclusive_) {
        return RandomSource.impl.nextIntInRange(startInclusive_, endExclusive_);
    }

    public final int nextIntBelow(int endExclusive_) {
        return RandomSource.impl.nextIntBelow(endExclusive_);
    }
}
