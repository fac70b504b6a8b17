/*
 * Gathers unrelated static helpers and interface implementations in one stateless class. They
 * include a permission check that combines the runtime permission with its app op, a coroutine
 * exception dispatcher, a JSON color parser, a function dispatcher for an object receiver, an
 * integer mixer and several attribute id arrays. checkSelfPermission feeds the caller's own pid,
 * uid and package into checkAppPermission. The other methods share no state and can be called in
 * any order. The class has only static fields, so every static instance of it behaves the same.
 */
package androidx.lifecycle;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;

import com.google.android.gms.internal.ads.di2;
import com.google.android.gms.internal.ads.ho1;
import com.google.android.gms.internal.ads.mi0;
import com.google.android.gms.internal.ads.nv1;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.ads.xl0;
import com.google.android.gms.internal.ads.yr1;
import com.google.android.gms.internal.measurement.ib_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.vision.a4_2;
import com.google.android.gms.internal.vision.c4_2;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.PermissionChecker;
import androidx.core.util.ObjectsCompat;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import flags.FlagRegistry;
import flags.FlagValueSupplier;
import java.io.IOException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerImplKt;
import parsing.ValueParser;

public final class m0_2 implements ho1, di2, FlagValueSupplier, ResourceTranscoder, ValueParser {

    /**
     * INSTANCE, SHARED, DEFAULT, COMMON and SINGLETON are separate objects, but none carries
     * state, so any of them can serve where an m0_2 is needed.
     */
    public static final m0_2 INSTANCE = new m0_2();
    public static final xl0 ADS_HELPER = new xl0();
    public static final m0_2 SHARED = new m0_2();
    public static final yr1 ADS_HANDLER = new yr1();
    public static final a4_2 VISION_HELPER = new a4_2();
    public static final c4_2 VISION_HANDLER = new c4_2();

    public static final int[] drawableAttrs = {
            android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
            android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration
    };
    public static final int[] idDrawableAttrs = {
        android.R.attr.id, android.R.attr.drawable
    };
    public static final int[] transitionAttrs = {
            android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible
    };

    public static final m0_2 DEFAULT = new m0_2();
    public static final m0_2 COMMON = new m0_2();

    public static final int[] orientationAttrs = {android.R.attr.orientation};

    public static final m0_2 SINGLETON = new m0_2();

    // Returns 0 when granted, -1 when the permission itself is denied, -2 when the app op is not allowed.
    public static int checkAppPermission(Context context, String permission, int pid, int uid, String packageName) {
        // The plain permission check comes first, so a denied permission returns -1 without app
        // ops being consulted.
        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PermissionChecker.PERMISSION_DENIED;
        }
        // Below API 23 no op is looked up, so a granted permission returns 0 at once; the same
        // holds for permissions that map to no app op.
        String permissionToOp = Build.VERSION.SDK_INT >= 23 ? AppOpsManagerCompat.permissionToOp(permission) : null;
        if (permissionToOp == null) {
            return PermissionChecker.PERMISSION_GRANTED;
        }
        // With no package given, the first package registered for the uid stands in, and a uid
        // with no packages at all counts as denied.
        if (packageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return PermissionChecker.PERMISSION_DENIED;
            }
            packageName = packagesForUid[0];
        }
        // This start value is only a fallback, because reaching this line means API 23 or later
        // (permissionToOp is null below that), so every branch below assigns mode.
        int mode = AppOpsManager.MODE_IGNORED;
        // A check for another uid or package notes the op as a proxy operation for packageName;
        // only a check by this app on itself takes the branches after it.
        if (!(android.os.Process.myUid() == uid && ObjectsCompat.equals(context.getPackageName(), packageName))) {
            if (Build.VERSION.SDK_INT >= 23) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                mode = appOpsManager.noteProxyOpNoThrow(permissionToOp, packageName);
            }
        } else if (Build.VERSION.SDK_INT >= 29) {
            // On API 29 and later a self-check uses checkOpNoThrow, which queries the mode without
            // noting it; older versions fall through to the proxy note in the last branch.
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            int checkResult = appOpsManager.checkOpNoThrow(permissionToOp, Binder.getCallingUid(), packageName);
            // The op is checked for the calling uid first. The target uid is checked only when
            // that first result is MODE_ALLOWED.
            mode = checkResult == AppOpsManager.MODE_ALLOWED ? appOpsManager.checkOpNoThrow(permissionToOp, uid, context.getOpPackageName()) : checkResult;
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                mode = appOpsManager.noteProxyOpNoThrow(permissionToOp, packageName);
            }
        }
        // Any op mode other than MODE_ALLOWED is reported as PERMISSION_DENIED_APP_OP.
        return mode != AppOpsManager.MODE_ALLOWED ? PermissionChecker.PERMISSION_DENIED_APP_OP : PermissionChecker.PERMISSION_GRANTED;
    }

    /**
     * Passes this process's own pid, uid and package name, which sends checkAppPermission down its
     * self-check branch.
     */
    public static int checkSelfPermission(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        return checkAppPermission(context, permission, myPid, myUid, context.getPackageName());
    }

    /**
     * Maps a zero-based ordinal to its one-based value, so ordinal 2 returns 3; any ordinal
     * outside 0..5, negatives included, returns 1, the same as ordinal 0.
     */
    public static int fromOrdinal(int ordinal) {
        for (int size : new int[]{1, 2, 3, 4, 5, 6}) {
            if (size - 1 == ordinal) {
                return size;
            }
        }
        return 1;
    }

    /**
     * The handler found in the context gets the exception if there is one; otherwise, or when that
     * handler itself throws, handleCoroutineExceptionImpl receives it.
     */
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = coroutineContext.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(coroutineContext, exception);
                return;
            }
        } catch (Throwable handlerError) {
            // A handler that rethrows the very same exception passes it on unchanged; any other
            // error becomes the cause of a new RuntimeException, which is given to sz.b together
            // with the original.
            if (exception != handlerError) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                sz.b(runtimeException, exception);
                exception = runtimeException;
            }
            CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(coroutineContext, exception);
            return;
        }
        CoroutineExceptionHandlerImplKt.handleCoroutineExceptionImpl(coroutineContext, exception);
    }

    @Override
    public Object get() {
        // Loads the flag registry before reading the value.
        List registryEntries = FlagRegistry.entries;
        return ib_2.v.a().d();
    }

    /**
     * Returns the same resource object it was given, so no conversion takes place.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        return resource;
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        // Accepts the numbers either wrapped in a JSON array or as a bare sequence, and the array
        // is closed only if it was opened here.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;

        if (isArray) {
            reader.beginArray();
        }

        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();

        // A missing alpha stays 1.0 and is scaled together with the colors only when all three
        // color components are at most 1.
        double a = 1.0;

        // The fourth value is read only when the next token is a number, so both [r, g, b] and [r,
        // g, b, a] parse.
        if (reader.peek() == JsonReader.Token.NUMBER) {
            a = reader.nextDouble();
        }

        if (isArray) {
            reader.endArray();
        }

        // Components that are all at most 1 are taken as fractions and scaled to 0..255.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0) {
            r *= 255.0;
            g *= 255.0;
            b *= 255.0;
            // Alpha is scaled only if it too is at most 1, so [0.5, 0.5, 0.5, 128] keeps alpha 128
            // while each color becomes 127.5.
            if (a <= 1.0) {
                a *= 255.0;
            }
        }

        // The int casts truncate toward zero, so 127.5 becomes 127; nothing here clamps values
        // above 255.
        return Color.argb(
                (int) a,
                (int) r,
                (int) g,
                (int) b
        );
    }

    /**
     * Calls a named function on receiver: a name accepted by receiver.a0 is looked up with r0 and
     * invoked with evaluator and args, and otherwise only "hasOwnProperty" is handled.
     */
    public static com.google.android.gms.internal.measurement.p invokeObjectFunction(
            com.google.android.gms.internal.measurement.l_2 receiver,
            com.google.android.gms.internal.measurement.t_2 call, mi0 evaluator,
            ArrayList<com.google.android.gms.internal.measurement.p> args) {
        String functionName = call.u;
        // A name for which receiver.a0 holds must resolve to a j_2, or the call throws.
        if (receiver.a0(functionName)) {
            com.google.android.gms.internal.measurement.p prop = receiver.r0(functionName);
            if (prop instanceof com.google.android.gms.internal.measurement.j_2) {
                return ((com.google.android.gms.internal.measurement.j_2) prop).a(evaluator, args);
            }

            throw new IllegalArgumentException(String.format("%s is not a function", new Object[]{functionName}));

        } else if ("hasOwnProperty".equals(functionName)) {
            w4_2.h("hasOwnProperty", 1, args);
            // Only args.get(0) is read; it is evaluated with evaluator.b, and its g() result is
            // tested with receiver.a0, giving p.l when a0 holds and p.m otherwise.
            return receiver.a0(evaluator.b((com.google.android.gms.internal.measurement.p) args.get(0)).g())
                    ? com.google.android.gms.internal.measurement.p.l
                    : com.google.android.gms.internal.measurement.p.m;

        } else {
            // Any name that a0 rejects and that is not "hasOwnProperty" ends here.
            throw new IllegalArgumentException(String.format("Object has no function %s", new Object[]{functionName}));
        }
    }

    public static int mixHashCode(int hashCode) {
        // Multiplies, rotates left by 15 bits and multiplies again, with int overflow wrapping
        // silently, so every input yields some int; 0 maps to 0.
        int mixed = hashCode * (-862048943);
        return Integer.rotateLeft(mixed, 15) * 461845907;
    }

    @Override
    public void g_4(Object channel) {
        ((nv1) channel).g();
    }
}
