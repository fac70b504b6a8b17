/*
 * A single Runnable whose kind picks one of five jobs, with target and payload cast to the types
 * that job expects. Kind 0 cancels an unfinished Future and then runs an optional follow-up. Kind
 * 1 collects audio and video track details from a MediaPlayer, reports them to an owner, then
 * calls the owner's K. Kind 2 passes a request on with code 1015. Kind 3 routes a SinkEvent to its
 * ResponseSink depending on whether the event holds a value. Any other kind runs a Callable and
 * sends its result or failure to a ResultCallback. Mismatched objects fail at the casts with
 * ClassCastException.
 */
package app.tasks;

import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;

import com.google.android.gms.internal.ads.bq2;
import com.google.android.gms.internal.ads.co2;
import com.google.android.gms.internal.ads.ds0;
import com.google.android.gms.internal.ads.ic1;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.lz2;
import com.google.android.gms.internal.ads.ob0;
import com.google.android.gms.internal.ads.pb0;
import com.google.android.gms.internal.ads.pp2;
import com.google.android.gms.internal.ads.wb0;
import com.google.android.gms.internal.ads.xd2;
import com.google.android.gms.internal.ads.yq;
import com.google.android.gms.internal.ads.zn2;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import w5.AdClient;
import app.billing.BillingLogger;
import callbacks.ResultCallback;
import checks.Checks;
import errors.TaskFailure;
import sink.ResponseSink;
import sink.SinkEntry;
import sink.SinkEvent;
import sink.SinkTask;

public final class TaskRunner implements Runnable {
    /**
     * Both target and payload are read according to kind, so the three fields must be set together
     * to a matching combination.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunner(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // kind selects which job this runnable performs
        switch (kind) {
            case 0:
                {
                    // cancels an async task that has not finished in time
                    Future future = (Future) target;
                    Runnable runnable = (Runnable) payload;
                    // A task that has already finished or been cancelled is left alone, and then
                    // the follow-up does not run; cancel(true) also interrupts the task's thread
                    // if it is running.
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        BillingLogger.log("BillingClient", "Async task is taking too long, cancel it!");
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                    return;
                }
            case 1:
                {
                    ob0 owner = (ob0) payload;
                    MediaPlayer player = (MediaPlayer) target;
                    HashMap map = ob0.N;
                    yq metadataFlag = ir.x1;
                    // The metadata pass needs the flag on, a non-null owner.x to receive the event
                    // and a non-null player; otherwise it is skipped but owner.K is still notified
                    // below.
                    if ((Boolean) AdClient.INSTANCE.flags.read(metadataFlag) && owner.x != null && player != null) {
                        MediaPlayer.TrackInfo[] trackInfo = player.getTrackInfo();
                        if (trackInfo != null) {
                            HashMap metadata = new HashMap<>();
                            for (MediaPlayer.TrackInfo info : trackInfo) {
                                if (info != null) {
                                    int trackType = info.getTrackType();
                                    MediaFormat format;
                                    String key;
                                    // Type 1 is MediaPlayer's video track type and 2 its audio
                                    // track type; any other track type is skipped.
                                    if (trackType != 1) {
                                        if (trackType != 2) {
                                            continue;
                                        }
                                        format = info.getFormat();
                                        if (format == null) {
                                            continue;
                                        }
                                        if (format.containsKey("mime")) {
                                            metadata.put("audioMime", format.getString("mime"));
                                        }
                                        // The codecs-string key exists only from API 30, so on
                                        // older devices the loop moves on after the MIME type.
                                        if (Build.VERSION.SDK_INT < 30 || !format.containsKey("codecs-string")) {
                                            continue;
                                        }
                                        key = "audioCodec";
                                    } else {
                                        format = info.getFormat();
                                        if (format == null) {
                                            continue;
                                        }
                                        if (format.containsKey("frame-rate")) {
                                            // frame-rate may be stored as a float or an int;
                                            // getFloat throws ClassCastException for an int, so
                                            // the int read is the fallback, e.g. 30 gives "30"
                                            // rather than "30.0".
                                            try {
                                                metadata.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                            } catch (ClassCastException e) {
                                                metadata.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                            }
                                        }
                                        if (format.containsKey("bitrate")) {
                                            // The bitrate is also kept on owner.M as it is stored,
                                            // so the owner sees the last video track's value.
                                            metadata.put("bitRate",
                                                    String.valueOf(owner.M = Integer.valueOf(format.getInteger("bitrate"))));
                                        }
                                        if (format.containsKey("width") && format.containsKey("height")) {
                                            // For example width 1920 and height 1080 give
                                            // "1920x1080"; both keys must be present.
                                            metadata.put("resolution",
                                                    format.getInteger("width") + "x" + format.getInteger("height"));
                                        }
                                        if (format.containsKey("mime")) {
                                            metadata.put("videoMime", format.getString("mime"));
                                        }
                                        if (Build.VERSION.SDK_INT < 30 || !format.containsKey("codecs-string")) {
                                            continue;
                                        }
                                        key = "videoCodec";
                                    }
                                    // Both track branches reach this shared put, and key holds
                                    // "audioCodec" or "videoCodec" depending on the branch taken.
                                    metadata.put(key, format.getString("codecs-string"));
                                }
                            }
                            // No event is sent when none of the tracks supplied any value.
                            if (!metadata.isEmpty()) {
                                owner.x.x("onMetadataEvent", metadata);
                            }
                        }
                    }
                    pb0 pb = owner.K;
                    // Runs whether or not metadata was sent, and only when owner.K is set.
                    if (pb != null) {
                        ((wb0) pb).f();
                    }
                    return;
                }
            case 2:
                {
                    lz2 holder = (lz2) target;
                    xd2 request = (xd2) payload;
                    // These getClass calls act as null checks: a null holder, zn or core throws
                    // NullPointerException before anything is sent.
                    holder.getClass();
                    int ic1Value = ic1.a;
                    zn2 zn = (zn2) holder.b;
                    zn.getClass();
                    int coValue = co2.X;
                    co2 core = zn.u;
                    core.getClass();
                    bq2 bq = core.p;
                    pp2 pp = bq.I();
                    // pp from bq.I() is used twice: it is passed to F directly and also wrapped,
                    // together with 4 and the request, in the ds0.
                    bq.F(pp, 1015, new ds0(pp, 4, request));
                    return;
                }
            case 3:
                {
                    SinkTask sink = (SinkTask) payload;
                    // checkReady runs before the event's value is read.
                    sink.target.checkReady();
                    SinkEvent event = (SinkEvent) target;
                    Object result = event.value.get();
                    ResponseSink responseSink = sink.target;
                    responseSink.getClass();
                    // A null value goes to handleEmpty and anything else to handleValue. In both
                    // cases the name is validated first, and an event whose name has no entry is
                    // silently dropped.
                    if (result == null) {
                        String name = event.name;
                        Checks.validate(name);
                        SinkEntry entry = responseSink.findEntry(name);
                        if (entry != null) {
                            responseSink.handleEmpty(event, entry);
                        }
                    } else {
                        String name = event.name;
                        Checks.validate(name);
                        SinkEntry entry = responseSink.findEntry(name);
                        if (entry != null) {
                            responseSink.handleValue(event, entry);
                        }
                    }
                    return;
                }
            default:
                {
                    Callable callable = (Callable) target;
                    ResultCallback callbackHolder = (ResultCallback) payload;
                    Object result;
                    try {
                        // A TaskFailure is passed on as is and any other Exception is wrapped in
                        // one, so the delegate only ever receives a TaskFailure. Throwables that
                        // are not Exceptions are not caught.
                        result = callable.call();
                    } catch (TaskFailure failure) {
                        callbackHolder.delegate.fail(failure);
                        return;
                    } catch (Exception e) {
                        TaskFailure wrapped = new TaskFailure(e);
                        callbackHolder.delegate.fail(wrapped);
                        return;
                    }
                    // Reached only when call() returns normally, so exactly one of fail or
                    // complete fires for each run.
                    callbackHolder.complete(result);
                    return;
                }
        }
    }

    /**
     * Sets the same fields as the first constructor; only the order of the parameters differs.
     */
    public TaskRunner(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
