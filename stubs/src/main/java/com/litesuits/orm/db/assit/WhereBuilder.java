// Stand-in for LiteOrm's (com.litesuits:orm 1.9.x) WhereBuilder: a WHERE clause with its values kept apart as bound arguments.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhereBuilder {
    private final Class<?> tableClass;
    private String where;
    private final List<Object> whereArgs = new ArrayList<>();

    public WhereBuilder(Class<?> tableClass) {
        this.tableClass = tableClass;
    }

    /** Replaces the clause; each ? in where takes the next of whereArgs. */
    public WhereBuilder where(String where, Object... whereArgs) {
        this.where = where;
        this.whereArgs.clear();
        if (whereArgs != null) {
            this.whereArgs.addAll(Arrays.asList(whereArgs));
        }
        return this;
    }

    public WhereBuilder andEquals(String column, Object value) {
        String condition = column + "=?";
        where = where == null || where.isEmpty() ? condition : where + " AND " + condition;
        whereArgs.add(value);
        return this;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    /** The clause, or null for every row. */
    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        String[] args = new String[whereArgs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(whereArgs.get(i));
        }
        return args;
    }
}
