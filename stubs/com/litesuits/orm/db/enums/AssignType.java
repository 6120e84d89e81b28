// Stand-in for LiteOrm's AssignType: the caller sets the key, or SQLite numbers it.
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF, AUTO_INCREMENT
}
