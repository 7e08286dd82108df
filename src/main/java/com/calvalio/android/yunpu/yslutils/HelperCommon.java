/*
 * Builds a shop selection list from a JSON shop list and the cached login, keeping only the shops
 * the user may see, and reads back the GID chosen in a checked list. getAuthorityShopList decides
 * access from the login's admin flag, then its UM_OtherShopPower string, then the StoreGid
 * preference, in that order. vipStore and vipDep scan a list for its checked entry.
 */
package com.calvalio.android.yunpu.yslutils;

import android.content.Context;
import android.text.TextUtils;

import com.calvalio.android.yunpu.entity.ShopeEntity;
import com.calvalio.android.yunpu.login.jsonbean.LoginUpbean;
import com.calvalio.android.yunpu.member.manager.bean.ConditionBean;
import com.calvalio.android.yunpu.member.manager.bean.StaffsBean;
import com.calvalio.android.yunpu.utils.CacheData;
import com.calvalio.android.yunpu.utils.CommonFun;
import com.calvalio.android.yunpu.utils.uSharedPreferencesUtiles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HelperCommon {


    //获取权限范围内的集团下的门店
    public static List<ConditionBean> getAuthorityShopList(Context context, String json){

        List<ConditionBean> mVipStoreList = new ArrayList<>();
        ConditionBean m;

        // The parsed JSON and the login cached under "LG" are both used without null checks, so
        // the cache must hold a LoginUpbean before this is called.
        ShopeEntity jsonBean = CommonFun.JsonToObj(json, ShopeEntity.class);

        LoginUpbean loginUpbean = (LoginUpbean) CacheData.restoreObject("LG");

        String storeinfo = (String) uSharedPreferencesUtiles.get(context, "StoreGid", "");
        mVipStoreList.clear();

        // A placeholder entry is always first, labelled 全部 with GID 全部店铺, ahead of any real shops.
        m = new ConditionBean();
        m.setCondition("全部");
        m.setGID("全部店铺");
        mVipStoreList.add(m);

        // An admin flag of 1 gets every shop in the JSON, in JSON order.
        if (loginUpbean.getData().getUM_IsAmin() ==  1) {//超级管理员

            for (int i = 0; i < jsonBean.getData().size();i++){
                m = new ConditionBean();
                m.setCondition(jsonBean.getData().get(i).getSM_Name());
                m.setGID(jsonBean.getData().get(i).getGID());
                mVipStoreList.add(m);
            }

        }else if (!TextUtils.isEmpty(loginUpbean.getData().getUM_OtherShopPower())){
            // A power string that contains 全部店铺 anywhere also grants every shop.
            if (loginUpbean.getData().getUM_OtherShopPower().contains("全部店铺")){

                for (int i = 0; i < jsonBean.getData().size();i++) {
                    //门店列表只保存有权限的门店
                    m = new ConditionBean();
                    m.setCondition(jsonBean.getData().get(i).getSM_Name());
                    m.setGID(jsonBean.getData().get(i).getGID());
                    mVipStoreList.add(m);
                }
            }else {

                // Otherwise the power string is read as a comma-separated GID list. For example,
                // "A,C" against shops A, B, C keeps A and C, listed in shop order rather than
                // power order.
                List<String> shopPower = Arrays.asList(loginUpbean.getData().getUM_OtherShopPower().split(","));

                for (int i = 0; i < jsonBean.getData().size();i++) {
                    for (int j = 0; j < shopPower.size(); j++) {
                        //门店列表只保存有权限的门店
                        if (shopPower.get(j).toString().equals(jsonBean.getData().get(i).getGID())) {
                            m = new ConditionBean();
                            m.setCondition(jsonBean.getData().get(i).getSM_Name());
                            m.setGID(jsonBean.getData().get(i).getGID());
                            mVipStoreList.add(m);
                        }
                    }
                }
            }

        }else if (!TextUtils.isEmpty(storeinfo)) {

            for (int i = 0; i < jsonBean.getData().size(); i++) {
                //门店列表只保存有权限的门店
                if (storeinfo.equals(jsonBean.getData().get(i).getGID())) {
                    m = new ConditionBean();
                    m.setCondition(jsonBean.getData().get(i).getSM_Name());
                    m.setGID(jsonBean.getData().get(i).getGID());
                    mVipStoreList.add(m);
                }
            }
        }

        return mVipStoreList;
    }

    /**
     * Returns the GID of the last checked entry. This gives 全部店铺 if the placeholder is the one
     * checked, and an empty string if nothing is checked.
     */
    public static String vipStore(List<ConditionBean> mVipStoreList){

        String tempStoreInfo = "";

        for (int i = 0; i < mVipStoreList.size();i++){

            if (mVipStoreList.get(i).isChecked()){
                tempStoreInfo = mVipStoreList.get(i).getGID();
            }
        }

        return tempStoreInfo;
    }


    /**
     * Same scan as vipStore but over staff entries: returns the last checked GID, or an empty
     * string.
     */
    public static String vipDep(List<StaffsBean> mVipStoreList){

        String tempDep = "";

        for (int i = 0; i < mVipStoreList.size();i++){

            if (mVipStoreList.get(i).isChecked()){
                tempDep = mVipStoreList.get(i).getGID();
            }
        }
        return tempDep;
    }
}
