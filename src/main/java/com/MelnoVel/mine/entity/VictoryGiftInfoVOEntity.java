/*
 * Describes one gift as plain mutable fields: a long id, a relation id, display strings, a price,
 * a visibility flag, a level and a nobility type. Getters and setters pass values through
 * unchanged, and the class is Serializable so standard Java serialization writes every field.
 */
package com.melnovel.mine.entity;

import java.io.Serializable;

public class VictoryGiftInfoVOEntity implements Serializable {
    private long giftId;
    private long relationId;
    private String giftIcon;
    private String giftName;
    private String giftEffect;
    private String giftCorner;
    /**
     * The price is a whole long, with no fractional part and no currency held in this class.
     */
    private long price;

    /**
     * Under JavaBeans naming the accessor pair isShow() and setShow() describes a property called
     * show, while the field itself is named isShow, so tools that read fields and tools that read
     * bean properties see different names.
     */
    private boolean isShow;
    private long level;      //记录当前礼物对应的等级
    private long nobilityType;//贵族类型


    public String getGiftCorner() {
        return giftCorner;
    }

    public String getGiftEffect() {
        return giftEffect;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public long getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public long getLevel() {
        return level;
    }

    public long getNobilityType() {
        return nobilityType;
    }

    public long getPrice() {
        return price;
    }

    public long getRelationId() {
        return relationId;
    }

    public boolean isShow() {
        return isShow;
    }


    public void setGiftCorner(String giftCorner) {
        this.giftCorner = giftCorner;
    }

    public void setGiftEffect(String giftEffect) {
        this.giftEffect = giftEffect;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setNobilityType(long nobilityType) {
        this.nobilityType = nobilityType;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    /**
     * No this. prefix is needed because the parameter show does not share the field's name isShow.
     */
    public void setShow(boolean show) {
        isShow = show;
    }
}
