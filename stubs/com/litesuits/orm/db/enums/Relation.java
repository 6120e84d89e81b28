// Stand-in for LiteOrm's Relation: kind of a @Mapping relation.
package com.litesuits.orm.db.enums;

public enum Relation {
    OneToOne
}
