/*
 * Declares profile editing: saveInfo sends the changed fields as a String-to-Object map,
 * getUserInfo and getStoreInfo load details, and uploadPortrait sends a File.
 */
package com.mirevex.tianmeiliveseller.contract;

import com.mirevex.tianmeiliveseller.base.BasePresenter;
import com.mirevex.tianmeiliveseller.base.BaseView;
import com.mirevex.tianmeiliveseller.bean.UploadInfo;
import com.mirevex.tianmeiliveseller.bean.user.UserBaseInfo;
import com.mirevex.tianmeiliveseller.bean.user.UserDetailInfo;

import java.io.File;
import java.util.Map;

public class ModifyUserInfoContract {

    public interface Presenter extends BasePresenter<View> {
        void saveInfo(Map<String, Object> map);

        void getUserInfo();

        void getStoreInfo();

        void uploadPortrait(File file);
    }

    /**
     * Two info types reach the View: UserDetailInfo through setUserInfo and UserBaseInfo through
     * getSuccessful. A failed save carries a message, and a finished upload carries an UploadInfo.
     */
    public interface View extends BaseView {

        void setUserInfo(UserDetailInfo info);

        void saveSuccess();

        void saveFail(String message);

        void getSuccessful(UserBaseInfo info);

        void uploadPortraitSuccess(UploadInfo info);
    }

}
