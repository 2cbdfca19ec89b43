/*
 * Builds and opens the app's SQLite database through Room. It creates seven data tables plus
 * Room's bookkeeping table, checks each existing table against the expected column layout when the
 * file is opened, and lazily hands out one DAO per data area. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks handle create, destructive reset, migration and open.
 * onOpen stores the connection in mDatabase and starts the invalidation tracker, which
 * createInvalidationTracker sets up over the same seven table names. clearAllTables empties every
 * data table in one transaction, and the DAO getters share the instance's monitor for their
 * one-time construction.
 */
package com.zhihu.daily.android.epic.db;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is assigned once by its getter while holding the instance lock;
  // volatile makes that assignment visible to threads that read the field on the unlocked fast
  // path.
  private volatile FeedStoryDao feedStoryDao;

  private volatile DailyUserDao dailyUserDao;

  private volatile NotificationCountDao notificationCountDao;

  private volatile FavoritesDao favoritesDao;

  private volatile com.zhihu.daily.android.epic.db.FeedCollectionDao feedCollectionDao;

  private volatile ReadItemDao readItemDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration configuration) {
    // The 7 passed to the delegate is the schema version that the helper compares with the file's
    // stored version to choose between creating, migrating or only opening. The two strings that
    // close this constructor are the identity hash and the legacy hash. The first must equal the
    // value that createAllTables writes into room_master_table.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a rerun harmless when a table already exists. feed_story is keyed by
        // id, not story_id, and story_id has no unique constraint, so two rows may share a
        // story_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_story` (`id` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `dominant_color` TEXT, `url` TEXT, `hint` TEXT, `image` TEXT, `type` INTEGER NOT NULL, `is_top_story` INTEGER NOT NULL, `order` INTEGER NOT NULL, `date` TEXT, `display_date` TEXT, `ga_prefix` TEXT, `title` TEXT, PRIMARY KEY(`id`))");
        // One row per story_id, holding the counts and flags such as like_status and favorite as
        // NOT NULL integers, so every insert must supply all of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_story_info` (`story_id` INTEGER NOT NULL, `like_status` INTEGER NOT NULL, `liked_count` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `long_comments_count` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `short_comments_count` INTEGER NOT NULL, PRIMARY KEY(`story_id`))");
        // Same thirteen columns as feed_story plus nullable section_id and last_time. Any column
        // change here must be matched in onValidateSchema, or opening an existing file fails
        // validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_collection_item` (`id` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `dominant_color` TEXT, `url` TEXT, `hint` TEXT, `image` TEXT, `type` INTEGER NOT NULL, `is_top_story` INTEGER NOT NULL, `order` INTEGER NOT NULL, `date` TEXT, `display_date` TEXT, `ga_prefix` TEXT, `title` TEXT, `section_id` INTEGER, `last_time` INTEGER, PRIMARY KEY(`id`))");
        // Copies feed_story's layout column for column but is a separate table, so rows written to
        // one never show up in the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites_item` (`id` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `dominant_color` TEXT, `url` TEXT, `hint` TEXT, `image` TEXT, `type` INTEGER NOT NULL, `is_top_story` INTEGER NOT NULL, `order` INTEGER NOT NULL, `date` TEXT, `display_date` TEXT, `ga_prefix` TEXT, `title` TEXT, PRIMARY KEY(`id`))");
        // Flags such as writable and profile_writable are stored as NOT NULL INTEGER, while name,
        // avatar, access_token and bound_services may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `daily_user` (`id` INTEGER NOT NULL, `name` TEXT, `avatar` TEXT, `access_token` TEXT, `bound_services` TEXT, `writable` INTEGER NOT NULL, `profile_writable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_count` (`id` INTEGER NOT NULL, `reply_count` INTEGER NOT NULL, `vote_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds only the key, so a story counts by the mere presence of its story_id row, and the
        // primary key rules out duplicate ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_item` (`story_id` INTEGER NOT NULL, PRIMARY KEY(`story_id`))");
        // room_master_table keeps the schema identity hash that the helper checks on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps the table at a single row even if creation runs
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23fa042165ba4adf02774399ab9376be')");
      }

      @Override
      public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Drops the seven data tables. Because no foreign keys link them, the order has no effect.
        // room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `feed_story`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_story_info`");
        _db.execSQL("DROP TABLE IF EXISTS `feed_collection_item`");
        _db.execSQL("DROP TABLE IF EXISTS `favorites_item`");
        _db.execSQL("DROP TABLE IF EXISTS `daily_user`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_count`");
        _db.execSQL("DROP TABLE IF EXISTS `read_item`");
        // The null check covers a database with no registered callbacks. Each registered callback
        // is then told that all data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Forwards to the registered callbacks after the helper has run createAllTables, so a
        // callback can already insert rows into the new tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is set before anything else so that the tracker and the callbacks below work
        // against this open connection.
        mDatabase = _db;
        // Starts invalidation tracking on this connection before the user callbacks run, so writes
        // those callbacks make are already observed.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes Room's full-text sync triggers, so migration
        // SQL can alter tables without them firing.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // For each table, builds the expected layout and compares it with what TableInfo.read
        // finds in the file. The first table that differs ends validation. The map capacity equals
        // the table's column count, here 13.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFeedStory = new HashMap<String, androidx.room.util.TableInfo.Column>(13);
        // The Column arguments are name, type affinity, not-null, position in the primary key (0
        // when the column is not part of it) and default value, followed by a trailing 1. id is
        // this table's only key column.
        _columnsFeedStory.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFeedStory.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "INTEGER", true, 0, null, 1));
        _columnsFeedStory.put("dominant_color", new androidx.room.util.TableInfo.Column("dominant_color", "TEXT", false, 0, null, 1));
        _columnsFeedStory.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsFeedStory.put("hint", new androidx.room.util.TableInfo.Column("hint", "TEXT", false, 0, null, 1));
        _columnsFeedStory.put("image", new androidx.room.util.TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsFeedStory.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFeedStory.put("is_top_story", new androidx.room.util.TableInfo.Column("is_top_story", "INTEGER", true, 0, null, 1));
        _columnsFeedStory.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsFeedStory.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsFeedStory.put("display_date", new androidx.room.util.TableInfo.Column("display_date", "TEXT", false, 0, null, 1));
        _columnsFeedStory.put("ga_prefix", new androidx.room.util.TableInfo.Column("ga_prefix", "TEXT", false, 0, null, 1));
        _columnsFeedStory.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        // Empty sets declare that the table expects no foreign keys and no indices.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFeedStory = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFeedStory = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFeedStory = new androidx.room.util.TableInfo("feed_story", _columnsFeedStory, _foreignKeysFeedStory, _indicesFeedStory);
        // Reads the live layout of feed_story from the opened file, so a file written under an
        // older schema shows its actual columns here.
        final androidx.room.util.TableInfo _existingFeedStory = androidx.room.util.TableInfo.read(_db, "feed_story");
        // Example: if an installed feed_story lacked title, read would return twelve columns,
        // equals would be false, and this branch would return a failure whose message prints both
        // layouts. The open then fails instead of running queries against the wrong columns.
        if (! _infoFeedStory.equals(_existingFeedStory)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "feed_story(com.zhihu.daily.android.epic.entity.FeedStory).\n"
                  + " Expected:\n" + _infoFeedStory + "\n"
                  + " Found:\n" + _existingFeedStory);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFeedStoryInfo = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        // Here story_id, not a separate id, is primary-key position 1, matching the CREATE TABLE
        // for feed_story_info.
        _columnsFeedStoryInfo.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "INTEGER", true, 1, null, 1));
        _columnsFeedStoryInfo.put("like_status", new androidx.room.util.TableInfo.Column("like_status", "INTEGER", true, 0, null, 1));
        _columnsFeedStoryInfo.put("liked_count", new androidx.room.util.TableInfo.Column("liked_count", "INTEGER", true, 0, null, 1));
        _columnsFeedStoryInfo.put("favorite", new androidx.room.util.TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsFeedStoryInfo.put("long_comments_count", new androidx.room.util.TableInfo.Column("long_comments_count", "INTEGER", true, 0, null, 1));
        _columnsFeedStoryInfo.put("comments_count", new androidx.room.util.TableInfo.Column("comments_count", "INTEGER", true, 0, null, 1));
        _columnsFeedStoryInfo.put("short_comments_count", new androidx.room.util.TableInfo.Column("short_comments_count", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFeedStoryInfo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFeedStoryInfo = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFeedStoryInfo = new androidx.room.util.TableInfo("feed_story_info", _columnsFeedStoryInfo, _foreignKeysFeedStoryInfo, _indicesFeedStoryInfo);
        final androidx.room.util.TableInfo _existingFeedStoryInfo = androidx.room.util.TableInfo.read(_db, "feed_story_info");
        if (! _infoFeedStoryInfo.equals(_existingFeedStoryInfo)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "feed_story_info(com.zhihu.daily.android.epic.entity.FeedStoryInfo).\n"
                  + " Expected:\n" + _infoFeedStoryInfo + "\n"
                  + " Found:\n" + _existingFeedStoryInfo);
        }
        // Capacity 15: the thirteen feed_story columns plus the two extra columns of this table.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFeedCollectionItem = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        _columnsFeedCollectionItem.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFeedCollectionItem.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "INTEGER", true, 0, null, 1));
        _columnsFeedCollectionItem.put("dominant_color", new androidx.room.util.TableInfo.Column("dominant_color", "TEXT", false, 0, null, 1));
        _columnsFeedCollectionItem.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsFeedCollectionItem.put("hint", new androidx.room.util.TableInfo.Column("hint", "TEXT", false, 0, null, 1));
        _columnsFeedCollectionItem.put("image", new androidx.room.util.TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsFeedCollectionItem.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFeedCollectionItem.put("is_top_story", new androidx.room.util.TableInfo.Column("is_top_story", "INTEGER", true, 0, null, 1));
        _columnsFeedCollectionItem.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsFeedCollectionItem.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsFeedCollectionItem.put("display_date", new androidx.room.util.TableInfo.Column("display_date", "TEXT", false, 0, null, 1));
        _columnsFeedCollectionItem.put("ga_prefix", new androidx.room.util.TableInfo.Column("ga_prefix", "TEXT", false, 0, null, 1));
        _columnsFeedCollectionItem.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        // section_id and last_time are the columns that set this layout apart from feed_story.
        // Both are nullable, so rows without a section still match.
        _columnsFeedCollectionItem.put("section_id", new androidx.room.util.TableInfo.Column("section_id", "INTEGER", false, 0, null, 1));
        _columnsFeedCollectionItem.put("last_time", new androidx.room.util.TableInfo.Column("last_time", "INTEGER", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFeedCollectionItem = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFeedCollectionItem = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFeedCollectionItem = new androidx.room.util.TableInfo("feed_collection_item", _columnsFeedCollectionItem, _foreignKeysFeedCollectionItem, _indicesFeedCollectionItem);
        final androidx.room.util.TableInfo _existingFeedCollectionItem = androidx.room.util.TableInfo.read(_db, "feed_collection_item");
        if (! _infoFeedCollectionItem.equals(_existingFeedCollectionItem)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "feed_collection_item(com.zhihu.daily.android.epic.entity.FeedCollectionItem).\n"
                  + " Expected:\n" + _infoFeedCollectionItem + "\n"
                  + " Found:\n" + _existingFeedCollectionItem);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFavoritesItem = new HashMap<String, androidx.room.util.TableInfo.Column>(13);
        _columnsFavoritesItem.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavoritesItem.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "INTEGER", true, 0, null, 1));
        _columnsFavoritesItem.put("dominant_color", new androidx.room.util.TableInfo.Column("dominant_color", "TEXT", false, 0, null, 1));
        _columnsFavoritesItem.put("url", new androidx.room.util.TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsFavoritesItem.put("hint", new androidx.room.util.TableInfo.Column("hint", "TEXT", false, 0, null, 1));
        _columnsFavoritesItem.put("image", new androidx.room.util.TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsFavoritesItem.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFavoritesItem.put("is_top_story", new androidx.room.util.TableInfo.Column("is_top_story", "INTEGER", true, 0, null, 1));
        _columnsFavoritesItem.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
        _columnsFavoritesItem.put("date", new androidx.room.util.TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsFavoritesItem.put("display_date", new androidx.room.util.TableInfo.Column("display_date", "TEXT", false, 0, null, 1));
        _columnsFavoritesItem.put("ga_prefix", new androidx.room.util.TableInfo.Column("ga_prefix", "TEXT", false, 0, null, 1));
        _columnsFavoritesItem.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFavoritesItem = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFavoritesItem = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFavoritesItem = new androidx.room.util.TableInfo("favorites_item", _columnsFavoritesItem, _foreignKeysFavoritesItem, _indicesFavoritesItem);
        final androidx.room.util.TableInfo _existingFavoritesItem = androidx.room.util.TableInfo.read(_db, "favorites_item");
        if (! _infoFavoritesItem.equals(_existingFavoritesItem)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "favorites_item(com.zhihu.daily.android.epic.entity.FavoritesItem).\n"
                  + " Expected:\n" + _infoFavoritesItem + "\n"
                  + " Found:\n" + _existingFavoritesItem);
        }
        // Expects the seven daily_user columns. A file whose access_token or other text column
        // were NOT NULL would fail here, because nullability is part of the comparison.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDailyUser = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsDailyUser.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDailyUser.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsDailyUser.put("avatar", new androidx.room.util.TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        _columnsDailyUser.put("access_token", new androidx.room.util.TableInfo.Column("access_token", "TEXT", false, 0, null, 1));
        _columnsDailyUser.put("bound_services", new androidx.room.util.TableInfo.Column("bound_services", "TEXT", false, 0, null, 1));
        _columnsDailyUser.put("writable", new androidx.room.util.TableInfo.Column("writable", "INTEGER", true, 0, null, 1));
        _columnsDailyUser.put("profile_writable", new androidx.room.util.TableInfo.Column("profile_writable", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDailyUser = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDailyUser = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDailyUser = new androidx.room.util.TableInfo("daily_user", _columnsDailyUser, _foreignKeysDailyUser, _indicesDailyUser);
        final androidx.room.util.TableInfo _existingDailyUser = androidx.room.util.TableInfo.read(_db, "daily_user");
        if (! _infoDailyUser.equals(_existingDailyUser)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "daily_user(com.zhihu.daily.android.epic.entity.DailyUser).\n"
                  + " Expected:\n" + _infoDailyUser + "\n"
                  + " Found:\n" + _existingDailyUser);
        }
        // Three NOT NULL integer columns keyed by id; a changed nullability or affinity on any of
        // them fails validation just like a missing column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsNotificationCount = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsNotificationCount.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationCount.put("reply_count", new androidx.room.util.TableInfo.Column("reply_count", "INTEGER", true, 0, null, 1));
        _columnsNotificationCount.put("vote_count", new androidx.room.util.TableInfo.Column("vote_count", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysNotificationCount = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesNotificationCount = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoNotificationCount = new androidx.room.util.TableInfo("notification_count", _columnsNotificationCount, _foreignKeysNotificationCount, _indicesNotificationCount);
        final androidx.room.util.TableInfo _existingNotificationCount = androidx.room.util.TableInfo.read(_db, "notification_count");
        if (! _infoNotificationCount.equals(_existingNotificationCount)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "notification_count(com.zhihu.daily.android.epic.entity.NotificationCount).\n"
                  + " Expected:\n" + _infoNotificationCount + "\n"
                  + " Found:\n" + _existingNotificationCount);
        }
        // A one-column table still goes through the full comparison, so a wrong affinity or
        // nullability on story_id alone rejects the file.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsReadItem = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsReadItem.put("story_id", new androidx.room.util.TableInfo.Column("story_id", "INTEGER", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysReadItem = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesReadItem = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoReadItem = new androidx.room.util.TableInfo("read_item", _columnsReadItem, _foreignKeysReadItem, _indicesReadItem);
        final androidx.room.util.TableInfo _existingReadItem = androidx.room.util.TableInfo.read(_db, "read_item");
        if (! _infoReadItem.equals(_existingReadItem)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "read_item(com.zhihu.daily.android.epic.entity.ReadItem).\n"
                  + " Expected:\n" + _infoReadItem + "\n"
                  + " Found:\n" + _existingReadItem);
        }
        // Reached only when all seven tables matched their expected layouts.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "23fa042165ba4adf02774399ab9376be", "a888b3f896467481414f22409a718d36");
    // The helper is configured from the builder's context and database name, with the
    // RoomOpenHelper as callback, so create, upgrade and open events all flow through the delegate
    // above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // Which SQLite implementation backs the helper comes from the factory in the configuration.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so each observed name
    // refers directly to a real table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The observed names must match the CREATE TABLE names exactly. A table left out here would
    // never notify observers when it changes.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed_story","feed_story_info","feed_collection_item","favorites_item","daily_user","notification_count","read_item");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes below run synchronously.
    super.assertNotMainThread();
    // Getting the writable database may first run create or migration through the helper if the
    // file was not opened yet.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through this database object rather than directly on _db, so
      // Room's own transaction handling covers it.
      super.beginTransaction();
      // Only rows are removed. Tables and room_master_table stay, so the schema check still passes
      // on the next open.
      _db.execSQL("DELETE FROM `feed_story`");
      _db.execSQL("DELETE FROM `feed_story_info`");
      _db.execSQL("DELETE FROM `feed_collection_item`");
      _db.execSQL("DELETE FROM `favorites_item`");
      _db.execSQL("DELETE FROM `daily_user`");
      _db.execSQL("DELETE FROM `notification_count`");
      _db.execSQL("DELETE FROM `read_item`");
      // All seven deletes commit together. If any execSQL throws, this line is skipped and
      // endTransaction rolls back, leaving every table as it was.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public FeedStoryDao getFeedStoryDao() {
    // Fast path with no locking once the DAO has been built.
    if (feedStoryDao != null) {
      return feedStoryDao;
    } else {
      // Locks on the database instance, the monitor shared by every DAO getter. The second null
      // check stops two threads that both saw null from each building a DAO.
      synchronized(this) {
        if(feedStoryDao == null) {
          feedStoryDao = new FeedStoryDaoImpl(this);
        }
        // Returns from inside the lock, so a caller that took the slow path always gets the
        // instance that was stored.
        return feedStoryDao;
      }
    }
  }

  @Override
  public DailyUserDao getDailyUserDao() {
    if (dailyUserDao != null) {
      return dailyUserDao;
    } else {
      synchronized(this) {
        if(dailyUserDao == null) {
          dailyUserDao = new DailyUserDaoImpl(this);
        }
        return dailyUserDao;
      }
    }
  }

  @Override
  public NotificationCountDao getNotificationCountDao() {
    if (notificationCountDao != null) {
      return notificationCountDao;
    } else {
      synchronized(this) {
        if(notificationCountDao == null) {
          notificationCountDao = new NotificationCountDaoImpl(this);
        }
        return notificationCountDao;
      }
    }
  }

  @Override
  public FavoritesDao getFavoritesDao() {
    if (favoritesDao != null) {
      return favoritesDao;
    } else {
      synchronized(this) {
        if(favoritesDao == null) {
          // Same double-checked construction as the other getters; only the class built differs.
          favoritesDao = new FavoritesDao_Impl(this);
        }
        return favoritesDao;
      }
    }
  }

  @Override
  public com.zhihu.daily.android.epic.db.FeedCollectionDao getFeedCollectionDao() {
    if (feedCollectionDao != null) {
      return feedCollectionDao;
    } else {
      synchronized(this) {
        if(feedCollectionDao == null) {
          feedCollectionDao = new com.zhihu.daily.android.epic.db.FeedCollectionDao_Impl(this);
        }
        return feedCollectionDao;
      }
    }
  }

  @Override
  public ReadItemDao getReadItemDao() {
    if (readItemDao != null) {
      return readItemDao;
    } else {
      synchronized(this) {
        if(readItemDao == null) {
          // Each getter guards only its own field, so each DAO is built on its first request and
          // independently of the others.
          readItemDao = new ReadItemDaoImpl(this);
        }
        return readItemDao;
      }
    }
  }
}
