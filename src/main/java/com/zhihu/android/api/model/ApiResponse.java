package com.zhihu.android.api.model;

import com.google.api.client.json.GenericJson;

/**
 * Base of the older google-http-client responses (see daily model DailyResponseContent): keys the
 * subclass does not declare stay in the GenericJson map.
 */
public class ApiResponse extends GenericJson {
}
