/*
 * Holds the signed-in account and seller profile in memory and mirrors each change into preference
 * storage through PreferenceUtils. AppModel.init builds a fresh instance, points the class-wide
 * utils at the given context and copies each stored value in. After that, every setter updates its
 * field and writes the same value back through utils, while getters only read the in-memory field.
 * Because utils is static, init must run before any setter or clear, and all instances share one
 * storage handle.
 */
package com.ixvafen.wowoshop.beans;

import android.content.Context;

import com.ixvafen.wowoshop.utils.PreferenceUtils;

public class AppModel {
    /**
     * Shared by every instance and reassigned on each init call. Every setter and clear write
     * through it, so init must have set it before any of them run.
     */
    private static PreferenceUtils utils;
    private String fid;
    private String address;
    private String tel;
    private String time_member;
    private String image_member;
    private String password;
    private String key;
    private int memberId;
    private String province;
    private String city;
    private String town;
    private String userName;
    private String truename;
    private String sign;
    private String email;
    private String token;
    private String alipay_name;
    private String card;
    private String openid;
    private String openid_wx;
    private String is_intro;
    private String passwords;
    private String card_reverse;
    private String card_frond;
    private String company_licence;
    private String store_logo;
    private String alipay;
    private String reason;
    private String systemtel;
    private String join_image;
    /**
     * Starts false, but init always overwrites it with the stored login flag.
     */
    private boolean login = false;
    private String banks;
    private String version;
    /**
     * These int fields default to 0. init copies a stored value only when it differs from a skip
     * reading: -1 for status, notice, logintype and paypassword, and 3 for sex.
     */
    private int status;
    private int logintype;
    private int notice;
    private int sex;
    private int paypassword;

    /**
     * Seller values. init reloads seller_status unless the stored reading is -1, and is_ok unless
     * the reading is 3.
     */
    private String notice_seller;
    private String sellerId;
    private String pay_image;
    private String seller_name;
    private int seller_status;
    private int is_ok;


    private String activity;

    /**
     * Like every getter here, returns the copy held in memory since init or the last setter call,
     * without reading storage again.
     */
    public String getActivity() {
        return activity;
    }

    /**
     * Like every setter here, assigns the field first and then writes the same value through
     * utils, so memory and storage stay in step. The utils call requires init to have run at least
     * once.
     */
    public void setActivity(String activity) {
        this.activity = activity;

        utils.setActivity(activity);
    }

    public String getCard_frond() {
        return card_frond;
    }

    public void setCard_frond(String card_frond) {
        this.card_frond = card_frond;

        utils.setCard_frond(card_frond);
    }

    public String getCard_reverse() {
        return card_reverse;
    }

    public void setCard_reverse(String card_reverse) {
        this.card_reverse = card_reverse;

        utils.setCard_reverse(card_reverse);
    }

    public String getCompany_licence() {
        return company_licence;
    }

    public void setCompany_licence(String company_licence) {
        this.company_licence = company_licence;

        utils.setCompany_licence(company_licence);
    }

    public String getStore_logo() {
        return store_logo;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;

        utils.setStore_logo(store_logo);
    }


    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;

        utils.setAlipay_name(alipay_name);
    }

    public String getOpenid_wx() {
        return openid_wx;
    }

    public void setOpenid_wx(String openid_wx) {
        this.openid_wx = openid_wx;

        utils.setOpenid_wx(openid_wx);
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;

        utils.setOpenid(openid);
    }

    public String getJoin_image() {
        return join_image;
    }

    /**
     * Persists through utils.setJoinimage, the same entry init reads back with getJoinimage.
     */
    public void setJoin_image(String join_image) {
        this.join_image = join_image;

        utils.setJoinimage(join_image);
    }

    public String getSystemtel() {
        return systemtel;
    }

    public void setSystemtel(String systemtel) {
        this.systemtel = systemtel;

        utils.setSystemtel(systemtel);
    }

    public String getPay_image() {
        return pay_image;
    }

    public void setPay_image(String pay_image) {
        this.pay_image = pay_image;

        utils.setPay_image(pay_image);
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;

        utils.setSeller_name(seller_name);
    }

    public int getSeller_status() {
        return seller_status;
    }

    /**
     * Stored as an int. If -1 is stored, the next init leaves seller_status at 0 instead of
     * restoring -1.
     */
    public void setSeller_status(int seller_status) {
        this.seller_status = seller_status;

        utils.setSeller_status(seller_status);
    }

    public int getIs_ok() {
        return is_ok;
    }

    /**
     * If 3 is stored, the next init leaves is_ok at 0 instead of restoring 3, because init skips
     * that reading.
     */
    public void setIs_ok(int is_ok) {
        this.is_ok = is_ok;

        utils.setIs_ok(is_ok);
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;

        utils.setSellerId(sellerId);
    }

    public String getNotice_seller() {
        return notice_seller;
    }

    public void setNotice_seller(String notice_seller) {
        this.notice_seller = notice_seller;

        utils.setNotice_seller(notice_seller);
    }

    public int getLogintype() {
        return logintype;
    }

    public void setLogintype(int logintype) {
        this.logintype = logintype;

        utils.setLogintype(logintype);
    }

    public int getPaypassword() {
        return paypassword;
    }

    public void setPaypassword(int paypassword) {
        this.paypassword = paypassword;

        utils.setPaypassword(paypassword);
    }

    public int getNotice() {
        return notice;
    }

    /**
     * If -1 is stored, the next init leaves notice at 0 instead of restoring -1.
     */
    public void setNotice(int notice) {
        this.notice = notice;

        utils.setNotice(notice);
    }

    public int getSex() {
        return sex;
    }

    /**
     * Same skip rule as is_ok: if 3 is stored, the next init leaves sex at 0.
     */
    public void setSex(int sex) {
        this.sex = sex;

        utils.setSex(sex);
    }

    /**
     * Creates a new model on each call, so earlier instances keep their old field values. Those
     * instances do pick up the new utils because it is static. Each stored value is fetched twice,
     * once for the check and once for the copy.
     */
    public static AppModel init(Context context) {
        AppModel model = new AppModel();
        // Must come before the reads below, which all go through this handle.
        utils = PreferenceUtils.init(context);

        // The login flag and member id are copied with no check, unlike the fields that follow.
        model.login = utils.isLogin();
        model.memberId = utils.getUserid();

        // A null stored string is skipped. On a fresh model the field is already null, so the
        // result matches a plain copy.
        if (utils.getImagemember() != null) {
            model.image_member = utils.getImagemember();
        }

        if (utils.getProvince() != null) {
            model.province = utils.getProvince();
        }
        if (utils.getReason() != null) {
            model.reason = utils.getReason();
        }
        if (utils.getSystemtel() != null) {
            model.systemtel = utils.getSystemtel();
        }
        if (utils.getJoinimage() != null) {
            model.join_image = utils.getJoinimage();
        }

        if (utils.getAddress() != null) {
            model.address = utils.getAddress();
        }
        if (utils.getCity() != null) {
            model.city = utils.getCity();
        }
        if (utils.getTown() != null) {
            model.town = utils.getTown();
        }
        if (utils.getCard_frond() != null) {
            model.card_frond = utils.getCard_frond();
        }
        if (utils.getCard_reverse() != null) {
            model.card_reverse = utils.getCard_reverse();
        }
        if (utils.getActivity() != null) {
            model.activity = utils.getActivity();
        }
        if (utils.getAlipay_name() != null) {
            model.alipay_name = utils.getAlipay_name();
        }
        if (utils.getCompany_licence() != null) {
            model.company_licence = utils.getCompany_licence();
        }
        if (utils.getStore_logo() != null) {
            model.store_logo = utils.getStore_logo();
        }
        if (utils.getToken() != null) {
            model.token = utils.getToken();
        }
        if (utils.getOpenid() != null) {
            model.openid = utils.getOpenid();
        }
        if (utils.getTel() != null) {
            model.tel = utils.getTel();
        }
        if (utils.getAlipay() != null) {
            model.alipay = utils.getAlipay();
        }
        if (utils.getBanks() != null) {
            model.banks = utils.getBanks();
        }
        if (utils.getEmail() != null) {
            model.email = utils.getEmail();
        }
        if (utils.getCard() != null) {
            model.card = utils.getCard();
        }

        if (utils.getTruename() != null) {
            model.truename = utils.getTruename();
        }
        if (utils.getFid() != null) {
            model.fid = utils.getFid();
        }
        if (utils.getTimemember() != null) {
            model.time_member = utils.getTimemember();
        }
        // Int fields treat -1 as a skip reading. A stored status of 2 becomes 2, while a reading
        // of -1 leaves status at its default 0.
        if (utils.getStatus() != -1) {
            model.status = utils.getStatus();
        }
        if (utils.getNotice() != -1) {
            model.notice = utils.getNotice();
        }
        if (utils.getLogintype() != -1) {
            model.logintype = utils.getLogintype();
        }
        if (utils.getPaypassword() != -1) {
            model.paypassword = utils.getPaypassword();
        }
        if (utils.getPasswords() != null) {
            model.passwords = utils.getPasswords();
        }
        if (utils.getOpenid_wx() != null) {
            model.openid_wx = utils.getOpenid_wx();
        }

        if (utils.getUsername() != null) {
            model.userName = utils.getUsername();
        }
        if (utils.getPassword() != null) {
            model.password = utils.getPassword();
        }
        if (utils.getKey() != null) {
            model.key = utils.getKey();
        }
        if (utils.getVersion() != null) {
            model.version = utils.getVersion();
        }
        if (utils.getIsIntro() != null) {
            model.is_intro = utils.getIsIntro();
        }

        if (utils.getSign() != null) {
            model.sign = utils.getSign();
        }

        if (utils.getSellerId() != null) {
            model.sellerId = utils.getSellerId();
        }

        if (utils.getPay_image() != null) {
            model.pay_image = utils.getPay_image();
        }

        if (utils.getNotice_seller() != null) {
            model.notice_seller = utils.getNotice_seller();
        }


        if (utils.getSeller_name() != null) {
            model.seller_name = utils.getSeller_name();
        }

        if (utils.getSeller_status() != -1) {
            model.seller_status = utils.getSeller_status();
        }

        // is_ok and sex use 3 instead of -1 as the skip reading. A stored -1 is copied as -1 here,
        // while 3 leaves the field at 0.
        if (utils.getIs_ok() != 3) {
            model.is_ok = utils.getIs_ok();
        }

        if (utils.getSex() != 3) {
            model.sex = utils.getSex();
        }


        return model;
    }

    public boolean isLogin() {

        return login;
    }

    /**
     * Persists the flag, which init reads back through utils.isLogin.
     */
    public void setLogin(boolean login) {
        this.login = login;

        utils.setLogin(login);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;

        utils.setProvince(province);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;

        utils.setCity(city);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        utils.setToken(token);
    }


    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;

        utils.setTown(town);
    }

    public String getUsername() {
        return userName;
    }

    /**
     * Assigns the userName field and stores it via utils.setUsername, which init reads with
     * getUsername.
     */
    public void setUsername(String userName) {
        this.userName = userName;
        utils.setUsername(userName);
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;

        utils.setTruename(truename);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;

        utils.setPassword(password);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;

        utils.setKey(key);
    }

    public int getMemberId() {
        return memberId;
    }

    /**
     * Stored through utils.setUserid. init restores memberId from getUserid with no -1 check.
     */
    public void setMemberId(int memberId) {
        this.memberId = memberId;

        utils.setUserid(memberId);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;

        utils.setVersion(version);
    }


    public String getIsIntro() {
        return is_intro;
    }

    public void setIsIntro(String is_intro) {
        this.is_intro = is_intro;

        utils.setIsIntro(is_intro);
    }


    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;

        utils.setSign(sign);
    }


    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;

        utils.setReason(reason);
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;

        utils.setAddress(address);
    }

    /**
     * Backed by the image_member field and by the utils imagemember accessors that init also uses.
     */
    public String getImagemember() {
        return image_member;
    }

    public void setImagemember(String image_member) {
        this.image_member = image_member;

        utils.setImagemember(image_member);
    }

    public String getPasswords() {
        return passwords;
    }

    public void setPasswords(String passwords) {
        this.passwords = passwords;

        utils.setPasswords(passwords);
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;

        utils.setAlipay(alipay);
    }

    public void setBanks(String banks) {
        this.banks = banks;

        utils.setBanks(banks);
    }

    public String getBanks() {
        return banks;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;

        utils.setTel(tel);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;

        utils.setEmail(email);
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;

        utils.setCard(card);
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;

        utils.setFid(fid);
    }

    public String getTimemember() {
        return time_member;
    }

    public void setTimemember(String time_member) {
        this.time_member = time_member;

        utils.setTimemember(time_member);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;

        utils.setStatus(status);
    }


    /**
     * Blanks password and openid and drops the login flag in the model, then clears storage; other
     * fields in this object keep their values until a new init.
     */
    public void clear() {
        // These three setters write through utils as well, so the blank strings and the false flag
        // reach storage before utils.clear runs.
        setPassword("");
        setOpenid("");
        setLogin(false);
        utils.clear();
    }

}
