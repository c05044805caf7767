/*
 * Serializable entry in a relation's level list. It holds identity and ordering values (id,
 * relationId, relationType, level, sort, status), display data (name, icon), progress counters and
 * experience values, and three booleans that gate what is shown. The createdAt and updatedAt
 * timestamps are kept as raw strings. Instances sit in MyRelationDetailEntity's relationLevelList,
 * which relies on this class being Serializable when that aggregate is serialized.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

public class RelationLevelListEntity implements Serializable {
    private String createdAt;
    /**
     * currentProgress and maxProgress are independent longs; this class neither compares nor
     * combines them.
     */
    private long currentProgress;
    /**
     * Both experience fields are doubles, so fractional points survive. experiencePoints and
     * levelExperiencePoints are separate values, and no relation between them is enforced here.
     */
    private double experiencePoints;
    private String icon;
    private long id;
    private long level;
    private double levelExperiencePoints;
    private long maxProgress;
    private String name;
    private long relationId;
    private long relationType;
    /**
     * All three show flags default to false, and their getters use the isShowX form rather than
     * getShowX.
     */
    private boolean showExp;
    private boolean showPoint;
    private boolean showProgress;
    /**
     * sort is stored as given. This class does no ordering itself and does not implement
     * Comparable.
     */
    private long sort;
    private long status;
    /**
     * Kept as a raw string like createdAt, so no date parsing or validation happens here.
     */
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public double getExperiencePoints() {
        return experiencePoints;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public long getLevel() {
        return level;
    }

    public double getLevelExperiencePoints() {
        return levelExperiencePoints;
    }

    public long getMaxProgress() {
        return maxProgress;
    }

    public String getName() {
        return name;
    }

    public long getRelationId() {
        return relationId;
    }

    public long getRelationType() {
        return relationType;
    }

    public long getSort() {
        return sort;
    }

    public long getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isShowExp() {
        return showExp;
    }

    public boolean isShowPoint() {
        return showPoint;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setExperiencePoints(double experiencePoints) {
        this.experiencePoints = experiencePoints;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setLevelExperiencePoints(double levelExperiencePoints) {
        this.levelExperiencePoints = levelExperiencePoints;
    }

    public void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public void setRelationType(long relationType) {
        this.relationType = relationType;
    }

    public void setShowExp(boolean showExp) {
        this.showExp = showExp;
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
