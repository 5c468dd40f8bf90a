/*
 * Backs the abstract ArtisDatabase with a Room implementation over three tables: stories,
 * fragments and audio_fragments. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and validates those tables and records an identity hash, which RoomOpenHelper compares
 * with the stored one when the database opens. The invalidation tracker watches the same three
 * tables, clearAllTables empties them in one transaction, and storyDao lazily builds a single
 * StoryDao_Impl bound to this database. The table names must match across the schema SQL, the
 * validation, the tracker and the delete statements.
 */
package net.ixletor.artis.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class ArtisDatabase_Impl extends ArtisDatabase {
  /**
   * Declared volatile so that the unlocked read in storyDao sees a fully built StoryDao_Impl when
   * another thread wrote it under the lock.
   */
  private volatile StoryDao _storyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the Delegate is the schema version. The hash passed after the delegate is the
    // same one inserted into room_master_table; when an existing file is opened, RoomOpenHelper
    // compares the two and rejects a mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps the statement harmless if the table is already there. id is the only
        // primary key column, and no column is declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`id` INTEGER, `name` TEXT, `version` INTEGER, `initial_stage_id` INTEGER, `beacon_uuid` TEXT, `stages` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `fragments` (`id` INTEGER, `name` TEXT, `url` TEXT, `size` INTEGER, `content_type` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_fragments` (`id` INTEGER, `storage_location` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        // room_master_table keeps the single row holding the identity hash that later opens check
        // against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"df757639c2d8f60471cb2c182167a6ba\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `stories`");
        _db.execSQL("DROP TABLE IF EXISTS `fragments`");
        _db.execSQL("DROP TABLE IF EXISTS `audio_fragments`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, hence the guard; callbacks run in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialized before any user onOpen
        // callback runs, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each expected column is given as name, SQL type, not-null flag and primary-key position;
        // id gets 1 as the first and only key column, and the other columns get 0, meaning they
        // are not part of the key.
        final HashMap<String, TableInfo.Column> _columnsStories = new HashMap<String, TableInfo.Column>(6);
        _columnsStories.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsStories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsStories.put("version", new TableInfo.Column("version", "INTEGER", false, 0));
        _columnsStories.put("initial_stage_id", new TableInfo.Column("initial_stage_id", "INTEGER", false, 0));
        _columnsStories.put("beacon_uuid", new TableInfo.Column("beacon_uuid", "TEXT", false, 0));
        _columnsStories.put("stages", new TableInfo.Column("stages", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStories = new TableInfo("stories", _columnsStories, _foreignKeysStories, _indicesStories);
        // TableInfo.read inspects the real table in the file, and equality compares columns,
        // foreign keys and indices, so a changed type or an extra index fails here.
        final TableInfo _existingStories = TableInfo.read(_db, "stories");
        // A mismatch aborts the open and reports both the expected and the found layout, instead
        // of letting DAOs run against a different table shape.
        if (! _infoStories.equals(_existingStories)) {
          throw new IllegalStateException("Migration didn't properly handle stories(net.ixletor.artis.data.Story).\n"
                  + " Expected:\n" + _infoStories + "\n"
                  + " Found:\n" + _existingStories);
        }
        final HashMap<String, TableInfo.Column> _columnsFragments = new HashMap<String, TableInfo.Column>(7);
        _columnsFragments.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsFragments.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsFragments.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsFragments.put("size", new TableInfo.Column("size", "INTEGER", false, 0));
        _columnsFragments.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0));
        _columnsFragments.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsFragments.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFragments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFragments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFragments = new TableInfo("fragments", _columnsFragments, _foreignKeysFragments, _indicesFragments);
        final TableInfo _existingFragments = TableInfo.read(_db, "fragments");
        if (! _infoFragments.equals(_existingFragments)) {
          throw new IllegalStateException("Migration didn't properly handle fragments(net.ixletor.artis.data.AudioFragment).\n"
                  + " Expected:\n" + _infoFragments + "\n"
                  + " Found:\n" + _existingFragments);
        }
        final HashMap<String, TableInfo.Column> _columnsAudioFragments = new HashMap<String, TableInfo.Column>(3);
        _columnsAudioFragments.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsAudioFragments.put("storage_location", new TableInfo.Column("storage_location", "TEXT", false, 0));
        _columnsAudioFragments.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioFragments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioFragments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioFragments = new TableInfo("audio_fragments", _columnsAudioFragments, _foreignKeysAudioFragments, _indicesAudioFragments);
        final TableInfo _existingAudioFragments = TableInfo.read(_db, "audio_fragments");
        if (! _infoAudioFragments.equals(_existingAudioFragments)) {
          throw new IllegalStateException("Migration didn't properly handle audio_fragments(net.ixletor.artis.data.LocalAudioFragment).\n"
                  + " Expected:\n" + _infoAudioFragments + "\n"
                  + " Found:\n" + _existingAudioFragments);
        }
      }
    }, "df757639c2d8f60471cb2c182167a6ba");
    // The file name and context come from Room's configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Creating the helper is left to the configured factory, so the SQLite implementation is
    // whichever one the builder supplied.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these three tables are observed; writes to them notify observers registered with the
    // tracker.
    return new InvalidationTracker(this, "stories","fragments","audio_fragments");
  }

  @Override
  public void clearAllTables() {
    // Clearing is blocking disk work, so a call on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: either every table is emptied or, on failure,
      // none changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `stories`");
      _db.execSQL("DELETE FROM `fragments`");
      _db.execSQL("DELETE FROM `audio_fragments`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Because it sits in finally, the checkpoint runs even when the deletes fail; it moves
      // write-ahead log content into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is called inside another beginTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StoryDao storyDao() {
    // Double-checked lazy creation: the fast path returns the existing DAO without locking, and
    // the second null check under the lock stops two threads that both saw null from creating two
    // instances.
    if (_storyDao != null) {
      return _storyDao;
    } else {
      synchronized(this) {
        if(_storyDao == null) {
          _storyDao = new StoryDao_Impl(this);
        }
        return _storyDao;
      }
    }
  }
}
