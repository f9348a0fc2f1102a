/*
 * Read-only profile values: every field has a getter and none has a setter, so an instance is
 * filled from outside this class and then only read.
 */
package com.mirevex.tianmeiliveseller.bean.user;

/**
 * The seller's profile as api/admin/m/userapi/queryuserbaseinfo answers it. sex: 1 男, 2 女.
 */
public class UserDetailInfo {

    private String userName;
    private String headThumb;
    /**
     * Any value other than 1 or 2, including the int default 0 when never filled, matches neither
     * listed sex.
     */
    private int sex;
    private String birthday;
    private String realName;
    private String idNumber;
    private String email;
    private String phone;
    private String introduce;

    public String getUserName() {
        return userName;
    }

    public String getHeadThumb() {
        return headThumb;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getIntroduce() {
        return introduce;
    }
}
