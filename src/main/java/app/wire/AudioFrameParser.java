/*
 * Combines several small roles: static styleable attribute tables, a writer and a parser for an
 * audio frame header, a converter from a Binder to the app update service, and factory hooks that
 * return extractor arrays and registry entries. parseFrameHeader derives the sample rate, the
 * total frame size and the per-frame sample count from consecutive header fields. It looks up the
 * sample count in SAMPLE_COUNTS by frame rate index and then adjusts it by a sequence counter.
 */
package app.wire;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;

import appupdate.BinderConverter;
import appupdate.UpdateService;
import appupdate.UpdateServiceProxy;

import com.google.android.gms.internal.ads.c03;
import com.google.android.gms.internal.ads.g03;
import com.google.android.gms.internal.ads.k61;
import com.google.android.gms.internal.ads.kj0;
import com.google.android.gms.internal.ads.o51;
import com.google.android.gms.internal.ads.oz2;
import com.google.android.gms.internal.ads.r2_2;
import com.google.android.gms.internal.ads.rq0;
import com.google.android.gms.internal.ads.v3_2;
import com.google.android.gms.internal.ads.x41;
import com.google.android.gms.internal.ads.zs0;
import com.google.android.gms.internal.measurement.ea_2;
import com.karumi.dexter.R;

import components.Container;
import components.Factory;

import events.EventCallback;
import events.EventData;
import events.EventSource;

import flags.FlagSupplier;

import java.util.Map;

import registry.Registry;

import service.ServiceComponent;

public final class AudioFrameParser implements g03, zs0, BinderConverter, EventCallback, Factory, FlagSupplier {

    public static final int[] COLOR_ATTRS = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            R.attr.alpha, com.as.digital.signaturemaker.docusing.R.attr.lStar};

    public static final int[] FONT_PROVIDER_ATTRS = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, com.as.digital.signaturemaker.docusing.R.attr.fontProviderSystemFontFamily};

    public static final int[] FONT_ATTRS = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle,
            R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};

    public static final int[] GRADIENT_ATTRS = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
            android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
            android.R.attr.endY};

    public static final int[] GRADIENT_STOP_ATTRS = {android.R.attr.color, android.R.attr.offset};

    public static final int[] TEMPLATE_ATTRS = {com.as.digital.signaturemaker.docusing.R.attr.gnt_template_type};

    /**
     * The class has no instance fields, so DEFAULT, SHARED, COMMON, STANDARD and BASIC differ only
     * in identity.
     */
    public static final AudioFrameParser DEFAULT = new AudioFrameParser();
    public static final kj0 ADS_MODULE = new kj0(0);
    public static final AudioFrameParser SHARED = new AudioFrameParser();
    public static final x41 ADS_COMPONENT = new x41(1);
    /**
     * At 44100 only index 13 is used; at 48000, indexes 0 to 13 are used.
     */
    public static final int[] SAMPLE_COUNTS = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};
    public static final AudioFrameParser COMMON = new AudioFrameParser();
    public static final AudioFrameParser STANDARD = new AudioFrameParser();
    public static final AudioFrameParser BASIC = new AudioFrameParser();

    /**
     * Writes a seven byte sync header carrying the given frame size.
     */
    public static void writeHeader(int frameSize, k61 pendingBytes) {
        pendingBytes.b(7);

        // The header array is read only after pendingBytes has been given 7, matching the seven
        // bytes written below.
        byte[] header = pendingBytes.a;

        header[0] = -84;
        header[1] = 64;
        header[2] = -1;
        header[3] = -1;

        // Bytes 4 to 6 hold frameSize big-endian in 24 bits: 0x012345 becomes 0x01, 0x23, 0x45,
        // and any bits above bit 23 are dropped.
        header[4] = (byte) ((frameSize >> 16) & 255);
        header[5] = (byte) ((frameSize >> 8) & 255);
        header[6] = (byte) (frameSize & 255);
    }

    @Override
    public Object read() {
        return ea_2.v.a().l();
    }

    @Override
    public Object asInterface(IBinder iBinder) {
        UpdateService service;
        if (iBinder == null) {
            service = null;
        } else {
            // queryLocalInterface returns the service object itself when it lives in this process.
            // Any other binder, or a local object of another type, is wrapped in an
            // UpdateServiceProxy that forwards the calls. A null binder yields null.
            IInterface local = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            service = local instanceof UpdateService ? (UpdateService) local : new UpdateServiceProxy(iBinder);
        }
        return service;
    }

    @Override
    public c03[] c(Uri uri, Map map) {
        // The URI and map are not consulted.
        return createExtractors();
    }

    /**
     * Parses a frame header and returns its sample rate, total frame size and sample count.
     */
    public static oz2 parseFrameHeader(o51 data) {
        int syncWord = data.a(16);
        int frameSize = data.a(16);
        int headerSize;
        // A size field of 65535 is replaced by an extended size, and the header counted in the
        // total grows from 4 to 7 bytes. For example, size 1000 with sync value 44097 gives 1000 +
        // 4 + 2 = 1006.
        if (frameSize == 65535) {
            frameSize = data.a(24);
            headerSize = 7;
        } else {
            headerSize = 4;
        }
        int totalSize = frameSize + headerSize;
        // Sync value 44097 adds two more bytes to the total frame size.
        if (syncWord == 44097) {
            totalSize += 2;
        }
        if (data.a(2) == 3) {
            do {
                data.a(2);
            } while (data.f());
        }
        int sequenceCounter = data.a(10);
        if (data.f() && data.a(3) > 0) {
            data.e(2);
        }
        int sampleRate;
        if (!data.f()) {
            sampleRate = 44100;
        } else {
            sampleRate = 48000;
        }
        int frameRateIndex = data.a(4);
        int[] sampleCounts = SAMPLE_COUNTS;
        int sampleCount;
        // At 44100 only index 13 is supported, giving 2048. Any other combination, including an
        // index of 14 or more at 48000, gives 0 samples.
        if (sampleRate == 44100 && frameRateIndex == 13) {
            sampleCount = sampleCounts[13];
        } else if (sampleRate == 48000 && frameRateIndex < 14) {
            sampleCount = sampleCounts[frameRateIndex];
            // Some frame rates alternate frame lengths, selected by the sequence counter.
            switch (sequenceCounter % 5) {
                case 1:
                case 3:
                    if (frameRateIndex == 3 || frameRateIndex == 8) {
                        sampleCount++;
                    }
                    break;
                case 2:
                    if (frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                case 4:
                    if (frameRateIndex == 3 || frameRateIndex == 8 || frameRateIndex == 11) {
                        sampleCount++;
                    }
                    break;
                default:
                    break;
            }
        } else {
            sampleCount = 0;
        }
        // The arguments are passed in the order sample rate, total size, sample count.
        return new oz2(sampleRate, totalSize, sampleCount);
    }

    @Override
    public void onEvent(EventSource source, EventData eventData) {
    }

    @Override
    public Object create(Container container) {
        // Each call builds a new entry from the container's ServiceComponent provider.
        return new Registry.Entry(container.getProvider(ServiceComponent.class));
    }

    @Override
    public void g_4(Object o) {
        ((rq0) o).q();
    }

    public c03[] createExtractors() {
        // Each call returns a new two-element array, so callers may keep or change it.
        return new c03[]{new v3_2(), new r2_2()};
    }
}
