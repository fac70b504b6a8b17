/*
 * Describes a task whose run method may throw IOException for the caller to handle.
 */
package tasks;

import java.io.IOException;

/** A task whose IOException goes to the caller. */
public interface ThrowingRunnable {
    void run() throws IOException;
}
