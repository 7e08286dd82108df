/*
 * Application subclass. onCreate saves the application Context, derives the server URLs, sets the
 * update download directory under internal files, and initialises LitePal and a single LiteOrm
 * instance on "yunpu.db". The other fields are public static mutable state that other code reads
 * and writes; their defaults hold until set. getContext returns null until onCreate has run.
 */
package com.calvalio.android.yunpu.config;

import android.app.Application;
import android.content.Context;

import com.calvalio.android.yunpu.BuildConfig;
import com.calvalio.android.yunpu.R;
import com.litesuits.orm.LiteOrm;

import org.litepal.LitePal;

/**
 * 应用入口：保存全局的 Context、服务器地址、登录后的信息和各界面共用的开关。
 */
public class MyApplication extends Application {
    /**
     * The application context, not an Activity, so holding it statically ties it to the process
     * lifetime.
     */
    private static Context context;

    /** 服务器站点根地址，来自设置（见 serverDomain）。 */
    public static String MAIN_DOMAIN = "";
    /** 接口地址前缀：MAIN_DOMAIN + "/api/"。 */
    public static String BASE_URL = "";
    /** 图片地址前缀。 */
    public static String IMAGE_URL = "";
    /** 帮助视频站点，来自设置（见 helpDomain），没有设置时就是服务器站点。 */
    public static String HELP_DOMAIN = "";
    /** FileProvider 的 authority。 */
    public static final String FILE_ADDRESS = BuildConfig.APPLICATION_ID + ".fileprovider";
    /** 更新包的下载目录。 */
    public static String APK_ADDDRESS = "";

    /** 登录后得到的令牌、店名，最近一次读到的会员卡号。 */
    public static String USER_TOKEN = "";
    public static String SHOP_NAME = "";
    public static String VIP_CARD = "";
    /** 撤单密码。 */
    public static String CANCEL_PAW = "";

    /** 系统开关。 */
    public static boolean isQcmrZyb = false;
    public static boolean PRINT_IS_OPEN = false;
    public static boolean IS_CANCEL_ORDER = false;
    public static boolean isOneKey = false;
    public static boolean isYcsjh = false;
    public static boolean isDingXiang = false;
    public static boolean isHuaweiApp = false;
    public static boolean IS_YINGXIAO_VERSION = false;
    public static boolean IS_SUNMI_POS_V2S_DEVICE = false;
    /** 一体机的打印机装的是标签纸（标签模式）。 */
    public static boolean IS_SUNMI_LABEL_MODE = false;

    /** 打印间隔和各类小票的打印份数。 */
    public static int H_PS_INTERVALSTIME = 0;
    /**
     * Each print count defaults to one copy.
     */
    public static int SPXF_PRINT_TIMES = 1;
    public static int KSXF_PRINT_TIMES = 1;
    public static int XSXF_PRINT_TIMES = 1;
    public static int HYCZ_PRINT_TIMES = 1;
    public static int JB_PRINT_TIMES = 1;

    /** 退货、出库的打印参数，空时由界面去加载。 */
    public static String mReTureOrder = "";
    public static String mGoodsOut = "";

    /** 会员、商品、商品分类的排序方式。 */
    public static int memberPx = 0;
    public static int goodsPx = 0;
    public static int goodsFlPx = 0;

    /** 本地数据库。 */
    public static LiteOrm liteOrm;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // setServer runs first, so BASE_URL, IMAGE_URL and HELP_DOMAIN are ready before the
        // databases start.
        setServer(serverDomain(this));
        APK_ADDDRESS = getFilesDir().getAbsolutePath() + "/apk";
        LitePal.initialize(this);
        liteOrm = LiteOrm.newSingleInstance(this, "yunpu.db");
    }

    /**
     * 服务器地址的设置：系统属性 yunpu.server，没有时取 res/values/config.xml 的 server_domain。
     */
    public static String serverDomain(Context c) {
        String domain = System.getProperty("yunpu.server");
        // An empty property counts as absent and falls back to the string resource.
        return domain != null && !domain.isEmpty() ? domain : c.getString(R.string.server_domain);
    }

    public static void setServer(String domain) {
        // Only one trailing slash is removed, so "host/" gives MAIN_DOMAIN "host" and BASE_URL
        // "host/api/", while "host//" keeps one slash.
        MAIN_DOMAIN = domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
        BASE_URL = MAIN_DOMAIN + "/api/";
        IMAGE_URL = MAIN_DOMAIN;
        // helpDomain reads MAIN_DOMAIN, so this assignment must come after MAIN_DOMAIN is set.
        HELP_DOMAIN = helpDomain();
    }

    /** 帮助视频站点的设置：系统属性 yunpu.help，没有时用服务器站点。 */
    public static String helpDomain() {
        String domain = System.getProperty("yunpu.help");
        if (domain == null || domain.isEmpty()) {
            return MAIN_DOMAIN;
        }
        // As with the server, a set help site loses one trailing slash; HELP_DOMAIN is only
        // recomputed when setServer runs.
        return domain.endsWith("/") ? domain.substring(0, domain.length() - 1) : domain;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Returns the same stored context as getContext.
     */
    public static Context getmContext() {
        return context;
    }
}
