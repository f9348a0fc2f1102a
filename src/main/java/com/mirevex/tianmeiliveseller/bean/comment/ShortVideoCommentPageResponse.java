package com.mirevex.tianmeiliveseller.bean.comment;

/**
 * Response type of an API the seller app does not use; named only by the API declarations.
 */
public class ShortVideoCommentPageResponse {
}
