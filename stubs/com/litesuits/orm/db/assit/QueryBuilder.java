/*
 * Stand-in for QueryBuilder (com.litesuits.orm.db.assit), not served by any registry: only the
 * members this app calls.
 */
package com.litesuits.orm.db.assit;

/** A query on one model class: its WHERE clause and the values for the clause's ? marks. */
public class QueryBuilder<T> {
    private final Class<T> mClass;
    private String mWhere;
    private String[] mArgs;

    public QueryBuilder(Class<T> modelClass) {
        mClass = modelClass;
    }

    /** where: a clause with ? marks, e.g. "gid = ?"; args: one value per mark. */
    public QueryBuilder<T> where(String where, Object... args) {
        mWhere = where;
        mArgs = new String[args == null ? 0 : args.length];
        for (int i = 0; i < mArgs.length; i++) {
            mArgs[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return this;
    }

    public Class<T> getQueryClass() {
        return mClass;
    }

    public String getWhere() {
        return mWhere;
    }

    public String[] getWhereArgs() {
        return mArgs;
    }
}
