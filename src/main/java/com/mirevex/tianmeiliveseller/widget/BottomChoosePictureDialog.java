/*
 * Offers a full-width bottom sheet with camera, album and cancel entries. Views are inflated in
 * the constructor, so setCameraText and setAlbumText work before show. Camera and album only
 * forward to the Callback, which may be null, and leave the dialog open. Cancel only dismisses.
 */
package com.mirevex.tianmeiliveseller.widget;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;

public class BottomChoosePictureDialog extends Dialog implements View.OnClickListener {
    private Activity mContext;
    private TextView camera;
    private TextView album;
    private Callback callback;

    public BottomChoosePictureDialog(Activity context) {
        // Defaults to the bottom_city_selector_dialog style.
        this(context, R.style.bottom_city_selector_dialog);
    }

    public BottomChoosePictureDialog(Activity context, int theme) {
        super(context, theme);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_choose_picture_layout, null, false);
        camera = view.findViewById(R.id.camera);
        album = view.findViewById(R.id.album);
        camera.setOnClickListener(this);
        album.setOnClickListener(this);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        getWindow().setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Content width is set to the screen width in pixels; show() later reapplies width and
        // gravity on the window itself.
        setContentView(view, new ViewGroup.LayoutParams(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void show() {
        // Window attributes are set after super.show(), so they apply to the window as displayed.
        // Width becomes the default display's width, e.g. 1080 px on a 1080-wide screen.
        super.show();
        Window window = getWindow();
        Display d = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
    }


    public void setCameraText(String text) {
        camera.setText(text);
    }

    public void setAlbumText(String text) {
        album.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Cancel is matched by id, since init gave it this listener without keeping a field for
        // it.
        switch (v.getId()) {
            case R.id.camera:
                if (callback != null) {
                    callback.takePicture();
                }
                break;
            case R.id.album:
                if (callback != null) {
                    callback.chooseFromAlbum();
                }
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        /*
         * 拍照
         * */
        void takePicture();

        /*
         * 从相册选择
         * */
        void chooseFromAlbum();
    }
}
