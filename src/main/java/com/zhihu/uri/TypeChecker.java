package com.zhihu.uri;

import android.text.TextUtils;

class TypeChecker {
    /**
     * Null or empty text is always rejected. An empty type counts as "string", and unknown types
     * accept any non-empty text.
     */
    static boolean matchesType(String aString, String typeName) {
        if (TextUtils.isEmpty(aString)) {
            return false;
        }
        if (TextUtils.isEmpty(typeName)) {
            typeName = "string";
        }
        try {
            switch (typeName) {
                case "int":
                    Integer.parseInt(aString);
                    break;
                case "long":
                    Long.parseLong(aString);
                    break;
                case "boolean":
                    // parseBoolean never throws, so any non-empty text passes here. putTypedValue
                    // stores true only for "true" in any letter case.
                    Boolean.parseBoolean(aString);
                    break;
                case "char":
                    // "char" requires exactly one character; longer text falls into the catch
                    // below and is rejected.
                    if (aString.length() > 1) {
                        throw new IndexOutOfBoundsException("char 只能有一位长度");
                    }
                    aString.charAt(0);
                    break;
                case "short":
                    Short.parseShort(aString);
                    break;
                case "float":
                    Float.parseFloat(aString);
                    break;
                case "double":
                    Double.parseDouble(aString);
                    break;
                case "byte":
                    Byte.parseByte(aString);
                    break;
                default:
                    break;
            }
            return true;
        } catch (NumberFormatException | IndexOutOfBoundsException ignored) {
            return false;
        }
    }
}
