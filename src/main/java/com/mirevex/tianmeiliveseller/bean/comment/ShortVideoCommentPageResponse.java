package com.mirevex.tianmeiliveseller.bean.comment;

/**
 * Response type of an API the seller app does not use; only its class is named.
 */
public class ShortVideoCommentPageResponse {
}
