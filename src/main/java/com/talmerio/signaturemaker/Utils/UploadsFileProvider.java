package com.talmerio.signaturemaker.Utils;

import androidx.core.content.FileProvider;

/** The FileProvider of "<package>.provider1" (cropped documents under the external cache's uploads/). */
public class UploadsFileProvider extends FileProvider {
}
