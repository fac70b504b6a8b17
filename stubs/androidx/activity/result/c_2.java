// Stands in for XML-to-PDF's PdfGeneratorListener: j start, k success, h failure, i finish, m log.
package androidx.activity.result;

import app.tasks.ErrorResult;
import app.tasks.SaveResult;

public abstract class c_2 {
    public void j() {
    }

    public void i() {
    }

    public void k(SaveResult result) {
    }

    public void h(ErrorResult error) {
    }

    public void m(String message) {
    }
}
