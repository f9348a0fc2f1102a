/*
 * Describes one task and the user's progress toward it, with a title, detail text, icon URL and
 * task type, plus target, reward, progress and status values. It is a mutable holder with plain
 * getters and setters. No method relates targetProgress to the targets or sets the status flags,
 * so all of them are stored exactly as given.
 */
package com.mirevex.tianmeiliveseller.bean.assignment;

public class TaskprogressBean {
    /**
     * taskTitle : 分享社群
     * taskDetail : 完成分享权限66%
     * taskType : 5
     * taskTargetNum : 2--次数
     * taskTargetMinute : 0
     * taskReward : 5
     * targetProgress : 66
     * completionStatus : 0
     * receiveStatus : 0
     */

    private String taskTitle;
    private String taskDetail;
    /**
     * taskType is a String although the sample value is numeric, so compare it with equals rather
     * than as an int.
     */
    private String taskType;
    private int taskTargetNum;//任务目标 资金
    /**
     * Unlike DailytaskprogressBean, which keeps a target in seconds, this class keeps one in
     * minutes and has no targetType field.
     */
    private int taskTargetMinute;
    private int taskReward;//收益积分
    private int targetProgress;//目前进度
    /**
     * completionStatus and receiveStatus are ints, not booleans, so any code other than the ones
     * callers test for is kept unchanged.
     */
    private int completionStatus;//是否完成
    private int receiveStatus;//是否领取
    private String iconUrl;
    private int taskTargetPart;//区间

    public int getTaskTargetPart() {
        return taskTargetPart;
    }

    public void setTaskTargetPart(int taskTargetPart) {
        this.taskTargetPart = taskTargetPart;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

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

    public int getTaskTargetMinute() {
        return taskTargetMinute;
    }

    public void setTaskTargetMinute(int taskTargetMinute) {
        this.taskTargetMinute = taskTargetMinute;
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
