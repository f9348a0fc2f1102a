/*
 * A transparent title bar, built as a vertical LinearLayout, that inflates its own layout and then
 * styles a back icon, back text, title, right text, right icon and bottom divider from XML
 * attributes. The constructor must inflate, then look up the child views, then apply the
 * attributes; views looked up any earlier would be null. Clicks on the four tappable children all
 * go to one onClick, which picks one of three optional listeners by view id. Setters let callers
 * change the title, the right text, the colours and the divider after construction.
 */
package com.mirevex.tianmeiliveseller.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.listener.TopbarRightImageListener;
import com.mirevex.tianmeiliveseller.listener.TopbarRightListener;

public class TopbarTransparentView extends LinearLayout implements View.OnClickListener {

    private ImageView backIconBtn;
    private TextView backText;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightIconBtn;
    private View bottomDivider;

    /**
     * Each of these listeners may stay null; onClick checks for null before each call, so a click
     * with no listener does nothing.
     */
    private TopbarClickListener listener;
    private TopbarRightListener rightListener;
    private TopbarRightImageListener rightImageListener;

    public TopbarTransparentView(Context context) {
        this(context, null);
    }

    public TopbarTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopbarTransparentView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);//1.设置垂直排列方式
        inflate(context, R.layout.layout_transparent_topbar, this);
        initView();
        //2.读取标题栏属性
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.TopbarViewStyle);
        // -1 means the attribute is unset, and the layout's own image stays.
        int backIconID = array.getResourceId(R.styleable.TopbarViewStyle_back_icon, -1);// 返回的图片资源ID
        int rightIconID = array.getResourceId(R.styleable.TopbarViewStyle_right_icon, -1);
        String leftBackText = array.getString(R.styleable.TopbarViewStyle_back_text);// 标题栏左侧按钮的文本
        String titleContent = array.getString(R.styleable.TopbarViewStyle_title_text);// 标题栏中间标题的内容
        String rightContent = array.getString(R.styleable.TopbarViewStyle_right_text);// 标题右侧按钮的文本
        int titleColor = array.getColor(R.styleable.TopbarViewStyle_title_text_color, getResources().getColor(R.color.black));// 标题字体的颜色

        int rightTextColor = array.getColor(R.styleable.TopbarViewStyle_right_text_color, getResources().getColor(R.color.color_f55082));// 右侧按钮文字颜色

        // Unless set in XML, the right icon stays as the layout has it and the bottom divider is
        // shown.
        boolean isHideRightIcon = array.getBoolean(R.styleable.TopbarViewStyle_hide_right_icon, false);
        boolean showBottomDivider = array.getBoolean(R.styleable.TopbarViewStyle_bottom_divider, true);// 默认显示底部分割线
        //3.标题栏右侧Icon是否显示
        if (isHideRightIcon) {
            // A view that is GONE takes no space, so this also frees the right icon's room in the
            // bar.
            rightIconBtn.setVisibility(View.GONE);
        }
        //4.标题栏左侧Icon
        if (backIconID != -1) {
            backIconBtn.setImageResource(backIconID);
        }
        //5.标题栏右侧Icon
        if (rightIconID != -1) {
            rightIconBtn.setImageResource(rightIconID);
        }

        //6.标题栏左侧按钮文本
        if (!TextUtils.isEmpty(leftBackText)) {
            backText.setText(leftBackText);
        }


        //7.标题栏的标题文本
        if (!TextUtils.isEmpty(titleContent)) {
            titleText.setText(titleContent);
            titleText.setTextColor(titleColor);
        }

        //8.标题栏右侧按钮的文本
        if (!TextUtils.isEmpty(rightContent)) {
            // The right text colour follows the same rule as the title colour: it is applied only
            // when the right text is non-empty.
            rightText.setText(rightContent);
            rightText.setTextColor(rightTextColor);
        }

        //9.标题栏底部横线是否显示
        bottomDivider.setVisibility(showBottomDivider ? View.VISIBLE
                : View.GONE);

        // All four targets share this view as their listener, so onClick must tell them apart by
        // id.
        backIconBtn.setOnClickListener(this);
        backText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightIconBtn.setOnClickListener(this);
        // The array is recycled only after the last attribute read; reading from it after this is
        // not allowed.
        array.recycle();
    }

    public void setListener(TopbarClickListener listener) {
        this.listener = listener;
    }

    public void setRightListener(TopbarRightListener rightListener) {
        this.rightListener = rightListener;
    }

    public void setRightImageListener(TopbarRightImageListener rightImageListener) {
        this.rightImageListener = rightImageListener;
    }

    private void initView() {
        backIconBtn = findViewById(R.id.back_icon_btn);
        backText = findViewById(R.id.left_back_text);
        titleText = findViewById(R.id.title_text);
        rightText = findViewById(R.id.right_text);
        rightIconBtn = findViewById(R.id.right_icon_btn);
        bottomDivider = findViewById(R.id.topbar_bottom_divider);
    }

    private void setBackResource(int id) {
        backIconBtn.setImageResource(id);
    }

    private void setRightResource(int id) {
        rightIconBtn.setImageResource(id);
    }

    /**
     * The String overload shows the text as given, while the int overload below passes a string
     * resource id to TextView.setText(int), which resolves it.
     */
    public void setTitleText(String textOrStrId) {
        titleText.setText(textOrStrId);
    }

    public void setRightText(String textOrStrId) {
        rightText.setText(textOrStrId);
    }

    public void setTitleText(int textOrStrId) {
        titleText.setText(textOrStrId);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setBottomDividerVisiable(boolean visiable) {
        bottomDivider.setVisibility(visiable ? VISIBLE : GONE);
    }

    /**
     * INVISIBLE keeps the back controls' space, so the title does not move, and disabling them
     * stops them from reacting to clicks.
     */
    public void setNoCanBack() {
        backIconBtn.setVisibility(View.INVISIBLE);
        backText.setVisibility(View.INVISIBLE);
        backIconBtn.setEnabled(false);
        backText.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        // The back icon and the back text both call onLeftClick with the clicked view; the right
        // text and the right icon each call their own listener with no arguments.
        int id = view.getId();
        if (id == R.id.back_icon_btn || id == R.id.left_back_text) {
            if (listener != null) {
                listener.onLeftClick(view);
            }
        } else if (id == R.id.right_text) {
            if (rightListener != null) {
                rightListener.rightOnClick();
            }
        } else if (id == R.id.right_icon_btn) {
            if (rightImageListener != null) {
                rightImageListener.rightImageOnClick();
            }
        }
    }
}
