// Stand-in for LiteOrm's ConflictAlgorithm: the OR clause of an UPDATE.
package com.litesuits.orm.db.model;

public enum ConflictAlgorithm {
    Fail(" OR FAIL ");

    public final String sql;

    ConflictAlgorithm(String sql) {
        this.sql = sql;
    }
}
