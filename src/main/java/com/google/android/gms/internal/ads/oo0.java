/*
 * Runs one of two tasks, picked by which constructor built the object and recorded in kind. For
 * kind 0, call() blocks on three futures, then chains the PREPARE_HTTP_REQUEST, PROXY and
 * PRE_PROCESS stages on the loader's pipeline and returns the final combined future. For kind 1,
 * it checks that the measurement service is initialized and returns the store's lookUp result for
 * three strings. The four Object fields are shared by both modes, so their meaning depends on
 * kind.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * Callable with two tasks, chosen by kind, which only the constructor sets: 0 builds the staged
 * request pipeline, any other value runs the store query.
 */
public final class oo0 implements Callable {
    // selects which task call() runs
    public final int kind;
    /**
     * For kind 0, v is the loader and w, x, y are the three futures; for kind 1, y is the service
     * and v, w, x are the strings.
     */
    public final Object v;
    public final Object w;
    public final Object x;
    public final Object y;

    public oo0(uo0 loader, d52 firstFuture, a42 secondFuture, cs1 thirdFuture) {
        this.kind = 0;
        this.v = loader;
        this.w = firstFuture;
        this.x = secondFuture;
        this.y = thirdFuture;
    }

    public oo0(o7.MeasurementService service, String first, String second, String third) {
        this.kind = 1;
        this.y = service;
        this.v = first;
        this.w = second;
        this.x = third;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                {
                    uo0 loader = (uo0) this.v;
                    Future firstFuture = (d52) this.w;
                    Future jsonFuture = (d52) this.x;
                    Future thirdFuture = (d52) this.y;
                    loader.getClass();
                    // Each get() blocks in turn, and any ExecutionException or
                    // InterruptedException leaves call() unchanged, so no stage is built unless
                    // all three results arrive.
                    e60 firstResult = (e60) firstFuture.get();
                    JSONObject json = (JSONObject) jsonFuture.get();
                    g60 thirdResult = (g60) thirdFuture.get();
                    p71 pipeline = loader.n;
                    Context context = pipeline.g;
                    dt1 tracker = g7.TrackerFactory.create(context, 9);
                    q81 requestBuilder = new q81(firstResult.A, pipeline.f, tracker);
                    ls1 prepareStage = ls1.PREPARE_HTTP_REQUEST;
                    // The JSON and the third result are paired into the input that the
                    // PREPARE_HTTP_REQUEST stage feeds to requestBuilder.
                    y42 requestInput = sz.G(new p81(json, thirdResult));
                    js1 stages = pipeline.b;
                    cs1 prepared = stages.b(requestInput, prepareStage).c(requestBuilder).a();
                    o71 proxyStep = new o71(pipeline, firstResult);
                    e52 executor = pipeline.h;
                    // The proxy step runs on the pipeline's executor after the prepared request
                    // completes.
                    cs1 proxied = stages.b(sz.K(prepared, proxyStep, executor), ls1.PROXY).d(new m71(pipeline.a)).a();
                    pipeline.getClass();
                    // The normalizer is the JS function "google.afma.response.normalize", obtained
                    // from the shared engine registry for this context.
                    p00 normalizer = v5.JsEngineRegistry.INSTANCE.engine.a(context, pipeline.d, pipeline.e).a("google.afma.response.normalize", d81.d, l00.c);
                    // PRE_PROCESS applies co0 with the same JSON and third result before
                    // normalizing, and the normalized result is then passed through n71 on the
                    // executor.
                    return sz.L(stages.b(proxied, ls1.PRE_PROCESS).c(new co0(json, thirdResult)).d(normalizer).a(), new n71(0, pipeline), executor);
                }
            default:
                {
                    o7.MeasurementService service = (o7.MeasurementService) this.y;
                    // service.state.checkInitialized() runs before the store is read. Strings reach lookUp as v, w, x,
                    // matching the constructor's first, second, third.
                    service.state.checkInitialized();
                    o7.MeasurementStore store = service.state.store;
                    o7.ComponentCheck.checkCreated(store);
                    return store.lookUp((String) this.v, (String) this.w, (String) this.x);
                }
        }
    }
}
