/*
 * One class serves several roles depending on which constructor built it, and each role casts the
 * two untyped fields, database and adapter, differently. As an override DAO over the app database
 * it queries and upserts the overrides table through Room coroutines. As a WorkDatabase helper it
 * reads and inserts Preference rows synchronously. As a state holder it posts State to LiveData
 * and completes a SettableResult. As a span callback it collects GlyphSpans, and dispatchResult
 * posts to a Handler. Calling a method meant for another role fails with ClassCastException.
 */
package app.data;

import app.text.GlyphInfo;
import app.text.GlyphSpan;
import app.text.SpanCallback;
import app.text.SpannableWrapper;

import android.database.Cursor;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;

import androidx.lifecycle.MutableLiveData;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase_Impl;

import app.callback.FailureRunnable;
import app.future.SettableResult;
import androidx.work.impl.model.Preference;
import app.profile.ProfileInstallerHelper;
import app.result.ResultMessage;
import app.runner.ResultRunnable;
import app.state.State;

import com.dedalvs.rota.data.db.AppDatabase_Impl;
import com.dedalvs.rota.data.db.OverrideDao;

import app.entity.OverrideEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.work.FailureState;
import app.work.Operation;
import app.work.SuccessState;

public final class PreferenceDao implements SpanCallback, Operation, OverrideDao {
    /**
     * Holds the helper for the active role, cast by each method to the type that role needs.
     */
    public final Object adapter;
    /**
     * Not final, because handleMatch creates the SpannableWrapper lazily when it adds the first
     * span.
     */
    public Object database;

    public PreferenceDao(Object obj, Object obj2) {
        this.database = obj;
        this.adapter = obj2;
    }

    public PreferenceDao(WorkDatabase_Impl workDatabase) {
        this.database = workDatabase;
        this.adapter = new InsertAdapter(workDatabase, 5);
    }

    public PreferenceDao() {
        this.database = new MutableLiveData();
        this.adapter = new SettableResult();
        // Publishes the initial state at once, so LiveData observers get a value before any work
        // reports.
        setState(Operation.INITIAL);
    }

    public PreferenceDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        new StatementAdapter(appDatabase, 2);
        new StatementAdapter(appDatabase, 3);
        // Room's EntityUpsertionAdapter tries the insert first and falls back to the update keyed
        // on date when the insert conflicts.
        this.adapter = new EntityUpsertionAdapter(new InsertAdapter(appDatabase, 1), new UpdateDeleteAdapter(appDatabase, 1));
    }

    @Override // com.dedalvs.rota.data.db.OverrideDao
    public Object getBetween(String startDate, String endDate, Continuation<? super List<OverrideEntity>> continuation) {
        // BETWEEN includes both bounds, and the dates are compared as text, so both bounds must
        // share one sortable format for the range to be right.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM overrides WHERE date BETWEEN ? AND ?", 2);
        query.bindString(1, startDate);
        query.bindString(2, endDate);
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, DBUtil.createCancellationSignal(), new OverrideQueryTask(this, query, 0), continuation);
    }

    @Override // com.dedalvs.rota.data.db.OverrideDao
    public Flow<List<OverrideEntity>> observeAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM overrides", 0);
        // The table list tells Room which changes re-run the query; kind 1 keeps the query bound
        // for those re-runs.
        return CoroutinesRoom.createFlow((RoomDatabase) this.database, false, new String[]{"overrides"}, new OverrideQueryTask(this, query, 1));
    }

    @Override // com.dedalvs.rota.data.db.OverrideDao
    public Object upsert(OverrideEntity entity, Continuation<? super Unit> continuation) {
        // The true flag runs the task as a transaction, and DbTask kind 1 also wraps the upsert in
        // its own begin and commit.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new DbTask(1, this, entity), continuation);
    }

    @Override // app.text.SpanCallback
    public Object getResult() {
        return (SpannableWrapper) this.database;
    }

    @Override // app.text.SpanCallback
    public boolean handleMatch(CharSequence charSequence, int i, int i2, GlyphInfo glyphInfo) {
        // Glyphs with flag bit 4 set get no span
        if ((glyphInfo.flags & 4) > 0) {
            return true;
        }
        if (this.database == null) {
            // An existing Spannable is wrapped directly so spans land on it; plain text is first
            // copied into a new SpannableString.
            this.database = new SpannableWrapper(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((ProfileInstallerHelper) this.adapter).getClass();
        ((SpannableWrapper) this.database).setSpan(new GlyphSpan(glyphInfo), i, i2, 33);
        return true;
    }

    public Long getLongPreference(String key) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.database;
        // Throws if a suspending transaction is active, because this read blocks.
        workDatabase.assertNotSuspendingTransaction();
        Long value = null;
        Cursor cursor = DBUtil.query(workDatabase, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                // A missing key and a stored NULL both return null.
                if (!cursor.isNull(0)) {
                    value = Long.valueOf(cursor.getLong(0));
                }
            }
            return value;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public void insertPreference(Preference preference) {
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.database;
        workDatabase.assertNotSuspendingTransaction();
        workDatabase.beginTransaction();
        try {
            ((InsertAdapter) this.adapter).insert(preference);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }

    public void dispatchResult(ResultMessage message) {
        int i = message.code;
        ScheduleSeeder scheduleSeeder = (ScheduleSeeder) this.database;
        Handler handler = (Handler) this.adapter;
        // Code 0 counts as success and posts the payload; any other code posts a failure that
        // carries that code.
        if (i == 0) {
            handler.post(new ResultRunnable(7, scheduleSeeder, false, message.payload));
        } else {
            handler.post(new FailureRunnable(scheduleSeeder, i, 1));
        }
    }

    public void setState(State state) {
        ((MutableLiveData) this.database).postValue(state);
        // postValue delivers the state later on the main thread, while the SettableResult
        // completes at once. Only success or failure states complete it, so other states leave it
        // pending.
        if (state instanceof SuccessState) {
            ((SettableResult) this.adapter).set((SuccessState) state);
        } else if (state instanceof FailureState) {
            ((SettableResult) this.adapter).setException(((FailureState) state).value);
        }
    }
}
