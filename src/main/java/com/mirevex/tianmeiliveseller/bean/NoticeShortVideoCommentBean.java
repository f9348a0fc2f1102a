/*
 * Pairs a main comment response with a reply response so one object can carry both. Either
 * reference may be null. Nothing here links the reply to the main comment or checks that both are
 * present.
 */
package com.mirevex.tianmeiliveseller.bean;

import com.mirevex.tianmeiliveseller.bean.comment.ShortVideoCommentPageResponse;
import com.mirevex.tianmeiliveseller.bean.comment.ShortVideoReplyPageResponse;

public class NoticeShortVideoCommentBean {

    private ShortVideoCommentPageResponse mainComment;
    private ShortVideoReplyPageResponse replyComment;

    public ShortVideoCommentPageResponse getMainComment() {
        return mainComment;
    }

    public void setMainComment(ShortVideoCommentPageResponse mainComment) {
        this.mainComment = mainComment;
    }

    public ShortVideoReplyPageResponse getReplyComment() {
        return replyComment;
    }

    public void setReplyComment(ShortVideoReplyPageResponse replyComment) {
        this.replyComment = replyComment;
    }


}
