/*
 * IOException subclass whose message is the API error text.
 */
package com.zhihu.daily.android.epic.entity

import java.io.IOException

class ApiException(val errorMessage: String) : IOException(errorMessage)
