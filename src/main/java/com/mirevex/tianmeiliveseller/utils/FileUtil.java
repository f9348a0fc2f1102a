/*
 * Writes a byte array to a named file, making its folder first; an existing file with that name is
 * overwritten.
 */
package com.mirevex.tianmeiliveseller.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Writes bytes to dir/fileName (creating dir) and returns the file; null when it cannot be
     * written.
     */
    public static File byte2File(byte[] bytes, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        // The stream is closed whether or not the write succeeds; a folder that could not be made
        // shows up here as an IOException, which gives null.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
