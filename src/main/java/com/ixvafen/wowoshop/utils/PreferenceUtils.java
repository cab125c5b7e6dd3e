/*
 * Keeps user, seller and app settings in one private SharedPreferences file, with a typed getter
 * and setter for each key. Callers must go through init(), which lazily builds the single instance
 * because the constructor is private. The file handle is held statically and one Editor is reused
 * by every setter. Each setter writes one value and commits it at once. Getters return a fixed
 * default for keys never written, and clear() empties the whole file.
 */
package com.ixvafen.wowoshop.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class PreferenceUtils {

	/**
	 * Name of the preference file; changing it makes the app read a different, empty file, so
	 * every stored value falls back to its default.
	 */
	private static final String PREFERENCE_NAME = "_ZYKJMJ";
	/**
	 * Static, but only assigned in the constructor, which runs once, from init().
	 */
	private static SharedPreferences mSharedPreference;
	private static PreferenceUtils mUtil;
	/**
	 * One Editor is reused by all setters; each setter commits right after its put instead of
	 * batching edits.
	 */
	private SharedPreferences.Editor mEditor;

	/**
	 * MODE_PRIVATE keeps the file private to this app, and the editor is taken once for the life
	 * of the instance.
	 */
	private PreferenceUtils(Context context) {
		mSharedPreference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		mEditor = mSharedPreference.edit();
	}

	/**
	 * Synchronized so two threads calling at once cannot build two instances. Only the first
	 * call's context is used; later calls return the existing instance and ignore their argument.
	 * Getters and setters are reachable only through the returned instance, so init() must run
	 * before any of them.
	 */
	public static synchronized PreferenceUtils init(Context context) {
		if (mUtil == null) {
			mUtil = new PreferenceUtils(context);
		}
		return mUtil;
	}

	/**
	 * These strings are the stored key names; renaming one leaves data saved under the old name
	 * unread, and its getter returns the default. Each key must be read with the type it was
	 * written with, since SharedPreferences throws ClassCastException on a mismatch, for example
	 * getInt on a key saved by putString.
	 */
	private static final String LOGIN = "login";//是否登录
	private static final String ACTIVITY = "activity";//是否是入驻申请
	private static final String USERNAME = "userName";//用户名
	private static final String PASSWORD = "password";//密码
	private static final String PROVINCE = "province";//省
	private static final String CITY = "city";//市
	private static final String TOWN = "town";//区
	private static final String TIMEMEMBER = "time_member";//成为会员时间
	private static final String FID = "fid";
	private static final String STATUS = "status";//会员等级
	private static final String TRUENAME = "truename";//姓名
	private static final String TOKEN = "token";
	private static final String TEL = "tel";//电话
	private static final String ALIPAY = "alipay";//支付宝
	private static final String PASSWORDS = "passwords";//第三方密码
	private static final String STORELOGO = "store_logo";//门店logo
	private static final String SYSTEMTEL = "systemtel";//系统电话
	private static final String ALIPAYNAME = "alipay_name";//支付宝姓名
	private static final String JOINIMAGE = "join_image";//入驻申请图片
	private static final String EMAIL = "email";//邮箱
	private static final String BANKS = "banks";//开户银行
	private static final String CARD = "card";//开户行账号
	private static final String SELLERID = "sellerId";//商家ID
	private static final String KEY = "key";
	private static final String AVATAR = "avatar";//头像
	private static final String LOGINTYPE = "logintype";//登录类型
	private static final String OPENID = "openid";//登录id
	private static final String OPENIDWX = "openid_wx";//微信登录id
	private static final String ISOK = "is_ok";//是否显示第三方提示图
	private static final String USERID = "userid";//商家职员ID
	private static final String PAYPASSWORD = "pay_password";//是否存在第三方密码
	private static final String NOTICE = "notice_user";//是否已经提示会员充值
	private static final String NOTICESELLER = "notice_seller";//是否已经提示商家审核
	private static final String SEX = "sex";//性别
	private static final String IS_INTRO = "is_intro";//是否已经引导
	private static final String VERSION = "version";//版本号
	private static final String SIGN = "sign";
	private static final String ADDRESS = "address";//地址

	private static final String IMAGEMEMBER = "image_member";//会员图标
	private static final String PAYIMAGE = "pay_image";//第三方支付提示图
	private static final String SELLERNAME = "seller_name";//商家名称
	private static final String SELLERSTATUS = "seller_status";//商家审核状态
	private static final String REASON = "reason";//商家未通过审核的原因
	private static final String CARDFROND = "card_frond";//正面身份证
	private static final String CARDREVERSE = "card_reverse";//反面身份证
	private static final String COMPANYLICENCE = "company_licence";//个体营业执照

	/**
	 * Returns false when no login flag is saved, including right after clear().
	 */
	public boolean isLogin() {
		return mSharedPreference.getBoolean(LOGIN, false);
	}

	/**
	 * Reads as 0 until setSeller_status has stored a value.
	 */
	public int getSeller_status() {
		return mSharedPreference.getInt(SELLERSTATUS, 0);
	}

	/**
	 * The default is 1, so an unset value reads the same as a stored 1.
	 */
	public int getIs_ok() {
		return mSharedPreference.getInt(ISOK, 1);
	}

	/**
	 * String getters return null when the key is absent, so callers must handle null before using
	 * the value.
	 */
	public String getSellerId() {
		return mSharedPreference.getString(SELLERID, null);
	}

	public String getCard_frond() {
		return mSharedPreference.getString(CARDFROND, null);
	}

	/**
	 * Kept as a String, so an unset value reads as null rather than false.
	 */
	public String getActivity() {
		return mSharedPreference.getString(ACTIVITY, null);
	}

	public String getCard_reverse() {
		return mSharedPreference.getString(CARDREVERSE, null);
	}

	public String getCompany_licence() {
		return mSharedPreference.getString(COMPANYLICENCE, null);
	}

	public String getAlipay_name() {
		return mSharedPreference.getString(ALIPAYNAME, null);
	}

	public String getStore_logo() {
		return mSharedPreference.getString(STORELOGO, null);
	}

	public String getOpenid_wx() {
		return mSharedPreference.getString(OPENIDWX, null);
	}

	public String getPay_image() {
		return mSharedPreference.getString(PAYIMAGE, null);
	}

	/**
	 * Stored as a String, while the member notice under getNotice is an int; each must be read
	 * with its own type.
	 */
	public String getNotice_seller() {
		return mSharedPreference.getString(NOTICESELLER, null);
	}

	public String getOpenid() {
		return mSharedPreference.getString(OPENID, null);
	}

	public String getSeller_name() {
		return mSharedPreference.getString(SELLERNAME, null);
	}

	/**
	 * Both userid and pay_password read as 0 when never stored.
	 */
	public int getUserid() {
		return mSharedPreference.getInt(USERID, 0);
	}

	public int getPaypassword() {
		return mSharedPreference.getInt(PAYPASSWORD, 0);
	}

	public String getUsername() {
		return mSharedPreference.getString(USERNAME, null);
	}

	public String getTruename() {
		return mSharedPreference.getString(TRUENAME, null);
	}

	public String getTel() {
		return mSharedPreference.getString(TEL, null);
	}

	public String getAlipay() {
		return mSharedPreference.getString(ALIPAY, null);
	}

	public String getBanks() {
		return mSharedPreference.getString(BANKS, null);
	}

	public String getPasswords() {
		return mSharedPreference.getString(PASSWORDS, null);
	}

	public String getEmail() {
		return mSharedPreference.getString(EMAIL, null);
	}

	public String getCard() {
		return mSharedPreference.getString(CARD, null);
	}

	public String getFid() {
		return mSharedPreference.getString(FID, null);
	}

	public String getTimemember() {
		return mSharedPreference.getString(TIMEMEMBER, null);
	}

	/**
	 * Status and login type both default to 1 when unset.
	 */
	public int getStatus() {
		return mSharedPreference.getInt(STATUS, 1);
	}

	public int getLogintype() {
		return mSharedPreference.getInt(LOGINTYPE, 1);
	}

	/**
	 * Defaults to 2 when nothing has been stored.
	 */
	public int getNotice() {
		return mSharedPreference.getInt(NOTICE, 2);
	}

	/**
	 * Defaults to 3, so code that tests for an unset value must compare against 3, not 0.
	 */
	public int getSex() {
		return mSharedPreference.getInt(SEX, 3);
	}

	public String getImagemember() {
		return mSharedPreference.getString(IMAGEMEMBER, null);
	}

	public String getPassword() {
		return mSharedPreference.getString(PASSWORD, null);
	}

	public String getAvatar() {
		return mSharedPreference.getString(AVATAR, null);
	}

	public String getSystemtel() {
		return mSharedPreference.getString(SYSTEMTEL, null);
	}

	public String getJoinimage() {
		return mSharedPreference.getString(JOINIMAGE, null);
	}

	public String getKey() {
		return mSharedPreference.getString(KEY, null);
	}

	public String getVersion() {
		return mSharedPreference.getString(VERSION, null);
	}

	/**
	 * Stored as a String rather than a boolean, so an unset value reads as null.
	 */
	public String getIsIntro() {
		return mSharedPreference.getString(IS_INTRO, null);
	}

	public String getSign() {
		return mSharedPreference.getString(SIGN, null);
	}

	public String getToken() {
		return mSharedPreference.getString(TOKEN, null);
	}
	public String getReason() {
		return mSharedPreference.getString(REASON, null);
	}
	public String getAddress() {
		return mSharedPreference.getString(ADDRESS, null);
	}
	public String getProvince() {
		return mSharedPreference.getString(PROVINCE, null);
	}
	public String getCity() {
		return mSharedPreference.getString(CITY, null);
	}
	public String getTown() {
		return mSharedPreference.getString(TOWN, null);
	}
	/**
	 * Stores the value and commits it synchronously, so the write is done before the call returns;
	 * the setters below follow the same put-then-commit steps.
	 */
	public void setProvince(String province) {
		mEditor.putString(PROVINCE, province);
		mEditor.commit();
	}
	public void setCity(String city) {
		mEditor.putString(CITY, city);
		mEditor.commit();
	}
	/**
	 * Passing null to putString removes the key, so getToken then returns null again; the same
	 * holds for every String setter.
	 */
	public void setToken(String token) {
		mEditor.putString(TOKEN, token);
		mEditor.commit();
	}

	public void setTown(String town) {
		mEditor.putString(TOWN, town);
		mEditor.commit();
	}

	public void setOpenid_wx(String openid_wx) {
		mEditor.putString(OPENIDWX, openid_wx);
		mEditor.commit();
	}

	public void setAlipay_name(String alipay_name) {
		mEditor.putString(ALIPAYNAME, alipay_name);
		mEditor.commit();
	}

	public void setTel(String tel) {
		mEditor.putString(TEL, tel);
		mEditor.commit();
	}

	public void setSystemtel(String systemtel) {
		mEditor.putString(SYSTEMTEL, systemtel);
		mEditor.commit();
	}

	public void setJoinimage(String joinimage) {
		mEditor.putString(JOINIMAGE, joinimage);
		mEditor.commit();
	}

	public void setAlipay(String alipay) {
		mEditor.putString(ALIPAY, alipay);
		mEditor.commit();
	}

	public void setActivity(String activity) {
		mEditor.putString(ACTIVITY, activity);
		mEditor.commit();
	}

	public void setBanks(String banks) {
		mEditor.putString(BANKS, banks);
		mEditor.commit();
	}

	public void setNotice_seller(String notice_seller) {
		mEditor.putString(NOTICESELLER, notice_seller);
		mEditor.commit();
	}

	/**
	 * sellerId is a String while userid is an int, so the two use different getters and defaults.
	 */
	public void setSellerId(String sellerId) {
		mEditor.putString(SELLERID, sellerId);
		mEditor.commit();
	}

	public void setPay_image(String pay_image) {
		mEditor.putString(PAYIMAGE, pay_image);
		mEditor.commit();
	}

	public void setSeller_name(String seller_name) {
		mEditor.putString(SELLERNAME, seller_name);
		mEditor.commit();
	}

	public void setPasswords(String passwords) {
		mEditor.putString(PASSWORDS, passwords);
		mEditor.commit();
	}

	public void setEmail(String email) {
		mEditor.putString(EMAIL, email);
		mEditor.commit();
	}

	public void setCard_frond(String card_frond) {
		mEditor.putString(CARDFROND, card_frond);
		mEditor.commit();
	}

	public void setCard_reverse(String card_reverse) {
		mEditor.putString(CARDREVERSE, card_reverse);
		mEditor.commit();
	}

	public void setCompany_licence(String company_licence) {
		mEditor.putString(COMPANYLICENCE, company_licence);
		mEditor.commit();
	}

	public void setStore_logo(String store_logo) {
		mEditor.putString(STORELOGO, store_logo);
		mEditor.commit();
	}

	public void setCard(String card) {
		mEditor.putString(CARD, card);
		mEditor.commit();
	}

	/**
	 * Storing 3 here cannot be told apart from never setting it, because getSex uses 3 as its
	 * default.
	 */
	public void setSex(int sex) {
		mEditor.putInt(SEX, sex);
		mEditor.commit();
	}

	public void setLogintype(int logintype) {
		mEditor.putInt(LOGINTYPE, logintype);
		mEditor.commit();
	}

	public void setSeller_status(int seller_status) {
		mEditor.putInt(SELLERSTATUS, seller_status);
		mEditor.commit();
	}

	public void setIs_ok(int is_ok) {
		mEditor.putInt(ISOK, is_ok);
		mEditor.commit();
	}

	public void setFid(String fid) {
		mEditor.putString(FID, fid);
		mEditor.commit();
	}

	public void setTimemember(String timemember) {
		mEditor.putString(TIMEMEMBER, timemember);
		mEditor.commit();
	}

	public void setStatus(int status) {
		mEditor.putInt(STATUS, status);
		mEditor.commit();
	}

	public void setImagemember(String imagemember) {
		mEditor.putString(IMAGEMEMBER, imagemember);
		mEditor.commit();
	}
	public void setReason(String reason) {
		mEditor.putString(REASON, reason);
		mEditor.commit();
	}

	public void setAddress(String address) {
		mEditor.putString(ADDRESS, address);
		mEditor.commit();
	}

	/**
	 * Saving false has the same effect on isLogin as never saving, since false is also its
	 * default.
	 */
	public void setLogin(boolean login) {
		mEditor.putBoolean(LOGIN, login);
		mEditor.commit();
	}

	public void setUserid(int userid) {
		mEditor.putInt(USERID, userid);
		mEditor.commit();
	}

	public void setNotice(int notice) {
		mEditor.putInt(NOTICE, notice);
		mEditor.commit();
	}

	/**
	 * Saved as an int flag; getPaypassword returns 0 until this is called.
	 */
	public void setPaypassword(int paypassword) {
		mEditor.putInt(PAYPASSWORD, paypassword);
		mEditor.commit();
	}

	public void setPassword(String password) {
		mEditor.putString(PASSWORD, password);
		mEditor.commit();
	}

	public void setUsername(String username) {
		mEditor.putString(USERNAME, username);
		mEditor.commit();
	}

	public void setAvatar(String avatar) {
		mEditor.putString(AVATAR, avatar);
		mEditor.commit();
	}

	public void setKey(String key) {
		mEditor.putString(KEY, key);
		mEditor.commit();
	}

	public void setTruename(String truename) {
		mEditor.putString(TRUENAME, truename);
		mEditor.commit();
	}

	public void setOpenid(String openid) {
		mEditor.putString(OPENID, openid);
		mEditor.commit();
	}

	public void setVersion(String version) {
		mEditor.putString(VERSION, version);
		mEditor.commit();
	}

	public void setIsIntro(String is_intro) {
		mEditor.putString(IS_INTRO, is_intro);
		mEditor.commit();
	}

	public void setSign(String sign) {
		mEditor.putString(SIGN, sign);
		mEditor.commit();
	}


	/**
	 * Removes every key in this file, not only the login data, so all getters return their
	 * defaults afterwards, for example isLogin false and getSex 3. The singleton and its editor
	 * stay usable for later writes.
	 */
	public void clear() {
		mEditor.clear();
		mEditor.commit();
	}


}
