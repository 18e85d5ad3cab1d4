/*
 * Sends content-preview notifications to a coroutine that runs on the IO dispatcher. The handler
 * holds only the context, database and thumbnail cache. It passes itself and the operation to
 * ContentPreviewSaveCoroutine, and handle wraps that call in handled.
 */
package app.talravex.handler;

import android.content.Context;

import chatdb.DatabaseHelper;
import chatdb.ThumbnailFileCache;
import processor.OperationContext;
import processor.OperationHandler;
import talk.Operation;
import talk.OperationType;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Handles NOTIFIED_UPDATE_CONTENT_PREVIEW: the server has a new preview of the content of message
 * param3; ContentPreviewSaveCoroutine takes it in on a background dispatcher.
 */
public final class ContentPreviewOperations extends OperationHandler {
    public final Context context;
    public final DatabaseHelper database;
    public final ThumbnailFileCache fileCache;

    public ContentPreviewOperations(Context context, DatabaseHelper database, ThumbnailFileCache fileCache) {
        super(OperationType.NOTIFIED_UPDATE_CONTENT_PREVIEW);
        this.context = context;
        this.database = database;
        this.fileCache = fileCache;
    }

    @Override
    public final Object handle(OperationContext context, Operation operation, Continuation<? super OperationHandler.Result> continuation) {
        // Running the whole save inside withContext on the IO dispatcher keeps database and file
        // work off the caller's thread, and handle suspends until the save finishes.
        return handled(c -> BuildersKt.withContext(Dispatchers.getIO(), new ContentPreviewSaveCoroutine(operation, this, null), c), continuation);
    }
}
