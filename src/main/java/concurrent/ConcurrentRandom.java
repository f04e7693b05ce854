package concurrent;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.RandomBase;

/**
 * Random numbers from the calling thread's ThreadLocalRandom.
 */
public final class ConcurrentRandom extends RandomBase {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
