// Stands in for the image-to-PDF library's page list.
package pdf;

import android.content.Context;

import java.util.ArrayList;

public final class PageList extends ArrayList<PdfPage> {
    public final Context context;

    public PageList(Context context) {
        this.context = context;
    }
}
