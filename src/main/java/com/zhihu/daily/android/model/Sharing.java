/*
 * Gathers what a share action needs from a Story, a Theme, or a plain link and title: a title, a
 * short text, the full body, a link, a large image and a thumbnail. The Story constructor also
 * keeps the story, so getUriWithSource adds a utm_source tag only for normal stories. Links from
 * the other constructors are returned as stored. Fields a constructor leaves unset stay null, and
 * only getFullContent maps null to an empty string.
 */
package com.zhihu.daily.android.model;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.zhihu.daily.android.R;

public class Sharing {
    private String title;
    private String content;
    private String fullContent;
    private Uri uri;
    private Uri bigImageUri;
    private String thumbnailUrl;
    private Story story;

    /**
     * A null story leaves every field null. content is the title followed by a fixed attribution
     * suffix.
     */
    public Sharing(Story story) {
        if (story != null) {
            this.story = story;
            title = story.getTitle();
            content = String.format("%s（分享自 @样例阅读 App）", story.getTitle());
            fullContent = story.getBody();

            String shareUrl = story.getShareUrl();
            if (shareUrl != null && shareUrl.length() > 0) {
                uri = Uri.parse(shareUrl);
                // Only NORMAL stories get utm_campaign and utm_medium added. For any other type,
                // or an unknown one where getType returns null, the parsed share URL is kept as
                // is.
                if (story.getType() == StoryType.NORMAL) {
                    uri = uri.buildUpon()
                            .appendQueryParameter("utm_campaign", "in_app_share")
                            .appendQueryParameter("utm_medium", "Android")
                            .build();
                }
            }

            thumbnailUrl = story.getThumbnailUrl();

            String imageUrl = story.getImageUrl();
            if (imageUrl != null && imageUrl.length() > 0) {
                bigImageUri = Uri.parse(imageUrl);
            }
        }
    }

    /**
     * No link or large image is set here, so for a theme share getUriWithSource returns an empty
     * string and getBigImageUri returns null.
     */
    public Sharing(Theme theme) {
        if (theme != null) {
            title = theme.getName();
            content = String.format("%s（分享自 @样例阅读 App）", theme.getName());
            fullContent = "";
            thumbnailUrl = theme.getImageUrl();
        }
    }

    public Sharing(String uri, String title) {
        this.uri = Uri.parse(uri);
        this.title = title;
        this.content = String.format("%s（分享自 @样例阅读 App）", title);
        this.fullContent = "";
        this.thumbnailUrl = "";
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getFullContent() {
        return fullContent == null ? "" : fullContent;
    }

    private Uri getUri() {
        return uri;
    }

    /**
     * With no link the result is an empty string. Take a NORMAL story whose stored link already
     * carries utm_campaign and utm_medium: getUriWithSource("mail") returns that link with
     * utm_source=mail appended. Links from non-story constructors come back unchanged.
     */
    public String getUriWithSource(String source) {
        String result;
        if (uri != null) {
            if (story != null) {
                Uri tagged = uri;
                if (story.getType() == StoryType.NORMAL) {
                    // The tagged link is kept local, so each call adds a single utm_source
                    // parameter to the stored uri.
                    tagged = uri.buildUpon().appendQueryParameter("utm_source", source).build();
                }
                result = (tagged == null ? "" : tagged.toString());
            } else {
                result = uri.toString();
            }
        } else {
            result = "";
        }

        return result;
    }

    public String getIconUri(Context context) {
        Resources resources = context.getResources();
        return Uri.parse("android.resource://" + resources.getResourcePackageName(R.drawable.ic_launcher) + '/'
                + resources.getResourceTypeName(R.drawable.ic_launcher) + '/'
                + resources.getResourceEntryName(R.drawable.ic_launcher)).toString();
    }

    public String getBigImageUri() {
        return bigImageUri != null ? bigImageUri.toString() : null;
    }

    public Story getStory() {
        return story;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
