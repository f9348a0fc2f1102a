/*
 * Builds a full-screen confirm/cancel tip dialog from the pop_common_tips layout and shows it as a
 * PopupWindow over an Activity's decor view. The constructor inflates the layout once and keeps
 * the title, content, button and divider views, so every setter can be called before or after
 * show(). Button taps are forwarded to whatever CommonPopupWindowClick is set at tap time. Neither
 * button closes the window, so the callback must call dismiss() itself.
 */
package com.mirevex.tianmeiliveseller.popupwindow;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;

public class CommonTipsPopupWindow {

    private Activity mContext;
    private PopupWindow popupWindow;
    private CommonPopupWindowClick commonPopupWindowClick;

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private View line;

    public CommonTipsPopupWindow(Activity mContext) {
        this.mContext = mContext;
        // Inflated with no parent, so the root's own layout_* attributes are not applied; the
        // PopupWindow below sizes the view to MATCH_PARENT in both directions instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_common_tips, null);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        line = view.findViewById(R.id.line);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener field is read when the button is clicked, not when it is bound, so
                // setCommonPopupWindowClick may be called after construction; with none set, a tap
                // does nothing.
                if (commonPopupWindowClick != null)
                    commonPopupWindowClick.onConfirmClick();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (commonPopupWindowClick != null)
                    commonPopupWindowClick.onCancelClick();
            }
        });

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    //显示PopupWindow
    public void show() {
        if (popupWindow != null) {
            // The popup is anchored to the decor view, and showAsDropDown places it below the
            // anchor's bottom edge. Before Android N, a y offset of minus the decor view's height
            // lifts it to the anchor's top; from N onward no offset is passed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                popupWindow.showAsDropDown(mContext.getWindow().getDecorView(), 0, -mContext.getWindow().getDecorView().getHeight());
            else
                popupWindow.showAsDropDown(mContext.getWindow().getDecorView(), 0, 0);
        }
    }

    public void setCommonPopupWindowClick(CommonPopupWindowClick commonPopupWindowClick) {
        this.commonPopupWindowClick = commonPopupWindowClick;
    }

    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    public void setContentGravity(int gravity) {
        tv_content.setGravity(gravity);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setTitleColor(int color) {
        tv_title.setTextColor(color);
    }

    public void setContentText(String contentText) {
        tv_content.setText(contentText);
    }

    public void setContentColor(int color) {
        tv_content.setTextColor(color);
    }

    public void setConfirmText(String confirmText) {
        tv_confirm.setText(confirmText);
    }

    public void setConfirmColor(int color) {
        tv_confirm.setTextColor(color);
    }

    public void setCancelText(String cancelText) {
        tv_cancel.setText(cancelText);
    }

    public void setCancelColor(int color) {
        tv_cancel.setTextColor(color);
    }

    /**
     * Hides the cancel button together with its divider line, leaving confirm as the only action.
     */
    public void setCancelButtonGone(){
        tv_cancel.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
    }

    public interface CommonPopupWindowClick {
        void onConfirmClick();

        void onCancelClick();
    }
}
