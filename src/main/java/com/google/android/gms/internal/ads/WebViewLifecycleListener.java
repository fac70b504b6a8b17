/*
 * Adapts a three-method lifecycle interface to the held bf0, and the Context argument of each call
 * is ignored.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Forwards lifecycle calls to the held bf0: r pauses it, f resumes it, a destroys it. Each call
 * does nothing when it is null.
 */
public final class WebViewLifecycleListener implements dr0 {
    public final bf0 webView;

    /**
     * A null argument is accepted; the object is then inert rather than failing.
     */
    public WebViewLifecycleListener(bf0 webView) {
        this.webView = webView;
    }

    @Override
    public final void r(Context context) {
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public final void f(Context context) {
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public final void a(Context context) {
        if (webView != null) {
            webView.destroy();
        }
    }
}
