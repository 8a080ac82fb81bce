/*
 * Holds the endpoint strings as static finals built from HOST when the class is initialised. The
 * dudumall.server property must therefore be set before Connector is first touched; later changes
 * to it have no effect. Callers build requests by plain string concatenation, appending tk and
 * other parameters with no separator when the constant already ends in ? or =.
 */
package com.example.dudumall.net;

/**
 * The shop server's URLs. Each ends where its caller appends the first parameter. The host comes
 * from the dudumall.server setting (a system property), so runs and tests can point it elsewhere.
 */
public class Connector {
    public static final String HOST = System.getProperty("dudumall.server", "http://oa.shopsite.example");

    /**
     * GETVERSION has no query start, so any parameters need their own ?.
     */
    public static final String GETVERSION = HOST + "/app/version";
    /**
     * USERINFO already ends in tk=, so the caller appends just the token.
     */
    public static final String USERINFO = HOST + "/app/user/info?tk=";
    /**
     * Account endpoints: profile update, SMS code, pay and login passwords, and points.
     */
    public static final String my_USERUPDATE_URL = HOST + "/app/user/update?";
    public static final String my_verificationCode_URL = HOST + "/app/user/code?";
    public static final String my_paymentPassword_URL = HOST + "/app/user/paypw?";
    public static final String my_LOGINPASSWORD_URL = HOST + "/app/user/loginpw?";
    public static final String my_INTEGRATION_URL = HOST + "/app/user/points?";

    /**
     * Goods list, search, details and collection endpoints.
     */
    public static final String my_LEIBIE_URL = HOST + "/app/goods/list?";
    public static final String my_SEARCHGOODS_URL = HOST + "/app/goods/search?";
    public static final String my_GOODS_DETAILS_URL = HOST + "/app/goods/details?";
    public static final String my_COLLECT_URL = HOST + "/app/collect/add?";
    public static final String my_UNCOLLECT_URL = HOST + "/app/collect/remove?";
    public static final String my_COLLECTLIST_URL = HOST + "/app/collect/list?";

    /**
     * Cart list, add and edit.
     */
    public static final String my_SHOPPINGCARR_URL = HOST + "/app/cart/list?";
    public static final String my_ADDSHOPCART_URL = HOST + "/app/cart/add?";
    public static final String my_EDITORSHOPPINGCART_URL = HOST + "/app/cart/edit?";

    /**
     * Order confirm, submit, list, Alipay payment and cancel.
     */
    public static final String my_ORDERCONFIRM_URL = HOST + "/app/order/confirm?";
    public static final String my_ORDERSUBMIT_URL = HOST + "/app/order/submit?";
    public static final String my_MYMYORDER_URL = HOST + "/app/order/list?";
    public static final String my_ALIPAYTRADE_URL = HOST + "/app/order/alipay?";
    public static final String my_CACANCELORDER_URL = HOST + "/app/order/cancel?";

    /**
     * Address list, add, delete and update.
     */
    public static final String my_USERUSERADDRESS_URL = HOST + "/app/address/list?";
    public static final String my_ADDADDRESS_URL = HOST + "/app/address/add?";
    public static final String my_ADDADDRESSDELETE_URL = HOST + "/app/address/delete?";
    public static final String my_userAddressUpdate_URL = HOST + "/app/address/update?";

    /**
     * Feedback and customer endpoints; my_showcustomer_URL ends in id=, so the caller appends the
     * customer id directly.
     */
    public static final String my_MYFEEDBACK_RL = HOST + "/app/feedback/info?";
    public static final String my_ADDFEEDBACK_URL = HOST + "/app/feedback/add?";
    public static final String my_customerList_URL = HOST + "/app/customer/list?";
    public static final String my_showcustomer_URL = HOST + "/app/customer/show?id=";

    /**
     * Balance, withdrawal, and the cash record list and detail.
     */
    public static final String my_MYMONEY_URL = HOST + "/app/money/info?";
    public static final String my_WITHDRAW_URL = HOST + "/app/money/withdraw?";
    public static final String my_CASHLIST_URL = HOST + "/app/cash/list?";
    public static final String my_destoon_cashInfo_URL = HOST + "/app/cash/info?";

    /**
     * Partner link, list and trade pages.
     */
    public static final String my_myPartnerLink_URL = HOST + "/app/partner/link?";
    public static final String my_myPartner_URL = HOST + "/app/partner/list?";
    public static final String my_myPartnerTrade_URL = HOST + "/app/partner/trade?";
}
