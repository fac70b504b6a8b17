// Stands in for XML-to-PDF's SuccessResponse: the written PDF.
package app.tasks;

import java.io.File;

public final class SaveResult {
    public final File file;
    public final String path;

    public SaveResult(File file) {
        this.file = file;
        this.path = file.getAbsolutePath();
    }
}
