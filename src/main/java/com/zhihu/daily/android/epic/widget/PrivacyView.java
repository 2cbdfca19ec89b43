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
 * First consent panel with two buttons. It links the privacy and cookie titles in its text.
 */
public class PrivacyView extends LinearLayout {

    private PrivacyActionListener listener;

    public PrivacyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.layout_privacy, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both buttons come from the inflated layout_privacy, which exists once the constructor
        // returns.
        View offBoard = findViewById(R.id.off_board_button);
        View onBoard = findViewById(R.id.on_board_button);

        offBoard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDecline();
                }
            }
        });
        onBoard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAccept();
                }
            }
        });

        TextView contentTextView = findViewById(R.id.privacy_content_view);
        String content = getResources().getString(R.string.privacy_content);
        String privacy = getResources().getString(R.string.text_hint_privacy_protocol);
        String cookie = getResources().getString(R.string.text_hint_cookie_protocol);
        // The privacy title links at its second occurrence, so its first mention stays plain text.
        // The cookie view links the first occurrence instead.
        int privacyIndex = TextLinkHelper.indexOfNth(content, privacy, 2);
        int cookieIndex = TextLinkHelper.indexOfNth(content, cookie, 1);
        SpannableString spannableString = new SpannableString(content);
        addLink(spannableString, privacyIndex, privacy.length(), "https://www.terms.example/term/privacy?from=app");
        addLink(spannableString, cookieIndex, cookie.length(), "https://www.terms.example/term/cookie?from=app");
        contentTextView.setText(spannableString);
        // Needed so the link spans respond to taps.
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

    public void setListener(PrivacyActionListener listener) {
        this.listener = listener;
    }

    public interface PrivacyActionListener {
        void onDecline();

        void onAccept();
    }
}
