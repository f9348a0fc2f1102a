// Stand-in for EasyPhotos (album/camera screen): the album answers the newest picture files of the device's
// Pictures and DCIM folders (at most the asked count); the camera writes a new JPEG into DCIM/Camera and answers it.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "easyphotos_camera";
    public static final String EXTRA_COUNT = "easyphotos_count";

    private static final List<String> PICTURE_TYPES = Arrays.asList("jpg", "jpeg", "png", "webp", "gif", "bmp");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Answers at once, without showing a screen or waiting for a choice; the library's
        // activity shows an album grid for the user to pick from.
        ArrayList<Photo> photos = new ArrayList<>();
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            // Draws a picture itself instead of starting the device camera, as the library does.
            File shot = takePicture();
            if (shot != null) {
                photos.add(new Photo(shot.getAbsolutePath()));
            }
        } else {
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            for (File file : albumFiles()) {
                if (photos.size() >= count) {
                    break;
                }
                photos.add(new Photo(file.getAbsolutePath()));
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /** Picture files of Pictures and DCIM (with their sub-folders), newest first. */
    private List<File> albumFiles() {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        files.sort((a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : a.getName().compareTo(b.getName()));
        return files;
    }

    private void collect(File dir, List<File> into) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, into);
            } else {
                String name = child.getName();
                String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
                if (PICTURE_TYPES.contains(type) && child.length() > 0) {
                    into.add(child);
                }
            }
        }
    }

    /** The camera's shot: a 1280x960 frame with the time on it, saved as JPEG in DCIM/Camera. */
    private File takePicture() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        long now = System.currentTimeMillis();
        File file = new File(dir, "IMG_" + now + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(70, 110, 160));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(64);
        canvas.drawText(String.valueOf(now), 80, 480, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return file;
    }
}
