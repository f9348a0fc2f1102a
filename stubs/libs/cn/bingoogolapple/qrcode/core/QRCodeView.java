// Stand-in for BGAQRCode (QRCodeView): the camera is a device, so the "frame" is a picture file (system property scan.frame); it is decoded with zxing core and the delegate gets the text read, or the camera error when there is no picture.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

public abstract class QRCodeView extends FrameLayout {

    /** Path of the picture that stands for the camera frame. */
    private static final String FRAME_PROPERTY = "scan.frame";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    private final Runnable spotTask = new Runnable() {
        @Override
        public void run() {
            if (!cameraOpen || !spotting || delegate == null) {
                return;
            }
            // One decode per start in this stub: a picture without a code gives no callback and no
            // retry, whereas BGAQRCode keeps reading camera frames until one decodes.
            String result = decodeFrame();
            if (result != null) {
                spotting = false;
                delegate.onScanQRCodeSuccess(result);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Opens the "camera": there must be a picture to read frames from. */
    public void startCamera() {
        String path = System.getProperty(FRAME_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            cameraOpen = false;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
    }

    /** Starts recognising: the frame is decoded once the main thread is free. */
    public void startSpotAndShowRect() {
        // No scan box is drawn here, unlike BGAQRCode's startSpotAndShowRect.
        spotting = true;
        handler.removeCallbacks(spotTask);
        handler.post(spotTask);
    }

    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
        handler.removeCallbacks(spotTask);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes the picture (QR code or barcode); null when nothing is found. */
    private String decodeFrame() {
        Bitmap bitmap = BitmapFactory.decodeFile(System.getProperty(FRAME_PROPERTY));
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        /**
         * This stub never calls it; BGAQRCode calls it from the camera preview's brightness.
         */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
