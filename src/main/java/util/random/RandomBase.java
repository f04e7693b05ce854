package util.random;

import java.util.Random;

public abstract class RandomBase extends RandomSource {
    public abstract Random getRandom();

    // Top bitCount_ bits of a random int, or 0 when bitCount_ is 0
    @Override
    public final int nextBits(int bitCount_) {
        int result_ = getRandom().nextInt() >>> (32 - bitCount_);
        // The mask zeroes the 0 case, because Java reads >>> 32 as >>> 0.
        return result_ & (-bitCount_ >> 31);
    }

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    public final int nextIntBelow(int endExclusive_) {
        // The bound must be positive.
        return getRandom().nextInt(endExclusive_);
    }
}
