/*
 * Decodes Protocol Buffers wire-format data from a byte array with static functions that take a
 * buffer and an offset and return the offset just past what they consumed. Decoded values come
 * back through the Registers argument: int1 for 32-bit varints and lengths, long1 for 64-bit
 * varints, and object1 for strings and byte strings. A caller must read that slot right after the
 * call, before the next decode overwrites it. skipField and parseUnknownField dispatch on the wire
 * type in a tag's low three bits and recurse into groups, while the repeated and packed readers
 * append values to an IntArrayList.
 */
package app.wire;

import android.net.Uri;

import com.as.digital.signaturemaker.docusing.R;
import com.google.android.gms.internal.ads.c03;
import com.google.android.gms.internal.ads.g03;
import com.google.android.gms.internal.ads.jj0;
import com.google.android.gms.internal.ads.r2_2;
import com.google.android.gms.internal.ads.r3_2;
import com.google.android.gms.internal.ads.rq0;
import com.google.android.gms.internal.ads.v3_2;
import com.google.android.gms.internal.ads.z11;
import com.google.android.gms.internal.ads.zs0;
import com.google.android.gms.internal.clearcut.Utf8;
import com.google.android.gms.internal.clearcut.IntArrayList;
import com.google.android.gms.internal.clearcut.Internal;
import com.google.android.gms.internal.clearcut.Registers;
import com.google.android.gms.internal.clearcut.ProtobufList;
import com.google.android.gms.internal.clearcut.ByteString;
import com.google.android.gms.internal.clearcut.InvalidProtocolBufferException;
import com.google.android.gms.internal.clearcut.UnknownFieldSetLite;
import com.google.android.gms.internal.measurement.ea_2;

import components.Container;
import components.Factory;

import flags.FlagSupplier;

import java.util.Map;

import service.ServiceComponent;

import settings.SettingsComponent;

public final class WireDecoder implements g03, zs0, Factory, FlagSupplier {
    /**
     * The class has no instance fields, so these instances differ only in identity.
     */
    public static final WireDecoder DEFAULT = new WireDecoder();
    public static final WireDecoder SHARED = new WireDecoder();
    public static final jj0 ADS_MODULE = new jj0(1);
    public static final z11 ADS_COMPONENT = new z11(0);
    public static final WireDecoder COMMON = new WireDecoder();
    public static final WireDecoder STANDARD = new WireDecoder();

    public static final int[] RADIUS_ATTRS = {R.attr.radius};

    public static final int[] ANTI_ALIAS_ATTRS = {R.attr.anti_aliasing, R.attr.mask, R.attr.porterduffxfermode};

    public static final int[] INNER_SHADOW_ATTRS = {R.attr.innerShadowColor, R.attr.innerShadowDx, R.attr.innerShadowDy,
            R.attr.innerShadowRadius, R.attr.outerShadowColor, R.attr.outerShadowDx, R.attr.outerShadowDy,
            R.attr.outerShadowRadius, com.karumi.dexter.R.attr.strokeColor, R.attr.strokeJoinStyle, R.attr.strokeMiter,
            com.karumi.dexter.R.attr.strokeWidth};

    public static final int[] PHOTO_SRC_ATTRS = {R.attr.photo_src};

    public static final int[] SCV_ATTRS = {R.attr.scv_animation_duration, R.attr.scv_animation_enabled,
            R.attr.scv_background_color, R.attr.scv_crop_enabled, R.attr.scv_crop_mode, R.attr.scv_frame_color,
            R.attr.scv_frame_stroke_weight, R.attr.scv_guide_color, R.attr.scv_guide_show_mode,
            R.attr.scv_guide_stroke_weight, R.attr.scv_handle_color, R.attr.scv_handle_shadow_enabled,
            R.attr.scv_handle_show_mode, R.attr.scv_handle_size, R.attr.scv_img_src, R.attr.scv_initial_frame_scale,
            R.attr.scv_min_frame_size, R.attr.scv_overlay_color, R.attr.scv_touch_padding};

    /**
     * Skips over one field with the given tag and returns the offset after it.
     */
    public static int skipField(int tag, byte[] buffer, int offset, int limit, Registers registers) throws InvalidProtocolBufferException {
        // The field number is tag >>> 3 and may not be zero, so tag 0x05 (field 0, type 5) is
        // rejected before any byte is read.
        if (tag >>> 3 == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        // The low three bits give the wire type: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3
        // start group, 5 fixed 32-bit. A lone 4 (end group), 6 or 7 falls through to the
        // exception.
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
                        }
                        // A fixed 32-bit value occupies 4 bytes whatever it holds, so it is
                        // skipped without being read.
                        offset += 4;
                        return offset;
                    }
                    // Start group: skip nested fields until the matching end-group tag.
                    int endGroupTag = tag & ~7 | 4;
                    int currentTag = 0;
                    // Each nested tag is read in the body, and the loop step then skips that
                    // field, recursing for nested groups.
                    for (; offset < limit; offset = skipField(currentTag, buffer, offset, limit, registers)) {
                        offset = readVarint32(buffer, offset, registers);
                        currentTag = registers.int1;
                        if (currentTag == endGroupTag) {
                            break;
                        }
                    }
                    // Running out of bytes before the end tag, or overshooting limit, is reported
                    // as an invalid end tag.
                    if (offset > limit || currentTag != endGroupTag) {
                        throw InvalidProtocolBufferException.invalidEndTag();
                    }
                    return offset;
                }
                // readVarint32 returns the offset after the length prefix, and adding the length
                // from int1 skips the payload. A prefix 0x03 at offset 10 returns 11 + 3 = 14.
                return readVarint32(buffer, offset, registers) + registers.int1;
            }
            offset += 8;
            return offset;
        }
        // Varints are skipped by decoding them as 64-bit, so encodings of any width up to ten
        // bytes are consumed.
        return readVarint64(buffer, offset, registers);
    }

    /**
     * Reads one field with the given tag into the unknown field set and returns the offset after it.
     */
    public static int parseUnknownField(int tag, byte[] buffer, int offset, int limit, UnknownFieldSetLite fields, Registers registers) throws InvalidProtocolBufferException {
        if (tag >>> 3 == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
                        }
                        // The value is read little-endian from offset before the offset is
                        // advanced past it.
                        fields.storeField(tag, readFixed32(offset, buffer));
                        offset += 4;
                        return offset;
                    }
                    // Nested fields are collected in their own set, which is stored under the
                    // start-group tag once the matching end tag has been found.
                    UnknownFieldSetLite group = new UnknownFieldSetLite();
                    int endGroupTag = tag & ~7 | 4;
                    int currentTag = 0;
                    for (; offset < limit; offset = parseUnknownField(currentTag, buffer, offset, limit, group, registers)) {
                        offset = readVarint32(buffer, offset, registers);
                        currentTag = registers.int1;
                        if (currentTag == endGroupTag) {
                            break;
                        }
                    }
                    if (offset > limit || currentTag != endGroupTag) {
                        throw InvalidProtocolBufferException.invalidEndTag();
                    }
                    fields.storeField(tag, group);
                    return offset;
                }
                int start = readVarint32(buffer, offset, registers);
                int length = registers.int1;
                // A zero length stores the shared empty ByteString without touching the buffer.
                fields.storeField(tag, length == 0 ? ByteString.EMPTY : ByteString.copyFrom(buffer, start, length));
                return start + length;
            }
            fields.storeField(tag, readFixed64(offset, buffer));
            offset += 8;
            return offset;
        }
        // Varint fields are stored with the full 64-bit value from long1.
        int end = readVarint64(buffer, offset, registers);
        fields.storeField(tag, registers.long1);
        return end;
    }

    @Override
    public Object read() {
        return ea_2.v.a().i();
    }

    @Override
    public c03[] c(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * Value 1 is refused as the unknown enum value; every other value shifts down by two, so 2
     * gives 0 and 5 gives 3.
     */
    public static int getEnumNumberAsInt(int value) {
        if (value == 1) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value - 2;
    }

    /**
     * Reads consecutive non-packed varint entries that share the same tag.
     */
    public static int parseRepeatedField(int tag, byte[] buffer, int offset, int limit, ProtobufList list, Registers registers) {
        IntArrayList intList = (IntArrayList) list;
        // offset points at the first value, because the caller has already consumed its tag.
        int position = readVarint32(buffer, offset, registers);
        while (true) {
            intList.addInt(registers.int1);
            if (position >= limit) {
                return position;
            }
            // This peeks at the next tag. If it differs, position still points before that tag, so
            // the caller reads it itself. For tag 0x08 and bytes 05 08 07 10, the method adds 5
            // and then 7 and returns the offset of 0x10.
            int next = readVarint32(buffer, position, registers);
            if (tag != registers.int1) {
                break;
            }
            position = readVarint32(buffer, next, registers);
        }
        return position;
    }

    /**
     * Decodes the remaining bytes of a varint whose first byte had the continuation bit set.
     */
    public static int readVarint32Fallback(int firstByte, byte[] buffer, int offset, Registers registers) {
        // firstByte has already been consumed and has its continuation bit set, so offset points
        // at the second byte. Bytes 0xAC 0x02 give 0x2C | 2 << 7 = 300.
        int value = firstByte & 0x7f;
        int position = offset + 1;
        byte b = buffer[offset];
        int shifted;
        if (b < 0) {
            int partial = value | (b & 0x7f) << 7;
            int next = position + 1;
            byte b1 = buffer[position];
            if (b1 >= 0) {
                // Up to five bytes carry 7 bits each, at shifts 0, 7, 14, 21 and 28, and a byte
                // with its top bit clear ends the value.
                registers.int1 = partial | b1 << 14;
                return next;
            }
            value = partial | (b1 & 0x7f) << 14;
            position = next + 1;
            byte b2 = buffer[next];
            if (b2 < 0) {
                partial = value | (b2 & 0x7f) << 21;
                next = position + 1;
                byte b3 = buffer[position];
                if (b3 < 0) {
                    // A fifth byte with its continuation bit set means the value was written as a
                    // 64-bit varint, such as a ten-byte negative int32. Only the low 32 bits are
                    // kept, and the remaining bytes are skipped.
                    int result = partial | (b3 & 0x7f) << 28;
                    // Discard the upper bytes of an over-long varint.
                    while (true) {
                        int after = next + 1;
                        if (buffer[next] >= 0) {
                            registers.int1 = result;
                            return after;
                        }
                        next = after;
                    }
                }
                registers.int1 = partial | b3 << 28;
                return next;
            }
            shifted = b2 << 21;
        } else {
            shifted = b << 7;
        }
        registers.int1 = value | shifted;
        return position;
    }

    public static int readVarint32(byte[] buffer, int offset, Registers registers) {
        int position = offset + 1;
        byte b = buffer[offset];
        // One-byte values below 128 return here without entering the fallback.
        if (b >= 0) {
            registers.int1 = b;
            return position;
        }
        return readVarint32Fallback(b, buffer, position, registers);
    }

    public static int readPackedVarint32(byte[] buffer, int offset, ProtobufList list, Registers registers) throws InvalidProtocolBufferException {
        IntArrayList intList = (IntArrayList) list;
        // The first varint is the byte length of the packed run, and end marks where the run must
        // stop.
        int position = readVarint32(buffer, offset, registers);
        int end = registers.int1 + position;
        while (position < end) {
            position = readVarint32(buffer, position, registers);
            intList.addInt(registers.int1);
        }
        // A last varint that runs past end means the length prefix and the contents disagree,
        // which is reported as a truncated message.
        if (position != end) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return position;
    }

    public static int readVarint64(byte[] buffer, int offset, Registers registers) {
        int position = offset + 1;
        // Java bytes are signed, so any byte with the continuation bit set is negative, which
        // makes first >= 0 the single-byte test.
        long first = buffer[offset];
        if (first >= 0L) {
            registers.long1 = first;
            return position;
        }
        int next = position + 1;
        byte b = buffer[position];
        // Bytes 0x96 0x01 decode as 0x16 | 1 << 7 = 150. The loop adds 7 more bits for each
        // further continuation byte.
        long value = first & 0x7fL | (long) (b & 0x7f) << 7;
        int shift = 7;
        while (b < 0) {
            b = buffer[next];
            shift += 7;
            value |= (long) (b & 0x7f) << shift;
            next++;
        }
        registers.long1 = value;
        return next;
    }

    public static int readFixed32(int offset, byte[] buffer) {
        // The bytes are little-endian, so 01 02 03 04 give 0x04030201. Masking each byte with 0xff
        // stops sign extension.
        int low = buffer[offset] & 0xff | (buffer[offset + 1] & 0xff) << 8 | (buffer[offset + 2] & 0xff) << 16;
        return (buffer[offset + 3] & 0xff) << 24 | low;
    }

    public static int readString(byte[] buffer, int offset, Registers registers) {
        int position = readVarint32(buffer, offset, registers);
        int length = registers.int1;
        if (length == 0) {
            // An empty length returns the empty literal without building a new String.
            registers.object1 = "";
            return position;
        }
        // No UTF-8 check is made here; decoding with the UTF-8 charset replaces malformed
        // sequences with U+FFFD instead of failing.
        registers.object1 = new String(buffer, position, length, Internal.UTF_8);
        return position + length;
    }

    public static int readStringUtf8Checked(byte[] buffer, int offset, Registers registers) throws InvalidProtocolBufferException {
        int position = readVarint32(buffer, offset, registers);
        int length = registers.int1;
        if (length == 0) {
            registers.object1 = "";
            return position;
        }
        int end = position + length;
        // Here, malformed UTF-8 fails the whole parse instead of being replaced.
        if (!Utf8.isValidUtf8(buffer, position, end)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        registers.object1 = new String(buffer, position, length, Internal.UTF_8);
        return end;
    }

    public static long readFixed64(int offset, byte[] buffer) {
        long low = buffer[offset] & 0xffL | (buffer[offset + 1] & 0xffL) << 8 | (buffer[offset + 2] & 0xffL) << 16
                | (buffer[offset + 3] & 0xffL) << 24 | (buffer[offset + 4] & 0xffL) << 32
                | (buffer[offset + 5] & 0xffL) << 40 | (buffer[offset + 6] & 0xffL) << 48;
        // This follows the same little-endian assembly as readFixed32, widened to eight bytes with
        // long masks so that shifts past 31 bits are kept.
        return (buffer[offset + 7] & 0xffL) << 56 | low;
    }

    public static double readDouble(int offset, byte[] buffer) {
        // The 64 bits are reinterpreted as an IEEE 754 double, with no numeric conversion.
        return Double.longBitsToDouble(readFixed64(offset, buffer));
    }

    public static int readBytes(byte[] buffer, int offset, Registers registers) {
        int position = readVarint32(buffer, offset, registers);
        int length = registers.int1;
        if (length == 0) {
            registers.object1 = ByteString.EMPTY;
            return position;
        }
        // A non-empty payload becomes a ByteString over buffer from position to position + length.
        registers.object1 = ByteString.copyFrom(buffer, position, length);
        return position + length;
    }

    public static float readFloat(int offset, byte[] buffer) {
        // The 32 bits are reinterpreted as an IEEE 754 float.
        return Float.intBitsToFloat(readFixed32(offset, buffer));
    }

    @Override
    public Object create(Container container) {
        // The settings component is looked up first but its value is not kept, and a new
        // ServiceComponent is returned on each call.
        container.get(SettingsComponent.class);
        return new ServiceComponent();
    }

    @Override
    public void g_4(Object o) {
        ((rq0) o).l();
    }

    public c03[] createExtractors() {
        // Each call returns a new three-element array.
        return new c03[]{new v3_2(), new r2_2(), new r3_2()};
    }
}
