// Stands in for the image-to-PDF library's progress callback (called on the main thread).
package pdf;

public interface PdfProgressCallback {
    void onProgress(int done, int total);

    void onFinish(String path);

    void onError(Throwable error);
}
