// Stands in for the image-to-PDF library's writer listener (called on the main thread).
package pdf;

public interface PdfProgressListener {
    void onProgress(int done, int total);

    void onSuccess(String path);

    void onError(Throwable error);
}
