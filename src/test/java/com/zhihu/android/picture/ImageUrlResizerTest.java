/*
 * Tests of ImageUrlResizer.resize, which rewrites an image URL on the image host for a given view
 * width and leaves other hosts untouched.
 */
package com.zhihu.android.picture;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageUrlResizerTest {

    @Test
    public void picksTheSmallestVariantAsWideAsTheView() {
        // Width 250 turns the _r source into the _xl variant.
        assertEquals("https://pic1.imagehost.example/100/v2-abc_xl.jpg",
                ImageUrlResizer.resize("https://pic1.imagehost.example/v2-abc_r.jpg", 250));
    }

    @Test
    public void widerThanEveryVariantGivesTheOriginal() {
        // For width 1440, wider than every variant, the _hd name gives _r, with the extension
        // kept.
        assertEquals("https://pic1.imagehost.example/100/v2-abc_r.png",
                ImageUrlResizer.resize("https://pic1.imagehost.example/v2-abc_hd.png", 1440));
    }

    @Test
    public void otherHostsAreLeftAsTheyAre() {
        String url = "https://cdn.other.example/a/v2-abc_r.jpg";
        assertEquals(url, ImageUrlResizer.resize(url, 250));
    }
}
