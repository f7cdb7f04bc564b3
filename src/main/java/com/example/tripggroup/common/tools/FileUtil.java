/*
 * Tells whether a file or folder exists at the given path.
 */
package com.example.tripggroup.common.tools;

import java.io.File;

public class FileUtil {

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }
}
