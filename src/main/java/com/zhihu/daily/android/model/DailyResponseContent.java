/*
 * Base response model whose status, error_msg and debug_info JSON keys map to fields through @Key
 * annotations, and subclasses add their own keys. modelFromString parses a JSON string into the
 * requested subclass with a new JacksonFactory, and returns null when parsing throws IOException.
 */
package com.zhihu.daily.android.model;

import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.Key;
import com.zhihu.android.api.model.ApiResponse;

import java.io.IOException;

public class DailyResponseContent extends ApiResponse
{
  /**
   * Stays 0 when the JSON has no status key; the two message fields stay null when their keys are
   * absent.
   */
  @Key("status")
  private int mCode;
  @Key("error_msg")
  private String errorMessage;
  @Key("debug_info")
  private String debugMessage;
  
  public static <TContent extends DailyResponseContent> TContent modelFromString(String json, Class<TContent> type) {
    TContent content = null;
    try {
      // For example, {"status":1} parsed as Recommenders gives getCode() 1 and null editors and
      // items.
      content = new JacksonFactory().fromString(json, type);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return content;
  }
  
  public String getDebugMessage() {
    return debugMessage;
  }
  
  public String getErrorMessage() {
    return errorMessage;
  }
  
  public int getCode() {
    return mCode;
  }
}
