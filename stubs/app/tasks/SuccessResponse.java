// Stands in for XML-to-PDF's SuccessResponse: the written PDF.
package app.tasks;

import java.io.File;

public final class SuccessResponse {
    public final File file;
    public final String path;

    public SuccessResponse(File file) {
        this.file = file;
        this.path = file.getAbsolutePath();
    }
}
