/*
 * Streams a file as a request body in 2048-byte chunks. After each chunk reaches the sink, it
 * posts a progress percentage to the main thread through UploadCallbacks. The percentage is tagged
 * with a file id, so one listener can tell several uploads apart. contentLength reports the file
 * size, which lets OkHttp send a fixed length that matches the bytes writeTo produces.
 */
package com.mirevex.tianmeiliveseller.http.customRequestBody;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    private File mFile;
    private static final int DEFAULT_BUFFER_SIZE = 2048;
    private String mPath;
    private UploadCallbacks mListener;
    private boolean mIsSecond;//是否已写入过
    private long id;//文件的Id

    public ProgressRequestBody(long fileId, File mFile, UploadCallbacks mListener) {
        this.id = fileId;
        this.mFile = mFile;
        this.mListener = mListener;
    }

    /**
     * The id stays 0 with this constructor, so every progress callback from this body reports id
     * 0.
     */
    public ProgressRequestBody(File mFile, UploadCallbacks mListener) {
        this.mFile = mFile;
        this.mListener = mListener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;
        try {
            int read;
            // The main looper's Handler makes the callbacks run on the UI thread, whichever thread
            // is writing the body.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // A new updater is posted for every chunk, carrying the count so far, so the main
                // thread sees the updates in order even if they arrive late.
                handler.post(new ProgressUpdater(uploaded, fileLength));
            }
        } finally {
            in.close();
        }
        mIsSecond = true;
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            if (null != mListener) {
                // Multiplying by 100 before dividing keeps integer precision; for example, 1024 of
                // 4096 bytes gives 102400 / 4096 = 25.
                mListener.onProgressUpdate((int) ((100 * mUploaded) / mTotal),id);
            }
        }
    }

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage,long id);
    }
}
