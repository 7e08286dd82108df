package com.calvalio.android.yunpu.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 由图库返回的 Uri 得到图片文件路径。
 */
public class GetImagePath {

    /**
     * The file path behind uri: file:// paths, media and download documents, and content
     * rows with a _data column resolve directly. When no readable path is exposed (scoped
     * storage, cloud providers), the content is copied into the app cache and that copy's path
     * is returned. Null when the uri is null or cannot be read.
     */
    public static String getPath(final Context context, final Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String path = null;
        try {
            // resolve can throw on a malformed document uri; the error is logged and the copy
            // fallback still runs with path left null.
            path = resolve(context, uri);
        } catch (RuntimeException e) {
            CommonLogUtils.e("GetImagePath", e.toString());
        }
        // A path is returned only when its file is readable, so a stale or permission-blocked
        // _data value falls through to copying.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return path;
        }
        // Each fallback writes a new cache file; if copying fails the unreadable resolved path,
        // possibly null, is returned instead.
        String copy = copyToCache(context, uri);
        return copy != null ? copy : path;
    }

    private static String resolve(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if (isExternalStorageDocument(uri)) {
                // For "primary:DCIM/a.jpg" the split gives "primary" and "DCIM/a.jpg", so the
                // result is the external storage root plus "/DCIM/a.jpg"; any other volume gives
                // null and getPath copies instead.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if (isDownloadsDocument(uri)) {
                // A "raw:" id carries the path itself, so "raw:/storage/x.jpg" yields
                // "/storage/x.jpg".
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Other download ids must be numeric and are appended to the public downloads
                    // table; a non-numeric id gives null rather than an exception.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                // An id such as "image:42" picks the Images table by its prefix and queries the
                // row whose _id is 42; unknown prefixes give null.
                String[] split = docId.split(":");
                if (split.length < 2) {
                    return null;
                }
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri == null) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                return uri.getLastPathSegment();
            }
            return getDataColumn(context, uri, null, null);
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns the _data value of the first row, or null when the query yields no cursor, no rows
     * or no such column, or throws; the cursor is closed in every case.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            CommonLogUtils.e("GetImagePath", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File dir = new File(context.getCacheDir(), "picked_images");
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            // The name is "img_", the current time in milliseconds and the suffix from extension,
            // such as img_<millis>.png.
            File file = new File(dir, "img_" + System.currentTimeMillis() + extension(context, uri));
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            CommonLogUtils.e("GetImagePath", e.toString());
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The suffix comes from the provider's display name, else the uri's last segment. A dot counts
     * only within the last five characters: "photo.jpeg" (dot at 5, length 10, 5 > 4) gives
     * ".jpeg", while "a.backup" (dot at 1, 1 > 2 fails) or a name with no dot gives ".jpg".
     */
    private static String extension(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (name != null) {
            int dot = name.lastIndexOf('.');
            if (dot >= 0 && dot > name.length() - 6) {
                return name.substring(dot);
            }
        }
        return ".jpg";
    }

    /**
     * Document uris from any other provider reach the final null in resolve, which sends getPath
     * to copying.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
