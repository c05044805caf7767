/*
 * Serializable room guide state with a flag, a game id, the current guide step, and task config
 * and task ids. It has plain getters and setters, and the boolean uses the isGuideFlag and
 * setGuideFlag accessor pair. Until set, the ints stay 0 and the flag stays false.
 */
package com.melnovel.room.beans;

import java.io.Serializable;

public class RoomGuideEntity implements Serializable {
    private boolean guideFlag;
    private int gameId;
    /**
     * A plain int that nothing here bounds or advances.
     */
    private int roomGuideStep;
    private int taskConfigId;
    private int taskId;

    public int getGameId() {
        return gameId;
    }

    public int getRoomGuideStep() {
        return roomGuideStep;
    }

    public int getTaskConfigId() {
        return taskConfigId;
    }

    public int getTaskId() {
        return taskId;
    }

    public boolean isGuideFlag() {
        return guideFlag;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGuideFlag(boolean guideFlag) {
        this.guideFlag = guideFlag;
    }

    public void setRoomGuideStep(int roomGuideStep) {
        this.roomGuideStep = roomGuideStep;
    }

    public void setTaskConfigId(int taskConfigId) {
        this.taskConfigId = taskConfigId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
