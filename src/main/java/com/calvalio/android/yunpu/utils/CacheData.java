package com.calvalio.android.yunpu.utils;

import android.content.Context;
import android.text.TextUtils;

import com.calvalio.android.yunpu.config.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象缓存：把可序列化的对象按 key 写到应用私有目录，下次用同一个 key 读回（得到的是副本）。
 */
public class CacheData {

    private static final String DIR = "cache_data";

    /**
     * Writes obj under key, replacing what was stored before. A null obj removes the entry. The
     * object (and everything it holds) must be Serializable; otherwise nothing is stored and the
     * earlier entry is removed.
     */
    public static synchronized void saveObject(String key, Object obj) {
        File file = fileFor(key);
        if (file == null) {
            return;
        }
        if (obj == null) {
            file.delete();
            return;
        }
        File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(tmp));
            out.writeObject(obj);
            out.flush();
            out.close();
            out = null;
            if (!tmp.renameTo(file)) {
                file.delete();
                if (!tmp.renameTo(file)) {
                    tmp.delete();
                }
            }
        } catch (Exception e) {
            CommonLogUtils.e("CacheData", "saveObject " + key + " failed: " + e);
            tmp.delete();
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Reads back the object stored under key, or null when there is none or it cannot be read
     * (for example after its class changed).
     */
    public static synchronized Object restoreObject(String key) {
        File file = fileFor(key);
        if (file == null || !file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            CommonLogUtils.e("CacheData", "restoreObject " + key + " failed: " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static File fileFor(String key) {
        Context context = MyApplication.getmContext();
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Keys are plain names such as "login" or "switch"; anything else is made file-safe.
        return new File(dir, key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }
}
