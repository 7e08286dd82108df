/*
 * A plain holder for every value the scan-pay sign-up collects: typed text, image strings, bank,
 * region and industry values, seven upload flags, and the edit flag mem. Each accessor reads or
 * writes its field directly with no checks. Null and empty strings are therefore kept as given,
 * and unset fields stay null or false. The class implements no interface such as Serializable, and
 * the steps share one instance through QrPayOneActivity's static field.
 */
package com.calvalio.android.yunpu.qrpay;

/**
 * 开通扫码支付的申请单，四步界面共用（QrPayOneActivity.qrPayRequestBean）。
 * rb_goods：1 企业，2 个体工商户，3 小微商户；bImgX 表示这一步要不要上传那张照片。
 */
public class QrPayRequestBean {
    /**
     * The et_ fields hold text from inputs. Step one writes et_registe_name, et_shop_name,
     * et_shop_name_short and et_contacts_address. It does not set the account name, account
     * number, card number, or the contact name, email and phone.
     */
    private String et_account_name;
    private String et_account_num;
    private String et_card_num;
    private String et_contacts_address;
    private String et_contacts_email;
    private String et_contacts_name;
    private String et_contacts_phone;
    private String et_registe_name;
    private String et_shop_name;
    private String et_shop_name_short;
    /**
     * Step one sets frmc and frsfzh from the inputs et_faren_name and et_faren_idcard; no format
     * check happens here or there.
     */
    private String frmc;
    private String frsfzh;
    /**
     * There are twelve image fields, each a String stored exactly as given. Seven have a matching
     * bImg flag below. imgDlcj, imgFrsfzfm, imgJsrsfzfm, imgMt and imgYhkfm have none.
     */
    private String imgDlcj;
    private String imgFrsfzfm;
    private String imgFrsfzzm;
    private String imgJsffrsqs;
    private String imgJsrsfzfm;
    private String imgJsrsfzzm;
    private String imgKhxkz;
    private String imgMt;
    private String imgSfz;
    private String imgYhkfm;
    private String imgYhkzm;
    private String imgYyzz;
    /**
     * Step one never writes the m-prefixed code fields or mProviceId. A reader of these fields
     * gets null unless a later step has set them.
     */
    private String maccountforwardCode;
    private String mbankCode;
    private String mbankbranchCode;
    private String mcityCode;
    private String mcountryCode;
    private String mindustryCodeThree;
    /**
     * This is a String, not a number. Step one writes "1", "2" or "3", so comparisons must use
     * string equality.
     */
    private String rb_goods;
    private String tvArea;
    /**
     * Step one writes none of the bank fields: tvBank, tvBankBranch, tvBankCity, tvBankCityId and
     * tvBankProvince.
     */
    private String tvBank;
    private String tvBankBranch;
    private String tvBankCity;
    private String tvBankCityId;
    private String tvBankProvince;
    private String tvCity;
    private String tvCountry;
    /**
     * Step one stores the displayed text of its industry, area, city and country inputs in the tv
     * fields. It leaves tvIndustryTypeId and tvIndustryTypeTwoId untouched.
     */
    private String tvIndustryType;
    private String tvIndustryTypeId;
    private String tvIndustryTypeThree;
    private String tvIndustryTypeTwo;
    private String tvIndustryTypeTwoId;
    private String tv_id_card_overtime;
    private String mProviceId;
    /**
     * All seven flags default to false, so no flag is set on a fresh bean.
     */
    private boolean bImgFrsfzzm;
    private boolean bImgJsffrsqs;
    private boolean bImgJsrsfzzm;
    private boolean bImgKhxkz;
    private boolean bImgSfz;
    private boolean bImgYhkzm;
    private boolean bImgYyzz;
    /** 已开通过：提交时改用修改接口。 */
    private boolean mem;

    /**
     * From here on, every accessor is plain. A getter returns its field, and a setter overwrites
     * it with no trimming, null check or change notice.
     */
    public String getEt_account_name() {
        return et_account_name;
    }

    public void setEt_account_name(String et_account_name) {
        this.et_account_name = et_account_name;
    }

    public String getEt_account_num() {
        return et_account_num;
    }

    public void setEt_account_num(String et_account_num) {
        this.et_account_num = et_account_num;
    }

    public String getEt_card_num() {
        return et_card_num;
    }

    public void setEt_card_num(String et_card_num) {
        this.et_card_num = et_card_num;
    }

    public String getEt_contacts_address() {
        return et_contacts_address;
    }

    public void setEt_contacts_address(String et_contacts_address) {
        this.et_contacts_address = et_contacts_address;
    }

    public String getEt_contacts_email() {
        return et_contacts_email;
    }

    public void setEt_contacts_email(String et_contacts_email) {
        this.et_contacts_email = et_contacts_email;
    }

    public String getEt_contacts_name() {
        return et_contacts_name;
    }

    public void setEt_contacts_name(String et_contacts_name) {
        this.et_contacts_name = et_contacts_name;
    }

    public String getEt_contacts_phone() {
        return et_contacts_phone;
    }

    public void setEt_contacts_phone(String et_contacts_phone) {
        this.et_contacts_phone = et_contacts_phone;
    }

    public String getEt_registe_name() {
        return et_registe_name;
    }

    public void setEt_registe_name(String et_registe_name) {
        this.et_registe_name = et_registe_name;
    }

    public String getEt_shop_name() {
        return et_shop_name;
    }

    public void setEt_shop_name(String et_shop_name) {
        this.et_shop_name = et_shop_name;
    }

    public String getEt_shop_name_short() {
        return et_shop_name_short;
    }

    public void setEt_shop_name_short(String et_shop_name_short) {
        this.et_shop_name_short = et_shop_name_short;
    }

    public String getFrmc() {
        return frmc;
    }

    public void setFrmc(String frmc) {
        this.frmc = frmc;
    }

    public String getFrsfzh() {
        return frsfzh;
    }

    public void setFrsfzh(String frsfzh) {
        this.frsfzh = frsfzh;
    }

    public String getImgDlcj() {
        return imgDlcj;
    }

    public void setImgDlcj(String imgDlcj) {
        this.imgDlcj = imgDlcj;
    }

    public String getImgFrsfzfm() {
        return imgFrsfzfm;
    }

    public void setImgFrsfzfm(String imgFrsfzfm) {
        this.imgFrsfzfm = imgFrsfzfm;
    }

    public String getImgFrsfzzm() {
        return imgFrsfzzm;
    }

    public void setImgFrsfzzm(String imgFrsfzzm) {
        this.imgFrsfzzm = imgFrsfzzm;
    }

    public String getImgJsffrsqs() {
        return imgJsffrsqs;
    }

    public void setImgJsffrsqs(String imgJsffrsqs) {
        this.imgJsffrsqs = imgJsffrsqs;
    }

    public String getImgJsrsfzfm() {
        return imgJsrsfzfm;
    }

    public void setImgJsrsfzfm(String imgJsrsfzfm) {
        this.imgJsrsfzfm = imgJsrsfzfm;
    }

    public String getImgJsrsfzzm() {
        return imgJsrsfzzm;
    }

    public void setImgJsrsfzzm(String imgJsrsfzzm) {
        this.imgJsrsfzzm = imgJsrsfzzm;
    }

    public String getImgKhxkz() {
        return imgKhxkz;
    }

    public void setImgKhxkz(String imgKhxkz) {
        this.imgKhxkz = imgKhxkz;
    }

    public String getImgMt() {
        return imgMt;
    }

    public void setImgMt(String imgMt) {
        this.imgMt = imgMt;
    }

    public String getImgSfz() {
        return imgSfz;
    }

    public void setImgSfz(String imgSfz) {
        this.imgSfz = imgSfz;
    }

    public String getImgYhkfm() {
        return imgYhkfm;
    }

    public void setImgYhkfm(String imgYhkfm) {
        this.imgYhkfm = imgYhkfm;
    }

    public String getImgYhkzm() {
        return imgYhkzm;
    }

    public void setImgYhkzm(String imgYhkzm) {
        this.imgYhkzm = imgYhkzm;
    }

    public String getImgYyzz() {
        return imgYyzz;
    }

    public void setImgYyzz(String imgYyzz) {
        this.imgYyzz = imgYyzz;
    }

    public String getMaccountforwardCode() {
        return maccountforwardCode;
    }

    public void setMaccountforwardCode(String maccountforwardCode) {
        this.maccountforwardCode = maccountforwardCode;
    }

    public String getMbankCode() {
        return mbankCode;
    }

    public void setMbankCode(String mbankCode) {
        this.mbankCode = mbankCode;
    }

    public String getMbankbranchCode() {
        return mbankbranchCode;
    }

    public void setMbankbranchCode(String mbankbranchCode) {
        this.mbankbranchCode = mbankbranchCode;
    }

    public String getMcityCode() {
        return mcityCode;
    }

    public void setMcityCode(String mcityCode) {
        this.mcityCode = mcityCode;
    }

    public String getMcountryCode() {
        return mcountryCode;
    }

    public void setMcountryCode(String mcountryCode) {
        this.mcountryCode = mcountryCode;
    }

    public String getMindustryCodeThree() {
        return mindustryCodeThree;
    }

    public void setMindustryCodeThree(String mindustryCodeThree) {
        this.mindustryCodeThree = mindustryCodeThree;
    }

    public String getRb_goods() {
        return rb_goods;
    }

    /**
     * Step one calls this only after the type and the three required text fields have passed their
     * checks.
     */
    public void setRb_goods(String rb_goods) {
        this.rb_goods = rb_goods;
    }

    public String getTvArea() {
        return tvArea;
    }

    public void setTvArea(String tvArea) {
        this.tvArea = tvArea;
    }

    public String getTvBank() {
        return tvBank;
    }

    public void setTvBank(String tvBank) {
        this.tvBank = tvBank;
    }

    public String getTvBankBranch() {
        return tvBankBranch;
    }

    public void setTvBankBranch(String tvBankBranch) {
        this.tvBankBranch = tvBankBranch;
    }

    public String getTvBankCity() {
        return tvBankCity;
    }

    public void setTvBankCity(String tvBankCity) {
        this.tvBankCity = tvBankCity;
    }

    public String getTvBankCityId() {
        return tvBankCityId;
    }

    public void setTvBankCityId(String tvBankCityId) {
        this.tvBankCityId = tvBankCityId;
    }

    public String getTvBankProvince() {
        return tvBankProvince;
    }

    public void setTvBankProvince(String tvBankProvince) {
        this.tvBankProvince = tvBankProvince;
    }

    public String getTvCity() {
        return tvCity;
    }

    public void setTvCity(String tvCity) {
        this.tvCity = tvCity;
    }

    public String getTvCountry() {
        return tvCountry;
    }

    public void setTvCountry(String tvCountry) {
        this.tvCountry = tvCountry;
    }

    public String getTvIndustryType() {
        return tvIndustryType;
    }

    public void setTvIndustryType(String tvIndustryType) {
        this.tvIndustryType = tvIndustryType;
    }

    public String getTvIndustryTypeId() {
        return tvIndustryTypeId;
    }

    public void setTvIndustryTypeId(String tvIndustryTypeId) {
        this.tvIndustryTypeId = tvIndustryTypeId;
    }

    public String getTvIndustryTypeThree() {
        return tvIndustryTypeThree;
    }

    public void setTvIndustryTypeThree(String tvIndustryTypeThree) {
        this.tvIndustryTypeThree = tvIndustryTypeThree;
    }

    public String getTvIndustryTypeTwo() {
        return tvIndustryTypeTwo;
    }

    public void setTvIndustryTypeTwo(String tvIndustryTypeTwo) {
        this.tvIndustryTypeTwo = tvIndustryTypeTwo;
    }

    public String getTvIndustryTypeTwoId() {
        return tvIndustryTypeTwoId;
    }

    public void setTvIndustryTypeTwoId(String tvIndustryTypeTwoId) {
        this.tvIndustryTypeTwoId = tvIndustryTypeTwoId;
    }

    public String getTv_id_card_overtime() {
        return tv_id_card_overtime;
    }

    public void setTv_id_card_overtime(String tv_id_card_overtime) {
        this.tv_id_card_overtime = tv_id_card_overtime;
    }

    public String getmProviceId() {
        return mProviceId;
    }

    public void setmProviceId(String mProviceId) {
        this.mProviceId = mProviceId;
    }

    public boolean isbImgFrsfzzm() {
        return bImgFrsfzzm;
    }

    public void setbImgFrsfzzm(boolean bImgFrsfzzm) {
        this.bImgFrsfzzm = bImgFrsfzzm;
    }

    public boolean isbImgJsffrsqs() {
        return bImgJsffrsqs;
    }

    public void setbImgJsffrsqs(boolean bImgJsffrsqs) {
        this.bImgJsffrsqs = bImgJsffrsqs;
    }

    public boolean isbImgJsrsfzzm() {
        return bImgJsrsfzzm;
    }

    public void setbImgJsrsfzzm(boolean bImgJsrsfzzm) {
        this.bImgJsrsfzzm = bImgJsrsfzzm;
    }

    public boolean isbImgKhxkz() {
        return bImgKhxkz;
    }

    public void setbImgKhxkz(boolean bImgKhxkz) {
        this.bImgKhxkz = bImgKhxkz;
    }

    public boolean isbImgSfz() {
        return bImgSfz;
    }

    public void setbImgSfz(boolean bImgSfz) {
        this.bImgSfz = bImgSfz;
    }

    public boolean isbImgYhkzm() {
        return bImgYhkzm;
    }

    public void setbImgYhkzm(boolean bImgYhkzm) {
        this.bImgYhkzm = bImgYhkzm;
    }

    public boolean isbImgYyzz() {
        return bImgYyzz;
    }

    public void setbImgYyzz(boolean bImgYyzz) {
        this.bImgYyzz = bImgYyzz;
    }

    public boolean isMem() {
        return mem;
    }

    /**
     * Step one sets this from the isMem extra each time that screen is created, so it is false
     * unless that screen was opened with isMem true.
     */
    public void setMem(boolean mem) {
        this.mem = mem;
    }
}
