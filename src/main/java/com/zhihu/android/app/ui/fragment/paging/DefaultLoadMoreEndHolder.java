/*
 * List row shown when paging has no more items. onBind copies the text, color, bottom padding and
 * click listener from an EndParams into the row.
 */
package com.zhihu.android.app.ui.fragment.paging;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.zhihu.android.base.util.ScreenUtils;
import com.zhihu.android.holder.LifecycleViewHolder;
import com.zhihu.android.paging.Res;

public class DefaultLoadMoreEndHolder extends LifecycleViewHolder<DefaultLoadMoreEndHolder.EndParams> {

    private TextView textView;

    public DefaultLoadMoreEndHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(Res.IdRes.load_more_end_text);
    }

    @Override
    protected void onBind(EndParams data) {
        // A bottomPadding of zero or less falls back to 24 dp, e.g. 72 px on a 3x density screen.
        textView.setPadding(textView.getPaddingLeft(),
                textView.getPaddingTop(),
                textView.getPaddingRight(),
                data.bottomPadding > 0 ? data.bottomPadding : ScreenUtils.dpToPixel(getContext(), 24));
        textView.setText(data.text);
        // textColor is read as a color resource id, not a color value; zero or less uses the
        // default end color.
        textView.setTextColor(getContext().getResources().getColor(
                data.textColor > 0 ? data.textColor : Res.ColorKeys.load_more_end_text_color));
        textView.requestLayout();
        // Lets clickable spans in the text respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());


        itemView.setOnClickListener(data.clickListener);
    }

    public static class EndParams {
        public CharSequence text;
        public int textColor;
        public int bottomPadding;
        public View.OnClickListener clickListener;
    }

}
