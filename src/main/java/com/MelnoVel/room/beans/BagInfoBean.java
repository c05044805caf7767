/*
 * Serializable description of one bag offer. It holds an id, a name and name image, original and
 * discounted prices as BigDecimal, a rebate rate and its image, purchase counts, and the list of
 * BagRewardBean items inside. It only stores values.
 */
package com.melnovel.room.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BagInfoBean implements Serializable {
    private int bagId;
    private String bagName;
    private String bagNameImgUrl;//福袋名称图片地址
    /**
     * Both prices are BigDecimal, so amounts stay exact decimals with no floating-point rounding.
     * Nothing here checks that the discounted price is below the original.
     */
    private java.math.BigDecimal bagPrice; //原价
    private java.math.BigDecimal bagRebatePrice;//优惠价
    /**
     * A long with no unit fixed here. Nothing in this class turns it into a percentage or relates
     * it to the two prices.
     */
    private long rebateRate;
    private String rebateRateImgUrl;//折扣图片地址
    /**
     * buyNum and purchasedNum are independent ints, and nothing here keeps one within the other.
     */
    private int buyNum;
    private int purchasedNum;//已购数量
    /**
     * Stored as given and null until set.
     */
    private List<BagRewardBean> bagRewards;

    public int getBagId() {
        return bagId;
    }

    public String getBagName() {
        return bagName;
    }

    public String getBagNameImgUrl() {
        return bagNameImgUrl;
    }

    public BigDecimal getBagPrice() {
        return bagPrice;
    }

    public BigDecimal getBagRebatePrice() {
        return bagRebatePrice;
    }

    public List<BagRewardBean> getBagRewards() {
        return bagRewards;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public int getPurchasedNum() {
        return purchasedNum;
    }

    public long getRebateRate() {
        return rebateRate;
    }

    public String getRebateRateImgUrl() {
        return rebateRateImgUrl;
    }

    public void setBagId(int bagId) {
        this.bagId = bagId;
    }

    public void setBagName(String bagName) {
        this.bagName = bagName;
    }

    public void setBagNameImgUrl(String bagNameImgUrl) {
        this.bagNameImgUrl = bagNameImgUrl;
    }

    public void setBagPrice(BigDecimal bagPrice) {
        this.bagPrice = bagPrice;
    }

    public void setBagRebatePrice(BigDecimal bagRebatePrice) {
        this.bagRebatePrice = bagRebatePrice;
    }

    public void setBagRewards(List<BagRewardBean> bagRewards) {
        this.bagRewards = bagRewards;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setPurchasedNum(int purchasedNum) {
        this.purchasedNum = purchasedNum;
    }

    public void setRebateRate(long rebateRate) {
        this.rebateRate = rebateRate;
    }

    public void setRebateRateImgUrl(String rebateRateImgUrl) {
        this.rebateRateImgUrl = rebateRateImgUrl;
    }
}
