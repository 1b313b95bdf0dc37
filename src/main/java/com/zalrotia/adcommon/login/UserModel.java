/*
 * Data holder for the user-info reply: a wrapper whose one field carries phone, membership expiry,
 * level, free count and redeem code. All of these are reached only through plain getters and
 * setters.
 */
package com.zalrotia.adcommon.login;

/**
 * The account server's answer to a user-info request.
 */
public class UserModel {
    /**
     * Null until setData is called, so callers of getData must check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String mobile;
        //会员到期时间, epoch milliseconds as text, empty when none
        private String expireDate;
        //0 普通用户, 1 黄金, 2 白金, 3 钻石, 4 永久
        private int userLevel;
        private int freeCount;
        //公众号兑换码
        private String officialCode;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getExpireDate() {
            return expireDate;
        }

        /**
         * Stored as given, with no parsing here, so readers must handle the empty value
         * themselves.
         */
        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public int getFreeCount() {
            return freeCount;
        }

        public void setFreeCount(int freeCount) {
            this.freeCount = freeCount;
        }

        public String getOfficialCode() {
            return officialCode;
        }

        public void setOfficialCode(String officialCode) {
            this.officialCode = officialCode;
        }
    }
}
