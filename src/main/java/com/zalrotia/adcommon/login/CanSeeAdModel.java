/*
 * Holds a set of independent boolean switches, each read and written through its own getter and
 * setter pair, with no logic linking any two of them. A fresh instance has every flag false, since
 * no constructor or initializer sets them, so any switch a caller never sets reads as false.
 * Nothing here checks combinations; for example, twoice and twoiceTwo may both be true at once, so
 * any rule about which flags go together belongs to whoever reads the model. The class has no
 * synchronization, so one thread filling it while another reads it needs outside coordination.
 */
package com.zalrotia.adcommon.login;

public class CanSeeAdModel {
    /**
     * The field name already starts with is, so its getter becomes isIsCanSeeAd; bean-style
     * introspection strips one is and gets the property name isCanSeeAd, which matches the field.
     */
    private boolean isCanSeeAd;

    /**
     * Renaming this method changes the property name that bean-style tools derive from it, even
     * though the field keeps its name.
     */
    public boolean isIsCanSeeAd() {
        return isCanSeeAd;
    }

    public void setIsCanSeeAd(boolean isCanSeeAd) {
        this.isCanSeeAd = isCanSeeAd;
    }

    //是否双插
    private boolean twoice;

    public boolean isTwoice() {
        return twoice;
    }

    public void setTwoice(boolean twoice) {
        this.twoice = twoice;
    }

    //是否坐嘉
    private boolean zuoJia;

    public boolean isZuoJia() {
        return zuoJia;
    }

    public void setZuoJia(boolean zuoJia) {
        this.zuoJia = zuoJia;
    }

    //bandner
    private boolean showBanner;

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    //是否跟第二屏双插
    private boolean twoiceTwo;

    public boolean isTwoiceTwo() {
        return twoiceTwo;
    }

    public void setTwoiceTwo(boolean twoiceTwo) {
        this.twoiceTwo = twoiceTwo;
    }
    //是否跟第二屏坐嘉

    private boolean zuoJiaTwo;

    public boolean isZuoJiaTwo() {
        return zuoJiaTwo;
    }

    public void setZuoJiaTwo(boolean zuoJiaTwo) {
        this.zuoJiaTwo = zuoJiaTwo;
    }
    //展示bannertwo
    private boolean showBannerTwo;

    public boolean isShowBannerTwo() {
        return showBannerTwo;
    }

    public void setShowBannerTwo(boolean showBannerTwo) {
        this.showBannerTwo = showBannerTwo;
    }

    /**
     * These fields are declared ahead of their accessors, and each has a matching is/set pair
     * further down. Accessor names capitalise the field name, so twoice5 gives isTwoice5 and
     * setTwoice5.
     */
    private boolean canGuanZhuGongZhonHao;
    //是否展示bannerthere
    private boolean showBannerThere;
    private boolean zuoJiaThere;
    private boolean twoiceThere;
    /**
     * vivoTwoice and twoiceVivo, declared below, are separate fields, so setting one leaves the
     * other unchanged.
     */
    private boolean vivoTwoice;
    //是否展示bannerFour
    private boolean showBannerFour;
    private boolean zuoJiaFour;
    private boolean twoiceFour;
    /**
     * vivoZuoJia and huaweiZuoJia are independent of zuoJia, so setting zuoJia to true leaves both
     * of them false.
     */
    private boolean vivoZuoJia;
    private boolean huaweiZuoJia;
    //是否双插5
    private boolean twoice5;
    //是否坐嘉5
    private boolean zuoJia5;
    //展示bannerfive
    private boolean showBanner5;
    private boolean twoiceVivo;
    private boolean twoiceTwoVivo;
    /**
     * vivoTwoZuoJia and huaweiTwoZuoJia are separate from zuoJiaTwo in the same way.
     */
    private boolean vivoTwoZuoJia;
    private boolean huaweiTwoZuoJia;
    private boolean twoice6;//双插
    private boolean zuoJia6;
    private boolean showBanner6;
    /**
     * Unlike the numbered groups 5 and 6, showBanner7 has no twoice7 or zuoJia7 partner field.
     */
    private boolean showBanner7;

    public boolean isCanGuanZhuGongZhonHao() {
        return canGuanZhuGongZhonHao;
    }

    public void setCanGuanZhuGongZhonHao(boolean canGuanZhuGongZhonHao) {
        this.canGuanZhuGongZhonHao = canGuanZhuGongZhonHao;
    }

    public boolean isShowBannerThere() {
        return showBannerThere;
    }

    public void setShowBannerThere(boolean showBannerThere) {
        this.showBannerThere = showBannerThere;
    }

    public boolean isZuoJiaThere() {
        return zuoJiaThere;
    }

    public void setZuoJiaThere(boolean zuoJiaThere) {
        this.zuoJiaThere = zuoJiaThere;
    }

    public boolean isTwoiceThere() {
        return twoiceThere;
    }

    public void setTwoiceThere(boolean twoiceThere) {
        this.twoiceThere = twoiceThere;
    }

    public boolean isVivoTwoice() {
        return vivoTwoice;
    }

    public void setVivoTwoice(boolean vivoTwoice) {
        this.vivoTwoice = vivoTwoice;
    }

    public boolean isShowBannerFour() {
        return showBannerFour;
    }

    public void setShowBannerFour(boolean showBannerFour) {
        this.showBannerFour = showBannerFour;
    }

    public boolean isZuoJiaFour() {
        return zuoJiaFour;
    }

    public void setZuoJiaFour(boolean zuoJiaFour) {
        this.zuoJiaFour = zuoJiaFour;
    }

    public boolean isTwoiceFour() {
        return twoiceFour;
    }

    public void setTwoiceFour(boolean twoiceFour) {
        this.twoiceFour = twoiceFour;
    }

    public boolean isVivoZuoJia() {
        return vivoZuoJia;
    }

    public void setVivoZuoJia(boolean vivoZuoJia) {
        this.vivoZuoJia = vivoZuoJia;
    }

    public boolean isHuaweiZuoJia() {
        return huaweiZuoJia;
    }

    public void setHuaweiZuoJia(boolean huaweiZuoJia) {
        this.huaweiZuoJia = huaweiZuoJia;
    }

    public boolean isTwoice5() {
        return twoice5;
    }

    public void setTwoice5(boolean twoice5) {
        this.twoice5 = twoice5;
    }

    public boolean isZuoJia5() {
        return zuoJia5;
    }

    public void setZuoJia5(boolean zuoJia5) {
        this.zuoJia5 = zuoJia5;
    }

    public boolean isShowBanner5() {
        return showBanner5;
    }

    public void setShowBanner5(boolean showBanner5) {
        this.showBanner5 = showBanner5;
    }

    public boolean isTwoiceVivo() {
        return twoiceVivo;
    }

    public void setTwoiceVivo(boolean twoiceVivo) {
        this.twoiceVivo = twoiceVivo;
    }

    public boolean isTwoiceTwoVivo() {
        return twoiceTwoVivo;
    }

    public void setTwoiceTwoVivo(boolean twoiceTwoVivo) {
        this.twoiceTwoVivo = twoiceTwoVivo;
    }

    public boolean isVivoTwoZuoJia() {
        return vivoTwoZuoJia;
    }

    public void setVivoTwoZuoJia(boolean vivoTwoZuoJia) {
        this.vivoTwoZuoJia = vivoTwoZuoJia;
    }

    public boolean isHuaweiTwoZuoJia() {
        return huaweiTwoZuoJia;
    }

    public void setHuaweiTwoZuoJia(boolean huaweiTwoZuoJia) {
        this.huaweiTwoZuoJia = huaweiTwoZuoJia;
    }

    public boolean isTwoice6() {
        return twoice6;
    }

    public void setTwoice6(boolean twoice6) {
        this.twoice6 = twoice6;
    }

    public boolean isZuoJia6() {
        return zuoJia6;
    }

    public void setZuoJia6(boolean zuoJia6) {
        this.zuoJia6 = zuoJia6;
    }

    public boolean isShowBanner6() {
        return showBanner6;
    }

    public void setShowBanner6(boolean showBanner6) {
        this.showBanner6 = showBanner6;
    }

    /**
     * The getter returns the stored value as it is, which is false if setShowBanner7 was never
     * called.
     */
    public boolean isShowBanner7() {
        return showBanner7;
    }

    public void setShowBanner7(boolean showBanner7) {
        this.showBanner7 = showBanner7;
    }
}
