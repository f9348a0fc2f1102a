/*
 * Describes one daily task and the user's progress on it: title and detail text, a task type, a
 * target type code, target amounts, the reward points and two status flags. All fields are plain
 * values with getters and setters and no checks. Status codes outside 0 and 1, or progress beyond
 * the target, are kept as given.
 */
package com.mirevex.tianmeiliveseller.bean.assignment;

public class DailytaskprogressBean {

    /**
     * taskTitle : 每日签到
     * taskDetail : 完成后可获得
     * taskType : 4
     * taskTargetNum : 0
     * taskTargetSecond : 0
     * taskTargetPart : 0
     * taskReward : 10
     * targetProgress : 0
     * completionStatus : 0
     * receiveStatus : 0
     */

    private String taskTitle;
    private String taskDetail;
    /**
     * taskType is kept as a String even though the sample shows a numeric value, so compare it
     * with equals.
     */
    private String taskType;
    /**
     * Unlike taskType, which is a String, targetType is an int, so the two are compared
     * differently and are set independently.
     */
    private int targetType; //1-视频浏览时长 2-社群分享 3-直播 4-签到 5-点赞 6-观看直播

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    /**
     * This class does not decide which of the three target fields applies to a task. Any that are
     * never set stay 0, the int default.
     */
    private int taskTargetNum;//次数或者金额
    private int taskTargetSecond;//秒
    private int taskTargetPart;//区间
    private int taskReward;//奖励积分
    private int targetProgress;//完成进度
    private int completionStatus;//任务完成状态：0-未完成，1-已完成
    private int receiveStatus;//任务领取状态：0-未领取，1-已领取

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskDetail() {
        return taskDetail;
    }

    public void setTaskDetail(String taskDetail) {
        this.taskDetail = taskDetail;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getTaskTargetNum() {
        return taskTargetNum;
    }

    public void setTaskTargetNum(int taskTargetNum) {
        this.taskTargetNum = taskTargetNum;
    }

    public int getTaskTargetSecond() {
        return taskTargetSecond;
    }

    public void setTaskTargetSecond(int taskTargetSecond) {
        this.taskTargetSecond = taskTargetSecond;
    }

    public int getTaskTargetPart() {
        return taskTargetPart;
    }

    public void setTaskTargetPart(int taskTargetPart) {
        this.taskTargetPart = taskTargetPart;
    }

    public int getTaskReward() {
        return taskReward;
    }

    public void setTaskReward(int taskReward) {
        this.taskReward = taskReward;
    }

    public int getTargetProgress() {
        return targetProgress;
    }

    public void setTargetProgress(int targetProgress) {
        this.targetProgress = targetProgress;
    }

    public int getCompletionStatus() {
        return completionStatus;
    }

    public void setCompletionStatus(int completionStatus) {
        this.completionStatus = completionStatus;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }
}
