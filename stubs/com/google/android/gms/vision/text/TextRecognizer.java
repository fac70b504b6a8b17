// Stand-in for Mobile Vision's TextRecognizer: hands the frame to the recogniser engine.
package com.google.android.gms.vision.text;

import android.util.SparseArray;

import com.google.android.gms.internal.vision.n_2;
import com.google.android.gms.vision.Frame;

import java.util.List;

public class TextRecognizer {
    public final n_2 a;

    public TextRecognizer(n_2 engine) {
        this.a = engine;
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        if (frame.b == null) throw new IllegalArgumentException("No frame supplied.");
        List<String> texts = a.recognize(frame.b);
        for (int i = 0; i < texts.size(); i++) blocks.append(i, new TextBlock(texts.get(i)));
        return blocks;
    }
}
