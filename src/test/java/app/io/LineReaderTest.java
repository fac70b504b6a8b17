/*
 * JUnit tests for LineReader over files in a TemporaryFolder. Both CRLF and LF end a line and are
 * stripped, a 10000-character line comes back whole, reading past the end throws EOFException, and
 * only US-ASCII is accepted. open() writes the text as US-ASCII bytes to a new file, which the
 * rule deletes after each test.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LineReaderTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private FileInputStream open(String text) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.US_ASCII));
        return new FileInputStream(file);
    }

    @Test
    public void readsCrLfAndLfLinesThenEof() throws IOException {
        LineReader reader = new LineReader(open("ab\r\ncd\n"), StandardCharsets.US_ASCII);
        assertEquals("ab", reader.readLine());
        assertEquals("cd", reader.readLine());
        // The end of input is reported by EOFException, not by a null line.
        assertThrows(EOFException.class, reader::readLine);
    }

    @Test
    public void readsALineLongerThanItsBuffer() throws IOException {
        String longLine = "x".repeat(10000);
        // The whole line comes back in one readLine call, and the next line still starts right
        // after its CRLF.
        LineReader reader = new LineReader(open(longLine + "\r\nend\n"), StandardCharsets.US_ASCII);
        assertEquals(longLine, reader.readLine());
        assertEquals("end", reader.readLine());
    }

    @Test
    public void refusesAnotherCharsetAndReadsNothingOnceClosed() throws IOException {
        // Only US-ASCII is accepted; UTF-8 fails in the constructor.
        assertThrows(IllegalArgumentException.class, () -> new LineReader(open("a\n"), StandardCharsets.UTF_8));
        LineReader reader = new LineReader(open("a\n"), StandardCharsets.US_ASCII);
        reader.close();
        // A second close does not throw.
        reader.close();
        IOException closed = assertThrows(IOException.class, reader::readLine);
        assertEquals("LineReader is closed", closed.getMessage());
    }
}
