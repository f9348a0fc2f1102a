/*
 * Measures disk use and video length. getFileOrFilesSize sums bytes recursively through sizeOf and
 * scales the total to the unit asked for. getLocalVideoDuration reads the duration metadata of a
 * media file.
 */
package com.mirevex.tianmeiliveseller.utils;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * Sizes of files and folders, and the length of a local video.
 */
public class FileSizeUtil {
    private static final int SIZETYPE_B = 1;
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * Size of the file or folder at filePath in the unit sizeType (1 B, 2 KB, 3 MB, 4 GB); 0 when
     * nothing is there.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = filePath == null ? 0 : sizeOf(new File(filePath));
        // Divides by powers of 1024: 1536 bytes at sizeType 2 gives 1.5, and sizeType 1 or any
        // unknown value returns plain bytes.
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024.0;
            case SIZETYPE_MB:
                return size / 1048576.0;
            case SIZETYPE_GB:
                return size / 1073741824.0;
            default:
                return size;
        }
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // Null means the path is not a listable folder: a plain file counts its length, and a
        // missing or unreadable path counts 0.
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Length of the video at path in milliseconds; 0 when it cannot be read.
     */
    public static long getLocalVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata value is a string of milliseconds; a missing key gives 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            // Unreadable paths and unparsable values both end up here and give 0.
            return 0;
        } finally {
            // release is always attempted and any error from it is ignored, so it cannot replace
            // the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
