/*
 * Checks whether text can be parsed as a route parameter type by running the matching parse and
 * treating a parse exception as a mismatch. Empty text never matches, and an empty type name
 * counts as string.
 */
package com.zhihu.uri;

import android.text.TextUtils;

class TypeChecker {
    static boolean matchesType(String value, String typeName) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (TextUtils.isEmpty(typeName)) {
            typeName = "string";
        }
        try {
            switch (typeName) {
                case "int":
                    Integer.parseInt(value);
                    break;
                case "long":
                    Long.parseLong(value);
                    break;
                case "boolean":
                    // Boolean.parseBoolean never throws, so any non-empty text passes as a
                    // boolean.
                    Boolean.parseBoolean(value);
                    break;
                case "char":
                    // A char needs exactly one character: "a" passes and "ab" fails.
                    if (value.length() > 1) {
                        throw new IndexOutOfBoundsException("char 只能有一位长度");
                    }
                    value.charAt(0);
                    break;
                case "short":
                    Short.parseShort(value);
                    break;
                case "float":
                    Float.parseFloat(value);
                    break;
                case "double":
                    Double.parseDouble(value);
                    break;
                case "byte":
                    // Ranges count: "300" fails for byte, which holds -128 to 127.
                    Byte.parseByte(value);
                    break;
                // Unknown type names accept any non-empty text.
                default:
                    break;
            }
            return true;
        } catch (NumberFormatException | IndexOutOfBoundsException ignored) {
            return false;
        }
    }
}
