/*
 * Checks the wire decoding and header helpers against hand-built byte arrays. The first three
 * tests pass protobuf-style input to WireDecoder statics, which return the next read position and
 * leave decoded values in one shared Registers. The AC-4 test turns a bit string into an o51 and
 * reads back the oz2 that AudioFrameParser.parseFrameHeader fills. The last test checks
 * AttributeTables' byte escaping and copy.
 */
package app.wire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.resources.AttributeTables;
import com.google.android.gms.internal.ads.k61;
import com.google.android.gms.internal.ads.o51;
import com.google.android.gms.internal.ads.oz2;
import com.google.android.gms.internal.clearcut.IntArrayList;
import com.google.android.gms.internal.clearcut.Registers;
import com.google.android.gms.internal.clearcut.ByteString;
import com.google.android.gms.internal.clearcut.InvalidProtocolBufferException;
import com.google.android.gms.internal.clearcut.UnknownFieldSetLite;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class WireFormatTest {

    /**
     * Narrows each int to its low eight bits, so values above 127, such as 0xAC, can be written as
     * in a hex dump.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void readsVarintsFixedValuesAndStrings() throws InvalidProtocolBufferException {
        Registers registers = new Registers();
        // Each read returns the index just past what it consumed and leaves the value in
        // registers; 0xAC 0x02 decodes as 0x2C + (0x02 << 7) = 44 + 256 = 300.
        assertEquals(1, WireDecoder.readVarint32(bytes(0x05), 0, registers));
        assertEquals(5, registers.int1);
        assertEquals(2, WireDecoder.readVarint32(bytes(0xAC, 0x02), 0, registers));
        assertEquals(300, registers.int1);
        // Four continuation bytes carry zeros, and the fifth puts 0x10 at bit 28, so the value is
        // 16 << 28 = 1 << 32 and the read ends at index 5.
        assertEquals(5, WireDecoder.readVarint64(bytes(0x80, 0x80, 0x80, 0x80, 0x10), 0, registers));
        assertEquals(1L << 32, registers.long1);
        // Fixed-width values are little-endian, so 0x3FC00000, the IEEE bits of 1.5f, is written
        // as 0, 0, 0xC0, 0x3F.
        assertEquals(1, WireDecoder.readFixed32(0, bytes(1, 0, 0, 0)));
        assertEquals(1L, WireDecoder.readFixed64(0, bytes(1, 0, 0, 0, 0, 0, 0, 0)));
        assertEquals(1.5f, WireDecoder.readFloat(0, bytes(0, 0, 0xC0, 0x3F)), 0f);

        byte[] text = bytes(3, 'a', 'b', 'c');
        // A length byte of 3 plus three characters puts the next position at 4. The same bytes
        // read as raw bytes give a ByteString that is equal by content.
        assertEquals(4, WireDecoder.readStringUtf8Checked(text, 0, registers));
        assertEquals("abc", registers.object1);
        assertEquals(4, WireDecoder.readBytes(text, 0, registers));
        assertEquals(ByteString.copyFrom("abc".getBytes(StandardCharsets.US_ASCII), 0, 3), registers.object1);
        // 0xC3 starts a two-byte UTF-8 sequence, but 0x28 is not a continuation byte, so the
        // checked read must reject it.
        assertThrows(InvalidProtocolBufferException.class, () -> WireDecoder.readStringUtf8Checked(bytes(2, 0xC3, 0x28), 0, new Registers()));
    }

    @Test
    public void readsPackedAndRepeatedInts() throws InvalidProtocolBufferException {
        Registers registers = new Registers();
        IntArrayList list = new IntArrayList();
        // Length 4 covers 1, then 0xAC 0x02 (300), then 7, so three values are added and the read
        // stops at index 5.
        assertEquals(5, WireDecoder.readPackedVarint32(bytes(4, 1, 0xAC, 0x02, 7), 0, list, registers));
        assertEquals(3, list.size());
        assertEquals(300, list.getInt(1));
        // The declared length 2 ends inside the varint 0xAC 0x02, whose last byte lies past the
        // packed block, so the read fails.
        assertThrows(InvalidProtocolBufferException.class, () -> WireDecoder.readPackedVarint32(bytes(2, 1, 0xAC, 0x02), 0, new IntArrayList(), new Registers()));

        // field 1 as varint three times (tag 8), then field 2
        IntArrayList repeated = new IntArrayList();
        byte[] data = bytes(8, 4, 8, 5, 16, 6);
        // Starts just after the first tag, reads 4, sees tag 8 again and reads 5, then stops at
        // the differing tag 16 and returns its index, 4.
        assertEquals(4, WireDecoder.parseRepeatedField(8, data, 1, data.length, repeated, registers));
        assertEquals(2, repeated.size());
        assertEquals(5, repeated.getInt(1));
    }

    @Test
    public void skipsAndKeepsUnknownFieldsAndRejectsBadTags() throws InvalidProtocolBufferException {
        Registers registers = new Registers();
        // Tag 0x12 is field 2, length-delimited, so the skip covers the length byte and "xyz" and
        // stops before the trailing 9. Tag 0x0D is wire type 5, which is four fixed bytes.
        assertEquals(4, WireDecoder.skipField(0x12, bytes(3, 'x', 'y', 'z', 9), 0, 5, registers));
        assertEquals(4, WireDecoder.skipField(0x0D, bytes(0, 0, 0, 0), 0, 4, registers));
        // group 1: start tag 0x0B, a varint field, end tag 0x0C
        assertEquals(3, WireDecoder.skipField(0x0B, bytes(0x10, 1, 0x0C), 0, 3, registers));
        // The closing tag 0x14 ends group 2, not the open group 1, so the skip is rejected. 0x0E
        // carries wire type 6, and 0x02 names field 0; both are refused.
        assertThrows(InvalidProtocolBufferException.class, () -> WireDecoder.skipField(0x0B, bytes(0x10, 1, 0x14), 0, 3, new Registers()));
        assertThrows(InvalidProtocolBufferException.class, () -> WireDecoder.skipField(0x0E, bytes(0), 0, 1, new Registers()));
        assertThrows(InvalidProtocolBufferException.class, () -> WireDecoder.skipField(0x02, bytes(0), 0, 1, new Registers()));

        UnknownFieldSetLite fields = new UnknownFieldSetLite();
        // Unknown fields are kept in arrival order, as a tag with a ByteString for
        // length-delimited data or a Long for a varint (300L here).
        assertEquals(3, WireDecoder.parseUnknownField(0x12, bytes(2, 'h', 'i'), 0, 3, fields, registers));
        assertEquals(2, WireDecoder.parseUnknownField(0x08, bytes(0xAC, 0x02), 0, 2, fields, registers));
        assertEquals(0x12, (int) fields.tags.get(0));
        assertEquals(ByteString.copyFrom(bytes('h', 'i'), 0, 2), fields.values.get(0));
        assertEquals(300L, fields.values.get(1));
        assertEquals(3, WireDecoder.getEnumNumberAsInt(5));
        assertThrows(IllegalArgumentException.class, () -> WireDecoder.getEnumNumberAsInt(1));
    }

    /**
     * Right-pads the bit string with zeros to whole bytes and packs it most significant bit first.
     * For example "101" gets five zeros and becomes 0b10100000.
     */
    private static o51 bits(String binary) {
        String padded = binary + "0".repeat((8 - binary.length() % 8) % 8);
        byte[] out = new byte[padded.length() / 8];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(padded.substring(i * 8, i * 8 + 8), 2);
        }
        return new o51(out);
    }

    @Test
    public void ac4HeaderGivesRateSizeAndSampleCount() {
        // sync 0xAC40, size 100, version 0, sequence 1, no wait frames, 48 kHz, frame rate index 3
        oz2 info = AudioFrameParser.parseFrameHeader(bits("1010110001000000" + "0000000001100100" + "00" + "0000000001" + "0" + "1" + "0011"));
        assertEquals(48000, info.sampleRate);
        assertEquals(104, info.frameSize);
        assertEquals(1602, info.sampleCount);
        // sync 0xAC41 adds a CRC word; 44.1 kHz only knows index 13
        oz2 crc = AudioFrameParser.parseFrameHeader(bits("1010110001000001" + "0000000001100100" + "00" + "0000000000" + "0" + "0" + "0011"));
        assertEquals(44100, crc.sampleRate);
        assertEquals(106, crc.frameSize);
        assertEquals(0, crc.sampleCount);

        k61 pending = new k61();
        AudioFrameParser.writeHeader(0x010203, pending);
        // The written header is 0xAC 0x40, then 0xFF 0xFF, then the three low bytes of the
        // argument, high byte first.
        assertArrayEquals(bytes(0xAC, 0x40, 0xFF, 0xFF, 1, 2, 3), pending.a);
    }

    @Test
    public void bytesAreEscapedAndCopiedByLength() {
        // Printable bytes stay as they are. Newline and quote get backslash escapes, and other
        // bytes become three-digit octal, so 200 becomes \310 and 1 becomes \001.
        assertEquals("a\\n\\\"\\310\\001", AttributeTables.escapeBytes(ByteString.copyFrom(bytes('a', '\n', '"', 200, 1), 0, 5)));
        assertArrayEquals(bytes(4, 5, 6), AttributeTables.INSTANCE.c(bytes(0, 1, 2, 3, 4, 5, 6, 7), 4, 3));
    }
}
