/*
 * Serializable configuration for a set of bags. It holds a name, a numeric id, background and
 * banner image URLs, start and end dates as strings, and the list of BagInfoBean entries it
 * offers. It has accessors only.
 */
package com.melnovel.room.beans;

import java.io.Serializable;
import java.util.List;

public class BagConfigBean implements Serializable {
    private String configName;
    /**
     * A long, unlike the int bag ids inside the list.
     */
    private long   configId;
    private String bgUrl;
    private String bannerUrl;
    /**
     * Start and end dates are plain strings, and nothing here parses or compares them.
     */
    private String startDate;
    private String endDate;
    /**
     * The list reference is stored and returned as given, so changes made through getBags show up
     * in this bean. It is null until set.
     */
    private List<BagInfoBean> bags;

    public List<BagInfoBean> getBags() {
        return bags;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public long getConfigId() {
        return configId;
    }

    public String getConfigName() {
        return configName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setBags(List<BagInfoBean> bags) {
        this.bags = bags;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
