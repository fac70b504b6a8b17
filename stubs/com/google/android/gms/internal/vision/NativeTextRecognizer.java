// Stand-in for Mobile Vision's native text recogniser: runs the tesseract command (Debian tesseract-ocr).
package com.google.android.gms.internal.vision;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class NativeTextRecognizer {
    private final Context context;
    private final TextRecognizerOptions options;
    /** The command; the system property vision.tesseract names another one. */
    private final String command = System.getProperty("vision.tesseract", "tesseract");
    private Boolean operational;

    public NativeTextRecognizer(Context context, TextRecognizerOptions options) {
        this.context = context;
        this.options = options;
    }

    /** The engine when it can run (command found, its language data installed), else null. */
    public String operationalCommand() {
        if (operational == null) {
            try {
                operational = run(command, "--list-langs").contains("\n" + options.language + "\n");
            } catch (IOException e) {
                operational = false;
            }
        }
        return operational ? command : null;
    }

    /** The text blocks of the bitmap, in reading order; each block's lines joined by "\n". */
    public List<String> recognize(Bitmap bitmap) {
        List<String> blocks = new ArrayList<>();
        if (operationalCommand() == null) return blocks;
        File png = null;
        try {
            png = File.createTempFile("ocr", ".png", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            String text = run(command, png.getPath(), "stdout", "-l", options.language);
            for (String block : text.replace("\f", "").split("\n\\s*\n")) {
                if (!block.trim().isEmpty()) blocks.add(block.trim());
            }
        } catch (IOException e) {
            android.util.Log.e("TextRecognizer", "Recognition failed", e);
        } finally {
            if (png != null) png.delete();
        }
        return blocks;
    }

    private static String run(String... cmd) throws IOException {
        Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(out);
        }
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
