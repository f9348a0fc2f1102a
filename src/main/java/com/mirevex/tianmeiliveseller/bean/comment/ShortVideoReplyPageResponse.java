/*
 * Represents one reply in a page of short-video comment replies. It holds ids tying it to a
 * comment and to a main and a sub reply, the replying user's id, name and avatar, and its text and
 * creation time. It also holds a like count, a liked flag, a mention list and a xuanzhong flag.
 * All members are plain stored values with no checks.
 */
package com.mirevex.tianmeiliveseller.bean.comment;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Cloneable lets Object.clone run without CloneNotSupportedException, and that copy
 * is shallow, so a clone would share the atUsers list with its source.
 */
public class ShortVideoReplyPageResponse implements Cloneable , Serializable {
  /**
     * 第二条回复的String id;
     */
    private String commentId;
    /**
     * 第一条回复的String参数bandleAndCord;[mainBandReplyId：subBandReplyId]
     */
    private String mainCommentReplyId;
    /**
     * 地一条回复的ID;
     */
    private String subCommentReplyId;
    /**
     * 第二条回复的用户ID
     */
    private String subCommentUserId ;
    /**
     * 第二条回复的用户名
     */
    private String subCommentUserName ;
    /**
     *回复ID号；
     */
    private String userId;
     /**
     * 用户昵称
     */
    private String userName;
    /**
     * 用户的头像
     */
    private String headThumb;

    /**
     * 点赞数量
     */
    private int thumbsUpCount;
    /**
     * 是否登录用户点赞
     */
    private int isThumbsUp;
    private String content;
    /**
     * Creation time is kept as a string, and no parsing or format check happens here.
     */
    private String createTime;
    /**
     * Null when no mentions were set, and the setter keeps the caller's list reference.
     */
    private List<AtUserResponse>atUsers;
    /**
     * A boolean that starts false, and isXuanzhong and setXuanzhong only read and write it.
     */
    private boolean xuanzhong;


    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getMainCommentReplyId() {
        return mainCommentReplyId;
    }

    public void setMainCommentReplyId(String mainCommentReplyId) {
        this.mainCommentReplyId = mainCommentReplyId;
    }

    public String getSubCommentReplyId() {
        return subCommentReplyId;
    }

    public void setSubCommentReplyId(String subCommentReplyId) {
        this.subCommentReplyId = subCommentReplyId;
    }

    public String getSubCommentUserId() {
        return subCommentUserId;
    }

    public void setSubCommentUserId(String subCommentUserId) {
        this.subCommentUserId = subCommentUserId;
    }

    public String getSubCommentUserName() {
        return subCommentUserName;
    }

    public void setSubCommentUserName(String subCommentUserName) {
        this.subCommentUserName = subCommentUserName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadThumb() {
        return headThumb;
    }

    public void setHeadThumb(String headThumb) {
        this.headThumb = headThumb;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Like count is an int, and nothing here ties it to the isThumbsUp flag, so changing one does
     * not change the other.
     */
    public int getThumbsUpCount() {
        return thumbsUpCount;
    }

    public void setThumbsUpCount(int thumbsUpCount) {
        this.thumbsUpCount = thumbsUpCount;
    }

    /**
     * The accessor pair says ThumbUp while the field says isThumbsUp, so accessor-based mapping
     * sees a property isThumbUp and field-based mapping sees isThumbsUp.
     */
    public int getIsThumbUp() {
        return isThumbsUp;
    }

    public void setIsThumbUp(int isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public List<AtUserResponse> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<AtUserResponse> atUsers) {
        this.atUsers = atUsers;
    }

    public boolean isXuanzhong() {
        return xuanzhong;
    }

    public void setXuanzhong(boolean xuanzhong) {
        this.xuanzhong = xuanzhong;
    }
}
