package com.zhihu.daily.android.epic.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhihu.daily.android.R;
import com.zhihu.daily.android.epic.utils.TextLinkHelper;

/**
 * Cookie consent panel. It forwards each of three buttons to the callback and makes the privacy
 * and cookie titles in its text tappable.
 */
public class PrivacyCookieView extends LinearLayout {

    private CookieActionListener listener;

    public PrivacyCookieView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        // With attachToRoot set, the layout's children go straight into this view, so the vertical
        // orientation applies to them.
        LayoutInflater.from(context).inflate(R.layout.layout_cookie, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Taps before setListener is called are ignored, not queued.
        findViewById(R.id.view_only_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewOnly();
                }
            }
        });
        findViewById(R.id.on_board_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAccept();
                }
            }
        });
        findViewById(R.id.off_board_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDecline();
                }
            }
        });

        TextView contentTextView = findViewById(R.id.cookie_content_view);
        String content = getResources().getString(R.string.cookie_content);
        String privacy = getResources().getString(R.string.text_hint_privacy_protocol);
        String cookie = getResources().getString(R.string.text_hint_cookie_protocol);
        // Both titles link at their first occurrence in the cookie text.
        int privacyIndex = TextLinkHelper.indexOfNth(content, privacy, 1);
        int cookieIndex = TextLinkHelper.indexOfNth(content, cookie, 1);
        SpannableString spannableString = new SpannableString(content);
        addLink(spannableString, privacyIndex, privacy.length(), "https://www.terms.example/term/privacy?from=app");
        addLink(spannableString, cookieIndex, cookie.length(), "https://www.terms.example/term/cookie?from=app");
        contentTextView.setText(spannableString);
        // Without LinkMovementMethod the spans are drawn but do not receive taps.
        contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The span end is exclusive: start 10 with length 4 covers characters 10 to 13.
     */
    private void addLink(SpannableString spannableString, int start, int length, String url) {
        spannableString.setSpan(
                TextLinkHelper.createLinkSpan(getContext(), url, R.color.colorPrimary),
                start,
                start + length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setListener(CookieActionListener listener) {
        this.listener = listener;
    }

    public interface CookieActionListener {
        void onViewOnly();

        void onAccept();

        void onDecline();
    }
}
