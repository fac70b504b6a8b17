package app.events;

import android.content.Context;

import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.aq1;
import com.google.android.gms.internal.ads.bf0;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.co2;
import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.fg0;
import com.google.android.gms.internal.ads.pp2;
import com.google.android.gms.internal.ads.qp2;
import com.google.android.gms.internal.ads.ro;
import com.google.android.gms.internal.ads.rw0;
import com.google.android.gms.internal.ads.tn;
import com.google.android.gms.internal.ads.to;
import com.google.android.gms.internal.ads.vp1;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.zo2;

import context.ContextProvider;
import context.ContextualLoader;

import provider.AdapterFactory;

import java.util.ArrayList;
import java.util.Map;

import response.ResponseListener;
import response.ResponseSink;

import ad.AdHolder;

/**
 * Implements several callback interfaces; {@link #kind} and the type of
 * {@link #target} decide what each callback does.
 */
public final class CallbackHub implements fg0, tn, rw0, ResponseListener, AdapterFactory {

    /** Selects the behaviour of the shared result callback. */
    public final int kind;

    /** Object used by the callbacks. */
    public final Object target;

    /** Creates a hub of kind 0 holding an empty list. */
    public CallbackHub() {
        // A kind-0 hub holds a list, so any callback that casts the target to another type throws
        // ClassCastException here.
        this.kind = 0;
        target = new ArrayList<>();
    }

    @Override
    public final void d(boolean value) {
        // The flag is ignored. The target must be an AdHolder, and nothing happens while its view
        // is null.
        bf0 adView = ((AdHolder) target).adView;
        if (adView != null) {
            adView.x0();
        }
    }

    /**
     * The target must be an aq1 and ad.v a dp. Each inner value is finished with i() before it is
     * passed to the outer setter, so the token reaches ad only through middleBuilder.
     */
    @Override
    public final void h(cp ad) {
        aq1 request = (aq1) target;
        ao middleBuilder = (ao) ((dp) ad.v).y().i();
        ro innerBuilder = (ro) ((dp) ad.v).y().A().i();
        String token = ((vp1) request.b.v).b;
        innerBuilder.k();
        to.A((to) innerBuilder.v, token);
        middleBuilder.k();
        bo.C((bo) middleBuilder.v, (to) innerBuilder.i());
        ad.k();
        dp.H((dp) ad.v, (bo) middleBuilder.i());
    }

    /** Creates a hub of the given kind around the given target. */
    public CallbackHub(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Creates a hub of kind 5 around the given value. */
    public CallbackHub(pp2 continuation) {
        // Kind 5 is not handled in g_4, so this hub only type-checks its results there.
        this.kind = 5;
        this.target = continuation;
    }

    @Override
    public final Object createAdapter() {
        // The target must implement both AdapterFactory and ContextProvider, or this cast throws.
        Context context = ((ContextProvider) (AdapterFactory) target).getContext();
        return new ContextualLoader(context);
    }

    @Override
    public final void onResponse(String url, int running, Throwable completed, byte[] result, Map headers) {
        ((ResponseSink) target).handleResponse(url, running, completed, result, headers);
    }

    @Override
    public final void g_4(Object result) {
        // Only kind 4 does work. For every other kind, a result that is not a qp2 throws
        // ClassCastException.
        switch (kind) {
            case 4:
                {
                    integrateReloadUnit((zo2) target, (x60) result);
                    break;
                }
            default:
                {
                    // Only checks the type of the result.
                    qp2 value = (qp2) result;
                    break;
                }
        }
    }

    private static void integrateReloadUnit(zo2 service, x60 task) {
        int index = co2.X;
        task.U(service.e);
    }
}
