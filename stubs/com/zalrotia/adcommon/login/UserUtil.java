// Stand-in for the client of the maker's account and billing server (sign-in, SMS codes, WeChat sign-in, user info, ad settings, prices, orders, feedback). The "server" keeps its accounts in a store of its own; every order stays unpaid.
package com.zalrotia.adcommon.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.zalrotia.adcommon.app.Contants;
import com.zalrotia.adcommon.bus.LiveDataBus;
import com.zalrotia.adcommon.util.SharedPreferencesUtil;
import com.zalrotia.adcommon.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class UserUtil {
    // the server's own store, apart from the app's settings
    private static final String SERVER_STORE = "adcommon_account_server";
    private static final String ACCOUNT = "account_";
    private static final String CODE = "code_";
    private static final String ORDER = "order_";
    private static final String FEEDBACK = "feedback_";
    private static final String PRICE_LIST = "priceList";
    private static final String AD_SETTINGS = "adSettings";
    private static final long CODE_VALID_MILLIS = 5 * 60 * 1000;
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final SecureRandom RANDOM = new SecureRandom();

    public interface CallBack {
        void onSuccess();

        void onFail();

        // not signed in, or signed in with a wrong password
        void loginFial();
    }

    public interface UserinfoCallBack {
        void getUserInfo(UserModel.DataBean dataBean);
    }

    public interface PriceInterface {
        void onSuccess(PriceModel priceModel);

        void onFail();
    }

    /**
     * An unknown phone registers with this password; a known one must give its password.
     */
    public static void login(String phone, String password, CallBack callBack, Dialog dialog) {
        showDialog(dialog);
        if (!isPhone(phone)) {
            ToastUtils.show("请输入正确的手机号");
            dismissDialog(dialog);
            callBack.onFail();
            return;
        }
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            ToastUtils.show("密码不能少于6位");
            dismissDialog(dialog);
            callBack.onFail();
            return;
        }
        JSONObject account = readAccount(phone);
        if (account == null) {
            account = newAccount(phone, hash(password));
            writeAccount(phone, account);
        } else if (!hash(password).equals(account.optString("password"))) {
            ToastUtils.show("手机号或密码错误");
            dismissDialog(dialog);
            callBack.loginFial();
            return;
        }
        signIn(phone, account);
        dismissDialog(dialog);
        callBack.onSuccess();
        send(Contants.BUS_LOGIN_STATE, Boolean.class, true);
        getUserInfo();
    }

    /**
     * Makes a new six-digit code for the phone and delivers it as the SMS would.
     */
    public static void getMessageCode(String phone, CallBack callBack) {
        if (!isPhone(phone)) {
            ToastUtils.show("请输入正确的手机号");
            callBack.onFail();
            return;
        }
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        JSONObject record = new JSONObject();
        try {
            record.put("code", code);
            record.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            callBack.onFail();
            return;
        }
        server().edit().putString(CODE + phone, record.toString()).apply();
        ToastUtils.show("验证码: " + code);
        callBack.onSuccess();
    }

    /**
     * Checks the code last sent to the phone and, when it matches, sets the account's new password.
     */
    public static void duiBiMessageCode(String phone, String password, String code, Dialog dialog, CallBack callBack) {
        showDialog(dialog);
        String error = null;
        JSONObject account = null;
        if (!isPhone(phone)) {
            error = "请输入正确的手机号";
        } else if (code == null || code.trim().isEmpty()) {
            error = "请输入验证码";
        } else if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            error = "密码不能少于6位";
        } else {
            JSONObject sent = readJson(CODE + phone);
            account = readAccount(phone);
            if (sent == null || !sent.optString("code").equals(code.trim())) {
                error = "验证码错误";
            } else if (System.currentTimeMillis() - sent.optLong("time") > CODE_VALID_MILLIS) {
                error = "验证码已过期";
            } else if (account == null) {
                error = "该手机号未注册";
            }
        }
        if (error != null) {
            ToastUtils.show(error);
            dismissDialog(dialog);
            callBack.onFail();
            return;
        }
        try {
            account.put("password", hash(password));
        } catch (JSONException e) {
            dismissDialog(dialog);
            callBack.onFail();
            return;
        }
        writeAccount(phone, account);
        server().edit().remove(CODE + phone).apply();
        ToastUtils.show("密码重置成功");
        dismissDialog(dialog);
        callBack.onSuccess();
    }

    /**
     * Signs in the WeChat account the authorization code stands for, registering it the first time.
     */
    public static void wxLogin(String code, Dialog dialog, CallBack callBack) {
        showDialog(dialog);
        if (code == null || code.trim().isEmpty()) {
            ToastUtils.show("微信登录失败");
            dismissDialog(dialog);
            callBack.onFail();
            return;
        }
        String accountId = "wx_" + code.trim();
        JSONObject account = readAccount(accountId);
        if (account == null) {
            account = newAccount("微信用户", "");
            writeAccount(accountId, account);
        }
        signIn(accountId, account);
        dismissDialog(dialog);
        callBack.onSuccess();
        send(Contants.BUS_LOGIN_STATE, Boolean.class, true);
        getUserInfo();
    }

    /**
     * Asks the server for the signed-in user's info and reports it to every open screen.
     */
    public static void getUserInfo() {
        UserModel.DataBean dataBean = fetchUserInfo();
        if (dataBean != null) {
            send(Contants.BUS_USER_DATA, UserModel.DataBean.class, dataBean);
        }
    }

    public static void getUserInfoCallBack(UserinfoCallBack callBack) {
        UserModel.DataBean dataBean = fetchUserInfo();
        if (dataBean != null) {
            callBack.getUserInfo(dataBean);
        }
    }

    public static void exitLogin() {
        if (!SharedPreferencesUtil.isLogin()) {
            return;
        }
        signOut();
        send(Contants.BUS_LOGIN_STATE, Boolean.class, false);
    }

    /**
     * Cancels the signed-in account: the server deletes it and the user is signed out.
     */
    public static void UserClean() {
        if (!SharedPreferencesUtil.isLogin()) {
            ToastUtils.show("请先登录");
            return;
        }
        String accountId = (String) SharedPreferencesUtil.getParam(Contants.USER_ACCOUNT, "");
        server().edit().remove(ACCOUNT + accountId).remove(CODE + accountId).apply();
        signOut();
        ToastUtils.show("注销成功");
        send(Contants.BUS_LOGIN_STATE, Boolean.class, false);
    }

    /**
     * One of the account's free uses has been spent.
     */
    public static void updateFeedCounnt() {
        if (!SharedPreferencesUtil.isLogin()) {
            return;
        }
        String accountId = (String) SharedPreferencesUtil.getParam(Contants.USER_ACCOUNT, "");
        JSONObject account = readAccount(accountId);
        if (account == null) {
            return;
        }
        try {
            account.put("freeCount", Math.max(0, account.optInt("freeCount") - 1));
        } catch (JSONException e) {
            return;
        }
        writeAccount(accountId, account);
    }

    /**
     * The server's ad settings; a flag its store does not set is off.
     */
    public static CanSeeAdModel canSeeAd() {
        CanSeeAdModel model = new CanSeeAdModel();
        JSONObject settings = readJson(AD_SETTINGS);
        if (settings != null) {
            model.setCanGuanZhuGongZhonHao(settings.optBoolean("canGuanZhuGongZhonHao"));
            model.setShowBanner(settings.optBoolean("showBanner"));
        }
        return model;
    }

    public static void vipPrice(PriceInterface priceInterface) {
        SharedPreferences server = server();
        if (!server.contains(PRICE_LIST)) {
            JSONObject list = new JSONObject();
            try {
                list.put("oneYearPrice", "68.00");
                list.put("thereMouthPrice", "18.00");
                list.put("oneMouthPrice", "8.00");
                list.put("yongJiuPrice", "128.00");
            } catch (JSONException e) {
                priceInterface.onFail();
                return;
            }
            server.edit().putString(PRICE_LIST, list.toString()).apply();
        }
        JSONObject list = readJson(PRICE_LIST);
        if (list == null || !list.has("oneYearPrice") || !list.has("thereMouthPrice")
                || !list.has("oneMouthPrice") || !list.has("yongJiuPrice")) {
            priceInterface.onFail();
            return;
        }
        PriceModel priceModel = new PriceModel();
        priceModel.setOneYearPrice(list.optString("oneYearPrice"));
        priceModel.setThereMouthPrice(list.optString("thereMouthPrice"));
        priceModel.setOneMouthPrice(list.optString("oneMouthPrice"));
        priceModel.setYongJiuPrice(list.optString("yongJiuPrice"));
        priceInterface.onSuccess(priceModel);
    }

    /**
     * Places the order on the server. The payment app (0 WeChat Pay, 1 Alipay) cannot be reached
     * here, so the order stays unpaid: onFail, and every open screen hears setAlipaySuccess(false).
     */
    public static void alipayOrder(int payType, String vipName, String money, int months, Activity activity, CallBack callBack) {
        if (!SharedPreferencesUtil.isLogin()) {
            ToastUtils.show("请先登录");
            callBack.loginFial();
            return;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(money);
        } catch (RuntimeException e) {
            amount = null;
        }
        if ((payType != 0 && payType != 1) || amount == null || amount.signum() <= 0 || months <= 0) {
            ToastUtils.show("订单信息有误");
            callBack.onFail();
            return;
        }
        String orderId = UUID.randomUUID().toString();
        JSONObject order = new JSONObject();
        try {
            order.put("account", SharedPreferencesUtil.getParam(Contants.USER_ACCOUNT, ""));
            order.put("payType", payType);
            order.put("vipName", vipName);
            order.put("money", amount.toPlainString());
            order.put("months", months);
            order.put("time", System.currentTimeMillis());
            order.put("status", "unpaid");
        } catch (JSONException e) {
            callBack.onFail();
            return;
        }
        server().edit().putString(ORDER + orderId, order.toString()).apply();
        ToastUtils.show("支付未完成");
        callBack.onFail();
        send(Contants.BUS_ALIPAY_SUCCESS, Boolean.class, false);
    }

    /**
     * Sends the user's feedback to the server, with the account when someone is signed in.
     */
    public static void feedBack(String content, CallBack callBack) {
        if (content == null || content.trim().isEmpty()) {
            callBack.onFail();
            return;
        }
        JSONObject feedback = new JSONObject();
        try {
            feedback.put("account", SharedPreferencesUtil.isLogin() ? SharedPreferencesUtil.getParam(Contants.USER_ACCOUNT, "") : "");
            feedback.put("content", content.trim());
            feedback.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            callBack.onFail();
            return;
        }
        server().edit().putString(FEEDBACK + UUID.randomUUID(), feedback.toString()).apply();
        callBack.onSuccess();
    }

    // ---- client side: what the app records in its own settings ----

    private static void signIn(String accountId, JSONObject account) {
        SharedPreferencesUtil.setParam(Contants.IS_LOGIN, true);
        SharedPreferencesUtil.setParam(Contants.USER_ACCOUNT, accountId);
        SharedPreferencesUtil.setParam(Contants.USER_LEVEL, currentLevel(account));
        SharedPreferencesUtil.setParam(Contants.FEED_COUNT, account.optInt("freeCount"));
    }

    private static void signOut() {
        SharedPreferencesUtil.setParam(Contants.IS_LOGIN, false);
        SharedPreferencesUtil.setParam(Contants.USER_ACCOUNT, "");
        SharedPreferencesUtil.setParam(Contants.USER_LEVEL, 0);
        SharedPreferencesUtil.setParam(Contants.FEED_COUNT, 0);
    }

    private static UserModel.DataBean fetchUserInfo() {
        if (!SharedPreferencesUtil.isLogin()) {
            return null;
        }
        String accountId = (String) SharedPreferencesUtil.getParam(Contants.USER_ACCOUNT, "");
        JSONObject account = readAccount(accountId);
        if (account == null) {
            // the server no longer knows this account
            signOut();
            send(Contants.BUS_LOGIN_STATE, Boolean.class, false);
            return null;
        }
        UserModel.DataBean dataBean = new UserModel.DataBean();
        dataBean.setMobile(account.optString("mobile"));
        dataBean.setUserLevel(currentLevel(account));
        dataBean.setExpireDate(account.optString("expireDate"));
        dataBean.setFreeCount(account.optInt("freeCount"));
        dataBean.setOfficialCode(account.optString("officialCode"));
        SharedPreferencesUtil.setParam(Contants.USER_LEVEL, dataBean.getUserLevel());
        SharedPreferencesUtil.setParam(Contants.FEED_COUNT, dataBean.getFreeCount());
        return dataBean;
    }

    private static <T> void send(String key, Class<T> type, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LiveDataBus.get().with(key, type).setValue(value);
        } else {
            LiveDataBus.get().with(key, type).postValue(value);
        }
    }

    private static void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity owner = dialog.getOwnerActivity();
        if (owner == null || !owner.isFinishing()) {
            dialog.show();
        }
    }

    private static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    // ---- server side ----

    private static SharedPreferences server() {
        return Utils.getApp().getSharedPreferences(SERVER_STORE, Context.MODE_PRIVATE);
    }

    private static JSONObject readJson(String key) {
        String text = server().getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static JSONObject readAccount(String accountId) {
        return readJson(ACCOUNT + accountId);
    }

    private static void writeAccount(String accountId, JSONObject account) {
        server().edit().putString(ACCOUNT + accountId, account.toString()).apply();
    }

    private static JSONObject newAccount(String mobile, String passwordHash) {
        JSONObject account = new JSONObject();
        try {
            account.put("mobile", mobile);
            account.put("password", passwordHash);
            account.put("userLevel", 0);
            account.put("expireDate", "");
            account.put("freeCount", 0);
            account.put("officialCode", newOfficialCode());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return account;
    }

    /**
     * Paid levels 1 to 3 last until expireDate (epoch milliseconds); level 4 does not expire.
     */
    private static int currentLevel(JSONObject account) {
        int level = account.optInt("userLevel");
        if (level >= 1 && level <= 3) {
            long expire;
            try {
                expire = Long.parseLong(account.optString("expireDate"));
            } catch (NumberFormatException e) {
                return 0;
            }
            if (expire < System.currentTimeMillis()) {
                return 0;
            }
        }
        return level;
    }

    private static String newOfficialCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(letters.charAt(RANDOM.nextInt(letters.length())));
        }
        return code.toString();
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder text = new StringBuilder();
            for (byte b : digest) {
                text.append(String.format(Locale.US, "%02x", b));
            }
            return text.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
