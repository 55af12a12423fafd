// Stand-in for the libGDX engine: Files.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
    /** internal(path): a file of the app's assets. */
    FileHandle internal(String path);
}
