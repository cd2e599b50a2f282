// Stand-in for LiteOrm's (com.litesuits:orm 1.9.x) AssignType: how a primary key gets its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The database assigns the key on insert. */
    AUTO_INCREMENT
}
