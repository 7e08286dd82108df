/*
 * Holds filter conditions as strings, with only a default constructor, getters and setters.
 * Nothing is checked, trimmed or defaulted, so any field a sender does not set stays null, and
 * each subscriber receives exactly what was set. The meaning of each value is left to the sender
 * and the subscribing tab.
 */
package com.calvalio.android.yunpu.statistics.account.event;

/**
 * EventBus 事件：筛选界面返回的条件，由统计主界面发给各统计分页。
 */
public class ScreenConditionEvent {
    /** 会员条件 */
    private String vipCondition;
    /** 单号 */
    private String order;
    /** 门店 GID */
    private String gid;
    /** 商品类别 */
    private String goodsType;
    /** 商品编码 */
    private String et_search_spbm;
    /** 操作员 */
    private String et_search_by_czy;
    /** 备注信息 */
    private String et_search_by_bzxx;
    /** 筛选项 et_search_by_jfsm */
    private String et_search_by_jfsm;
    /** 筛选项 et_gyspp */
    private String et_gyspp;
    /** 筛选项 et_gysbz */
    private String et_gysbz;
    /** 筛选项 sName */
    private String sName;
    /** 统计类型 */
    private String tjlxTyep;
    /** 销售类型 */
    private String xslxType;
    /** 支付方式代码 */
    private String payWayCode;
    /** 设备类型 */
    private String device;
    /** 金额大于 */
    private String big;
    /** 金额小于 */
    private String small;
    /** 服务项目名称 */
    private String serviceName;
    /** 类型 */
    private String type;
    /** 项目编号 */
    private String projectNum;
    /** 创建人 */
    private String creator;
    /** 部门 */
    private String dep;
    /** 服务项目 */
    private String fwxm;

    /**
     * Setters only assign; a sender may fill any subset before posting the event.
     */
    public String getVipCondition() {
        return vipCondition;
    }

    public void setVipCondition(String vipCondition) {
        this.vipCondition = vipCondition;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * The store GID is a plain string; it is not checked against any store list here.
     */
    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * Accessors keep the field's underscored name after get and set, as in getEt_search_spbm; the
     * same holds for the other et_ fields.
     */
    public String getEt_search_spbm() {
        return et_search_spbm;
    }

    public void setEt_search_spbm(String et_search_spbm) {
        this.et_search_spbm = et_search_spbm;
    }

    public String getEt_search_by_czy() {
        return et_search_by_czy;
    }

    public void setEt_search_by_czy(String et_search_by_czy) {
        this.et_search_by_czy = et_search_by_czy;
    }

    public String getEt_search_by_bzxx() {
        return et_search_by_bzxx;
    }

    public void setEt_search_by_bzxx(String et_search_by_bzxx) {
        this.et_search_by_bzxx = et_search_by_bzxx;
    }

    public String getEt_search_by_jfsm() {
        return et_search_by_jfsm;
    }

    public void setEt_search_by_jfsm(String et_search_by_jfsm) {
        this.et_search_by_jfsm = et_search_by_jfsm;
    }

    public String getEt_gyspp() {
        return et_gyspp;
    }

    public void setEt_gyspp(String et_gyspp) {
        this.et_gyspp = et_gyspp;
    }

    public String getEt_gysbz() {
        return et_gysbz;
    }

    public void setEt_gysbz(String et_gysbz) {
        this.et_gysbz = et_gysbz;
    }

    /**
     * The getter is getsName, with a lowercase s, and callers must use that exact spelling.
     */
    public String getsName() {
        return sName;
    }

    public void setsName(String sName) {
        this.sName = sName;
    }

    /**
     * Accessors keep the field's spelling: getTjlxTyep and setTjlxTyep.
     */
    public String getTjlxTyep() {
        return tjlxTyep;
    }

    public void setTjlxTyep(String tjlxTyep) {
        this.tjlxTyep = tjlxTyep;
    }

    public String getXslxType() {
        return xslxType;
    }

    public void setXslxType(String xslxType) {
        this.xslxType = xslxType;
    }

    /**
     * A code string; the codes themselves are not defined in this class.
     */
    public String getPayWayCode() {
        return payWayCode;
    }

    public void setPayWayCode(String payWayCode) {
        this.payWayCode = payWayCode;
    }

    /**
     * Kept as a string even though it names a device type; nothing here converts it.
     */
    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    /**
     * big and small are strings, not numbers; nothing here parses them or compares one with the
     * other.
     */
    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    /**
     * serviceName and fwxm are separate fields, so a sender must set the one its subscriber reads.
     */
    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    /**
     * creator and et_search_by_czy are separate fields as well.
     */
    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDep() {
        return dep;
    }

    public void setDep(String dep) {
        this.dep = dep;
    }

    public String getFwxm() {
        return fwxm;
    }

    public void setFwxm(String fwxm) {
        this.fwxm = fwxm;
    }
}
