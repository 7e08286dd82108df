/*
 * Models the paged goods reply: DataReply carries a DataBean, which is a Page whose items are
 * DataListBean. The shown callers reach the items through getData().getDataList() and replace any
 * null level with an empty list. DataListBean is Serializable, and AddGoodsResponseBean.DataBean
 * extends it, so the detail screen and the list screens read the same getters. Fields left unset
 * read as 0, false or null according to their type. The only accessor with logic is
 * getPM_OriginPrice, a lazy snapshot of the unit price.
 */
package com.calvalio.android.yunpu.goods.manager.bean;

import com.calvalio.android.yunpu.entity.DataReply;
import com.calvalio.android.yunpu.statistics.account.bean.Page;

import java.io.Serializable;

/** 商品查询结果（分页）。DataListBean 也用作购物车里的一行商品，另带本地的数量、小计、折扣等字段。 */
public class GoodsCheckResponseByType extends DataReply<GoodsCheckResponseByType.DataBean> {
    /**
     * A Page of DataListBean. Its getDataList is read by GoodsLookup and GoodsManagerActivity,
     * which both check it for null.
     */
    public static class DataBean extends Page<DataBean.DataListBean> {

        /**
         * Serializable, so an instance can be carried in an Intent or Bundle. GetGroupBean lists
         * it through the AddGoodsResponseBean.DataBean subclass.
         */
        public static class DataListBean implements Serializable {
            /**
             * GID is the key the shown screens send. GoodsDetailActivity posts it as GID to
             * Goods/EditGoods, and StockTakingActivity posts it under each detail's PM_GID key,
             * while the PM_GID field below is not sent by either.
             */
            private String GID;
            private String PM_GID;
            private String CY_GID;
            private String PT_ID;
            /**
             * PT_Name is the category text on the detail screen, shown as empty when null.
             */
            private String PT_Name;
            /**
             * PM_Code is the lookup key: GoodsManagerActivity passes it as the PM_Code extra, and
             * GoodsDetailActivity sends it back to fetch the item.
             */
            private String PM_Code;
            private String PM_SimpleCode;
            /**
             * PM_Name appears in the manager list rows and the stock-taking rows and is sent with
             * each stock detail. A null prints as "null" in a manager row.
             */
            private String PM_Name;
            private String PM_Metering;
            /**
             * PM_Modle is spelled as the server spells it. Stock taking sends "" and the detail
             * screen shows "" when it is null.
             */
            private String PM_Modle;
            private String PM_Brand;
            private String PM_BigImg;
            private String PM_SmallImg;
            private String PM_Detail;
            private String PM_Description;
            private String PM_Remark;
            private String PM_Creator;
            private String PM_UpdateTime;
            private String PM_ShelfLife;
            private String PM_GroupGID;
            private int GroupCount; // 大于 1 表示有多规格/套餐
            /**
             * PM_UnitPrice is the selling price that the detail screen prefills and edits.
             * getPM_OriginPrice takes its snapshot from this field.
             */
            private double PM_UnitPrice;
            /**
             * PM_PurchasePrice values each stock difference and is sent as each stock detail's
             * reference price.
             */
            private double PM_PurchasePrice;
            private String PM_MemPrice; // 会员价，数字文本，可为空
            private double PM_SpecialOfferMoney; // 特价，-1 表示无
            private double PM_SpecialOfferValue; // 促销折扣率 0-1
            private double PM_MinDisCountValue;
            private double PM_FixedIntegralValue;
            private double PM_StockPoliceValue;
            /**
             * PM_Repertory is the book stock that stock taking compares counts against. It is a
             * double, so fractional stock is kept, though the count dialog receives it truncated
             * to int.
             */
            private double PM_Repertory;
            private double Stock_Number;
            private int PM_IsDiscount;
            private int PM_IsPoint; // 1 按比例积分，2 固定积分
            /**
             * Held as a double, but GoodsDetailActivity.kind truncates it to int before choosing
             * the label.
             */
            private double PM_IsService; // 0 普通 1 服务 2 礼品 3 套餐 4 计时
            private String PM_IsServiceName;
            private int PM_SynType;
            private int PM_DeleteSign;
            private int PM_EmployLimit; // 0 所有人 1 会员 2 散客
            private String LA_GID;
            private String PM_ActiveType;
            private String PM_ActiveDate; // "开始日期,结束日期"
            private String PM_ActiveTime; // "开始时间,结束时间"
            private String PM_WRGID;
            private String PM_WRName;
            private int PM_ExpireTime;
            private String PM_ExpiryTimeUnit;
            private String PM_CCTime;
            private String SM_ID;
            private String SM_Name;
            private String SP_GID;
            private String SP_Message;
            private String SPD_GID;
            private String SPD_ProduceDate;
            private String FildsId;
            private String FildsValue;
            private String IsHandle;
            private String Stt;
            /**
             * A boxed Double, so an unset value stays null, unlike the primitive fields, which
             * read as 0.
             */
            private Double EmptyActive; // 特价金额，或折扣（0-1）
            private String Ph_img;
            private String MCA_OverTime;
            private double MCA_InitTimes;
            private double MCA_TotalCharge;
            private double MCA_HowMany;
            private String SG_GID;
            private String SG_Name;
            private String SGC_ClasName;
            private String SG_Code;
            private double SG_Price;
            private String WR_GID;
            private String WR_Name;
            private String VIP_GID;
            private double RegularResiduals;
            private double GOD_Type;
            private double GOD_DiscountPrice;
            private double GOD_DisAmount;
            private double Num; // 购买数量
            private double EachMoney; // 折后单价
            private double ZHMoney; // 折后小计
            private double TotalMoney;
            private double EachPoint;
            private double PD_Discount; // 折扣率，0-10
            private double GoodsDiscount;
            private String Money_d; // 手工改过的小计（文本）
            private double Percent;
            private String EmployeeValue;
            private String StaffListGiListd;
            private String StaffListGidListValue;
            private double Now_Stock;
            private boolean HaveDengjiMoney;
            private boolean flag;
            private boolean give; // 赠品
            private boolean checked;
            private boolean selected;
            private boolean SetIsDiscount; // 已手工修改过价格
            private boolean ModifyByHand;
            private boolean zDzk; // 锁定折扣

            /**
             * Each accessor below reads or writes its field directly, with no checks.
             * setMoney_d_setDisMoney is a second setter for Money_d, and getPM_OriginPrice is the
             * one getter that changes state.
             */
            public String getGID() {
                return GID;
            }

            public void setGID(String GID) {
                this.GID = GID;
            }

            public String getPM_GID() {
                return PM_GID;
            }

            public void setPM_GID(String PM_GID) {
                this.PM_GID = PM_GID;
            }

            public String getCY_GID() {
                return CY_GID;
            }

            public void setCY_GID(String CY_GID) {
                this.CY_GID = CY_GID;
            }

            public String getPT_ID() {
                return PT_ID;
            }

            public void setPT_ID(String PT_ID) {
                this.PT_ID = PT_ID;
            }

            public String getPT_Name() {
                return PT_Name;
            }

            public void setPT_Name(String PT_Name) {
                this.PT_Name = PT_Name;
            }

            public String getPM_Code() {
                return PM_Code;
            }

            public void setPM_Code(String PM_Code) {
                this.PM_Code = PM_Code;
            }

            public String getPM_SimpleCode() {
                return PM_SimpleCode;
            }

            public void setPM_SimpleCode(String PM_SimpleCode) {
                this.PM_SimpleCode = PM_SimpleCode;
            }

            public String getPM_Name() {
                return PM_Name;
            }

            public void setPM_Name(String PM_Name) {
                this.PM_Name = PM_Name;
            }

            public String getPM_Metering() {
                return PM_Metering;
            }

            public void setPM_Metering(String PM_Metering) {
                this.PM_Metering = PM_Metering;
            }

            public String getPM_Modle() {
                return PM_Modle;
            }

            public void setPM_Modle(String PM_Modle) {
                this.PM_Modle = PM_Modle;
            }

            public String getPM_Brand() {
                return PM_Brand;
            }

            public void setPM_Brand(String PM_Brand) {
                this.PM_Brand = PM_Brand;
            }

            public String getPM_BigImg() {
                return PM_BigImg;
            }

            public void setPM_BigImg(String PM_BigImg) {
                this.PM_BigImg = PM_BigImg;
            }

            public String getPM_SmallImg() {
                return PM_SmallImg;
            }

            public void setPM_SmallImg(String PM_SmallImg) {
                this.PM_SmallImg = PM_SmallImg;
            }

            public String getPM_Detail() {
                return PM_Detail;
            }

            public void setPM_Detail(String PM_Detail) {
                this.PM_Detail = PM_Detail;
            }

            public String getPM_Description() {
                return PM_Description;
            }

            public void setPM_Description(String PM_Description) {
                this.PM_Description = PM_Description;
            }

            public String getPM_Remark() {
                return PM_Remark;
            }

            public void setPM_Remark(String PM_Remark) {
                this.PM_Remark = PM_Remark;
            }

            public String getPM_Creator() {
                return PM_Creator;
            }

            public void setPM_Creator(String PM_Creator) {
                this.PM_Creator = PM_Creator;
            }

            public String getPM_UpdateTime() {
                return PM_UpdateTime;
            }

            public void setPM_UpdateTime(String PM_UpdateTime) {
                this.PM_UpdateTime = PM_UpdateTime;
            }

            public String getPM_ShelfLife() {
                return PM_ShelfLife;
            }

            public void setPM_ShelfLife(String PM_ShelfLife) {
                this.PM_ShelfLife = PM_ShelfLife;
            }

            public String getPM_GroupGID() {
                return PM_GroupGID;
            }

            public void setPM_GroupGID(String PM_GroupGID) {
                this.PM_GroupGID = PM_GroupGID;
            }

            public int getGroupCount() {
                return GroupCount;
            }

            public void setGroupCount(int GroupCount) {
                this.GroupCount = GroupCount;
            }

            /**
             * Read by the manager list row and the detail price prefill. It returns the current
             * value, which may already have been rewritten, whereas getPM_OriginPrice keeps the
             * first value it saw.
             */
            public double getPM_UnitPrice() {
                return PM_UnitPrice;
            }

            /**
             * Does not touch PM_OriginPrice. If getPM_OriginPrice has already run, the origin
             * keeps the earlier price; otherwise the next read snapshots this new value.
             * GoodsDetailActivity calls it after a successful save.
             */
            public void setPM_UnitPrice(double PM_UnitPrice) {
                this.PM_UnitPrice = PM_UnitPrice;
            }

            /**
             * StockTakingActivity multiplies this by the absolute stock difference, so a price of
             * 0, the unset default, values every difference at 0.
             */
            public double getPM_PurchasePrice() {
                return PM_PurchasePrice;
            }

            public void setPM_PurchasePrice(double PM_PurchasePrice) {
                this.PM_PurchasePrice = PM_PurchasePrice;
            }

            public String getPM_MemPrice() {
                return PM_MemPrice;
            }

            public void setPM_MemPrice(String PM_MemPrice) {
                this.PM_MemPrice = PM_MemPrice;
            }

            public double getPM_SpecialOfferMoney() {
                return PM_SpecialOfferMoney;
            }

            public void setPM_SpecialOfferMoney(double PM_SpecialOfferMoney) {
                this.PM_SpecialOfferMoney = PM_SpecialOfferMoney;
            }

            public double getPM_SpecialOfferValue() {
                return PM_SpecialOfferValue;
            }

            public void setPM_SpecialOfferValue(double PM_SpecialOfferValue) {
                this.PM_SpecialOfferValue = PM_SpecialOfferValue;
            }

            public double getPM_MinDisCountValue() {
                return PM_MinDisCountValue;
            }

            public void setPM_MinDisCountValue(double PM_MinDisCountValue) {
                this.PM_MinDisCountValue = PM_MinDisCountValue;
            }

            public double getPM_FixedIntegralValue() {
                return PM_FixedIntegralValue;
            }

            public void setPM_FixedIntegralValue(double PM_FixedIntegralValue) {
                this.PM_FixedIntegralValue = PM_FixedIntegralValue;
            }

            public double getPM_StockPoliceValue() {
                return PM_StockPoliceValue;
            }

            public void setPM_StockPoliceValue(double PM_StockPoliceValue) {
                this.PM_StockPoliceValue = PM_StockPoliceValue;
            }

            /**
             * Stock taking subtracts this from the counted number, and also sends it as the
             * detail's RealityNumber.
             */
            public double getPM_Repertory() {
                return PM_Repertory;
            }

            public void setPM_Repertory(double PM_Repertory) {
                this.PM_Repertory = PM_Repertory;
            }

            public double getStock_Number() {
                return Stock_Number;
            }

            public void setStock_Number(double Stock_Number) {
                this.Stock_Number = Stock_Number;
            }

            public int getPM_IsDiscount() {
                return PM_IsDiscount;
            }

            public void setPM_IsDiscount(int PM_IsDiscount) {
                this.PM_IsDiscount = PM_IsDiscount;
            }

            public int getPM_IsPoint() {
                return PM_IsPoint;
            }

            public void setPM_IsPoint(int PM_IsPoint) {
                this.PM_IsPoint = PM_IsPoint;
            }

            /**
             * Returns the raw double; the mapping to a label happens in GoodsDetailActivity.kind.
             */
            public double getPM_IsService() {
                return PM_IsService;
            }

            public void setPM_IsService(double PM_IsService) {
                this.PM_IsService = PM_IsService;
            }

            public String getPM_IsServiceName() {
                return PM_IsServiceName;
            }

            public void setPM_IsServiceName(String PM_IsServiceName) {
                this.PM_IsServiceName = PM_IsServiceName;
            }

            public int getPM_SynType() {
                return PM_SynType;
            }

            public void setPM_SynType(int PM_SynType) {
                this.PM_SynType = PM_SynType;
            }

            public int getPM_DeleteSign() {
                return PM_DeleteSign;
            }

            public void setPM_DeleteSign(int PM_DeleteSign) {
                this.PM_DeleteSign = PM_DeleteSign;
            }

            public int getPM_EmployLimit() {
                return PM_EmployLimit;
            }

            public void setPM_EmployLimit(int PM_EmployLimit) {
                this.PM_EmployLimit = PM_EmployLimit;
            }

            public String getLA_GID() {
                return LA_GID;
            }

            public void setLA_GID(String LA_GID) {
                this.LA_GID = LA_GID;
            }

            public String getPM_ActiveType() {
                return PM_ActiveType;
            }

            public void setPM_ActiveType(String PM_ActiveType) {
                this.PM_ActiveType = PM_ActiveType;
            }

            public String getPM_ActiveDate() {
                return PM_ActiveDate;
            }

            public void setPM_ActiveDate(String PM_ActiveDate) {
                this.PM_ActiveDate = PM_ActiveDate;
            }

            public String getPM_ActiveTime() {
                return PM_ActiveTime;
            }

            public void setPM_ActiveTime(String PM_ActiveTime) {
                this.PM_ActiveTime = PM_ActiveTime;
            }

            public String getPM_WRGID() {
                return PM_WRGID;
            }

            public void setPM_WRGID(String PM_WRGID) {
                this.PM_WRGID = PM_WRGID;
            }

            public String getPM_WRName() {
                return PM_WRName;
            }

            public void setPM_WRName(String PM_WRName) {
                this.PM_WRName = PM_WRName;
            }

            public int getPM_ExpireTime() {
                return PM_ExpireTime;
            }

            public void setPM_ExpireTime(int PM_ExpireTime) {
                this.PM_ExpireTime = PM_ExpireTime;
            }

            public String getPM_ExpiryTimeUnit() {
                return PM_ExpiryTimeUnit;
            }

            public void setPM_ExpiryTimeUnit(String PM_ExpiryTimeUnit) {
                this.PM_ExpiryTimeUnit = PM_ExpiryTimeUnit;
            }

            public String getPM_CCTime() {
                return PM_CCTime;
            }

            public void setPM_CCTime(String PM_CCTime) {
                this.PM_CCTime = PM_CCTime;
            }

            public String getSM_ID() {
                return SM_ID;
            }

            public void setSM_ID(String SM_ID) {
                this.SM_ID = SM_ID;
            }

            public String getSM_Name() {
                return SM_Name;
            }

            public void setSM_Name(String SM_Name) {
                this.SM_Name = SM_Name;
            }

            public String getSP_GID() {
                return SP_GID;
            }

            public void setSP_GID(String SP_GID) {
                this.SP_GID = SP_GID;
            }

            public String getSP_Message() {
                return SP_Message;
            }

            public void setSP_Message(String SP_Message) {
                this.SP_Message = SP_Message;
            }

            public String getSPD_GID() {
                return SPD_GID;
            }

            public void setSPD_GID(String SPD_GID) {
                this.SPD_GID = SPD_GID;
            }

            public String getSPD_ProduceDate() {
                return SPD_ProduceDate;
            }

            public void setSPD_ProduceDate(String SPD_ProduceDate) {
                this.SPD_ProduceDate = SPD_ProduceDate;
            }

            public String getFildsId() {
                return FildsId;
            }

            public void setFildsId(String FildsId) {
                this.FildsId = FildsId;
            }

            public String getFildsValue() {
                return FildsValue;
            }

            public void setFildsValue(String FildsValue) {
                this.FildsValue = FildsValue;
            }

            public String getIsHandle() {
                return IsHandle;
            }

            public void setIsHandle(String IsHandle) {
                this.IsHandle = IsHandle;
            }

            public String getStt() {
                return Stt;
            }

            public void setStt(String Stt) {
                this.Stt = Stt;
            }

            /**
             * Returns null when unset. Assigning a null result to a primitive double throws
             * NullPointerException, so check it first.
             */
            public Double getEmptyActive() {
                return EmptyActive;
            }

            /**
             * Accepts null, which puts the field back into its unset state.
             */
            public void setEmptyActive(Double EmptyActive) {
                this.EmptyActive = EmptyActive;
            }

            public String getPh_img() {
                return Ph_img;
            }

            public void setPh_img(String Ph_img) {
                this.Ph_img = Ph_img;
            }

            public String getMCA_OverTime() {
                return MCA_OverTime;
            }

            public void setMCA_OverTime(String MCA_OverTime) {
                this.MCA_OverTime = MCA_OverTime;
            }

            public double getMCA_InitTimes() {
                return MCA_InitTimes;
            }

            public void setMCA_InitTimes(double MCA_InitTimes) {
                this.MCA_InitTimes = MCA_InitTimes;
            }

            public double getMCA_TotalCharge() {
                return MCA_TotalCharge;
            }

            public void setMCA_TotalCharge(double MCA_TotalCharge) {
                this.MCA_TotalCharge = MCA_TotalCharge;
            }

            public double getMCA_HowMany() {
                return MCA_HowMany;
            }

            public void setMCA_HowMany(double MCA_HowMany) {
                this.MCA_HowMany = MCA_HowMany;
            }

            public String getSG_GID() {
                return SG_GID;
            }

            public void setSG_GID(String SG_GID) {
                this.SG_GID = SG_GID;
            }

            public String getSG_Name() {
                return SG_Name;
            }

            public void setSG_Name(String SG_Name) {
                this.SG_Name = SG_Name;
            }

            public String getSGC_ClasName() {
                return SGC_ClasName;
            }

            public void setSGC_ClasName(String SGC_ClasName) {
                this.SGC_ClasName = SGC_ClasName;
            }

            public String getSG_Code() {
                return SG_Code;
            }

            public void setSG_Code(String SG_Code) {
                this.SG_Code = SG_Code;
            }

            public double getSG_Price() {
                return SG_Price;
            }

            public void setSG_Price(double SG_Price) {
                this.SG_Price = SG_Price;
            }

            public String getWR_GID() {
                return WR_GID;
            }

            public void setWR_GID(String WR_GID) {
                this.WR_GID = WR_GID;
            }

            public String getWR_Name() {
                return WR_Name;
            }

            public void setWR_Name(String WR_Name) {
                this.WR_Name = WR_Name;
            }

            public String getVIP_GID() {
                return VIP_GID;
            }

            public void setVIP_GID(String VIP_GID) {
                this.VIP_GID = VIP_GID;
            }

            public double getRegularResiduals() {
                return RegularResiduals;
            }

            public void setRegularResiduals(double RegularResiduals) {
                this.RegularResiduals = RegularResiduals;
            }

            public double getGOD_Type() {
                return GOD_Type;
            }

            public void setGOD_Type(double GOD_Type) {
                this.GOD_Type = GOD_Type;
            }

            public double getGOD_DiscountPrice() {
                return GOD_DiscountPrice;
            }

            public void setGOD_DiscountPrice(double GOD_DiscountPrice) {
                this.GOD_DiscountPrice = GOD_DiscountPrice;
            }

            public double getGOD_DisAmount() {
                return GOD_DisAmount;
            }

            public void setGOD_DisAmount(double GOD_DisAmount) {
                this.GOD_DisAmount = GOD_DisAmount;
            }

            public double getNum() {
                return Num;
            }

            public void setNum(double Num) {
                this.Num = Num;
            }

            public double getEachMoney() {
                return EachMoney;
            }

            public void setEachMoney(double EachMoney) {
                this.EachMoney = EachMoney;
            }

            public double getZHMoney() {
                return ZHMoney;
            }

            public void setZHMoney(double ZHMoney) {
                this.ZHMoney = ZHMoney;
            }

            public double getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(double TotalMoney) {
                this.TotalMoney = TotalMoney;
            }

            public double getEachPoint() {
                return EachPoint;
            }

            public void setEachPoint(double EachPoint) {
                this.EachPoint = EachPoint;
            }

            public double getPD_Discount() {
                return PD_Discount;
            }

            public void setPD_Discount(double PD_Discount) {
                this.PD_Discount = PD_Discount;
            }

            public double getGoodsDiscount() {
                return GoodsDiscount;
            }

            public void setGoodsDiscount(double GoodsDiscount) {
                this.GoodsDiscount = GoodsDiscount;
            }

            /**
             * Returns whatever setMoney_d or setMoney_d_setDisMoney stored last, since both
             * setters write the same field.
             */
            public String getMoney_d() {
                return Money_d;
            }

            public void setMoney_d(String Money_d) {
                this.Money_d = Money_d;
            }

            public double getPercent() {
                return Percent;
            }

            public void setPercent(double Percent) {
                this.Percent = Percent;
            }

            public String getEmployeeValue() {
                return EmployeeValue;
            }

            public void setEmployeeValue(String EmployeeValue) {
                this.EmployeeValue = EmployeeValue;
            }

            public String getStaffListGiListd() {
                return StaffListGiListd;
            }

            public void setStaffListGiListd(String StaffListGiListd) {
                this.StaffListGiListd = StaffListGiListd;
            }

            public String getStaffListGidListValue() {
                return StaffListGidListValue;
            }

            public void setStaffListGidListValue(String StaffListGidListValue) {
                this.StaffListGidListValue = StaffListGidListValue;
            }

            public double getNow_Stock() {
                return Now_Stock;
            }

            public void setNow_Stock(double Now_Stock) {
                this.Now_Stock = Now_Stock;
            }

            public boolean isHaveDengjiMoney() {
                return HaveDengjiMoney;
            }

            public void setHaveDengjiMoney(boolean HaveDengjiMoney) {
                this.HaveDengjiMoney = HaveDengjiMoney;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public boolean isGive() {
                return give;
            }

            public void setGive(boolean give) {
                this.give = give;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isSetIsDiscount() {
                return SetIsDiscount;
            }

            public void setSetIsDiscount(boolean SetIsDiscount) {
                this.SetIsDiscount = SetIsDiscount;
            }

            public boolean isModifyByHand() {
                return ModifyByHand;
            }

            public void setModifyByHand(boolean ModifyByHand) {
                this.ModifyByHand = ModifyByHand;
            }

            /**
             * The accessors keep the field's lowercase first letter, giving the names iszDzk and
             * setzDzk.
             */
            public boolean iszDzk() {
                return zDzk;
            }

            public void setzDzk(boolean zDzk) {
                this.zDzk = zDzk;
            }


            // 原价。回复里没有时，第一次读取取当时的 PM_UnitPrice 并记住，
            // 这样 DiscountCaculateUtils 改写 PM_UnitPrice 之后原价不变。
            private Double PM_OriginPrice;

            /**
             * Example: with a unit price of 20, the first read stores and returns 20, and after
             * setPM_UnitPrice(16) it still returns 20. If the unit price was set to 16 before any
             * read, 16 becomes the origin. The field is not transient, so a snapshot taken before
             * serialization goes along with the object.
             */
            public double getPM_OriginPrice() {
                // Null means neither the reply nor setPM_OriginPrice supplied a value and no read
                // has happened yet.
                if (PM_OriginPrice == null) {
                    PM_OriginPrice = PM_UnitPrice;
                }
                return PM_OriginPrice;
            }

            /**
             * Overrides any snapshot: later reads return this value whatever PM_UnitPrice becomes.
             */
            public void setPM_OriginPrice(double PM_OriginPrice) {
                this.PM_OriginPrice = PM_OriginPrice;
            }

            /** 手工设置折后小计，同 setMoney_d。 */
            public void setMoney_d_setDisMoney(String money) {
                this.Money_d = money;
            }
        }
    }
}
