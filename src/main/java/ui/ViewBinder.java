package ui;

import java.util.Random;

/** Placeholder tile colours for the media models. */
public final class ViewBinder {
    private static final Random RANDOM = new Random();

    private ViewBinder() {
    }

    /** A random opaque ARGB colour. */
    public static int randomColor() {
        return 0xFF000000 | RANDOM.nextInt(0x1000000);
    }
}
