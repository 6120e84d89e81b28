// Stand-in for LiteOrm's QueryBuilder: WHERE with parameters, ORDER BY ... DESC and LIMIT for a SELECT.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    public final Class<T> tableClass;
    public String where;
    public Object[] whereArgs = new Object[0];
    public String orderBy;
    /** offset and count, or null for all rows */
    public int[] limit;

    public QueryBuilder(Class<T> tableClass) {
        this.tableClass = tableClass;
    }

    public QueryBuilder<T> where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs == null ? new Object[0] : whereArgs;
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        orderBy = (orderBy == null ? "" : orderBy + ", ") + column + " DESC";
        return this;
    }

    /** "count" or "offset,count" */
    public QueryBuilder<T> limit(String limit) {
        String[] parts = limit.split(",");
        return parts.length == 1 ? limit(0, Integer.parseInt(parts[0].trim()))
                : limit(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
    }

    public QueryBuilder<T> limit(int start, int length) {
        this.limit = new int[]{start, length};
        return this;
    }
}
