/*
 * Base random source: subclasses supply raw bits and ints, and nextIntInRange turns them into
 * uniform draws over a half-open range. serializable forwards to impl, which is chosen by SDK
 * version.
 */
package util.random;

import concurrent.ConcurrentRandom;

import platform.SdkVersionHolder;

public abstract class RandomSource {
    public static final SerializableRandom serializable = new SerializableRandom(0);
    // No known SDK version, or API 34 and later, uses the concurrent implementation
    public static final RandomBase impl = (SdkVersionHolder.sdkVersion == null || SdkVersionHolder.sdkVersion.intValue() >= 34) ? new ConcurrentRandom() : new LocalRandom();

    public abstract int nextBits(int bitCount_);

    public abstract int nextInt2();

    public int nextIntInRange(int startInclusive_, int endExclusive_) {
        if (!(endExclusive_ > startInclusive_)) {
            String message_ = "Random range is empty: [" + startInclusive_ + ", " + endExclusive_ + ").";
            throw new IllegalArgumentException(message_.toString());
        }
        int diff_ = endExclusive_ - startInclusive_;
        if (diff_ > 0 || diff_ == Integer.MIN_VALUE) {
            // A power-of-two span takes just enough top bits, e.g. [0, 8): diff 8 has 28 leading
            // zeros, so 31 - 28 = 3 bits give 0..7. A span of exactly 2^31 overflows to MIN_VALUE,
            // passes this test and takes 31 bits.
            if ((diff_ & (-diff_)) == diff_) {
                int bitCount_ = Integer.numberOfLeadingZeros(diff_);
                int leading_ = 31 - bitCount_;
                return startInclusive_ + nextBits(leading_);
            }
            int bits_ = 0;
            int val_ = 0;
            do {
                bits_ = nextInt2() >>> 1;
                val_ = bits_ % diff_;
            } while ((diff_ - 1) + (bits_ - val_) < 0);
            return startInclusive_ + val_;
        }
        // The span overflowed an int, so draw until a value falls inside
        int value_ = 0;
        do {
            value_ = nextInt2();
        } while (!(startInclusive_ <= value_ && value_ < endExclusive_));
        return value_;
    }
}
