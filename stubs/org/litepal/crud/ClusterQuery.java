/*
 * Stand-in for ClusterQuery (org.litepal.crud), not served by any registry: only the members this
 * app calls. What DataSupport.where(...) returns.
 */
package org.litepal.crud;

import java.util.List;

/** A pending query with a WHERE clause and its values; find runs it. */
public class ClusterQuery {
    private final String mWhere;
    private final String[] mArgs;

    ClusterQuery(String[] conditions) {
        mWhere = DataSupport.whereClause(conditions);
        mArgs = DataSupport.whereArgs(conditions);
    }

    /** The matching rows of the model's table, oldest first. */
    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, mWhere, mArgs);
    }
}
