/*
 * Holds one spec value of a multi-spec product being created, together with the combination's
 * goods details when the entry is first in its list. Every field is a String, including prices,
 * stock and the warning level, so values are kept exactly as given and must be parsed before
 * arithmetic. The class does nothing beyond its getters and setters.
 */
package com.calvalio.android.yunpu.goods.consume.bean;

import java.io.Serializable;

/** 新增多规格商品时的一个规格值。一种规格组合是一个列表，组合的商品信息（编码、售价、库存、价格、特价）记在列表第 0 项上。 */
public class GoodsMOdelsBeans implements Serializable {
    private String PM_Properties; // 规格值
    private String tupian; // 图片地址
    private String bianma; // 商品编码
    /**
     * Held as text, so an empty string and null both need handling before parsing to a number.
     */
    private String shoujia; // 售价
    private String kucun; // 库存
    private String kcyj; // 库存预警值
    private String jinjia; // 进价
    private String huiyuanjia; // 会员价
    /**
     * Compared as text, so "-1" must match exactly; "-1.0" would not count as none.
     */
    private String tejiaje; // 特价金额，"-1" 为没有
    private String tejiazk; // 特价折扣
    private String tejialx; // 特价类型：商品特价、商品折扣、第二件N折、第二件N元
    /**
     * Held as text, so comparisons must use string equality, not numeric ones.
     */
    private String proActiveType; // 特价类型编号：10、11、21、20
    /**
     * Only the exact text "1" counts as filled; null or any other value does not.
     */
    private String sta; // "1" 为已填好

    public String getPM_Properties() {
        return PM_Properties;
    }

    public void setPM_Properties(String PM_Properties) {
        this.PM_Properties = PM_Properties;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public String getBianma() {
        return bianma;
    }

    public void setBianma(String bianma) {
        this.bianma = bianma;
    }

    public String getShoujia() {
        return shoujia;
    }

    public void setShoujia(String shoujia) {
        this.shoujia = shoujia;
    }

    public String getKucun() {
        return kucun;
    }

    public void setKucun(String kucun) {
        this.kucun = kucun;
    }

    public String getKcyj() {
        return kcyj;
    }

    public void setKcyj(String kcyj) {
        this.kcyj = kcyj;
    }

    public String getJinjia() {
        return jinjia;
    }

    public void setJinjia(String jinjia) {
        this.jinjia = jinjia;
    }

    public String getHuiyuanjia() {
        return huiyuanjia;
    }

    public void setHuiyuanjia(String huiyuanjia) {
        this.huiyuanjia = huiyuanjia;
    }

    public String getTejiaje() {
        return tejiaje;
    }

    public void setTejiaje(String tejiaje) {
        this.tejiaje = tejiaje;
    }

    public String getTejiazk() {
        return tejiazk;
    }

    public void setTejiazk(String tejiazk) {
        this.tejiazk = tejiazk;
    }

    public String getTejialx() {
        return tejialx;
    }

    public void setTejialx(String tejialx) {
        this.tejialx = tejialx;
    }

    public String getProActiveType() {
        return proActiveType;
    }

    public void setProActiveType(String proActiveType) {
        this.proActiveType = proActiveType;
    }

    public String getSta() {
        return sta;
    }

    public void setSta(String sta) {
        this.sta = sta;
    }
}
