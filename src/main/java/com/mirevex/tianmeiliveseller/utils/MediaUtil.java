package com.mirevex.tianmeiliveseller.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 媒体工具类
 */
public class MediaUtil {


    /**
     * 根据Uri获取Image路径
     *
     * @param uri           请求地址
     * @return 放回Uri对应图片路径
     */
    public static String getImagePathByUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }

        // A file Uri already carries the path. Other schemes are looked up through the MediaStore
        // DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        } else {
            Cursor cursor = null;
            try {
                String column = MediaStore.Images.Media.DATA;
                String[] columns = {column};
                cursor = MediaStore.Images.Media.query(context.getContentResolver(), uri, columns, null, null);
                if (cursor == null)
                    return null;
                //Cursor 开头的position = -1 久需调用 moveToNext
                cursor.moveToNext();
                // Returns null when the query yields no rows, when the cursor is null, or when any
                // runtime exception is thrown. The cursor is always closed in finally.
                int count = cursor.getCount();

                if (count == 0)
                    return null;
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return null;
            } catch (RuntimeException e){
                e.printStackTrace();
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * 根据文件路径 获取Uri 适用 7.0
     * FileProvider 将原始的file uri 转换为content uri
     *
     * @param context 上下文对象
     * @param file    目标文件
     * @return 放回对应文件Uri
     */
    public static Uri getUriByPath(Context context, File file) {
        // From API 24, file Uris can no longer be shared, so a content Uri is built. The authority
        // must match a FileProvider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(context, "com.mirevex.tianmeiliveseller.fileprovider"
                        , file) : Uri.fromFile(file);
    }

    /**
     * 获取 视频缩略图
     *
     * @param videoPath 视频文件路径
     * @param width     图片宽度
     * @param height    图片高度
     * @param kind      图片类别 {@link MediaStore.Video.Thumbnails#MICRO_KIND } or {@link  MediaStore.Video.Thumbnails#MINI_KIND}
     * @return 放回文件 Bitmap 对象
     */
    public static Bitmap getVideoThumbnailBitmap(String videoPath, int width, int height,
                                                 int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // Returns null when no frame can be read. OPTIONS_RECYCLE_INPUT recycles the full-size
        // frame once the scaled copy exists.
        if (bitmap != null)
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

        return bitmap;
    }

    /**
     * 获取 视频缩略图
     *
     * @param videoPath 视频文件路径
     * @param width     图片宽度
     * @param height    图片高度
     * @param kind      图片类别 {@link MediaStore.Video.Thumbnails#MICRO_KIND } or {@link  MediaStore.Video.Thumbnails#MINI_KIND}
     * @return 放回文件 byte[] 对象
     */
    public static byte[] getVideoThumbnailByte(String videoPath, int width, int height,
                                               int kind) {
        Bitmap bitmap = getVideoThumbnailBitmap(videoPath, width, height, kind);


        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // A path that yields no frame gives an empty array. PNG is lossless, so the quality value
        // 100 is ignored.
        if (bitmap != null)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

        return output.toByteArray();

    }

    /**
     * 将Bitmap 转化为 ByteArray
     *
     * @param bitmap 待转换的Bitmap bitmap
     * @param flag   未使用
     * @return 放回byte数组
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean flag) {
        // flag is never read.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
