// Stands in for the image-to-PDF library's shared background executor.
package pdf;

import java.util.concurrent.ExecutorService;

public final class PdfExecutor {
    public static volatile PdfExecutor instance;
    public static final Object lock = new Object();
    public final ExecutorService executor;

    public PdfExecutor(ExecutorService executor) {
        this.executor = executor;
    }
}
