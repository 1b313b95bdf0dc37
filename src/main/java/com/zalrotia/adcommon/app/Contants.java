package com.zalrotia.adcommon.app;

public class Contants {
    // SharedPreferences keys (the "zipking_config" store)
    public static final String FEED_COUNT = "feedCount";
    public static final String SHOW_STIMULATE_NUMBER_STRING = "showStimulateNumber";
    public static final String IS_LOGIN = "isLogin";
    public static final String USER_ACCOUNT = "userAccount";
    public static final String USER_LEVEL = "userLevel";

    // free uses before any ad is watched
    public static final int SHOW_STIMULATE_NUMBER = 3;

    public static final String WEIXIN_APPID = "wx0000000000000000";

    // LiveDataBus keys on which the account reports a change to every open screen
    public static final String BUS_LOGIN_STATE = "loginState";
    public static final String BUS_USER_DATA = "userData";
    public static final String BUS_ALIPAY_SUCCESS = "alipaySuccess";
}
