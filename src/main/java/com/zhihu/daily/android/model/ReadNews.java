/*
 * ActiveAndroid row in the read_news table holding one news id; Story and SimpleNews query this
 * table by news_id to decide whether an item has been read.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "read_news")
public class ReadNews extends Model {
    @Column(name = "news_id")
    private Long newsId;

    public ReadNews() {
    }

    /**
     * The Integer is unboxed and widened to long, so a null argument throws NullPointerException.
     */
    public ReadNews(Integer newsId) {
        this.newsId = (long) newsId;
    }

    public Long getNewsId() {
        return newsId;
    }

    public void setNewsId(Long newsId) {
        this.newsId = newsId;
    }
}
