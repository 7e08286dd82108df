/*
 * Holds the full address of each server endpoint as a public static String in HttpAPIOfficial,
 * each one MyApplication.BASE_URL followed by a fixed Controller/Action path. init() fills the
 * fields once when HttpAPIOfficial is first initialised, and again on each HttpAPI.API() call.
 * Code that reads a field through API() therefore sees the base address current at that moment.
 * HttpHelper.post sends these addresses unchanged when BASE_URL begins with "http", and adds
 * BASE_URL only in front of relative paths.
 */
package com.calvalio.android.yunpu.http;

import com.calvalio.android.yunpu.config.MyApplication;

/**
 * 接口地址。服务器地址是一项设置（MyApplication.BASE_URL，见 MyApplication.serverDomain），
 * 每个接口是 BASE_URL + "Controller/Action"。
 */
public class HttpAPI {

    /**
     * Creating this instance inside HttpAPI's static initialiser also initialises HttpAPIOfficial,
     * which runs its static block and so init(). The instance itself carries no state, since every
     * field is static.
     */
    private static final HttpAPIOfficial OFFICIAL = new HttpAPIOfficial();

    /** 按当前的服务器地址重新生成接口地址后返回，读 HttpAPIOfficial 的字段前可先调用。 */
    public static HttpAPIOfficial API() {
        // This refresh is what lets HttpAPI.API().GETSOFTLIST follow a changed BASE_URL. Java
        // still evaluates the API() call when a static field is read through its result, so init()
        // runs before the field is read. Reading HttpAPIOfficial.GETSOFTLIST directly skips the
        // refresh and returns whatever the last init() wrote.
        HttpAPIOfficial.init();
        // The same shared instance is returned on each call; it serves only as a handle for
        // reaching the static fields.
        return OFFICIAL;
    }

    /**
     * Every field is public, static and not final, so the fields are shared across the app. Any
     * assignment made from outside lasts until the next init() rewrites it.
     */
    public static class HttpAPIOfficial {
        /** 站点根地址，图片等相对路径接在它后面。 */
        public static String MAIN_DOMAIN;
        /**
         * Each field from here down is set by init() to BASE_URL plus one path. A field's name
         * does not always match its path, so choose an endpoint by the path written in init().
         */
        public static String ADDCARDOC;
        public static String ADDGOODS;
        public static String ADDTYPE;
        public static String ADD_GOODS;
        public static String CHARGELIST;
        public static String CLASSIFYSTOCKSTATISTICLIST;
        public static String CLOSECASHIERORDER;
        public static String CLOSEGUADANORDER;
        public static String COMBOGOODS;
        public static String CZ_UNDO_ORDER;
        public static String DELCARDOC;
        public static String DELECTUSERBYGID;
        public static String EDITCARDOC;
        public static String EDITHANGPAY;
        public static String EDITPRINTSET;
        public static String EDITREMARK;
        public static String EMPLOEE_DEP;
        public static String Expenses_AddType;
        public static String Expenses_TypeLsit;
        public static String GETADDRESS;
        public static String GETCARDOCPAGELIST;
        public static String GETEMPLOYEECOMMISSIONSTATISTICSPAGE;
        public static String GETEMPLOYEEPERFORMANCE;
        public static String GETGOODSINFOBYCODE;
        public static String GETHARDWAREPAGELIST;
        public static String GETLIMITACTIVITIESLIST;
        public static String GETMEMBERCONSUMEANALYSIS;
        public static String GETMETERINGLIST;
        public static String GETPRODUCTSALESRANKDATA;
        public static String GETRETURNORDERRECORD;
        public static String GETROLE;
        public static String GETSHOPSLIST;
        public static String GETSOFTLIST;
        public static String GETSTATISTICSVIEW;
        public static String GETSTOCKCHECKDETAIL;
        public static String GETSTOCKINDATALIST;
        public static String GETSTOCKINDETAILDATALIST;
        public static String GETSTOCKINPRODUCTDATALIST;
        public static String GETSTOCKOUTDATALIST;
        public static String GETSTOCKOUTDETAILDATALIST;
        public static String GETSUPLUSSTOCKDATALIST;
        public static String GETVALUEADDEDSERVICES;
        public static String GETVIPGRADELIST;
        public static String GET_EMPLLIST;
        public static String GET_GUADAN_PAGE;
        public static String GET_MEMBER_CHARGE_ANALYSIS;
        public static String GET_MEMBER_RECHARGE_ANALYSIS;
        public static String GET_MEMBER_WOULD_ANALYSIS;
        public static String GET_NOW_SHOP_VALUE_ADDED;
        public static String GET_ORDER_DETAIL;
        public static String GET_SHOP_LIST;
        public static String GOODSADDMODEL;
        public static String GOODSBATCHADDMODEL;
        public static String GOODSBATCHEDTMODEL;
        public static String GOODSDELMODEL;
        public static String GOODSEDTMODEL;
        public static String GOODSMODEL;
        public static String GOODS_HOUSE;
        public static String GROUPGOODSLIST;
        public static String History;
        public static String ISUSERACTIVEVERIFY;
        public static String LISTAPPMENU;
        public static String MEMBER_LABEL;
        public static String MERCHANT;
        public static String OBTAIN_VIP_STAFF;
        public static String ONEKEY_DISSCOUNT_ACTIVITY;
        public static String ORDERCONFIRM;
        public static String PRE_LOAD;
        public static String PRODUCTTYPE;
        public static String PURCHASERETURN;
        public static String QUERYALLORDERLIST_NEW;
        public static String QUERYCASHIERORDERLIST;
        public static String QUERYCASHIERSTATICS;
        public static String QUERYORDERDETAILLIST;
        public static String QUERYORDERLIST;
        public static String QUERYORDERSTATE;
        public static String QUERYSINGLEBYGID;
        public static String QUERYSTOCKDATALIST;
        public static String QUERYSTOCKOUTSTATICS;
        public static String QUERYWOULDORDERSTATIC;
        public static String QUERY_ORDER;
        public static String QUERY_SINGLE_MEMBER;
        public static String REPORT_POINT_EXCHANGE;
        public static String REPORT_RECHARGE_TIMES;
        public static String REPORT_STAFF_REBATE;
        public static String REPORT_TIMES_CONSUME;
        public static String RETURE_ORDER;
        public static String REVOKECASHIERORDER;
        public static String REVOKEGUADANORDER;
        public static String SETNEWPWDAND;
        public static String UNDOCASHIERORDER;
        public static String UPDATAMERCHANT;
        public static String UPDATE_TIMES;
        public static String UPLOAD_GIFT_IMAGE;
        public static String UPLOAD_MEMBER_PHOTO;
        public static String VIPLIST;
        public static String XSXF_History;

        static {
            // Runs once, when the class is first initialised, so the fields hold addresses before
            // any code reads them, even code that does not go through API().
            init();
        }

        /**
         * Reassigns every field from the current MyApplication values on each call. Nothing is
         * cached, so repeated calls cost only the string building.
         */
        static void init() {
            // MAIN_DOMAIN is copied as it is, with no path appended, unlike the fields below.
            MAIN_DOMAIN = MyApplication.MAIN_DOMAIN;
            // BASE_URL is read once into a local, so all fields set in one call share the same
            // prefix. Paths are appended with no separator, so BASE_URL must end in "/": a base
            // ending "api/" gives "api/CarDoc/AddCarDoc", while one without the slash gives
            // "apiCarDoc/AddCarDoc". A null BASE_URL gives "nullCarDoc/AddCarDoc".
            String base = MyApplication.BASE_URL;
            ADDCARDOC = base + "CarDoc/AddCarDoc";
            ADDGOODS = base + "Goods/AddGoods";
            ADDTYPE = base + "GoodsType/AddGoodsType";
            // ADD_GOODS points at StockIn/AddStockIn; the Goods/AddGoods endpoint is ADDGOODS, two
            // lines up.
            ADD_GOODS = base + "StockIn/AddStockIn";
            CHARGELIST = base + "Recharge/GetChargeList";
            CLASSIFYSTOCKSTATISTICLIST = base + "Report/ClassifyStockStatisticList";
            CLOSECASHIERORDER = base + "HangOrder/CloseCashierOrder";
            CLOSEGUADANORDER = base + "HangOrder/CloseGuadanOrder";
            COMBOGOODS = base + "Goods/GetComboGoods";
            CZ_UNDO_ORDER = base + "Recharge/UndoRechargeOrder";
            DELCARDOC = base + "CarDoc/DelCarDoc";
            DELECTUSERBYGID = base + "User/DelUser";
            EDITCARDOC = base + "CarDoc/EditCarDoc";
            EDITHANGPAY = base + "HangOrder/EditHangPay";
            EDITPRINTSET = base + "PrintSet/EditPrintSet";
            EDITREMARK = base + "Order/EditRemark";
            EMPLOEE_DEP = base + "Dept/GetEmplDeptList";
            Expenses_AddType = base + "Expenses/AddType";
            Expenses_TypeLsit = base + "Expenses/GetTypeList";
            GETADDRESS = base + "ShopMall/GetAddress";
            GETCARDOCPAGELIST = base + "CarDoc/GetCarDocPageList";
            GETEMPLOYEECOMMISSIONSTATISTICSPAGE = base + "Report/GetEmployeeCommissionStatisticsPage";
            GETEMPLOYEEPERFORMANCE = base + "Report/GetEmployeePerformance";
            GETGOODSINFOBYCODE = base + "Goods/GetGoodsInfoByCode";
            GETHARDWAREPAGELIST = base + "ShopMall/GetHardwarePageList";
            GETLIMITACTIVITIESLIST = base + "LimitActivities/GetActivitiesList";
            GETMEMBERCONSUMEANALYSIS = base + "Report/GetMemberConsumeAnalysis";
            GETMETERINGLIST = base + "ProductConfig/GetMeteringList";
            GETPRODUCTSALESRANKDATA = base + "Report/GetProductSalesRankData";
            GETRETURNORDERRECORD = base + "Order/GetReturnOrderRecord";
            GETROLE = base + "Role/GetRoleList";
            // GETSHOPSLIST (Shops/GetShopsList) and GET_SHOP_LIST (Shops/GetShopList, further
            // down) are two distinct paths on the same controller.
            GETSHOPSLIST = base + "Shops/GetShopsList";
            GETSOFTLIST = base + "ShopMall/GetSoftList";
            GETSTATISTICSVIEW = base + "Report/GetStatisticsView";
            GETSTOCKCHECKDETAIL = base + "StockCheck/GetStockCheckDetail";
            GETSTOCKINDATALIST = base + "StockIn/GetStockInDataList";
            GETSTOCKINDETAILDATALIST = base + "StockIn/GetStockInDetailDataList";
            GETSTOCKINPRODUCTDATALIST = base + "StockIn/GetStockInProductDataList";
            GETSTOCKOUTDATALIST = base + "StockOut/GetStockOutDataList";
            GETSTOCKOUTDETAILDATALIST = base + "StockOut/GetStockOutDetailDataList";
            GETSUPLUSSTOCKDATALIST = base + "Report/GetSurplusStockDataList";
            GETVALUEADDEDSERVICES = base + "ShopMall/GetValueAddedServices";
            GETVIPGRADELIST = base + "VipGrade/GetVipGradeList";
            GET_EMPLLIST = base + "Empl/GetEmplList";
            GET_GUADAN_PAGE = base + "HangOrder/GetGuadanPage";
            GET_MEMBER_CHARGE_ANALYSIS = base + "Report/GetMemberChargeAnalysis";
            GET_MEMBER_RECHARGE_ANALYSIS = base + "Report/GetMemberRechargeAnalysis";
            GET_MEMBER_WOULD_ANALYSIS = base + "Report/GetMemberWouldAnalysis";
            GET_NOW_SHOP_VALUE_ADDED = base + "ShopMall/GetNowShopValueAdded";
            GET_ORDER_DETAIL = base + "Order/GetOrderDetail";
            GET_SHOP_LIST = base + "Shops/GetShopList";
            GOODSADDMODEL = base + "GoodsModel/AddModel";
            GOODSBATCHADDMODEL = base + "GoodsModel/BatchAddModel";
            GOODSBATCHEDTMODEL = base + "GoodsModel/BatchEditModel";
            GOODSDELMODEL = base + "GoodsModel/DelModel";
            GOODSEDTMODEL = base + "GoodsModel/EditModel";
            GOODSMODEL = base + "GoodsModel/GetModelList";
            GOODS_HOUSE = base + "Goods/GetGoodsHouse";
            GROUPGOODSLIST = base + "Goods/GetGroupGoodsList";
            // History is Order/GetHistoryOrderList; XSXF_History, at the end of this method, is
            // the separate Order/GetLimitedHistoryOrderList.
            History = base + "Order/GetHistoryOrderList";
            ISUSERACTIVEVERIFY = base + "User/IsUserActiveVerify";
            LISTAPPMENU = base + "APPMenu/ListAppMenu";
            MEMBER_LABEL = base + "MemberLabel/GetMemberLabelList";
            MERCHANT = base + "PayConfig/GetMerchant";
            OBTAIN_VIP_STAFF = base + "Empl/GetVipStaffList";
            ONEKEY_DISSCOUNT_ACTIVITY = base + "LimitActivities/GetOneKeyDiscountActivity";
            ORDERCONFIRM = base + "ShopMall/OrderConfirm";
            PRE_LOAD = base + "SetSwitch/PreLoad";
            PRODUCTTYPE = base + "GoodsType/GetGoodsTypeList";
            PURCHASERETURN = base + "StockOut/PurchaseReturn";
            QUERYALLORDERLIST_NEW = base + "Order/QueryAllOrderListNew";
            QUERYCASHIERORDERLIST = base + "HangOrder/QueryCashierOrderList";
            QUERYCASHIERSTATICS = base + "HangOrder/QueryCashierStatics";
            QUERYORDERDETAILLIST = base + "Order/QueryOrderDetailList";
            // QUERYORDERLIST uses the Order controller, while QUERY_ORDER below uses
            // ShopMall/QueryOrderList.
            QUERYORDERLIST = base + "Order/QueryOrderList";
            QUERYORDERSTATE = base + "ShopMall/QueryOrderState";
            QUERYSINGLEBYGID = base + "Member/QuerySingleByGid";
            QUERYSTOCKDATALIST = base + "Report/QueryStockDataList";
            QUERYSTOCKOUTSTATICS = base + "Report/QueryStockOutStatics";
            QUERYWOULDORDERSTATIC = base + "Report/QueryWouldOrderStatic";
            QUERY_ORDER = base + "ShopMall/QueryOrderList";
            QUERY_SINGLE_MEMBER = base + "Member/QuerySingle";
            REPORT_POINT_EXCHANGE = base + "Report/GetPointExchangeReport";
            REPORT_RECHARGE_TIMES = base + "Report/GetRechargeTimesReport";
            REPORT_STAFF_REBATE = base + "Report/GetStaffRebateReport";
            REPORT_TIMES_CONSUME = base + "Report/GetTimesConsumeReport";
            RETURE_ORDER = base + "Order/ReturnOrder";
            REVOKECASHIERORDER = base + "HangOrder/RevokeCashierOrder";
            REVOKEGUADANORDER = base + "HangOrder/RevokeGuadanOrder";
            SETNEWPWDAND = base + "User/SetNewPwdAndActive";
            UNDOCASHIERORDER = base + "HangOrder/UndoCashierOrder";
            UPDATAMERCHANT = base + "PayConfig/UpdateMerchant";
            UPDATE_TIMES = base + "SysUpdate/UpdateTimes";
            UPLOAD_GIFT_IMAGE = base + "Upload/UploadGiftImage";
            UPLOAD_MEMBER_PHOTO = base + "Upload/UploadMemberPhoto";
            VIPLIST = base + "Member/GetVipList";
            XSXF_History = base + "Order/GetLimitedHistoryOrderList";
        }
    }
}
