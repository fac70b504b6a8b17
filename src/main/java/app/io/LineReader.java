/*
 * Reads text lines from a file stream through one 8192-byte buffer, with pos and end marking the
 * bytes not yet consumed. readLine first scans the buffered bytes for a line feed. If none is
 * found, it copies the remainder into a growing LineBuffer and refills the same buffer until a
 * line feed turns up. readLine and close both lock on the stream, and close nulls buf, which
 * readLine then reports as a closed reader.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public int end;
    public int pos;
    public final InputStream stream;

    /**
     * Only Encodings.SUPPORTED_CHARSET is accepted. A null charset fails first, because throwing
     * null raises a NullPointerException, and any other charset gets an IllegalArgumentException.
     */
    public LineReader(final FileInputStream stream, final Charset charset) {
        if (charset == null) {
            throw null;
        }
        if (charset.equals(Encodings.SUPPORTED_CHARSET)) {
            this.stream = stream;
            this.charset = charset;
            this.buf = new byte[8192];
            return;
        }
        throw new IllegalArgumentException("Unsupported encoding");
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // buf serves as the open flag, so a second close finds it null and the stream is
            // closed only once.
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            final byte[] buf = this.buf;
            if (buf != null) {
                int pos;
                // The buffer is refilled only once every buffered byte has been used. A read of -1
                // at this point means no bytes remain, so the end of input surfaces as an
                // EOFException rather than a null line.
                if (this.pos >= this.end) {
                    final int read = this.stream.read(buf, 0, buf.length);
                    if (read == -1) {
                        throw new EOFException();
                    }
                    this.pos = 0;
                    this.end = read;
                }
                for (int i = this.pos; i != this.end; ++i) {
                    if (buf[i] == 10) {
                        pos = this.pos;
                        final int lineEnd;
                        // A carriage return right before the line feed is dropped, so the bytes a,
                        // b, CR, LF yield "ab". The check i != pos stops the look-back from
                        // reaching before the line's first byte.
                        if (i != pos && buf[i - 1] == 13) {
                            lineEnd = i - 1;
                        }
                        else {
                            lineEnd = i;
                        }
                        final String line = new String(buf, pos, lineEnd - pos, this.charset.name());
                        this.pos = i + 1;
                        return line;
                    }
                }
                // No line feed is left in the buffer, so the leftover bytes plus 80 size the
                // collector. For example, 30 leftover bytes give an initial capacity of 110.
                final LineBuffer lineBuffer = new LineBuffer(this.end - this.pos + 80);
                while (true) {
                    pos = this.pos;
                    lineBuffer.write(buf, pos, this.end - pos);
                    // end is set to -1 before refilling, so if the read returns -1 and
                    // EOFException is thrown, the next call sees pos >= end and reads again
                    // instead of rescanning bytes already copied.
                    this.end = -1;
                    final int read = this.stream.read(buf, 0, buf.length);
                    // Reaching end of stream while a partial line is pending leads to the
                    // EOFException below, and the bytes gathered in lineBuffer go with it.
                    if (read == -1) {
                        break;
                    }
                    this.pos = 0;
                    this.end = read;
                    int j = 0;
                    while (j != this.end) {
                        if (buf[j] == 10) {
                            final int chunkStart = this.pos;
                            // Bytes before the line feed are appended only if there are any. A
                            // carriage return that ended the previous read is still stripped by
                            // LineBuffer.toString.
                            if (j != chunkStart) {
                                lineBuffer.write(buf, chunkStart, j - chunkStart);
                            }
                            this.pos = j + 1;
                            return lineBuffer.toString();
                        }
                        ++j;
                    }
                }
                throw new EOFException();
            }
            throw new IOException("LineReader is closed");
        }
    }

    // Collects a line spanning several reads; a trailing carriage return is dropped
    private class LineBuffer extends ByteArrayOutputStream
    {
        LineBuffer(final int size) {
            super(size);
        }
        
        @Override
        public final String toString() {
            final int count = this.count;
            int length;
            if (count > 0 && this.buf[count - 1] == 13) {
                length = count - 1;
            }
            else {
                length = count;
            }
            try {
                return new String(this.buf, 0, length, LineReader.this.charset.name());
            }
            catch (UnsupportedEncodingException ex) {
                // The same charset name already passed the constructor check, so an
                // UnsupportedEncodingException here is turned into an AssertionError.
                throw new AssertionError(ex);
            }
        }
    }
}
