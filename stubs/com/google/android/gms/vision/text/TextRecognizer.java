// Stand-in for Mobile Vision's TextRecognizer: hands the frame to the recogniser engine.
package com.google.android.gms.vision.text;

import android.util.SparseArray;

import com.google.android.gms.internal.vision.NativeTextRecognizer;
import com.google.android.gms.vision.Frame;

import java.util.List;

public class TextRecognizer {
    public final NativeTextRecognizer engine;

    public TextRecognizer(NativeTextRecognizer engine) {
        this.engine = engine;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        if (frame.bitmap == null) throw new IllegalArgumentException("No frame supplied.");
        List<String> texts = engine.recognize(frame.bitmap);
        for (int i = 0; i < texts.size(); i++) blocks.append(i, new TextBlock(texts.get(i)));
        return blocks;
    }
}
