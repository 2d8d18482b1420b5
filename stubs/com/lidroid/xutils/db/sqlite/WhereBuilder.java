// Stand-in for xUtils 2 (not served): a minimal, working replacement written from the app's callers.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * The conditions of a WHERE clause, joined with AND. Column names must be plain identifiers and operators come
 * from a fixed list; values are never written into the SQL, they are bound as parameters ("?").
 */
public class WhereBuilder {
    private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");
    private static final String[] OPERATORS = {"=", "==", "!=", "<>", "<", "<=", ">", ">=", "LIKE", "NOT LIKE"};

    private final List<String> conditions = new ArrayList<>();
    private final List<String> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().and(columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        String column = quote(columnName);
        String operator = operator(op);
        if (value == null) {
            if (operator.equals("=") || operator.equals("==")) {
                conditions.add(column + " IS NULL");
            } else if (operator.equals("!=") || operator.equals("<>")) {
                conditions.add(column + " IS NOT NULL");
            } else {
                throw new IllegalArgumentException("Operator " + op + " needs a value");
            }
        } else {
            conditions.add(column + " " + operator + " ?");
            args.add(toArg(value));
        }
        return this;
    }

    public int getWhereItemSize() {
        return conditions.size();
    }

    /** The clause with "?" for each value; the values, in order, are added to bindArgs. */
    public String toSql(List<String> bindArgs) {
        bindArgs.addAll(args);
        StringBuilder sql = new StringBuilder();
        for (String condition : conditions) {
            if (sql.length() > 0) {
                sql.append(" AND ");
            }
            sql.append(condition);
        }
        return sql.toString();
    }

    /** A column name checked to be a plain identifier, in double quotes. */
    public static String quote(String columnName) {
        if (columnName == null || !IDENTIFIER.matcher(columnName).matches()) {
            throw new IllegalArgumentException("Not a column name: " + columnName);
        }
        return "\"" + columnName + "\"";
    }

    private static String operator(String op) {
        String normalized = op == null ? "" : op.trim().replaceAll("\\s+", " ").toUpperCase(Locale.US);
        for (String allowed : OPERATORS) {
            if (allowed.equals(normalized)) {
                return allowed;
            }
        }
        throw new IllegalArgumentException("Unsupported operator: " + op);
    }

    private static String toArg(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        if (value instanceof Date) {
            return Long.toString(((Date) value).getTime());
        }
        return String.valueOf(value);
    }
}
