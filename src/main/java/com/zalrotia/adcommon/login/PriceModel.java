/*
 * Carries four price values as text, one per subscription length, each read and written through
 * its own getter and setter. Each field starts null until it is set, and nothing parses or checks
 * the strings, so callers must handle null and convert the text to a number themselves.
 */
package com.zalrotia.adcommon.login;

public class PriceModel {
    //年价格
    private String oneYearPrice;

    public String getOneYearPrice() {
        return oneYearPrice;
    }

    public void setOneYearPrice(String oneYearPrice) {
        this.oneYearPrice = oneYearPrice;
    }

    //三月价格
    private String thereMouthPrice;

    public String getThereMouthPrice() {
        return thereMouthPrice;
    }

    public void setThereMouthPrice(String thereMouthPrice) {
        this.thereMouthPrice = thereMouthPrice;
    }

    //一月价格
    private String oneMouthPrice;

    public String getOneMouthPrice() {
        return oneMouthPrice;
    }

    public void setOneMouthPrice(String oneMouthPrice) {
        this.oneMouthPrice = oneMouthPrice;
    }

    //永久价格
    private String yongJiuPrice;

    public String getYongJiuPrice() {
        return yongJiuPrice;
    }

    public void setYongJiuPrice(String yongJiuPrice) {
        this.yongJiuPrice = yongJiuPrice;
    }
}
