// Stand-in for LiteOrm (com.litesuits:orm 1.9.x): annotated classes stored in android.database.sqlite tables built from their fields by reflection.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LiteOrm {
    private static final Map<Class<?>, EntityTable> TABLES = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();

    private final Context context;
    private final String dbName;
    private final Set<String> createdTables = new HashSet<>();
    private SQLiteDatabase db;

    private LiteOrm(Context context, String dbName) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dbName = dbName;
    }

    public static synchronized LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    /** Inserts the entity, or replaces the row with its key when the key is already set (> 0). */
    public synchronized long save(Object entity) {
        EntityTable table = tableOf(entity.getClass());
        SQLiteDatabase database = open(table);
        ContentValues values = table.toValues(entity, true);
        long rowId = database.replace(table.name, null, values);
        if (rowId != -1 && table.key != null && !values.containsKey(table.keyColumn)) {
            table.setKey(entity, rowId);
        }
        return rowId;
    }

    /** Saves each element; returns how many were stored. */
    public synchronized <T> int save(Collection<T> collection) {
        int count = 0;
        for (T entity : collection) {
            if (save(entity) != -1) {
                count++;
            }
        }
        return count;
    }

    /** Writes the entity's columns into the row with its key; returns the rows changed. */
    public synchronized int update(Object entity) {
        EntityTable table = tableOf(entity.getClass());
        ContentValues values = table.toValues(entity, false);
        return open(table).update(table.name, values, table.keyColumn + "=?",
                new String[]{String.valueOf(table.getKey(entity))});
    }

    /** Deletes the row with the entity's key. */
    public synchronized int delete(Object entity) {
        EntityTable table = tableOf(entity.getClass());
        return open(table).delete(table.name, table.keyColumn + "=?",
                new String[]{String.valueOf(table.getKey(entity))});
    }

    /** Deletes every row of the class's table. */
    public synchronized <T> int delete(Class<T> claxx) {
        EntityTable table = tableOf(claxx);
        return open(table).delete(table.name, null, null);
    }

    public synchronized <T> int delete(Collection<T> collection) {
        int count = 0;
        for (T entity : collection) {
            count += delete(entity);
        }
        return count;
    }

    /** Deletes the rows the clause matches; a builder without conditions deletes all rows. */
    public synchronized int delete(WhereBuilder where) {
        EntityTable table = tableOf(where.getTableClass());
        return open(table).delete(table.name, where.getWhere(), where.getWhereArgs());
    }

    public synchronized <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        EntityTable table = tableOf(qb.getQueryClass());
        WhereBuilder where = qb.getWhereBuilder();
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = open(table).query(table.name, null, where.getWhere(), where.getWhereArgs(),
                null, null, qb.getOrderBy(), qb.getLimit())) {
            while (cursor.moveToNext()) {
                list.add(table.fromCursor(qb.getQueryClass(), cursor));
            }
        }
        return list;
    }

    /** Closes and deletes the database file; the next call opens a new, empty one. */
    public synchronized boolean deleteDatabase() {
        if (db != null) {
            db.close();
            db = null;
        }
        createdTables.clear();
        return context.deleteDatabase(dbName);
    }

    private SQLiteDatabase open(EntityTable table) {
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
        if (createdTables.add(table.name)) {
            // Only CREATE TABLE IF NOT EXISTS runs, so a field added to a class later gets no
            // column in a table that already exists; LiteOrm adds such columns with ALTER TABLE.
            db.execSQL(table.createSql());
        }
        return db;
    }

    private static EntityTable tableOf(Class<?> claxx) {
        EntityTable table = TABLES.get(claxx);
        if (table == null) {
            table = new EntityTable(claxx);
            TABLES.put(claxx, table);
        }
        return table;
    }

    /** A class's table name, key and stored fields by column name. */
    private static class EntityTable {
        final String name;
        Field key;
        String keyColumn;
        final Map<String, Field> columns = new LinkedHashMap<>();

        EntityTable(Class<?> claxx) {
            Table t = claxx.getAnnotation(Table.class);
            name = t != null ? t.value() : claxx.getName().replace('.', '_');
            for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isFinal(mod) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    Column column = f.getAnnotation(Column.class);
                    String columnName = column != null ? column.value() : f.getName();
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        key = f;
                        keyColumn = columnName;
                    }
                    if (!columns.containsKey(columnName)) {
                        columns.put(columnName, f);
                    }
                }
            }
        }

        String createSql() {
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append('`').append(name).append("` (");
            boolean first = true;
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                Field f = e.getValue();
                sb.append('`').append(e.getKey()).append("` ").append(sqlType(f.getType()));
                if (f == key) {
                    // AUTOINCREMENT goes on every key here; LiteOrm adds it only when the key's
                    // assign type is auto-increment, not when the app assigns keys itself.
                    sb.append(" PRIMARY KEY AUTOINCREMENT");
                }
                Default d = f.getAnnotation(Default.class);
                if (d != null) {
                    sb.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(d.value()));
                }
            }
            return sb.append(')').toString();
        }

        /** The columns' values; the key only when withKey and it is already set (> 0). */
        ContentValues toValues(Object entity, boolean withKey) {
            ContentValues values = new ContentValues();
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                Field f = e.getValue();
                Object v = get(f, entity);
                if (f == key) {
                    if (withKey && v != null && ((Number) v).longValue() > 0) {
                        values.put(e.getKey(), ((Number) v).longValue());
                    }
                    continue;
                }
                put(values, e.getKey(), f, v);
            }
            return values;
        }

        Object getKey(Object entity) {
            return get(key, entity);
        }

        void setKey(Object entity, long rowId) {
            try {
                Class<?> type = key.getType();
                if (type == int.class || type == Integer.class) {
                    key.set(entity, (int) rowId);
                } else if (type == long.class || type == Long.class) {
                    key.set(entity, rowId);
                } else if (type == String.class) {
                    key.set(entity, String.valueOf(rowId));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        <T> T fromCursor(Class<T> claxx, Cursor cursor) {
            T entity = newInstance(claxx);
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                Field f = columns.get(cursor.getColumnName(i));
                if (f == null || cursor.isNull(i)) {
                    continue;
                }
                try {
                    f.set(entity, read(cursor, i, f));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            return entity;
        }

        private static Object get(Field f, Object entity) {
            try {
                return f.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static String sqlType(Class<?> type) {
            if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                    || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                    || type == boolean.class || type == Boolean.class) {
                return "INTEGER";
            }
            if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
                return "REAL";
            }
            if (type == byte[].class) {
                return "BLOB";
            }
            return "TEXT";
        }

        private static void put(ContentValues values, String column, Field f, Object v) {
            if (v == null) {
                values.putNull(column);
            } else if (v instanceof String) {
                values.put(column, (String) v);
            } else if (v instanceof Boolean) {
                values.put(column, (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(column, ((Number) v).doubleValue());
            } else if (v instanceof Number) {
                values.put(column, ((Number) v).longValue());
            } else if (v instanceof Character) {
                values.put(column, v.toString());
            } else if (v instanceof byte[]) {
                values.put(column, (byte[]) v);
            } else {
                // Other types are kept as Gson JSON in a TEXT column; LiteOrm stores Serializable
                // values as serialized bytes in a BLOB.
                values.put(column, GSON.toJson(v, f.getGenericType()));
            }
        }

        private static Object read(Cursor cursor, int i, Field f) {
            Class<?> type = f.getType();
            if (type == String.class) {
                return cursor.getString(i);
            } else if (type == int.class || type == Integer.class) {
                return cursor.getInt(i);
            } else if (type == long.class || type == Long.class) {
                return cursor.getLong(i);
            } else if (type == short.class || type == Short.class) {
                return cursor.getShort(i);
            } else if (type == byte.class || type == Byte.class) {
                return (byte) cursor.getInt(i);
            } else if (type == boolean.class || type == Boolean.class) {
                return cursor.getInt(i) != 0;
            } else if (type == float.class || type == Float.class) {
                return cursor.getFloat(i);
            } else if (type == double.class || type == Double.class) {
                return cursor.getDouble(i);
            } else if (type == char.class || type == Character.class) {
                String s = cursor.getString(i);
                return s.isEmpty() ? null : s.charAt(0);
            } else if (type == byte[].class) {
                return cursor.getBlob(i);
            }
            return GSON.fromJson(cursor.getString(i), f.getGenericType());
        }

        /** Uses the no-argument constructor, else the first one with zero/null arguments. */
        @SuppressWarnings("unchecked")
        private static <T> T newInstance(Class<T> claxx) {
            try {
                Constructor<?>[] constructors = claxx.getDeclaredConstructors();
                Constructor<?> chosen = constructors[0];
                for (Constructor<?> c : constructors) {
                    if (c.getParameterTypes().length == 0) {
                        chosen = c;
                        break;
                    }
                }
                Class<?>[] params = chosen.getParameterTypes();
                Object[] args = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    args[i] = defaultValue(params[i]);
                }
                chosen.setAccessible(true);
                return (T) chosen.newInstance(args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + claxx.getName(), e);
            }
        }

        private static Object defaultValue(Class<?> type) {
            if (!type.isPrimitive()) {
                return null;
            }
            if (type == boolean.class) {
                return false;
            }
            if (type == char.class) {
                return '\0';
            }
            if (type == long.class) {
                return 0L;
            }
            if (type == float.class) {
                return 0f;
            }
            if (type == double.class) {
                return 0d;
            }
            if (type == byte.class) {
                return (byte) 0;
            }
            if (type == short.class) {
                return (short) 0;
            }
            return 0;
        }
    }
}
