/*
 * Builds one of three app services on demand, chosen by the kind passed at construction: 0 gives
 * the Room database, 1 gives a ShiftRepository over the app's database, and any other value gives
 * an AppComponent.
 */
package app.factory;

import androidx.room.Room;

import app.AppComponent;
import app.data.repo.ShiftRepository;
import com.dedalvs.rota.RotaApp;
import com.dedalvs.rota.data.db.AppDatabase;

import functions.ActionCallback;

public final class ServiceFactory implements ActionCallback {
    public final int kind;
    public final RotaApp app;
    public ServiceFactory(RotaApp app, int kind) { this.kind = kind; this.app = app; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return Room
                        .databaseBuilder(app, AppDatabase.class, "rota.db")
                        .build();
            }
            case 1:
                // Takes the database through app.database rather than building a new one here.
                return new ShiftRepository(app.database.getValue());
            default: {
                return new AppComponent(app);
            }
        }
    }
}
