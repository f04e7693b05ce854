package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

/** Gives the file channel an upload reads from. */
public interface c_2 {
    FileChannel c() throws IOException;
}
