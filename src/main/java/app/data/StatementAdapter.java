package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The overrides table's shared statements: kind 2 deletes one date, kind 3 every row.
 */
public final class StatementAdapter extends SharedSQLiteStatement {
    public final int kind;

    public StatementAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        return this.kind == 2 ? "DELETE FROM `overrides` WHERE `date` = ?" : "DELETE FROM `overrides`";
    }
}
