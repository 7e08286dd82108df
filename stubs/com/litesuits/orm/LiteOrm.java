/*
 * Stand-in for LiteOrm (com.litesuits.orm), not served by any registry: only the members this app
 * calls (reads, and the cart's save and deleteAll). Rows of a model class live in an SQLite table
 * named after the class's full name (dots as "_"), one column per field of a plain type (text,
 * numbers, booleans); a table nobody has written yet reads as empty.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.assit.QueryBuilder;

import sqlrows.ModelRows;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An SQLite database of the app, read as lists of model objects. */
public class LiteOrm {
    private static LiteOrm sInstance;
    private final Context mContext;
    private final String mName;
    private final SQLiteDatabase mDb;

    private LiteOrm(Context context, String name) {
        mContext = context;
        mName = name;
        mDb = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    /** The one instance for the application, on the database file dbName of the app. */
    public static synchronized LiteOrm newSingleInstance(Context context, String dbName) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app || !sInstance.mName.equals(dbName)
                || !sInstance.mDb.isOpen()) {
            sInstance = new LiteOrm(app, dbName);
        }
        return sInstance;
    }

    /** Every stored row of the class. */
    public <T> ArrayList<T> query(Class<T> modelClass) {
        return query(new QueryBuilder<>(modelClass));
    }

    /** The stored rows of the builder's class that match its WHERE clause. */
    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> modelClass = builder.getQueryClass();
        if (!exists(table(modelClass))) {
            return new ArrayList<>();
        }
        Cursor c = mDb.query("\"" + table(modelClass) + "\"", null, builder.getWhere(), builder.getWhereArgs(), null, null, null);
        try {
            return new ArrayList<>(ModelRows.read(c, modelClass, columns(modelClass)));
        } finally {
            c.close();
        }
    }

    /** Adds each object as a row of its class's table; returns how many were stored. */
    public <T> int save(Collection<T> collection) {
        int n = 0;
        for (T row : collection) {
            String table = table(row.getClass());
            List<Field> fields = columns(row.getClass());
            StringBuilder cols = new StringBuilder();
            for (Field f : fields) {
                cols.append(cols.length() == 0 ? "" : ", ").append('"').append(f.getName()).append('"');
            }
            mDb.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (" + cols + ")");
            ContentValues values = new ContentValues();
            try {
                for (Field f : fields) {
                    f.setAccessible(true);
                    Object v = f.get(row);
                    if (v instanceof Boolean) {
                        values.put(f.getName(), (Boolean) v ? 1 : 0);
                    } else if (v != null) {
                        values.put(f.getName(), String.valueOf(v));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot read " + row.getClass().getName(), e);
            }
            if (mDb.insert("\"" + table + "\"", null, values) != -1) {
                n++;
            }
        }
        return n;
    }

    /** Removes every row of the class; returns how many there were. */
    public <T> int deleteAll(Class<T> modelClass) {
        if (!exists(table(modelClass))) {
            return 0;
        }
        return mDb.delete("\"" + table(modelClass) + "\"", null, null);
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getName().replaceAll("[^A-Za-z0-9_]", "_");
    }

    private boolean exists(String table) {
        Cursor c = mDb.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    /** The instance fields of plain types, the class's own and its superclasses'. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                Class<?> t = f.getType();
                if (!Modifier.isStatic(f.getModifiers()) && (t == String.class || t.isPrimitive()
                        || Number.class.isAssignableFrom(t) || t == Boolean.class)) {
                    out.add(f);
                }
            }
        }
        return out;
    }
}
