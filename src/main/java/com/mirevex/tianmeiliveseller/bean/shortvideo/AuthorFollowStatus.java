/*
 * Holds one of two kinds of state: an author id with a follow flag, or a like flag with a like
 * count and an optional video id. The constructor used decides which group is filled. The other
 * group keeps its defaults of null, false or 0.
 */
package com.mirevex.tianmeiliveseller.bean.shortvideo;

public class AuthorFollowStatus {
    private String authorId;
    private boolean ifFollow;

    public AuthorFollowStatus() {
    }

    public AuthorFollowStatus(String authorId, boolean ifFollow) {
        this.authorId = authorId;
        this.ifFollow = ifFollow;
    }

    /**
     * Like-state constructor; authorId stays null and ifFollow stays false.
     */
    public AuthorFollowStatus(boolean isLike, int likeCount) {
        this.isLike = isLike;
        this.likeNumber = likeCount;
    }

    public AuthorFollowStatus(boolean isLike, int likeCount, String videoId) {
        this.isLike = isLike;
        this.likeNumber = likeCount;
        this.videoId = videoId;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    /**
     * These fields have no initializers, so declaring them after the constructors that assign them
     * changes nothing at runtime.
     */
    private boolean isLike;//点赞状态

    private int likeNumber;//点赞数量

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public boolean isIfFollow() {
        return ifFollow;
    }

    public void setIfFollow(boolean ifFollow) {
        this.ifFollow = ifFollow;
    }

    private String videoId;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
