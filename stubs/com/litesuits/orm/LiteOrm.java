// Stand-in for LiteOrm: stores annotated beans in Android's SQLite (tables from @Table, values bound as parameters).
package com.litesuits.orm;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Mapping;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiteOrm {
    private final SQLiteDatabase db;
    /** Cascade instances also store and load the @Mapping fields. */
    private final boolean cascade;
    private final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private LiteOrm(Context context, String dbName, boolean cascade) {
        this.db = new SQLiteOpenHelper(context.getApplicationContext() == null ? context : context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        this.cascade = cascade;
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName, false);
    }

    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName, true);
    }

    /** A field stored as a column, or (mapping) the key of a related row. */
    private static final class Column {
        final Field field;
        final String name;
        final boolean mapping;

        Column(Field field, boolean mapping) {
            this.field = field;
            this.name = field.getName();
            this.mapping = mapping;
            field.setAccessible(true);
        }
    }

    private static final class TableInfo {
        String name;
        Column key;
        boolean autoKey;
        final List<Column> columns = new ArrayList<>();
    }

    private synchronized TableInfo table(Class<?> clazz) {
        TableInfo info = tables.get(clazz);
        if (info != null) {
            return info;
        }
        info = new TableInfo();
        Table table = clazz.getAnnotation(Table.class);
        info.name = table != null ? table.value() : clazz.getSimpleName();
        StringBuilder ddl = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(info.name).append(" (");
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                boolean mapping = f.isAnnotationPresent(Mapping.class);
                if (mapping && !cascade) {
                    continue;
                }
                Column col = new Column(f, mapping);
                if (info.columns.size() > 0) {
                    ddl.append(", ");
                }
                // A related bean is kept here as its key in the owner's own row, unlike LiteOrm,
                // which keeps relations in a separate mapping table.
                ddl.append(col.name).append(' ').append(mapping ? sqlType(keyType(f.getType())) : sqlType(f.getType()));
                PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                if (pk != null) {
                    info.key = col;
                    info.autoKey = pk.value() == AssignType.AUTO_INCREMENT;
                    ddl.append(info.autoKey ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                if (f.isAnnotationPresent(Unique.class)) {
                    ddl.append(" UNIQUE");
                }
                info.columns.add(col);
            }
        }
        // This only creates a table that is missing, so a field added to a class later gets no
        // column in this stub, unlike LiteOrm, which adds new columns to an existing table.
        db.execSQL(ddl.append(')').toString());
        tables.put(clazz, info);
        return info;
    }

    private Class<?> keyType(Class<?> mapped) {
        return table(mapped).key.field.getType();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type) || type == Boolean.class) {
            return "INTEGER";
        }
        return "BLOB";
    }

    /** The value a field is stored as: numbers, text, 1/0 for booleans, serialized bytes for other objects. */
    private Object columnValue(Column col, Object bean) {
        try {
            Object value = col.field.get(bean);
            if (value == null) {
                return null;
            }
            if (col.mapping) {
                saveRow(value);
                return table(value.getClass()).key.field.get(value);
            }
            if (value instanceof Boolean) {
                return (Boolean) value ? 1L : 0L;
            }
            if (value instanceof Character) {
                return value.toString();
            }
            if (value instanceof Number || value instanceof String || value instanceof byte[]) {
                return value;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException("cannot store " + col.name, e);
        }
    }

    private static void bind(SQLiteStatement st, int index, Object value) {
        if (value == null) {
            st.bindNull(index);
        } else if (value instanceof Boolean) {
            st.bindLong(index, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            st.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            st.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            st.bindBlob(index, (byte[]) value);
        } else {
            st.bindString(index, value.toString());
        }
    }

    private long write(String sql, List<Object> args, boolean insert) {
        SQLiteStatement st = db.compileStatement(sql);
        try {
            for (int i = 0; i < args.size(); i++) {
                bind(st, i + 1, args.get(i));
            }
            return insert ? st.executeInsert() : st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    private static String[] textArgs(List<Object> args) {
        String[] out = new String[args.size()];
        for (int i = 0; i < out.length; i++) {
            Object v = args.get(i);
            out[i] = v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v);
        }
        return out;
    }

    private static boolean unsetKey(Object key) {
        return key == null || (key instanceof Number && ((Number) key).longValue() == 0);
    }

    private long saveRow(Object bean) throws IllegalAccessException {
        TableInfo info = table(bean.getClass());
        StringBuilder cols = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Column col : info.columns) {
            Object value = columnValue(col, bean);
            if (col == info.key && info.autoKey && unsetKey(value)) {
                continue;
            }
            cols.append(cols.length() == 0 ? "" : ",").append(col.name);
            marks.append(marks.length() == 0 ? "?" : ",?");
            args.add(value);
        }
        long rowId = write("INSERT OR REPLACE INTO " + info.name + " (" + cols + ") VALUES (" + marks + ")", args, true);
        if (info.key != null && info.autoKey && rowId != -1 && unsetKey(info.key.field.get(bean))) {
            Class<?> t = info.key.field.getType();
            info.key.field.set(bean, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
        }
        return rowId;
    }

    public synchronized long save(Object entity) {
        db.beginTransaction();
        try {
            long id = saveRow(entity);
            db.setTransactionSuccessful();
            return id;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    public synchronized <T> int save(Collection<T> collection) {
        int count = 0;
        db.beginTransaction();
        try {
            for (T t : collection) {
                if (saveRow(t) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
            return count;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }
    }

    /** Updates the row with the entity's primary key. */
    public synchronized int update(Object entity) {
        TableInfo info = table(entity.getClass());
        db.beginTransaction();
        try {
            StringBuilder sql = new StringBuilder("UPDATE ").append(info.name).append(" SET ");
            List<Object> args = new ArrayList<>();
            for (Column col : info.columns) {
                if (col != info.key) {
                    sql.append(args.isEmpty() ? "" : ",").append(col.name).append("=?");
                    args.add(columnValue(col, entity));
                }
            }
            sql.append(" WHERE ").append(info.key.name).append("=?");
            args.add(columnValue(info.key, entity));
            int n = (int) write(sql.toString(), args, false);
            db.setTransactionSuccessful();
            return n;
        } finally {
            db.endTransaction();
        }
    }

    public synchronized int update(WhereBuilder where, ColumnsValue cvs, ConflictAlgorithm conflict) {
        TableInfo info = table(where.tableClass);
        StringBuilder sql = new StringBuilder("UPDATE").append(conflict == null ? " " : conflict.sql).append(info.name).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < cvs.columns.length; i++) {
            sql.append(i == 0 ? "" : ",").append(cvs.columns[i]).append("=?");
            args.add(cvs.values[i]);
        }
        if (where.where != null) {
            sql.append(" WHERE ").append(where.where);
            java.util.Collections.addAll(args, where.whereArgs);
        }
        return (int) write(sql.toString(), args, false);
    }

    public synchronized int delete(Object entity) {
        TableInfo info = table(entity.getClass());
        List<Object> args = new ArrayList<>();
        args.add(columnValue(info.key, entity));
        return (int) write("DELETE FROM " + info.name + " WHERE " + info.key.name + "=?", args, false);
    }

    public synchronized <T> int deleteAll(Class<T> claxx) {
        return (int) write("DELETE FROM " + table(claxx).name, new ArrayList<Object>(), false);
    }

    public synchronized long queryCount(Class<?> claxx) {
        Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table(claxx).name, null);
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    public synchronized <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public synchronized <T> T queryById(String id, Class<T> claxx) {
        TableInfo info = table(claxx);
        ArrayList<T> list = query(new QueryBuilder<>(claxx).where(info.key.name + "=?", id));
        return list.isEmpty() ? null : list.get(0);
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> qb) {
        TableInfo info = table(qb.tableClass);
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(info.name);
        List<Object> args = new ArrayList<>();
        if (qb.where != null) {
            sql.append(" WHERE ").append(qb.where);
            java.util.Collections.addAll(args, qb.whereArgs);
        }
        if (qb.orderBy != null) {
            sql.append(" ORDER BY ").append(qb.orderBy);
        }
        if (qb.limit != null) {
            sql.append(" LIMIT ? OFFSET ?");
            args.add(qb.limit[1]);
            args.add(qb.limit[0]);
        }
        ArrayList<T> list = new ArrayList<>();
        Cursor c = db.rawQuery(sql.toString(), textArgs(args));
        try {
            while (c.moveToNext()) {
                list.add(read(qb.tableClass, info, c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    private <T> T read(Class<T> claxx, TableInfo info, Cursor c) {
        try {
            T bean = newInstance(claxx);
            for (Column col : info.columns) {
                int i = c.getColumnIndex(col.name);
                if (i < 0 || c.isNull(i)) {
                    continue;
                }
                Class<?> t = col.field.getType();
                if (col.mapping) {
                    TableInfo related = table(t);
                    ArrayList<?> rows = query(new QueryBuilder<>(t).where(related.key.name + "=?", c.getString(i)));
                    col.field.set(bean, rows.isEmpty() ? null : rows.get(0));
                } else if (t == String.class) {
                    col.field.set(bean, c.getString(i));
                } else if (t == int.class || t == Integer.class) {
                    col.field.set(bean, c.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    col.field.set(bean, c.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    col.field.set(bean, c.getShort(i));
                } else if (t == byte.class || t == Byte.class) {
                    col.field.set(bean, (byte) c.getInt(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    col.field.set(bean, c.getInt(i) != 0);
                } else if (t == float.class || t == Float.class) {
                    col.field.set(bean, c.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    col.field.set(bean, c.getDouble(i));
                } else if (t == char.class || t == Character.class) {
                    String s = c.getString(i);
                    col.field.set(bean, s.isEmpty() ? '\0' : s.charAt(0));
                } else if (t == byte[].class) {
                    col.field.set(bean, c.getBlob(i));
                } else {
                    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(c.getBlob(i)));
                    col.field.set(bean, in.readObject());
                    in.close();
                }
            }
            return bean;
        } catch (Exception e) {
            throw new RuntimeException("cannot read " + claxx.getName(), e);
        }
    }

    /** Beans without a no-argument constructor are made without running one, as their fields are all read back. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> claxx) throws Exception {
        try {
            Constructor<T> ctor = claxx.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (NoSuchMethodException e) {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
            return (T) allocate.invoke(f.get(null), claxx);
        }
    }
}
