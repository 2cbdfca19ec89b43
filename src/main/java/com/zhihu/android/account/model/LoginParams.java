/*
 * Empty parameter type accepted by LoginInterface.login(LoginParams); declares no fields.
 */
package com.zhihu.android.account.model;

public class LoginParams {
}
