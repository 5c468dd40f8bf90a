/*
 * Reads and writes three tables (stories, fragments and audio_fragments) through the SQLite
 * database that the given RoomDatabase wraps. The constructor builds the insertion adapters and
 * the shared delete statement once. Each write method then runs inside its own transaction. Each
 * read borrows a pooled query, walks a cursor, maps columns back into entities, and closes the
 * cursor and returns the query in finally blocks. One Converters instance turns stage lists and
 * DateTime values into text and back for every adapter and reader. getAllFragments differs: it
 * hands back a Flowable that re-runs its query whenever the fragments table changes.
 */
package net.ixletor.artis.data.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.ixletor.artis.data.AudioFragment;
import net.ixletor.artis.data.LocalAudioFragment;
import net.ixletor.artis.data.Stage;
import net.ixletor.artis.data.Story;

import org.joda.time.DateTime;

/**
 * Room implementation of StoryDao, in the form Room 1.1.1 generates. The stages column and the
 * DateTime columns go through Converters.
 */
public class StoryDao_Impl implements StoryDao {
  /**
   * Source of every statement, query and transaction below.
   */
  private final RoomDatabase __db;

  /**
   * Each write method reuses this adapter; it compiles its statement once and binds a fresh Story
   * per insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStory;

  /**
   * A single instance shared by the three adapters and all readers, so converting a column is the
   * same on the way in and out.
   */
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter __insertionAdapterOfAudioFragment;

  private final EntityInsertionAdapter __insertionAdapterOfLocalAudioFragment;

  /**
   * Compiled once and shared; removeAllStories must release it after every use so the next call
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllStories;

  public StoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a row that clashes on a unique or primary key is deleted and the new one is
    // written, so inserting the same story twice leaves one row.
    this.__insertionAdapterOfStory = new EntityInsertionAdapter<Story>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stories`(`id`,`name`,`version`,`initial_stage_id`,`beacon_uuid`,`stages`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        // Each nullable field binds NULL instead of unboxing, which would throw. A Story with id 7
        // and a null version binds 7 to placeholder 1 and NULL to placeholder 3.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVersion());
        }
        if (value.getInitialStageId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getInitialStageId());
        }
        if (value.getBeaconUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBeaconUuid());
        }
        final String _tmp;
        // The whole stage list is stored as one text column; if the converter returns null, the
        // column is NULL.
        _tmp = __converters.fromList(value.getStages());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    // Same replace-on-conflict scheme for fragments; its two DateTime fields become text through
    // the shared converter.
    this.__insertionAdapterOfAudioFragment = new EntityInsertionAdapter<AudioFragment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fragments`(`id`,`name`,`url`,`size`,`content_type`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioFragment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getSize() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSize());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentType());
        }
        final String _tmp;
        _tmp = __converters.fromDateTimeToIso8601String(value.getCreated_at());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromDateTimeToIso8601String(value.getUpdated_at());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
      }
    };
    // Same replace-on-conflict scheme for audio_fragments rows, with updated_at converted the same
    // way.
    this.__insertionAdapterOfLocalAudioFragment = new EntityInsertionAdapter<LocalAudioFragment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `audio_fragments`(`id`,`storage_location`,`updated_at`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalAudioFragment value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStorage_location() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStorage_location());
        }
        final String _tmp;
        _tmp = __converters.fromDateTimeToIso8601String(value.getUpdated_at());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Deletes every row of stories and leaves the other two tables alone.
    this.__preparedStmtOfRemoveAllStories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from stories";
        return _query;
      }
    };
  }

  @Override
  public void addStory(Story story) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStory.insert(story);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFragment(List<AudioFragment> fragments) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: either every fragment is committed or, on a
      // failure part way, none is.
      __insertionAdapterOfAudioFragment.insert(fragments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAudioFragment(LocalAudioFragment localAudioFragment) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalAudioFragment.insert(localAudioFragment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllStories() {
    // Acquired before the transaction, so the finally block below always has a statement to
    // release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllStories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the delete fails; otherwise the shared statement
      // would stay locked.
      __preparedStmtOfRemoveAllStories.release(_stmt);
    }
  }

  @Override
  public Story findStoryById(int p0) {
    final String _sql = "SELECT * FROM stories WHERE id = ?";
    // Takes a query from Room's pool with one argument slot; release below returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, p0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // These lookups throw if the table lacks a column, so a schema mismatch fails loudly instead
      // of giving empty fields.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfInitialStageId = _cursor.getColumnIndexOrThrow("initial_stage_id");
      final int _cursorIndexOfBeaconUuid = _cursor.getColumnIndexOrThrow("beacon_uuid");
      final int _cursorIndexOfStages = _cursor.getColumnIndexOrThrow("stages");
      final Story _result;
      // Only the first row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        _result = new Story();
        final Integer _tmpId;
        // getInt cannot express NULL, so NULL is checked first and kept as a null Integer.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Integer _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final Integer _tmpInitialStageId;
        if (_cursor.isNull(_cursorIndexOfInitialStageId)) {
          _tmpInitialStageId = null;
        } else {
          _tmpInitialStageId = _cursor.getInt(_cursorIndexOfInitialStageId);
        }
        _result.setInitialStageId(_tmpInitialStageId);
        final String _tmpBeaconUuid;
        _tmpBeaconUuid = _cursor.getString(_cursorIndexOfBeaconUuid);
        _result.setBeaconUuid(_tmpBeaconUuid);
        final List<Stage> _tmpStages;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfStages);
        // The stored text goes back through the converter that wrote it.
        _tmpStages = __converters.fromString(_tmp);
        _result.setStages(_tmpStages);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query goes back to the pool, on success and on exceptions
      // alike.
      _statement.release();
    }
  }

  @Override
  public AudioFragment findFragmentById(Integer p0) {
    final String _sql = "SELECT * FROM fragments WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, "id = NULL" is never true, so the query matches no row and the
    // method returns null.
    if (p0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, p0);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final AudioFragment _result;
      if(_cursor.moveToFirst()) {
        // The shared mapper turns the current row into an AudioFragment; findFragmentById(5)
        // returns the fragment with id 5, or null if none.
        _result = __entityCursorConverter_netIxletorArtisDataAudioFragment(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<List<AudioFragment>> getAllFragments() {
    final String _sql = "SELECT * FROM fragments";
    // Acquired once, outside the callable, because the Flowable may run the callable many times;
    // each run needs the same bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flowable emits a fresh list on subscription and again each time Room reports a change to
    // the fragments table.
    return RxRoom.createFlowable(__db, new String[]{"fragments"}, new Callable<List<AudioFragment>>() {
      @Override
      public List<AudioFragment> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Sized by the row count, so three rows give a list of capacity 3 filled by three passes
          // of the loop.
          final List<AudioFragment> _result = new ArrayList<AudioFragment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_netIxletorArtisDataAudioFragment(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable itself is collected, since any run
        // may still need it.
        _statement.release();
      }
    });
  }

  @Override
  public LocalAudioFragment findAudioFragmentById(Integer p0) {
    final String _sql = "SELECT * FROM audio_fragments WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (p0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, p0);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same strict column lookup as in findStoryById; a missing column throws.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStorageLocation = _cursor.getColumnIndexOrThrow("storage_location");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final LocalAudioFragment _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpStorage_location;
        _tmpStorage_location = _cursor.getString(_cursorIndexOfStorageLocation);
        final DateTime _tmpUpdated_at;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUpdatedAt);
        _tmpUpdated_at = __converters.fromIso8601StringToDateTime(_tmp);
        // Built through the constructor with all three values at once, unlike Story, which is
        // filled by setters.
        _result = new LocalAudioFragment(_tmpId,_tmpStorage_location,_tmpUpdated_at);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String findBeaconUuid(int p0) {
    final String _sql = "SELECT beacon_uuid FROM stories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, p0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // The query selects a single column, so index 0 is beacon_uuid; a NULL column or no
        // matching row both give null.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the current row into an AudioFragment. Both fragment readers use it, and it runs once per
   * row in getAllFragments.
   */
  private AudioFragment __entityCursorConverter_netIxletorArtisDataAudioFragment(Cursor cursor) {
    final AudioFragment _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfUrl = cursor.getColumnIndex("url");
    final int _cursorIndexOfSize = cursor.getColumnIndex("size");
    final int _cursorIndexOfContentType = cursor.getColumnIndex("content_type");
    final int _cursorIndexOfCreatedAt = cursor.getColumnIndex("created_at");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updated_at");
    final Integer _tmpId;
    // getColumnIndex gives -1 for an absent column, so unlike the strict lookups, a missing column
    // here yields null instead of an exception.
    if (_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpName;
    _tmpName = _cursorIndexOfName == -1 ? null : cursor.getString(_cursorIndexOfName);
    final String _tmpUrl;
    _tmpUrl = _cursorIndexOfUrl == -1 ? null : cursor.getString(_cursorIndexOfUrl);
    final Integer _tmpSize;
    if (_cursorIndexOfSize == -1 || cursor.isNull(_cursorIndexOfSize)) {
      _tmpSize = null;
    } else {
      _tmpSize = cursor.getInt(_cursorIndexOfSize);
    }
    final String _tmpContentType;
    _tmpContentType = _cursorIndexOfContentType == -1 ? null : cursor.getString(_cursorIndexOfContentType);
    final DateTime _tmpCreated_at;
    final String _tmp;
    _tmp = _cursorIndexOfCreatedAt == -1 ? null : cursor.getString(_cursorIndexOfCreatedAt);
    _tmpCreated_at = __converters.fromIso8601StringToDateTime(_tmp);
    final DateTime _tmpUpdated_at;
    final String _tmp_1;
    _tmp_1 = _cursorIndexOfUpdatedAt == -1 ? null : cursor.getString(_cursorIndexOfUpdatedAt);
    _tmpUpdated_at = __converters.fromIso8601StringToDateTime(_tmp_1);
    _entity = new AudioFragment(_tmpId,_tmpName,_tmpUrl,_tmpSize,_tmpContentType,_tmpCreated_at,_tmpUpdated_at);
    return _entity;
  }
}
