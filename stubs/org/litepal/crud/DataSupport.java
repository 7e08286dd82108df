/*
 * Stand-in for DataSupport (org.litepal.crud), not served by any registry: only the members this
 * app calls. A model class extends it; each instance is one row of an SQLite table named after the
 * class, one column per non-static, non-transient field of a simple type (text, whole number,
 * decimal, boolean), plus an "id" key. Values always go to SQLite as bound parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.LitePal;

import sqlrows.ModelRows;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Base class of the stored models: save() and the static queries below. */
public class DataSupport {
    private static final Set<Class<?>> sTablesReady = new HashSet<>();
    /** The database sTablesReady speaks for; a reopened (new) database starts with no tables known. */
    private static SQLiteDatabase sTablesDb;

    /** Row id, 0 until the object is saved or when it was built by the app. */
    private transient long baseObjId;

    /** Inserts this object, or updates its row when it was loaded or saved before. */
    public synchronized boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = ensureTable(db, getClass());
            ContentValues values = toValues(this);
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, "id", values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (RuntimeException e) {
            Log.e("DataSupport", "save failed", e);
            return false;
        }
    }

    /** Every row of the model's table, oldest first. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /** conditions: a WHERE clause with ? marks, then one value per mark, e.g. ("gid = ?", gid). */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    /** Deletes the rows matching conditions (all rows when none); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        return db.delete(ensureTable(db, modelClass), whereClause(conditions), whereArgs(conditions));
    }

    /** Sets values (column name to value) on the rows matching conditions; returns how many. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        SQLiteDatabase db = LitePal.getDatabase();
        return db.update(ensureTable(db, modelClass), values, whereClause(conditions), whereArgs(conditions));
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = ensureTable(db, modelClass);
        List<Field> fields = columns(modelClass);
        Cursor c = db.query(table, null, where, args, null, null, "id");
        try {
            List<T> list = ModelRows.read(c, modelClass, fields);
            int id = c.getColumnIndexOrThrow("id");
            for (int r = 0; r < list.size() && c.moveToPosition(r); r++) {
                if (list.get(r) instanceof DataSupport) {
                    ((DataSupport) list.get(r)).baseObjId = c.getLong(id);
                }
            }
            return list;
        } finally {
            c.close();
        }
    }

    /** Creates the model's table, or adds columns for fields that are new; returns its quoted name. */
    private static synchronized String ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = "\"" + modelClass.getSimpleName() + "\"";
        if (db != sTablesDb) {
            sTablesReady.clear();
            sTablesDb = db;
        }
        if (sTablesReady.contains(modelClass)) {
            return table;
        }
        List<Field> fields = columns(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields) {
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(")").toString());
        Set<String> existing = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (c.moveToNext()) {
                existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
            }
        } finally {
            c.close();
        }
        for (Field f : fields) {
            if (!existing.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + f.getName() + "\" " + sqlType(f.getType()));
            }
        }
        sTablesReady.add(modelClass);
        return table;
    }

    /** The stored fields: own and inherited (below DataSupport), of a type with a column type. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != DataSupport.class && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || sqlType(f.getType()) == null || "id".equalsIgnoreCase(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    private static ContentValues toValues(Object model) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                Object value = f.get(model);
                String name = f.getName();
                if (value == null) {
                    v.putNull(name);
                } else if (value instanceof String) {
                    v.put(name, (String) value);
                } else if (value instanceof Boolean) {
                    v.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    v.put(name, ((Number) value).doubleValue());
                } else {
                    v.put(name, ((Number) value).longValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }
}
