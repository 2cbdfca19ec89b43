/*
 * Login screen built on BaseLoginActivity. Before the base onCreate runs, onCreate creates the
 * LoginController and reads the forward-URL extra. Inflating the layout then fires onViewChanged,
 * which wires the Tencent and Sina Weibo login buttons and builds a hint with a clickable protocol
 * link. Logins come back through onActivityResult: one request code hands the result to
 * ShareManager's SSO handler, and the other rebuilds a Tencent Weibo authorization from stored
 * values, saves it and passes it to onWeiboAuthorized. LoginIntentBuilder stores the forward URL
 * under the key that readExtras reads.
 */
package com.zhihu.daily.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhihu.daily.android.R;
import com.zhihu.daily.android.WeiboAuthListener;
import com.zhihu.daily.android.account.ShareManager;
import com.zhihu.daily.android.controller.LoginController;
import com.zhihu.daily.android.model.WeiboAuthorization;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginActivity_ extends BaseLoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the view-change registration made in onCreate and is triggered by every
     * setContentView override.
     */
    private final OnViewChangedNotifier activityHelper = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier activityHelper_ = OnViewChangedNotifier.replaceNotifier(activityHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The controller is assigned before super.onCreate, so it is already non-null while the
        // base onCreate runs.
        loginController = new LoginController(this);
        readExtras();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(activityHelper_);
        // This call fires onViewChanged, so the buttons and the hint text are bound only after the
        // layout has been inflated.
        setContentView(R.layout.activity_login);
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        activityHelper.notifyViewChanged((HasViews)this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        activityHelper.notifyViewChanged((HasViews)this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        activityHelper.notifyViewChanged((HasViews)this);
    }

    /**
     * Callers chain withLoginForwardUrl on the returned builder and then call a() to launch the
     * screen.
     */
    public static LoginIntentBuilder createIntentBuilder(Context context)
    {
        return new LoginIntentBuilder(context);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Platforms before API 5 do not route the back key to onBackPressed
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        loginHintView = (TextView)hasViews.findViewById(R.id.login_right);
        View tencentLoginView = hasViews.findViewById(R.id.tencent_weibo_login);
        // Each login button gets its listener only if the inflated layout contains that view, so a
        // layout without one of them does not fail here.
        if(tencentLoginView != null)
            tencentLoginView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view)
                {
                    LoginActivity_ activity = LoginActivity_.this;
                    // Each click builds a new WeiboAuthListener bound to this activity and passes
                    // it to the matching ShareManager login call.
                    ShareManager.getInstance(activity).loginWithTencentWeibo(new WeiboAuthListener(activity));
                }

            });
        View sinaLoginView = hasViews.findViewById(R.id.sina_weibo_login);
        if(sinaLoginView != null)
            sinaLoginView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view)
                {
                    LoginActivity_ activity = LoginActivity_.this;
                    ShareManager.getInstance(activity).loginWithSinaWeibo(new WeiboAuthListener(activity));
                }

            });
        b().a().a(R.string.title_login);
        String protocol = getResources().getString(R.string.text_hint_login_protocol);
        String s = getString(R.string.text_hint_login_tips, new Object[] {
            protocol
        });
        // Make the protocol part of the hint clickable
        SpannableString spannablestring = new SpannableString(s);
        ProtocolSpan protocolspan = new ProtocolSpan(this);
        // The span starts where the protocol text appears in the formatted hint and ends
        // protocol.length() characters later. For example, the hint "Read the Terms" with protocol
        // "Terms" gives a span from 9 to 14.
        int i = s.indexOf(protocol);
        int j = s.indexOf(protocol);
        spannablestring.setSpan(protocolspan, i, protocol.length() + j, 33);
        loginHintView.setText(spannablestring);
        // A transparent highlight stops the tapped link from showing a colored background while it
        // is pressed.
        loginHintView.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod passes taps on the text to ProtocolSpan; without it the span would
        // not respond to clicks.
        loginHintView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        if(menuitem.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        } else
        {
            return super.onOptionsItemSelected(menuitem);
        }
    }

    private void readExtras()
    {
        android.os.Bundle bundle = getIntent().getExtras();
        if(bundle != null)
            if(bundle.containsKey("loginForwardUrl"))
                loginForwardUrl = bundle.getString("loginForwardUrl");
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        readExtras();
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent)
    {
        // The base class sees every result first; the switch below only adds handling for two
        // request codes.
        super.onActivityResult(i, j, intent);
        switch(i)
        {
        default:
            break;

        // This result goes to ShareManager.ssoHandler, but with ShareManager.ssoRequestCode in
        // place of the received code. Nothing happens when no handler is set.
        case 32973: 
            if(ShareManager.ssoHandler != null)
                ShareManager.ssoHandler.a(ShareManager.ssoRequestCode, j, intent);
            break;

        case 10002: 
            // Tencent Weibo stores the token in shared preferences after login
            String s = com.tencent.weibo.sdk.android.a.a.c_2.a(this, "ACCESS_TOKEN");
            // An authorization is built only when a non-empty stored access token exists;
            // otherwise the result is ignored.
            if(s != null && s.length() > 0)
            {
                com.tencent.weibo.sdk.android.component.a.d token = new com.tencent.weibo.sdk.android.component.a.d();
                token.a = s;
                token.c = com.tencent.weibo.sdk.android.a.a.c_2.a(this, "REFRESH_TOKEN");
                token.d = com.tencent.weibo.sdk.android.a.a.c_2.a(this, "OPEN_ID");
                // The stored EXPIRES_IN value is parsed as a long, so a value that is not numeric
                // throws NumberFormatException here.
                token.b = Long.parseLong(com.tencent.weibo.sdk.android.a.a.c_2.a(this, "EXPIRES_IN"));
                WeiboAuthorization authorization = WeiboAuthorization.readFromTokenOfTencentWeibo(token);
                // The authorization is saved before onWeiboAuthorized runs, so it is already
                // stored when the callback reacts to it.
                authorization.save();
                onWeiboAuthorized(authorization);
            }
            break;
        }
    }

    public static final class LoginIntentBuilder extends ActivityIntentBuilder<LoginIntentBuilder>
    {

        /**
         * Launches from the first available source, in this order: support fragment, framework
         * fragment, an Activity context, and finally startActivity on a plain context. Request
         * code -1 means no result returns to onActivityResult.
         */
        @Override
        public final void a()
        {
            if(supportFragment != null)
            {
                supportFragment.startActivityForResult(intent, -1);
                return;
            }
            if(fragment != null)
            {
                fragment.startActivityForResult(intent, -1, lastOptions);
                return;
            }
            if(context instanceof Activity)
            {
                ((Activity)context).startActivityForResult(intent, -1, lastOptions);
                return;
            } else
            {
                context.startActivity(intent, lastOptions);
                return;
            }
        }

        public final LoginIntentBuilder withLoginForwardUrl(String s)
        {
            // Uses the same "loginForwardUrl" key that readExtras looks for, which is how the
            // value reaches loginForwardUrl.
            return super.extra("loginForwardUrl", s);
        }

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public LoginIntentBuilder(Context context)
        {
            super(context, LoginActivity_.class);
        }
    }


}
