package arrays;

import java.util.ArrayDeque;

/**
 * A small pool of byte arrays: obtain gives one at least as large as asked, release takes it back.
 */
public class ByteArrayCache {
    private final ArrayDeque<byte[]> pool = new ArrayDeque<>();

    public synchronized Object obtain(int size, Class type) {
        for (byte[] array : pool) {
            if (array.length >= size) {
                pool.remove(array);
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void release(Object array) {
        if (pool.size() < 8) {
            pool.push((byte[]) array);
        }
    }
}
