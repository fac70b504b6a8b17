// Stands in for the image-to-PDF library's page: its size.
package pdf;

public final class PdfPage {
    public int height;
    public int width;
}
