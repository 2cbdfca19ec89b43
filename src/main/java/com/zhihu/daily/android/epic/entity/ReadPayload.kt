/*
 * A member-less singleton, so every reference is the same instance.
 */
package com.zhihu.daily.android.epic.entity

object ReadPayload
