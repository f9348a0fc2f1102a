/*
 * Deletes a path depth-first: each folder's children go before the folder itself.
 */
package com.mirevex.tianmeiliveseller.utils;

import java.io.File;

/**
 * Deletes a file, or a folder with everything in it.
 */
public class DeleteFileUtil {

    public static void delete(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        // listFiles is null for a plain file or an unreadable path, so those go straight to
        // delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Runs after the children because a folder with anything left in it cannot be deleted; a
        // failed delete is not reported.
        file.delete();
    }
}
