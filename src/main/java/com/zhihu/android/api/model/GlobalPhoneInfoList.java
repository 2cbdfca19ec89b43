/*
 * Names a ZHObjectList of plain Object elements and adds no members of its own.
 */
package com.zhihu.android.api.model;

public class GlobalPhoneInfoList extends ZHObjectList<Object> {
}
