// Stand-in for LiteOrm's WhereBuilder: a WHERE clause with its parameter values for a table class.
package com.litesuits.orm.db.assit;

public class WhereBuilder {
    public final Class<?> tableClass;
    public String where;
    public Object[] whereArgs = new Object[0];

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    public WhereBuilder where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs = whereArgs == null ? new Object[0] : whereArgs;
        return this;
    }
}
