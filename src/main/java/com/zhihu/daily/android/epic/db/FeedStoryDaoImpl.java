/*
 * Stores feed stories and per-story info (like status and count, favorite flag, comment counts) in
 * a Room database and reads them back as plain lists or as LiveData. Writes go through insertion
 * adapters or reusable shared statements, and each write runs in its own transaction that commits
 * only when the statement completes without throwing. Every read turns cursor rows into entities
 * by looking up column indexes by name once, then copying each column into the matching field.
 * LiveData readers watch one table through the invalidation tracker and rerun their query after
 * each change to it. replaceAll and getRecentStories run the superclass's logic inside a single
 * transaction.
 */
package com.zhihu.daily.android.epic.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zhihu.daily.android.epic.entity.FeedStory;
import com.zhihu.daily.android.epic.entity.FeedStoryInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FeedStoryDaoImpl extends FeedStoryDao {
  /**
   * Every transaction and query in this class runs on this database, and the LiveData readers use
   * its invalidation tracker.
   */
  private final RoomDatabase database;

  /**
   * Writes whole feed_story rows, binding all thirteen columns from the entity.
   */
  private final EntityInsertionAdapter<FeedStory> feedStoryInsertionAdapter;

  /**
   * Writes whole feed_story_info rows, the same table that updateFavorite and updateLikeStatus
   * change column by column.
   */
  private final EntityInsertionAdapter<FeedStoryInfo> feedStoryInfoInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<FeedStory> feedStoryUpdateAdapter;

  /**
   * Each shared statement holds one fixed SQL string that is compiled once and then reused through
   * acquire and release.
   */
  private final SharedSQLiteStatement deleteAllStoriesStatement;

  private final SharedSQLiteStatement updateFavoriteStatement;

  private final SharedSQLiteStatement updateLikeStatusStatement;

  public FeedStoryDaoImpl(RoomDatabase database) {
    this.database = database;
    // Values are bound by 1-based position in the same order as the column list in createQuery.
    // Moving a column on one side but not the other shifts every later value into the wrong
    // column.
    this.feedStoryInsertionAdapter = new EntityInsertionAdapter<FeedStory>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, FeedStory entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.storyId);
        // A null string field is bound as SQL NULL, so the stored column is NULL rather than some
        // text.
        if (entity.dominantColor == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.dominantColor);
        }
        if (entity.url == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.url);
        }
        if (entity.hint == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.hint);
        }
        if (entity.image == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.image);
        }
        statement.bindLong(7, entity.type);
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0, which is what the
        // is_top_story=1 and is_top_story!=1 filters below test.
        _tmp = entity.isTopStory ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.order);
        if (entity.date == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.date);
        }
        if (entity.displayDate == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.displayDate);
        }
        if (entity.gaPrefix == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.gaPrefix);
        }
        if (entity.title == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.title);
        }
      }

      @Override
      public String createQuery() {
        // With OR REPLACE, a story whose row clashes on a key or unique column replaces the old
        // row instead of failing the insert, so saving a list that was fetched again overwrites
        // the stored copies.
        return "INSERT OR REPLACE INTO `feed_story` (`id`,`story_id`,`dominant_color`,`url`,`hint`,`image`,`type`,`is_top_story`,`order`,`date`,`display_date`,`ga_prefix`,`title`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.feedStoryInfoInsertionAdapter = new EntityInsertionAdapter<FeedStoryInfo>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, FeedStoryInfo entity) {
        // The seven values follow the column order of the query, and favorite is stored as 1 or 0.
        statement.bindLong(1, entity.storyId);
        statement.bindLong(2, entity.likedStatus);
        statement.bindLong(3, entity.likedCount);
        final int _tmp;
        _tmp = entity.favorite ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.longCommentsCount);
        statement.bindLong(6, entity.commentsCount);
        statement.bindLong(7, entity.shortCommentsCount);
      }

      @Override
      public String createQuery() {
        // Re-saving the info for a story replaces the whole row on conflict. Values set earlier
        // through updateFavorite or updateLikeStatus are overwritten by whatever this entity carries.
        return "INSERT OR REPLACE INTO `feed_story_info` (`story_id`,`like_status`,`liked_count`,`favorite`,`long_comments_count`,`comments_count`,`short_comments_count`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.feedStoryUpdateAdapter = new EntityDeletionOrUpdateAdapter<FeedStory>(database) {
      @Override
      public void bind(SupportSQLiteStatement statement, FeedStory entity) {
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.storyId);
        if (entity.dominantColor == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.dominantColor);
        }
        if (entity.url == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.url);
        }
        if (entity.hint == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.hint);
        }
        if (entity.image == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.image);
        }
        statement.bindLong(7, entity.type);
        final int _tmp;
        _tmp = entity.isTopStory ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.order);
        if (entity.date == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.date);
        }
        if (entity.displayDate == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.displayDate);
        }
        if (entity.gaPrefix == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.gaPrefix);
        }
        if (entity.title == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.title);
        }
        statement.bindLong(14, entity.id);
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `feed_story` SET `id` = ?,`story_id` = ?,`dominant_color` = ?,`url` = ?,`hint` = ?,`image` = ?,`type` = ?,`is_top_story` = ?,`order` = ?,`date` = ?,`display_date` = ?,`ga_prefix` = ?,`title` = ? WHERE `id` = ?";
      }
    };
    // The statement has no WHERE clause, so it removes every row of feed_story. The statement
    // itself names no other table.
    this.deleteAllStoriesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE from feed_story";
        return query;
      }
    };
    this.updateFavoriteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The first parameter is favorite as 1 or 0, and the second is the story id.
        final String query = "UPDATE feed_story_info SET favorite=? WHERE story_id=?";
        return query;
      }
    };
    // Parameters are like_status, liked_count, then story_id, matching the bind order in
    // updateLikeStatus.
    this.updateLikeStatusStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "UPDATE feed_story_info SET like_status=?, liked_count=? WHERE story_id=?";
        return query;
      }
    };
  }

  @Override
  public void insertAll(List<FeedStory> stories) {
    // Fails fast when the calling thread is inside a suspending (coroutine) transaction, which
    // this blocking call cannot join.
    this.database.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already written. An empty list commits an
    // empty transaction.
    this.database.beginTransaction();
    try {
      this.feedStoryInsertionAdapter.insert(stories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertInfo(FeedStoryInfo info) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A single info row, with the same commit-or-roll-back pattern as insertAll.
      this.feedStoryInfoInsertionAdapter.insert(info);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void replaceAll(List<FeedStory> stories) {
    // The superclass logic runs inside one transaction, so its writes commit together only when it
    // returns normally. An exception skips setTransactionSuccessful and rolls everything back.
    // Unlike the other writers, this method does not call assertNotSuspendingTransaction.
    this.database.beginTransaction();
    try {
      super.replaceAll(stories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<FeedStory> getRecentStories(String date, int limitCount) {
    // Running the superclass read inside a transaction lets all of its queries see the same
    // database state. The result is captured before commit and returned after endTransaction runs
    // in finally.
    this.database.beginTransaction();
    try {
      List<FeedStory> _result = super.getRecentStories(date, limitCount);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally. That way the
    // compiled statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement stmt = this.deleteAllStoriesStatement.acquire();
    this.database.beginTransaction();
    try {
      // The number of deleted rows that executeUpdateDelete returns is not used.
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStoriesStatement.release(stmt);
    }
  }

  @Override
  public void updateFavorite(long storyId, boolean favorite) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = this.updateFavoriteStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean is stored as 1 or 0, matching how the info insertion adapter writes the favorite
    // column.
    _tmp = favorite ? 1 : 0;
    stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Parameters are bound before the transaction starts. Reusing the same shared statement later
    // binds fresh values over these.
    stmt.bindLong(_argIndex, storyId);
    this.database.beginTransaction();
    try {
      // A story with no info row is not an error here: the UPDATE changes zero rows and the
      // transaction still commits.
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateFavoriteStatement.release(stmt);
    }
  }

  /**
   * Sets like_status and liked_count together for one story and keeps the other columns of the
   * row. As with updateFavorite, a missing info row means no change.
   */
  @Override
  public void updateLikeStatus(long storyId, int likedStatus, int likedCount) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = this.updateLikeStatusStatement.acquire();
    int _argIndex = 1;
    // Both values are bound as longs into integer columns. The story id goes last because it fills
    // the WHERE placeholder.
    stmt.bindLong(_argIndex, likedStatus);
    _argIndex = 2;
    stmt.bindLong(_argIndex, likedCount);
    _argIndex = 3;
    stmt.bindLong(_argIndex, storyId);
    this.database.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.updateLikeStatusStatement.release(stmt);
    }
  }

  @Override
  public List<FeedStory> getTopStories() {
    // Selects only top stories, ordered by their order column from lowest to highest.
    final String sql = "SELECT * from feed_story WHERE is_top_story=1 ORDER BY `order` ASC";
    // The 0 is the number of bind arguments. The query object comes from a pool and is returned by
    // release in finally.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    this.database.assertNotSuspendingTransaction();
    // Runs as a single query outside any transaction. The false flag reads through the live cursor
    // instead of copying its rows up front.
    Cursor _cursor = DBUtil.query(this.database, statement, false, null);
    try {
      // Column indexes are resolved by name once before the loop. A missing column throws instead
      // of silently reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
      final int _cursorIndexOfDominantColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dominant_color");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsTopStory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_story");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
      final int _cursorIndexOfGaPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "ga_prefix");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // The list is sized from the row count, so an empty table gives an empty list, never null.
      final List<FeedStory> _result = new ArrayList<FeedStory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FeedStory _item;
        _item = new FeedStory();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.storyId = _cursor.getLong(_cursorIndexOfStoryId);
        _item.dominantColor = _cursor.getString(_cursorIndexOfDominantColor);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.hint = _cursor.getString(_cursorIndexOfHint);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTopStory);
        // Any nonzero stored value reads back as true.
        _item.isTopStory = _tmp != 0;
        _item.order = _cursor.getInt(_cursorIndexOfOrder);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.displayDate = _cursor.getString(_cursorIndexOfDisplayDate);
        _item.gaPrefix = _cursor.getString(_cursorIndexOfGaPrefix);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public List<FeedStory> getStoriesByDate(String date) {
    // Selects the stories of one date that are not top stories, in ascending order.
    final String sql = "SELECT * from feed_story WHERE date=? and is_top_story!=1 ORDER BY `order` ASC";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    // A null date binds NULL. In SQL, date=NULL is never true, so the call returns an empty list
    // rather than the rows that have no date.
    if (date == null) {
      statement.bindNull(_argIndex);
    } else {
      statement.bindString(_argIndex, date);
    }
    this.database.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.database, statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
      final int _cursorIndexOfDominantColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dominant_color");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsTopStory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_story");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
      final int _cursorIndexOfGaPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "ga_prefix");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<FeedStory> _result = new ArrayList<FeedStory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FeedStory _item;
        _item = new FeedStory();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.storyId = _cursor.getLong(_cursorIndexOfStoryId);
        _item.dominantColor = _cursor.getString(_cursorIndexOfDominantColor);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.hint = _cursor.getString(_cursorIndexOfHint);
        _item.image = _cursor.getString(_cursorIndexOfImage);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTopStory);
        _item.isTopStory = _tmp != 0;
        _item.order = _cursor.getInt(_cursorIndexOfOrder);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.displayDate = _cursor.getString(_cursorIndexOfDisplayDate);
        _item.gaPrefix = _cursor.getString(_cursorIndexOfGaPrefix);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  @Override
  public LiveData<List<FeedStory>> getLiveAll() {
    // The same row filter as getStoriesByDate without the date, so every non-top story is
    // included.
    final String sql = "SELECT * from feed_story WHERE is_top_story!=1 ORDER BY `order` ASC";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    // The callable reruns on a background executor whenever feed_story changes while the LiveData
    // is observed. The false flag means the query is not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"feed_story"}, false, new Callable<List<FeedStory>>() {
      @Override
      public List<FeedStory> call() throws Exception {
        // The same pooled query object is reused on every rerun, so it is not released after each
        // call.
        final Cursor _cursor = DBUtil.query(FeedStoryDaoImpl.this.database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
          final int _cursorIndexOfDominantColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dominant_color");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsTopStory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_story");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
          final int _cursorIndexOfGaPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "ga_prefix");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          // Each run builds a new list, so observers get a fresh list on each change rather than a
          // mutated one.
          final List<FeedStory> _result = new ArrayList<FeedStory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FeedStory _item;
            _item = new FeedStory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.storyId = _cursor.getLong(_cursorIndexOfStoryId);
            _item.dominantColor = _cursor.getString(_cursorIndexOfDominantColor);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.hint = _cursor.getString(_cursorIndexOfHint);
            _item.image = _cursor.getString(_cursorIndexOfImage);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTopStory);
            _item.isTopStory = _tmp != 0;
            _item.order = _cursor.getInt(_cursorIndexOfOrder);
            _item.date = _cursor.getString(_cursorIndexOfDate);
            _item.displayDate = _cursor.getString(_cursorIndexOfDisplayDate);
            _item.gaPrefix = _cursor.getString(_cursorIndexOfGaPrefix);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable itself is garbage collected, because every
      // recomputation still needs it.
      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  /**
   * Same as getLiveAll but for top stories only, the same rows getTopStories returns.
   */
  @Override
  public LiveData<List<FeedStory>> getLiveTop() {
    final String sql = "SELECT * from feed_story WHERE is_top_story=1 ORDER BY `order` ASC";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    // Like getLiveAll, this watches the whole feed_story table, so a change to non-top rows also
    // triggers a rerun.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"feed_story"}, false, new Callable<List<FeedStory>>() {
      @Override
      public List<FeedStory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(FeedStoryDaoImpl.this.database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
          final int _cursorIndexOfDominantColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dominant_color");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsTopStory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_story");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
          final int _cursorIndexOfGaPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "ga_prefix");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<FeedStory> _result = new ArrayList<FeedStory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FeedStory _item;
            _item = new FeedStory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.storyId = _cursor.getLong(_cursorIndexOfStoryId);
            _item.dominantColor = _cursor.getString(_cursorIndexOfDominantColor);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.hint = _cursor.getString(_cursorIndexOfHint);
            _item.image = _cursor.getString(_cursorIndexOfImage);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTopStory);
            _item.isTopStory = _tmp != 0;
            _item.order = _cursor.getInt(_cursorIndexOfOrder);
            _item.date = _cursor.getString(_cursorIndexOfDate);
            _item.displayDate = _cursor.getString(_cursorIndexOfDisplayDate);
            _item.gaPrefix = _cursor.getString(_cursorIndexOfGaPrefix);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public LiveData<List<FeedStory>> getLiveStories(long storyId) {
    // The query matches story_id, not id. With limit 1, the list has zero or one element. Without
    // ORDER BY, SQL does not fix which row comes back if several rows share the story id.
    final String sql = "SELECT * FROM feed_story WHERE story_id=? limit 1";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    // The story id is bound once here, so every rerun queries the same story.
    statement.bindLong(_argIndex, storyId);
    return this.database.getInvalidationTracker().createLiveData(new String[] {"feed_story"}, false, new Callable<List<FeedStory>>() {
      @Override
      public List<FeedStory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(FeedStoryDaoImpl.this.database, statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
          final int _cursorIndexOfDominantColor = CursorUtil.getColumnIndexOrThrow(_cursor, "dominant_color");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsTopStory = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top_story");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDisplayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "display_date");
          final int _cursorIndexOfGaPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "ga_prefix");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final List<FeedStory> _result = new ArrayList<FeedStory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FeedStory _item;
            _item = new FeedStory();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.storyId = _cursor.getLong(_cursorIndexOfStoryId);
            _item.dominantColor = _cursor.getString(_cursorIndexOfDominantColor);
            _item.url = _cursor.getString(_cursorIndexOfUrl);
            _item.hint = _cursor.getString(_cursorIndexOfHint);
            _item.image = _cursor.getString(_cursorIndexOfImage);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTopStory);
            _item.isTopStory = _tmp != 0;
            _item.order = _cursor.getInt(_cursorIndexOfOrder);
            _item.date = _cursor.getString(_cursorIndexOfDate);
            _item.displayDate = _cursor.getString(_cursorIndexOfDisplayDate);
            _item.gaPrefix = _cursor.getString(_cursorIndexOfGaPrefix);
            _item.title = _cursor.getString(_cursorIndexOfTitle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  /**
   * Emits the info row for one story, or null when there is none. Only feed_story_info is watched,
   * so this refreshes after insertInfo, updateFavorite and updateLikeStatus, but not after changes to
   * stories.
   */
  @Override
  public LiveData<FeedStoryInfo> getLiveInfo(long storyId) {
    final String sql = "SELECT * FROM feed_story_info WHERE story_id=?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, storyId);
    // Only feed_story_info is passed to the invalidation tracker, so only writes to that table
    // make the LiveData recompute.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"feed_story_info"}, false, new Callable<FeedStoryInfo>() {
      @Override
      public FeedStoryInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(FeedStoryDaoImpl.this.database, statement, false, null);
        try {
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
          final int _cursorIndexOfLikedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "like_status");
          final int _cursorIndexOfLikedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "liked_count");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfLongCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "long_comments_count");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
          final int _cursorIndexOfShortCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "short_comments_count");
          final FeedStoryInfo _result;
          // Only the first row is read. An empty result gives null rather than an object with
          // default values.
          if(_cursor.moveToFirst()) {
            _result = new FeedStoryInfo();
            _result.storyId = _cursor.getLong(_cursorIndexOfStoryId);
            _result.likedStatus = _cursor.getInt(_cursorIndexOfLikedStatus);
            _result.likedCount = _cursor.getInt(_cursorIndexOfLikedCount);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFavorite);
            _result.favorite = _tmp != 0;
            _result.longCommentsCount = _cursor.getInt(_cursorIndexOfLongCommentsCount);
            _result.commentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
            _result.shortCommentsCount = _cursor.getInt(_cursorIndexOfShortCommentsCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }
}
