package com.talmerio.signaturemaker.Utils;

import androidx.core.content.FileProvider;

/** The FileProvider of "<package>.provider2" (camera shots under the external cache's camera/). */
public class CameraFileProvider extends FileProvider {
}
