/*
 * Holds a response envelope made of a success flag, a code and a message, plus a list of item
 * records of the inner type Data, each with plain get and set pairs and no other logic. Nothing
 * here checks, derives or cross-validates any value. Each setter stores its argument as is, and
 * each getter returns the stored field. Data groups its fields into descriptive text, timestamps,
 * several price and count values, and nine numbered package groups. The field types differ between
 * groups, so callers must read each value with the matching getter type.
 */
package com.calvalio.android.yunpu.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both the envelope and every Data element implement Serializable, so an instance can be passed
 * through Java serialization as one graph. The success, code and msg fields are not tied to data
 * in any way: a false flag with a non-null list, or a true flag with a null list, are both
 * representable.
 */
public class ValueAddedServicesBean implements Serializable {

    /**
     * A primitive boolean defaults to false, so an envelope built without calling setSuccess reads
     * as unsuccessful. The code and msg fields start as null.
     */
    private boolean success;
    private String code;
    private String msg;

    /**
     * Stays null until setData is called. Iterating over getData() without a null check fails on a
     * fresh instance.
     */
    private List<Data> data;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes made to that list
     * through either side are seen by both. Passing null resets the field to its initial state.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Returns the same list object that was stored, not a copy, and returns null if nothing was
     * set.
     */
    public List<Data> getData() {
        return data;
    }

    /**
     * Data is a non-static inner class, so each instance holds a hidden reference to an enclosing
     * ValueAddedServicesBean. It can only be created from an outer instance, as outer.new Data().
     * Serializing a Data also serializes that enclosing bean, which is why the outer class must
     * stay Serializable.
     */
    public class Data implements Serializable {
        /**
         * Java serialization records fields by their declared names, so renaming or retyping any
         * field here changes the serialized form. Every other name-based lookup of these fields is
         * affected in the same way.
         */
        private String GID;

        private String Group;

        private String Name;

        private String ImgUrl;

        private String Brief;

        private String Desc;

        private String Tags;

        /**
         * SalesNum is held as text even though Integral beside it is a double. A caller doing
         * arithmetic on it must parse it first and handle null or non-numeric content.
         */
        private String SalesNum;

        private double Integral;

        private String Remark;

        /**
         * AddTime and EditTime are strings, while AddTimeUtc and EditTimeUtc further down are
         * doubles. The two forms are never converted or compared, so they can disagree.
         */
        private String AddTime;

        private String AddUser;

        private String EditTime;

        private String EditUser;

        /**
         * State is a double, so callers comparing it against whole-number codes compare floating
         * values. An unset State reads as 0.0.
         */
        private double State;


        private String AG_GID;

        private String CP_VersionName;

        private String CP_VersionCode;

        private String CP_TypeTwo;

        /**
         * ProNumber, PriceNum, CostPrice and Price are primitive doubles, so an absent value reads
         * as 0.0 and cannot be told apart from a real zero. PurchasePrice below is a String and
         * reads as null when absent.
         */
        private double ProNumber;

        private double PriceNum;

        private double CostPrice;

        private double Price;

        private String PurchasePrice;

        private String CP_SmallPicture;

        private String CP_BigPicture;

        public double getAddTimeUtc() {
            return AddTimeUtc;
        }

        public void setAddTimeUtc(double addTimeUtc) {
            AddTimeUtc = addTimeUtc;
        }

        public double getEditTimeUtc() {
            return EditTimeUtc;
        }

        public void setEditTimeUtc(double editTimeUtc) {
            EditTimeUtc = editTimeUtc;
        }

        /**
         * Primitive doubles that default to 0.0 when never set.
         */
        private double AddTimeUtc;
        private double EditTimeUtc;


        /**
         * ProductType is an int and defaults to 0. ProductTypeName is a separate String that
         * nothing here keeps in step with it.
         */
        public int getProductType() {
            return ProductType;
        }

        public void setProductType(int productType) {
            ProductType = productType;
        }

        public String getProductTypeName() {
            return ProductTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            ProductTypeName = productTypeName;
        }

        private int ProductType;

        private String ProductTypeName;

        //第一套价格组合
        private String Package1Name;
        /**
         * Package 1 uses an int count and double prices. The same shape is repeated for packages 2
         * through 5, with only the digit in each name changing.
         */
        private int Package1Num;
        private double Package1MarketPrice;

        /**
         * Each package's six accessors only move a value in or out of its field. None of them read
         * another package's fields, so the nine groups are fully independent.
         */
        public String getPackage1Name() {
            return Package1Name;
        }

        public void setPackage1Name(String package1Name) {
            Package1Name = package1Name;
        }

        public int getPackage1Num() {
            return Package1Num;
        }

        public void setPackage1Num(int package1Num) {
            Package1Num = package1Num;
        }

        public double getPackage1MarketPrice() {
            return Package1MarketPrice;
        }

        public void setPackage1MarketPrice(double package1MarketPrice) {
            Package1MarketPrice = package1MarketPrice;
        }

        public double getPackage1ProxyPrice() {
            return Package1ProxyPrice;
        }

        public void setPackage1ProxyPrice(double package1ProxyPrice) {
            Package1ProxyPrice = package1ProxyPrice;
        }

        public double getPackage1ActualPrice() {
            return Package1ActualPrice;
        }

        public void setPackage1ActualPrice(double package1ActualPrice) {
            Package1ActualPrice = package1ActualPrice;
        }

        /**
         * Despite its name, the IsShowPrice value is a double, not a boolean. Callers that treat
         * it as a flag have to choose their own numeric test, since an unset value is 0.0.
         */
        public double getPackage1IsShowPrice() {
            return Package1IsShowPrice;
        }

        public void setPackage1IsShowPrice(double package1IsShowPrice) {
            Package1IsShowPrice = package1IsShowPrice;
        }

        /**
         * Together with Package1Name, Package1Num and Package1MarketPrice, these complete the six
         * fields of package 1. All of them default to null, 0 or 0.0.
         */
        private double Package1ProxyPrice;
        private double Package1ActualPrice;
        private double Package1IsShowPrice;

        //第二套价格组合
        private String Package2Name;
        /**
         * Package 2 has the same field types as package 1: an int count with double market, proxy,
         * actual and show values.
         */
        private int Package2Num;
        private double Package2MarketPrice;

        public String getPackage2Name() {
            return Package2Name;
        }

        public void setPackage2Name(String package2Name) {
            Package2Name = package2Name;
        }

        public int getPackage2Num() {
            return Package2Num;
        }

        public void setPackage2Num(int package2Num) {
            Package2Num = package2Num;
        }

        public double getPackage2MarketPrice() {
            return Package2MarketPrice;
        }

        public void setPackage2MarketPrice(double package2MarketPrice) {
            Package2MarketPrice = package2MarketPrice;
        }

        public double getPackage2ProxyPrice() {
            return Package2ProxyPrice;
        }

        public void setPackage2ProxyPrice(double package2ProxyPrice) {
            Package2ProxyPrice = package2ProxyPrice;
        }

        public double getPackage2ActualPrice() {
            return Package2ActualPrice;
        }

        public void setPackage2ActualPrice(double package2ActualPrice) {
            Package2ActualPrice = package2ActualPrice;
        }

        public double getPackage2IsShowPrice() {
            return Package2IsShowPrice;
        }

        public void setPackage2IsShowPrice(double package2IsShowPrice) {
            Package2IsShowPrice = package2IsShowPrice;
        }

        private double Package2ProxyPrice;
        private double Package2ActualPrice;
        private double Package2IsShowPrice;

        //第三套价格组合
        private String Package3Name;
        /**
         * Package 3 has the same types as packages 1 and 2. Only the number in each name differs.
         */
        private int Package3Num;
        private double Package3MarketPrice;

        public String getPackage3Name() {
            return Package3Name;
        }

        public void setPackage3Name(String package3Name) {
            Package3Name = package3Name;
        }

        public int getPackage3Num() {
            return Package3Num;
        }

        public void setPackage3Num(int package3Num) {
            Package3Num = package3Num;
        }

        public double getPackage3MarketPrice() {
            return Package3MarketPrice;
        }

        public void setPackage3MarketPrice(double package3MarketPrice) {
            Package3MarketPrice = package3MarketPrice;
        }

        public double getPackage3ProxyPrice() {
            return Package3ProxyPrice;
        }

        public void setPackage3ProxyPrice(double package3ProxyPrice) {
            Package3ProxyPrice = package3ProxyPrice;
        }

        public double getPackage3ActualPrice() {
            return Package3ActualPrice;
        }

        public void setPackage3ActualPrice(double package3ActualPrice) {
            Package3ActualPrice = package3ActualPrice;
        }

        public double getPackage3IsShowPrice() {
            return Package3IsShowPrice;
        }

        public void setPackage3IsShowPrice(double package3IsShowPrice) {
            Package3IsShowPrice = package3IsShowPrice;
        }

        private double Package3ProxyPrice;
        private double Package3ActualPrice;
        private double Package3IsShowPrice;

        //第四套价格组合
        private String Package4Name;
        /**
         * Package 4 has the same int count and double prices as packages 1 to 3.
         */
        private int Package4Num;
        private double Package4MarketPrice;

        public String getPackage4Name() {
            return Package4Name;
        }

        public void setPackage4Name(String package4Name) {
            Package4Name = package4Name;
        }

        public int getPackage4Num() {
            return Package4Num;
        }

        public void setPackage4Num(int package4Num) {
            Package4Num = package4Num;
        }

        public double getPackage4MarketPrice() {
            return Package4MarketPrice;
        }

        public void setPackage4MarketPrice(double package4MarketPrice) {
            Package4MarketPrice = package4MarketPrice;
        }

        public double getPackage4ProxyPrice() {
            return Package4ProxyPrice;
        }

        public void setPackage4ProxyPrice(double package4ProxyPrice) {
            Package4ProxyPrice = package4ProxyPrice;
        }

        public double getPackage4ActualPrice() {
            return Package4ActualPrice;
        }

        public void setPackage4ActualPrice(double package4ActualPrice) {
            Package4ActualPrice = package4ActualPrice;
        }

        public double getPackage4IsShowPrice() {
            return Package4IsShowPrice;
        }

        public void setPackage4IsShowPrice(double package4IsShowPrice) {
            Package4IsShowPrice = package4IsShowPrice;
        }

        private double Package4ProxyPrice;
        private double Package4ActualPrice;
        private double Package4IsShowPrice;

        //第五套价格组合
        private String Package5Name;
        /**
         * Package 5 is the last group with an int count and double market and proxy prices. From
         * package 6 on, the types change.
         */
        private int Package5Num;
        private double Package5MarketPrice;

        public String getPackage5Name() {
            return Package5Name;
        }

        public void setPackage5Name(String package5Name) {
            Package5Name = package5Name;
        }

        public int getPackage5Num() {
            return Package5Num;
        }

        public void setPackage5Num(int package5Num) {
            Package5Num = package5Num;
        }

        public double getPackage5MarketPrice() {
            return Package5MarketPrice;
        }

        public void setPackage5MarketPrice(double package5MarketPrice) {
            Package5MarketPrice = package5MarketPrice;
        }

        public double getPackage5ProxyPrice() {
            return Package5ProxyPrice;
        }

        public void setPackage5ProxyPrice(double package5ProxyPrice) {
            Package5ProxyPrice = package5ProxyPrice;
        }

        public double getPackage5ActualPrice() {
            return Package5ActualPrice;
        }

        public void setPackage5ActualPrice(double package5ActualPrice) {
            Package5ActualPrice = package5ActualPrice;
        }

        public double getPackage5IsShowPrice() {
            return Package5IsShowPrice;
        }

        public void setPackage5IsShowPrice(double package5IsShowPrice) {
            Package5IsShowPrice = package5IsShowPrice;
        }

        private double Package5ProxyPrice;
        private double Package5ActualPrice;
        private double Package5IsShowPrice;

        //第六套价格组合
        private String Package6Name;
        /**
         * From package 6 on, the count is a double and the market price is a String. Code written
         * for packages 1 to 5 cannot reuse the same numeric handling: for example,
         * getPackage6MarketPrice() returns null when unset, whereas getPackage5MarketPrice()
         * returns 0.0.
         */
        private double Package6Num;
        private String Package6MarketPrice;

        public String getPackage6Name() {
            return Package6Name;
        }

        public void setPackage6Name(String package6Name) {
            Package6Name = package6Name;
        }

        public double getPackage6Num() {
            return Package6Num;
        }

        public void setPackage6Num(double package6Num) {
            Package6Num = package6Num;
        }

        public String getPackage6MarketPrice() {
            return Package6MarketPrice;
        }

        public void setPackage6MarketPrice(String package6MarketPrice) {
            Package6MarketPrice = package6MarketPrice;
        }

        /**
         * ProxyPrice is a String in packages 6 to 9, while ActualPrice stays a double in packages
         * 6 to 8. Within one package, a proxy value must be parsed but the actual value need not
         * be.
         */
        public String getPackage6ProxyPrice() {
            return Package6ProxyPrice;
        }

        public void setPackage6ProxyPrice(String package6ProxyPrice) {
            Package6ProxyPrice = package6ProxyPrice;
        }

        public double getPackage6ActualPrice() {
            return Package6ActualPrice;
        }

        public void setPackage6ActualPrice(double package6ActualPrice) {
            Package6ActualPrice = package6ActualPrice;
        }

        public double getPackage6IsShowPrice() {
            return Package6IsShowPrice;
        }

        public void setPackage6IsShowPrice(double package6IsShowPrice) {
            Package6IsShowPrice = package6IsShowPrice;
        }

        /**
         * Package 6 has two String price fields and two double ones, so unset values read as null
         * and 0.0 respectively.
         */
        private String Package6ProxyPrice;
        private double Package6ActualPrice;
        private double Package6IsShowPrice;

        //第七套价格组合
        private String Package7Name;
        /**
         * Package 7 has the same types as package 6: a double count, a String market price and a
         * String proxy price.
         */
        private double Package7Num;
        private String Package7MarketPrice;

        public String getPackage7Name() {
            return Package7Name;
        }

        public void setPackage7Name(String package7Name) {
            Package7Name = package7Name;
        }

        public double getPackage7Num() {
            return Package7Num;
        }

        public void setPackage7Num(double package7Num) {
            Package7Num = package7Num;
        }

        public String getPackage7MarketPrice() {
            return Package7MarketPrice;
        }

        public void setPackage7MarketPrice(String package7MarketPrice) {
            Package7MarketPrice = package7MarketPrice;
        }

        public String getPackage7ProxyPrice() {
            return Package7ProxyPrice;
        }

        public void setPackage7ProxyPrice(String package7ProxyPrice) {
            Package7ProxyPrice = package7ProxyPrice;
        }

        public double getPackage7ActualPrice() {
            return Package7ActualPrice;
        }

        public void setPackage7ActualPrice(double package7ActualPrice) {
            Package7ActualPrice = package7ActualPrice;
        }

        public double getPackage7IsShowPrice() {
            return Package7IsShowPrice;
        }

        public void setPackage7IsShowPrice(double package7IsShowPrice) {
            Package7IsShowPrice = package7IsShowPrice;
        }

        /**
         * Same type mix as the matching package 6 fields, including the String proxy price.
         */
        private String Package7ProxyPrice;
        private double Package7ActualPrice;
        private double Package7IsShowPrice;

        //第八套价格组合
        private String Package8Name;
        /**
         * Package 8 has the same types as packages 6 and 7.
         */
        private double Package8Num;
        private String Package8MarketPrice;

        public String getPackage8Name() {
            return Package8Name;
        }

        public void setPackage8Name(String package8Name) {
            Package8Name = package8Name;
        }

        public double getPackage8Num() {
            return Package8Num;
        }

        public void setPackage8Num(double package8Num) {
            Package8Num = package8Num;
        }

        public String getPackage8MarketPrice() {
            return Package8MarketPrice;
        }

        public void setPackage8MarketPrice(String package8MarketPrice) {
            Package8MarketPrice = package8MarketPrice;
        }

        public String getPackage8ProxyPrice() {
            return Package8ProxyPrice;
        }

        public void setPackage8ProxyPrice(String package8ProxyPrice) {
            Package8ProxyPrice = package8ProxyPrice;
        }

        public double getPackage8ActualPrice() {
            return Package8ActualPrice;
        }

        public void setPackage8ActualPrice(double package8ActualPrice) {
            Package8ActualPrice = package8ActualPrice;
        }

        public double getPackage8IsShowPrice() {
            return Package8IsShowPrice;
        }

        public void setPackage8IsShowPrice(double package8IsShowPrice) {
            Package8IsShowPrice = package8IsShowPrice;
        }

        private String Package8ProxyPrice;
        private double Package8ActualPrice;
        private double Package8IsShowPrice;

        //第九套价格组合
        private String Package9Name;
        /**
         * Package 9 goes one step further than packages 6 to 8: its ActualPrice is also a String.
         * Only its count and IsShowPrice remain numeric.
         */
        private double Package9Num;
        private String Package9MarketPrice;

        public String getPackage9Name() {
            return Package9Name;
        }

        public void setPackage9Name(String package9Name) {
            Package9Name = package9Name;
        }

        public double getPackage9Num() {
            return Package9Num;
        }

        public void setPackage9Num(double package9Num) {
            Package9Num = package9Num;
        }

        public String getPackage9MarketPrice() {
            return Package9MarketPrice;
        }

        public void setPackage9MarketPrice(String package9MarketPrice) {
            Package9MarketPrice = package9MarketPrice;
        }

        public String getPackage9ProxyPrice() {
            return Package9ProxyPrice;
        }

        public void setPackage9ProxyPrice(String package9ProxyPrice) {
            Package9ProxyPrice = package9ProxyPrice;
        }

        /**
         * Returns text, not a double, unlike getPackage1ActualPrice through
         * getPackage8ActualPrice. Code that loops over all nine packages needs a separate path for
         * this one.
         */
        public String getPackage9ActualPrice() {
            return Package9ActualPrice;
        }

        public void setPackage9ActualPrice(String package9ActualPrice) {
            Package9ActualPrice = package9ActualPrice;
        }

        public double getPackage9IsShowPrice() {
            return Package9IsShowPrice;
        }

        public void setPackage9IsShowPrice(double package9IsShowPrice) {
            Package9IsShowPrice = package9IsShowPrice;
        }

        /**
         * Three of package 9's five value fields are Strings, so all of them default to null.
         */
        private String Package9ProxyPrice;
        private String Package9ActualPrice;
        private double Package9IsShowPrice;

        /**
         * The descriptive accessors from here on store and return their Strings unchanged. Empty
         * strings and null are both kept as given.
         */
        public String getGID() {
            return GID;
        }

        public void setGID(String GID) {
            this.GID = GID;
        }

        public String getGroup() {
            return Group;
        }

        public void setGroup(String Group) {
            this.Group = Group;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }


        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }


        public String getBrief() {
            return Brief;
        }

        public void setBrief(String Brief) {
            this.Brief = Brief;
        }


        public String getDesc() {
            return Desc;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }


        public String getTags() {
            return Tags;
        }

        public void setTags(String Tags) {
            this.Tags = Tags;
        }


        /**
         * Returns the stored text as is. Converting it to a number is left to the caller.
         */
        public String getSalesNum() {
            return SalesNum;
        }

        public void setSalesNum(String SalesNum) {
            this.SalesNum = SalesNum;
        }


        /**
         * Integral is a primitive double, so it is never null and reads 0.0 when unset.
         */
        public double getIntegral() {
            return Integral;
        }

        public void setIntegral(double Integral) {
            this.Integral = Integral;
        }


        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }


        /**
         * AddTime and EditTime are kept as strings with no parsing. Their format is whatever the
         * setter was given.
         */
        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }


        public String getAddUser() {
            return AddUser;
        }

        public void setAddUser(String AddUser) {
            this.AddUser = AddUser;
        }


        public String getEditTime() {
            return EditTime;
        }

        public void setEditTime(String EditTime) {
            this.EditTime = EditTime;
        }


        public String getEditUser() {
            return EditUser;
        }

        public void setEditUser(String EditUser) {
            this.EditUser = EditUser;
        }


        /**
         * Returns the raw double state with no mapping to named values.
         */
        public double getState() {
            return State;
        }

        public void setState(double State) {
            this.State = State;
        }


        /**
         * The CP_ and AG_ accessors keep the underscore field names exactly, so the getter and
         * setter names carry the underscores too.
         */
        public String getAG_GID() {
            return AG_GID;
        }

        public void setAG_GID(String AG_GID) {
            this.AG_GID = AG_GID;
        }


        public String getCP_VersionName() {
            return CP_VersionName;
        }

        public void setCP_VersionName(String CP_VersionName) {
            this.CP_VersionName = CP_VersionName;
        }


        public String getCP_VersionCode() {
            return CP_VersionCode;
        }

        public void setCP_VersionCode(String CP_VersionCode) {
            this.CP_VersionCode = CP_VersionCode;
        }


        public String getCP_TypeTwo() {
            return CP_TypeTwo;
        }

        public void setCP_TypeTwo(String CP_TypeTwo) {
            this.CP_TypeTwo = CP_TypeTwo;
        }


        /**
         * PriceNum and Price are separate doubles with no computed link between them. Setting one
         * leaves the other unchanged.
         */
        public double getPriceNum() {
            return PriceNum;
        }

        public void setPriceNum(double PriceNum) {
            this.PriceNum = PriceNum;
        }


        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }


        /**
         * PurchasePrice is the only top-level price kept as a String. Unlike CostPrice and Price,
         * it reads null rather than 0.0 when unset.
         */
        public String getPurchasePrice() {
            return PurchasePrice;
        }

        public void setPurchasePrice(String PurchasePrice) {
            this.PurchasePrice = PurchasePrice;
        }


        /**
         * The small and big picture values are independent Strings, with no fallback between them
         * or to ImgUrl.
         */
        public String getCP_SmallPicture() {
            return CP_SmallPicture;
        }

        public void setCP_SmallPicture(String CP_SmallPicture) {
            this.CP_SmallPicture = CP_SmallPicture;
        }


        public String getCP_BigPicture() {
            return CP_BigPicture;
        }

        public void setCP_BigPicture(String CP_BigPicture) {
            this.CP_BigPicture = CP_BigPicture;
        }


        /**
         * CostPrice and ProNumber accessors sit at the end of the class. Their fields, declared
         * near the top, default to 0.0.
         */
        public double getCostPrice() {
            return CostPrice;
        }

        public void setCostPrice(double CostPrice) {
            this.CostPrice = CostPrice;
        }

        /**
         * ProNumber is a double even though it reads like a count, so fractional values pass
         * through unchanged.
         */
        public double getProNumber() {
            return ProNumber;
        }

        public void setProNumber(double ProNumber) {
            this.ProNumber = ProNumber;
        }
    }
}
