/*
 * Lets a seller view and edit their profile. setMoreAction asks the presenter for the user
 * details, and setUserInfo fills the fields and keeps that object as the baseline for comparisons.
 * Edits collect in paramMap, and the top bar's right button sends the map through
 * mPresenter.saveInfo. A new portrait goes from the picture dialog through a permission check to
 * the album or camera, then to a square crop; the cropped file is uploaded and the returned URL
 * joins paramMap. After a successful save the presenter is asked for store info, and any
 * UserBaseInfo passed to getSuccessful is cached as JSON through Persist. Sex, birthday and real
 * name are locked once the loaded details carry an ID number.
 */
package com.mirevex.tianmeiliveseller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.mirevex.tianmeiliveseller.R;
import com.mirevex.tianmeiliveseller.base.BaseMvpActivity;
import com.mirevex.tianmeiliveseller.bean.UploadInfo;
import com.mirevex.tianmeiliveseller.bean.user.UserBaseInfo;
import com.mirevex.tianmeiliveseller.bean.user.UserDetailInfo;
import com.mirevex.tianmeiliveseller.contract.ModifyUserInfoContract;
import com.mirevex.tianmeiliveseller.listener.TopbarClickListener;
import com.mirevex.tianmeiliveseller.listener.TopbarRightListener;
import com.mirevex.tianmeiliveseller.presenter.ModifyUserInfoPresenter;
import com.mirevex.tianmeiliveseller.utils.EToastUtil;
import com.mirevex.tianmeiliveseller.utils.ImageLoader;
import com.mirevex.tianmeiliveseller.utils.Kits;
import com.mirevex.tianmeiliveseller.utils.MediaUtil;
import com.mirevex.tianmeiliveseller.utils.Persist;
import com.mirevex.tianmeiliveseller.utils.StringUtils;
import com.mirevex.tianmeiliveseller.widget.BottomChoosePictureDialog;
import com.mirevex.tianmeiliveseller.widget.TopbarTransparentView;
import com.mirevex.tianmeiliveseller.widget.photo.impl.SelectSinglePhotoImpl;
import com.mirevex.tianmeiliveseller.widget.photo.inter.ISelectSinglePhoto;
import com.mirevex.tianmeiliveseller.widget.photo.options.CropOptions;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the contract's view for the presenter and as the click and focus listener for its own
 * rows.
 */
public class ModifyUserInfoActivity extends BaseMvpActivity<ModifyUserInfoPresenter> implements ModifyUserInfoContract.View, View.OnClickListener, OnKeyboardListener,View.OnFocusChangeListener {
    private TopbarTransparentView topbarView;
    private View portraitLayout;
    private View nicknameLayout;
    private View birthdayLayout;
    private View trueNameLayout;
    private View idCardLayout;
    private View emailLayout;
    private View phoneLayout;
    private ImageView portraitImage;
    private EditText nickNameText;
    private TextView birthdayText;
    private TextView trueNameText;
    private TextView idCardText;
    private EditText emailText;
    private TextView phoneText;
    private EditText etIntroduction;
    private BottomChoosePictureDialog bottomChoosePictureDialog;
    private BottomChoosePictureDialog bottomChooseSexDialog;
    private RequestOptions options;
    private TimePickerView pvBirthday;

    /**
     * Built and bound to this activity in initData. Album, camera and crop requests go through it,
     * and their results come back in onActivityResult under its request codes.
     */
    private ISelectSinglePhoto photoSelector;

    /**
     * The file the camera writes to. pickFromCapture makes a new one for each capture, and the
     * capture result is only used if this file exists.
     */
    private File captureFile;
    /**
     * Output target for the current crop, set in crop(). The crop result shows and uploads this
     * file and ignores the returned Intent.
     */
    private File cropFile;

    /**
     * Details last passed to setUserInfo. Saving compares the fields against them. While this is
     * null, the save button and the sex, birthday and real-name rows return early.
     */
    private UserDetailInfo userInfo;
    /**
     * Holds changed fields under server keys ("userName", "email", "realName", "Introduce", "sex",
     * "birthday", "headThumb"). Only the sex dialog removes its entry, when the loaded sex is picked
     * again, so a value put by the portrait upload is sent again with every later save.
     */
    private Map<String, Object> paramMap = new HashMap<>();
    private TextView tvSex;
    /**
     * Character cap for the introduction, checked by the watcher in initTextChange.
     */
    public int mMaxNum = 300;
    /**
     * These two flags follow the focus of the email and introduction fields through onFocusChange.
     */
    private boolean isEmailTextFocus=false;
    private boolean isIntroductionFocus=false;
    @Override
    protected void prepareAction() {
        super.prepareAction();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ModifyUserInfoPresenter();
    }

    @Override
    protected void initView() {
        topbarView = findViewById(R.id.topbar_layout);
        portraitLayout = findViewById(R.id.user_info_portrait_layout);
        nicknameLayout = findViewById(R.id.user_info_nickname_layout);
        birthdayLayout = findViewById(R.id.user_info_birthday_layout);
        trueNameLayout = findViewById(R.id.user_info_truename_layout);
        idCardLayout = findViewById(R.id.user_info_idcard_layout);
        emailLayout = findViewById(R.id.user_info_email_layout);
        phoneLayout = findViewById(R.id.user_info_phone_layout);
        portraitImage = findViewById(R.id.user_info_portrait_image);
        nickNameText = findViewById(R.id.user_info_nickname_text);
        birthdayText = findViewById(R.id.user_info_birthday_text);
        trueNameText = findViewById(R.id.user_info_truename_text);
        idCardText = findViewById(R.id.user_info_idcard_text);
        emailText = findViewById(R.id.user_info_email_text);
        phoneText = findViewById(R.id.user_info_phone_text);
        etIntroduction = findViewById(R.id.user_info_introduction_text);
        tvSex = findViewById(R.id.tv_sex);
        initTextChange();

    }

    @Override
    protected void initData() {
        super.initData();
        photoSelector = new SelectSinglePhotoImpl();
        photoSelector.from(this);
        options = ImageLoader.getInstance().getDefaultPortraitOptions();
        initCustomTimePicker();
    }

    @Override
    protected void setListener() {
        super.setListener();
        topbarView.setListener(new TopbarClickListener() {
            @Override
            public void onLeftClick(View v) {
                // The back button closes the screen without saving.
                finish();
            }
        });
        topbarView.setRightListener(new TopbarRightListener() {
            @Override
            public void rightOnClick() {
                // With no loaded details there is nothing to compare against, so the tap is
                // ignored.
                if (userInfo == null) {
                    return;
                }
                // The trimmed nickname is required. It is queued only if it differs from the
                // loaded name: a loaded "Ann" with " Ann " typed queues nothing.
                String nickName = nickNameText.getText().toString().trim();
                if (StringUtils.isEmpty(nickName)) {
                    EToastUtil.toastShortMessage(getContext(), "昵称不能为空");
                    return;
                }
                if (!userInfo.getUserName().equals(nickName)) {
                    paramMap.put("userName", nickName);
                }
                // A changed email must pass the format check, but a cleared field skips the check
                // and is still queued.
                String email = emailText.getText().toString().trim();
                if (!email.equals(userInfo.getEmail())) {
                    if (!StringUtils.isEmpty(email)) {
                        if (!Kits.Regular.isEmail(email)) {
                            EToastUtil.toastShortMessage(getContext(), "请输入正确的格式邮箱账号");
                            return;
                        }
                    }
                    paramMap.put("email", email);
                }
                // Real name and introduction are queued only when their trimmed text differs from
                // the loaded value.
                String trueName = trueNameText.getText().toString().trim();
                if (!trueName.equals(userInfo.getRealName())) {
                    paramMap.put("realName", trueName);
                }
                String introduction = etIntroduction.getText().toString().trim();
                if (!introduction.equals(userInfo.getIntroduce())) {
                    paramMap.put("Introduce", introduction);
                }
                // The whole map is sent, so birthday, sex and headThumb entries from earlier picks
                // go out together with the text fields.
                mPresenter.saveInfo(paramMap);
            }
        });
        // Rows and fields route to onClick. Focus changes on the email and introduction fields go
        // to onFocusChange.
        portraitLayout.setOnClickListener(this);
        birthdayLayout.setOnClickListener(this);
        trueNameText.setOnClickListener(this);
        emailText.setOnClickListener(this);
        etIntroduction.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        emailText.setOnFocusChangeListener(this);
        etIntroduction.setOnFocusChangeListener(this);
        nicknameLayout.setOnClickListener(this);
        trueNameLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        findViewById(R.id.user_info_sex_layout).setOnClickListener(this);

    }

    @Override
    protected void setMoreAction() {
        super.setMoreAction();
        // Requests the user details. Saving and the locked-field checks depend on their arrival in
        // setUserInfo.
        mPresenter.getUserInfo();
    }

    @Override
    public void onShowError(int errorType, String errorInfo) {
        // Errors are logged under the "ModifyError" tag and shown to the user as a toast.
        Log.d("ModifyError","error==="+errorInfo);
        EToastUtil.toastShortMessage(getContext(), errorInfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_portrait_layout:
                showChoosePictureDialog();
                break;
            // Sex, birthday and real name share a guard. Nothing happens before the details load,
            // and a non-empty ID number blocks the edit with a toast saying the account is already
            // verified.
            case R.id.user_info_sex_layout:case R.id.tv_sex:
                if (userInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(userInfo.getIdNumber())) {
                    EToastUtil.toastShortMessage(getContext(), "已实名认证，不能修改");
                    return;
                }
                showChooseSexDialog();
                break;
            case R.id.user_info_birthday_layout:
                if (userInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(userInfo.getIdNumber())) {
                    EToastUtil.toastShortMessage(getContext(), "已实名认证，不能修改");
                    return;
                }
                pvBirthday.show();
                break;
            // Makes the nickname field focusable, focuses it and asks the input method to show the
            // keyboard. If there is no InputMethodManager, only the keyboard step is skipped.
            case R.id.user_info_nickname_layout:
                nickNameText.setFocusable(true);
                nickNameText.setFocusableInTouchMode(true);
                nickNameText.requestFocus();
                InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(systemService != null) {
                    systemService.showSoftInput(nickNameText, 0);
                }
                break;
            // Works like the nickname row, but only after the same verification guard as sex and
            // birthday.
            case R.id.user_info_truename_layout:
            case R.id.user_info_truename_text:
                if (userInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(userInfo.getIdNumber())) {
                    EToastUtil.toastShortMessage(getContext(), "已实名认证，不能修改");
                    return;
                }
                trueNameText.setFocusable(true);
                trueNameText.setFocusableInTouchMode(true);
                trueNameText.requestFocus();
                InputMethodManager systemService1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(systemService1 != null) {
                    systemService1.showSoftInput(trueNameText, 0);
                }
                break;
            // The email row has no verification guard and simply focuses the field and opens the
            // keyboard.
            case R.id.user_info_email_layout:
                emailText.setFocusable(true);
                emailText.setFocusableInTouchMode(true);
                emailText.requestFocus();
                InputMethodManager systemService2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(systemService2 != null) {
                    systemService2.showSoftInput(emailText, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a picker with only the year, month and day wheels, limited to 1 January 1960 through
     * today and opening on today. Calendar months are zero-based, so set(1960, 0, 1) means
     * January.
     */
    private void initCustomTimePicker() {
        final Calendar toDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1960, 0, 1);
        endDate.set(toDate.get(Calendar.YEAR), toDate.get(Calendar.MONTH), toDate.get(Calendar.DATE));
        pvBirthday = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date goes to both the label and paramMap as a Kits.Date.getYmd
                // string. It is not compared with the loaded birthday, so picking the same date
                // again still queues it.
                birthdayText.setText(Kits.Date.getYmd(date.getTime()));
                paramMap.put("birthday", Kits.Date.getYmd(date.getTime()));
            }
        }).setDate(toDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish calls returnData,
                        // which fires onTimeSelect, and then dismisses. Cancel only dismisses, so
                        // nothing is queued.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvBirthday.returnData();
                                pvBirthday.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvBirthday.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(3.2f)
                .setItemVisibleCount(4)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.color_ee))
                .setDecorView(null)
                .build();
    }

    private void showChoosePictureDialog() {
        // The dialog is created once, but its callback is set again on every show. Both choices
        // dismiss the dialog and hand off to the permission dispatcher.
        if (bottomChoosePictureDialog == null) {
            bottomChoosePictureDialog = new BottomChoosePictureDialog(this);
        }
        bottomChoosePictureDialog.setCallback(new BottomChoosePictureDialog.Callback() {
            @Override
            public void takePicture() {
                ModifyUserInfoActivityPermissionsDispatcher.pickFromCaptureWithPermissionCheck(ModifyUserInfoActivity.this);
                bottomChoosePictureDialog.dismiss();
            }

            @Override
            public void chooseFromAlbum() {
                ModifyUserInfoActivityPermissionsDispatcher.pickFromAlbumWithPermissionCheck(ModifyUserInfoActivity.this);
                bottomChoosePictureDialog.dismiss();
            }
        });
        bottomChoosePictureDialog.show();
    }

    /**
     * Reached through the permission dispatcher once storage permission is held.
     */
    public void pickFromAlbum() {
        photoSelector.pickFromAlbum();
    }

    public void pickFromCapture() {
        // Names the camera file after the current time in milliseconds, in the app's external
        // Pictures directory. The file is kept in captureFile so onActivityResult can find it.
        captureFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        photoSelector.pickFromCapture(captureFile);
    }

    @Override
    public void setUserInfo(UserDetailInfo userInfo) {
        // A null argument changes nothing and keeps the previous baseline.
        if (userInfo != null) {
            this.userInfo=userInfo;
            ImageLoader.getInstance().display(userInfo.getHeadThumb(), portraitImage, options);
            nickNameText.setText(userInfo.getUserName());
            // Sex 1 shows 男 and 2 shows 女. Any other value leaves the label as the layout set it.
            if(userInfo.getSex()==1 ){
                tvSex.setText("男");
            }else if(userInfo.getSex()==2){
                tvSex.setText("女");
            }
            if (!TextUtils.isEmpty(userInfo.getBirthday())) {
                birthdayText.setText(userInfo.getBirthday());
            }
            if (userInfo.getRealName() != null) {
                trueNameText.setText(userInfo.getRealName().trim());
            }
            // A non-empty ID number is shown and disables the real-name field. The same condition
            // below removes the compound drawables from sex, birthday and real name, matching the
            // guards in onClick.
            if (!TextUtils.isEmpty(userInfo.getIdNumber())) {
                idCardText.setText(userInfo.getIdNumber());
                trueNameText.setEnabled(false);
            }else {
                trueNameText.setEnabled(true);
            }
            // The email field's compound drawables are removed only when an email exists.
            if (!StringUtils.isEmpty(userInfo.getEmail())) {
                emailText.setCompoundDrawables(null,null,null,null);
                emailText.setCompoundDrawablePadding(0);
                emailText.setText(userInfo.getEmail());
            }
            phoneText.setText(userInfo.getPhone());
            if (!StringUtils.isEmpty(userInfo.getIntroduce())) {
                etIntroduction.setText(userInfo.getIntroduce());
            }
            if (!TextUtils.isEmpty(this.userInfo.getIdNumber())) {
                tvSex.setCompoundDrawables(null,null,null,null);
                birthdayText.setCompoundDrawables(null,null,null,null);
                trueNameText.setCompoundDrawables(null,null,null,null);
            }
        }
    }

    @Override
    public void uploadPortraitSuccess(UploadInfo result) {
        if (result != null) {
            // The uploaded URL is shown at once, but it reaches the server only with the next
            // save.
            String url = result.getUrl();
            paramMap.put("headThumb", url);
            ImageLoader.getInstance().display(url, portraitImage, options);
        }
    }

    @Override
    public void saveSuccess() {
        EToastUtil.toastShortMessage(getContext(), "修改成功");
        // After the toast, the presenter is asked for store info.
        mPresenter.getStoreInfo();
    }

    @Override
    public void saveFail(String msg) {
        EToastUtil.toastShortMessage(getContext(), msg);
    }

    @Override
    public void getSuccessful(UserBaseInfo userInfo) {
        // Caches the base info as a JSON string made by Gson.
        Persist.setUserBaseInfo(new Gson().toJson(userInfo));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher so it can run the pick that was waiting for the
        // permission.
        ModifyUserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == SelectSinglePhotoImpl.REQUEST_PICK_FROM_ALBUM) {
                // An album result without a URI ends the flow.
                Uri uri = data.getData();
                if (uri == null) {
                    return;
                }

                crop(uri);
            } else if (requestCode == SelectSinglePhotoImpl.REQUEST_PICK_FROM_CAPTURE) {
                // The capture is read back from captureFile and turned into a Uri for cropping. A
                // missing file ends the flow.
                if (captureFile == null || !captureFile.exists()) {
                    return;
                }

                crop(MediaUtil.getUriByPath(this, captureFile));
            } else if (requestCode == SelectSinglePhotoImpl.REQUEST_CROP) {
                Log.d("ModifyError","is REQUEST_CROP");
                // Shows the local cropped file first, then uploads it. The URL from
                // uploadPortraitSuccess then replaces that preview.
                ImageLoader.getInstance().display(cropFile, portraitImage, options);
                mPresenter.uploadPortrait(cropFile);
            }
        }
    }

    private void crop(Uri uri) {
        // Each crop writes a new file named by milliseconds. The crop is fixed at a 1:1 aspect
        // ratio with 300 by 300 output.
        cropFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        CropOptions options = new CropOptions.Builder()
                .setAspectX(1).setAspectY(1)
                .setOutputX(300).setOutputY(300)
                .setOutputUri(Uri.fromFile(cropFile))
                .build();
        photoSelector.crop(uri, options);
    }
    private void initTextChange() {
        // onTextChanged keeps the latest text. When it runs past mMaxNum, afterTextChanged shows a
        // toast, deletes the character just before the selection end, sets the text back and moves
        // the cursor to the old selection end.
        etIntroduction.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = etIntroduction.getSelectionStart();
                selectionEnd = etIntroduction.getSelectionEnd();

                if (wordNum.length() > mMaxNum) {
                    EToastUtil.toastShortMessage(getContext(), "最多输入225字");
                    // 删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etIntroduction.setText(s);
                    etIntroduction.setSelection(tempSelection);
                }
            }
        });
    }


   /**
    * OnKeyboardListener requires this method, and it does nothing here.
    */
   @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

    }

    @Override
    public Context getContext() {
        // Returns this activity, which supplies the Context for toasts and the contract's view.
        return this;
    }

    private void showChooseSexDialog() {
        // Reuses the picture dialog with its camera button labelled 女 and its album button
        // labelled 男, so takePicture queues 2 and chooseFromAlbum queues 1. The callback is set
        // only when the dialog is first created.
        if (bottomChooseSexDialog == null) {
            bottomChooseSexDialog = new BottomChoosePictureDialog(this);
            bottomChooseSexDialog.setCameraText("女");
            bottomChooseSexDialog.setAlbumText("男");
            bottomChooseSexDialog.setCallback(new BottomChoosePictureDialog.Callback() {
                @Override
                public void takePicture() {
                    // The value is queued only when it differs from the loaded sex, else an earlier
                    // pick is dropped. The label updates either way.
                    if(userInfo.getSex()!=2){
                        paramMap.put("sex",2);
                    }else{
                        paramMap.remove("sex");
                    }
                    tvSex.setText("女");
                    bottomChooseSexDialog.dismiss();
                }

                @Override
                public void chooseFromAlbum() {
                    if(userInfo.getSex()!=1){
                        paramMap.put("sex",1);
                    }else{
                        paramMap.remove("sex");
                    }
                    tvSex.setText("男");
                    bottomChooseSexDialog.dismiss();
                }
            });
        }
        bottomChooseSexDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a showing sex dialog before dropping it, so its window is not left attached to
        // the destroyed activity.
        if (bottomChooseSexDialog != null) {
            if (bottomChooseSexDialog.isShowing()) {
                bottomChooseSexDialog.dismiss();
            }
            bottomChooseSexDialog = null;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the email and introduction fields update a flag. Focus changes on other views are
        // ignored.
        switch (v.getId()) {
            case R.id.user_info_email_text:
                isEmailTextFocus=hasFocus;
                break;
            case R.id.user_info_introduction_text:
                isIntroductionFocus=hasFocus;
                break;
        }
    }
}
