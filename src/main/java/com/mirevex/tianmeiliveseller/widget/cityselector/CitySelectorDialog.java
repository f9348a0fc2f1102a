/*
 * Shows an AddressSelector as a bottom-anchored dialog and reports the chosen address. Every
 * constructor runs init, which builds the selector, installs its view and sizes the window. When
 * the selector closes with an AddressSelect, the dialog hands it to the registered listener, if
 * any, and dismisses itself. Each dismissal then calls the selector's unSubscribe.
 */
package com.mirevex.tianmeiliveseller.widget.cityselector;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.bean.cityselector.AddressSelect;

/**
 * 地址选择弹窗
 */
public class CitySelectorDialog extends Dialog {

    /**
     * Stays null until setOnAddressSelectedListener is called; in that case a finished selection
     * is dropped, but the dialog still closes.
     */
    OnAddressSelectedListener onAddressSelectedListener;
    private AddressSelector addressSelector;

    /**
     * Falls back to the bottom_city_selector_dialog theme when no theme is given.
     */
    public CitySelectorDialog(Context context) {
        super(context, R.style.bottom_city_selector_dialog);
        init(context);
    }

    public CitySelectorDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected CitySelectorDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        addressSelector = new AddressSelector(context);
        addressSelector.setOnCloseListener(new AddressSelector.onCloseListener() {
            @Override
            public void closeDialog(AddressSelect addressSelect) {
                if (onAddressSelectedListener != null)
                    onAddressSelectedListener.choseAddress(addressSelect);
                dismiss();
            }
        });

        setContentView(addressSelector.getView());


        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // The panel spans the full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is set to the screen width, so a screen 1080 px wide gives a panel 1080 px
        // tall.
        lp.height = context.getResources().getDisplayMetrics().widthPixels;
        w.setAttributes(lp);
        w.setGravity(Gravity.BOTTOM);

    }


    public interface OnAddressSelectedListener {
        void choseAddress(AddressSelect addressSelect);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        this.onAddressSelectedListener = onAddressSelectedListener;
    }

    /**
     * Forwards the preset to the selector; call it after construction, since init creates the
     * selector.
     */
    public void setAddressSelect(AddressSelect addressSelect) {
        addressSelector.setAddressSelect(addressSelect);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss on every close, including the one triggered by a completed
        // selection.
        if (addressSelector != null) {
            addressSelector.unSubscribe();
        }
    }
}
