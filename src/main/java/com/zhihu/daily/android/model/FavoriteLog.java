/*
 * Records a favorite flag for each news id in the favorite_log table through ActiveAndroid.
 * checkAndSave toggles what is stored: it deletes a row already present for the same news id, and
 * otherwise inserts this one.
 */
package com.zhihu.daily.android.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "favorite_log")
public class FavoriteLog extends Model {

    @Column(name = "news_id", onUniqueConflict = Column.ConflictAction.IGNORE, unique = true)
    private Long newsId;

    @Column(name = "is_favorite")
    private boolean favorite;

    public FavoriteLog() {
        super();
    }

    public FavoriteLog(Integer newsId, boolean favorite) {
        // Widens the Integer id to Long to match the column; a null argument throws
        // NullPointerException.
        this.newsId = newsId.longValue();
        this.favorite = favorite;
    }

    public static List<FavoriteLog> getAll() {
        return new Select()
                .from(FavoriteLog.class)
                .execute();
    }

    // an existing log for the same news is removed instead of stored twice
    public void checkAndSave() {
        FavoriteLog log = new Select()
                .from(FavoriteLog.class)
                .where("news_id = ?", this.newsId)
                .executeSingle();

        // The stored row's favorite flag is not compared, so a second call for the same id deletes
        // the row whatever either flag holds.
        if (log != null) {
            log.delete();
        } else {
            this.save();
        }
    }

    public Long getNewsId() {
        return newsId;
    }

    public boolean isFavorite() {
        return favorite;
    }
}
