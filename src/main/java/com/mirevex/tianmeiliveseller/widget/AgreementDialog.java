/*
 * Shows a fixed-size, centered consent dialog whose body text carries two tappable agreement
 * titles, plus separate agreement, agree and refuse views. The constructor sizes the window and
 * then builds the view. initView wires every clickable view to this dialog's onClick and styles
 * the body text. The tappable titles and the separate views all report through the one listener
 * set with setListener. Agree and refuse close the dialog after notifying, while the agreement
 * entries leave it open.
 */
package com.mirevex.tianmeiliveseller.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.utils.DensityUtils;

public class AgreementDialog extends Dialog implements android.view.View.OnClickListener {

    private Context context;
    private TextView contentText;
    private TextView tvUserAgreement, tvPrivacyAgreement, tvIKnow, tvRefused;
    /**
     * Null until setListener is called, and every callback site checks for null, so taps before
     * then only dismiss, for agree and refuse, or do nothing.
     */
    private AgreementDialogClickListener listener;

    public AgreementDialog(Context context) {
        super(context);
        this.context = context;
        // Must run before setContentView in initView, because a window feature cannot be requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window mWindow = getWindow();
        if (mWindow != null) {
            // Zero decor padding and a transparent decor background let the inflated layout's own
            // background define the visible shape.
            mWindow.getDecorView().setPadding(0, 0, 0, 0);
            mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            mWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            // Width and height are both fixed, 300 by 250 passed through DensityUtils.dp2px, so
            // the window does not size itself to its content.
            lp.width = DensityUtils.dp2px(context, 300);
            lp.height = DensityUtils.dp2px(context, 250);
            mWindow.setAttributes(lp);
        }
        initView();
    }

    private void initView() {
        // Inflated without a parent and then installed as the whole content view; tv_agree is the
        // view held as tvIKnow.
        View view = View.inflate(context, R.layout.dialog_agreement_layout, null);
        tvUserAgreement = view.findViewById(R.id.tv_user_agreement);
        tvPrivacyAgreement = view.findViewById(R.id.tv_privacy_agreement);
        tvIKnow = view.findViewById(R.id.tv_agree);
        tvRefused = view.findViewById(R.id.tv_refused);
        contentText = view.findViewById(R.id.content_text);
        // All four views share this dialog as their listener, and onClick tells them apart by view
        // id.
        tvUserAgreement.setOnClickListener(this);
        tvPrivacyAgreement.setOnClickListener(this);
        tvIKnow.setOnClickListener(this);
        tvRefused.setOnClickListener(this);
        initContentTextView();
        setContentView(view);
    }

    private void initContentTextView() {
        String text = "欢迎使用星河优选App!我们依据最新的法律，向你说明星河优选的《隐私政策》及《用户协议》，特向您推荐本提示。请您阅读并充分理解相关条款。";
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(text);

        // Laid over the first bracketed title, the privacy policy. It forwards to the same callback
        // as the separate tv_privacy_agreement view.
        ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(listener != null){
                    listener.privacyAgreementClick();
                }
            }

            // Skips the superclass call, so only the underline is removed and the default link
            // colour is never applied; the pink comes from the ForegroundColorSpan set on the same
            // range.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan userAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(listener != null){
                    listener.userAgreementClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // Character ranges of the two bracketed agreement titles in the text above
        spannable.setSpan(privacyPolicyClick, 31, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Offsets count chars of the string: 《 sits at index 31 and 》 at 36, so the exclusive end
        // 37 includes both brackets; 《用户协议》 runs from 38 to 43, end 44. Editing any text before
        // these titles shifts them, so the numbers must be recounted.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FA3473")), 31, 37,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(userAgreementClick, 38, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FA3473")), 38, 44,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(spannable);
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpans.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(spannable);
        // A transparent highlight hides the background tint the TextView would otherwise draw over
        // a pressed span.
        contentText.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
    }

    public void setListener(AgreementDialogClickListener listener) {
        this.listener = listener;
    }

    public interface AgreementDialogClickListener{
        void userAgreementClick();
        void privacyAgreementClick();
        void agreeClick();
        void refusedClick();
    }

    /**
     * Agreement-title views only notify. Agree and refuse notify first and then dismiss, so the
     * listener runs while the dialog is still showing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_user_agreement:
                if(listener != null){
                    listener.userAgreementClick();
                }
                break;
            case R.id.tv_privacy_agreement:
                if(listener != null){
                    listener.privacyAgreementClick();
                }
                break;
            case R.id.tv_agree:
                if(listener != null){
                    listener.agreeClick();
                }
                dismiss();
                break;
            case R.id.tv_refused:
                if(listener != null){
                    listener.refusedClick();
                }
                dismiss();
                break;

        }

    }
}
