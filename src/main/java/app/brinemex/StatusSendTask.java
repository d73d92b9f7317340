/*
 * Runs one of two deferred jobs chosen by type, with untyped fields so that one class can carry
 * both. Type 0 resends a status to BrineMexViewModel, using payload as the status string, details
 * as the params map, and flag. Any other type treats the fields as a logger, a crash event and an
 * event record, and persists that event to the logger's session event cache under the record's id.
 */
package app.brinemex;

import android.util.Log;

import androidx.appcompat.widget.NonFatalEventLogger;

import reports.CrashEvent;

import app.io.EventRecord;

import crash.events.SessionEventCache;

import in.dortavel.diagno.multimedia.tests.brinemex.BrineMexViewModel;

import java.util.Map;

public final class StatusSendTask implements Runnable {
    public final int type;
    public final Object viewModel;
    public final Object payload;
    public final Object details;
    public final boolean flag;

    public StatusSendTask(int type, Object viewModel, Object payload, Object details, boolean flag) {
        this.type = type;
        this.viewModel = viewModel;
        this.payload = payload;
        this.details = details;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((BrineMexViewModel)this.viewModel).sendStatus((String)this.payload, (Map)this.details, this.flag);
                return;
            default:
                NonFatalEventLogger logger = (NonFatalEventLogger)this.viewModel;
                CrashEvent event = (CrashEvent)this.payload;
                EventRecord record = (EventRecord)this.details;
                boolean flag = this.flag;
                // Level 3 is Log.DEBUG, so the debug line is written only when that tag allows
                // debug output.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
                }
                ((SessionEventCache)logger.eventCache).persistEvent(event, record.id, flag);
                return;
        }
    }
}
