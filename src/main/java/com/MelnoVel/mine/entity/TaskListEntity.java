/*
 * Describes one task as plain mutable fields: its identifiers, category and type codes, a progress
 * counter pair, a reward-claimed flag, navigation and view codes, and a nested list of award
 * entries. Nothing is derived here. Completion is not computed, so callers compare alreadyTotal
 * with needTotal themselves; for example needTotal 5 and alreadyTotal 3 means the task is not yet
 * done.
 */
package com.melnovel.mine.entity;

import java.util.List;

/**
 * 任务实体类
 */
public class TaskListEntity {
    private int configId;
    private String name;
    /**
     * category and type are separate int codes, stored as given with no range check.
     */
    private int category;//任务列表 类型
    private int type;//任务类型
    private String title;
    private int giftId;
    /**
     * needTotal is the target and alreadyTotal the current count; no setter enforces that
     * alreadyTotal stays at or below needTotal.
     */
    private int needTotal;//规定数量
    private int alreadyTotal;//当前完成数量
    private int gameId;
    /**
     * The claimed state is an int, not a boolean, so it stays 0 until set and keeps any int value
     * it is given.
     */
    private int isReceiveAward;//是否领取了奖励
    /**
     * The finish time is kept as an unparsed String, null until set.
     */
    private String finishDate;//完成时间
    private int taskId;
    private boolean showFinger;
    private int viewType;
    private int gotoType;//页面跳转类型
    /**
     * Stays null until setAwardList is called, and the getter returns the stored list itself, so
     * changes a caller makes to it are seen by this object.
     */
    private List<AwardList> awardList;
    private int firstNum;
    private int secondNum;

    public int getAlreadyTotal() {
        return alreadyTotal;
    }

    public List<AwardList> getAwardList() {
        return awardList;
    }

    public int getCategory() {
        return category;
    }

    public int getConfigId() {
        return configId;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public int getFirstNum() {
        return firstNum;
    }

    public int getGameId() {
        return gameId;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getGotoType() {
        return gotoType;
    }

    public int getIsReceiveAward() {
        return isReceiveAward;
    }

    public String getName() {
        return name;
    }

    public int getNeedTotal() {
        return needTotal;
    }

    public int getSecondNum() {
        return secondNum;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isShowFinger() {
        return showFinger;
    }

    public void setAlreadyTotal(int alreadyTotal) {
        this.alreadyTotal = alreadyTotal;
    }

    public void setAwardList(List<AwardList> awardList) {
        this.awardList = awardList;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public void setFirstNum(int firstNum) {
        this.firstNum = firstNum;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;
    }

    public void setIsReceiveAward(int isReceiveAward) {
        this.isReceiveAward = isReceiveAward;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedTotal(int needTotal) {
        this.needTotal = needTotal;
    }

    public void setSecondNum(int secondNum) {
        this.secondNum = secondNum;
    }

    public void setShowFinger(boolean showFinger) {
        this.showFinger = showFinger;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * AwardList is a non-static inner class, so each instance belongs to an enclosing
     * TaskListEntity and must be created as outer.new AwardList().
     */
    public class AwardList {

        /**
         * awardNum is a String while awardType is an int code, so an award amount must be parsed
         * before it can be used as a number.
         */
        private String awardNum;
        private int awardType;

        public String getAwardNum() {
            return awardNum;
        }

        public int getAwardType() {
            return awardType;
        }

        public void setAwardNum(String awardNum) {
            this.awardNum = awardNum;
        }

        public void setAwardType(int awardType) {
            this.awardType = awardType;
        }
    }
}
