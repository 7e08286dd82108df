/*
 * Stand-in for LitePal (org.litepal), not served by any registry: only what the app needs to keep
 * its DataSupport rows in an SQLite database of the app ("litepal.db").
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Holds the application context and opens the database for DataSupport. */
public final class LitePal {
    private static final String DB_NAME = "litepal.db";
    private static Context sContext;
    private static SQLiteDatabase sDatabase;

    private LitePal() {
    }

    /** Call once from Application.onCreate. */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != sContext) {
            // A new application (e.g. in tests): its database is opened on next use.
            sDatabase = null;
        }
        sContext = app;
    }

    /** The open database, opened on first use. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null || !sDatabase.isOpen()) {
            if (sContext == null) {
                sContext = currentApplication();
            }
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            sDatabase = sContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        return sDatabase;
    }

    /** Fallback when initialize was not called: the running application, if it can be found. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
