/*
 * What the two ORM stand-ins (com.litesuits.orm.LiteOrm, org.litepal.crud.DataSupport) share, not a
 * library: reading the rows of an SQLite query back into model objects, field by field.
 */
package sqlrows;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Rows of a cursor as model objects. */
public final class ModelRows {
    private ModelRows() {
    }

    /**
     * One object of the class (built with its no-argument constructor) per row of the cursor: each
     * of the given fields takes the value of the column of its name (in any case), if there is one.
     */
    public static <T> List<T> read(Cursor c, Class<T> modelClass, List<Field> fields) {
        List<T> list = new ArrayList<>();
        Map<String, Integer> index = new HashMap<>();
        for (int i = 0; i < c.getColumnCount(); i++) {
            index.put(c.getColumnName(i).toLowerCase(Locale.ROOT), i);
        }
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T row = constructor.newInstance();
                for (Field f : fields) {
                    Integer i = index.get(f.getName().toLowerCase(Locale.ROOT));
                    if (i != null) {
                        f.setAccessible(true);
                        readField(c, i, f, row);
                    }
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return list;
    }

    /** Sets the field of row to column i of the cursor's row, read as the field's type (NULL: null). */
    private static void readField(Cursor c, int i, Field f, Object row) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(row, null);
            }
        } else if (t == String.class) {
            f.set(row, c.getString(i));
        } else if (t == int.class || t == Integer.class) {
            f.set(row, c.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(row, c.getLong(i));
        } else if (t == short.class || t == Short.class) {
            f.set(row, c.getShort(i));
        } else if (t == byte.class || t == Byte.class) {
            f.set(row, (byte) c.getInt(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(row, c.getInt(i) != 0);
        } else if (t == double.class || t == Double.class) {
            f.set(row, c.getDouble(i));
        } else if (t == float.class || t == Float.class) {
            f.set(row, c.getFloat(i));
        }
    }
}
