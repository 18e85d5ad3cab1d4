/*
 * Runs as a coroutine body that refreshes a video message's thumbnail and records the operation
 * revision it came from, keyed by the server message id in the operation's third parameter. It
 * finds the message in the database; for video content it deletes a cached thumbnail file,
 * downloads a new one through Glide, reads its bounds and EXIF orientation, and stores a
 * display-fitted size. The revision is then written into the message parameters, and a local
 * broadcast names the chat that changed. Other content types are left untouched.
 */
package app.talravex.handler;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import broadcast.LocalBroadcasts;
import chatdb.DatabaseHelper;
import chatdb.MessageUpdater;
import chatdb.ThumbnailFileCache;
import chatmodel.MessageContent;
import chatmodel.MessageKey;
import chatmodel.MessageRecord;
import chatparams.MessageParameters;
import filecache.MessageFileKey;
import imageloader.ObsModel;
import imaging.ImageSize;
import media.MediaObject;
import talk.Operation;
import thumbnail.ThumbnailSizes;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "jp.quatenex.line.androih.talravex.processor.impl.NOTIFIED_UPDATE_CONTENT_PREVIEW$processReceivedOperation$2", f = "NOTIFIED_UPDATE_CONTENT_PREVIEW.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ContentPreviewSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Operation operation;
    public final ContentPreviewOperations operations;

    public ContentPreviewSaveCoroutine(Operation operation, ContentPreviewOperations operations, Continuation<? super ContentPreviewSaveCoroutine> continuation) {
        this.operation = operation;
        this.operations = operations;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Builds a fresh instance carrying the same operation and operations; the value argument
        // is not kept, so each run works only from these two fields.
        return (Continuation<Unit>) (Continuation) new ContentPreviewSaveCoroutine(this.operation, this.operations, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a new instance for the given completion and runs its body at once with Unit as
        // the initial result.
        return ((ContentPreviewSaveCoroutine) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Operation operation = this.operation;
        String serverMessageId = operation.param3;
        // With no server message id there is nothing to look up, so the body ends without touching
        // the database or sending a broadcast.
        if (serverMessageId == null) {
            return Unit.INSTANCE;
        }
        long revision = operation.revision;
        ContentPreviewOperations operations = this.operations;
        Context context = operations.context;
        DatabaseHelper database = operations.database;
        SQLiteDatabase sqliteDatabase = database.sqliteDatabase;
        // The local id and chat id of the found message then key the file cache, both updates and
        // the broadcast.
        MessageRecord message = database.messages.find(new MessageKey.ServerId(serverMessageId));
        MessageContent content = message.content;
        long localId = message.id;
        String chatId = message.chatId;
        if (content instanceof MessageContent.Video) {
            MediaObject.Info info = ((MessageContent.Video) content).info;
            String objectId = info.objectId;
            MediaObject.Type type = info.type;
            ThumbnailFileCache fileCache = operations.fileCache;
            File cachedFile = fileCache.store.find(new MessageFileKey(chatId, localId));
            File downloadedFile;
            // Only a thumbnail that is already cached gets replaced by a fresh download.
            if (cachedFile != null) {
                cachedFile.delete();
                ObsModel.VideoThumbnail model = new ObsModel.VideoThumbnail(chatId, serverMessageId, localId, revision, objectId, type);
                try {
                    // Both caches are bypassed so the file comes fresh from the server;
                    // Integer.MIN_VALUE for width and height is Glide's request for the original
                    // size, and get() blocks this thread until the download ends.
                    downloadedFile = Glide.with(context).download(model).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that the blocking get() cleared, then treats the
                    // download as missing.
                    Thread.currentThread().interrupt();
                    downloadedFile = null;
                } catch (ExecutionException e) {
                    downloadedFile = null;
                } catch (CancellationException e) {
                    downloadedFile = null;
                }
            } else {
                downloadedFile = null;
            }
            // A failed or missing download skips the size update but still lets the revision be
            // recorded below.
            if (downloadedFile != null && downloadedFile.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes only the header, so outWidth and outHeight are filled without allocating
                // pixels; they stay negative when the file cannot be decoded.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(downloadedFile.getAbsolutePath(), options);
                ImageSize imageSize;
                if (options.outWidth >= 0 && options.outHeight >= 0) {
                    android.media.ExifInterface exif;
                    try {
                        exif = new android.media.ExifInterface(downloadedFile);
                    } catch (IOException | OutOfMemoryError e) {
                        exif = null;
                    }
                    // A file whose EXIF cannot be read, or that has no orientation tag, counts as
                    // orientation 0 and keeps its decoded width and height.
                    int orientation = exif != null ? exif.getAttributeInt("Orientation", 0) : 0;
                    // EXIF orientations 6 and 8 are rotated by 90 degrees, so width and height swap.
                    if (orientation != 6 && orientation != 8) {
                        imageSize = new ImageSize(options.outWidth, options.outHeight);
                    } else {
                        // For example, a 640 by 480 decode with orientation 6 is stored as 480 by
                        // 640.
                        imageSize = new ImageSize(options.outHeight, options.outWidth);
                    }
                } else {
                    imageSize = null;
                }
                if (imageSize != null) {
                    // The raw size is scaled for display, and the update runs in its own
                    // transaction, committing or rolling back alone.
                    ImageSize displaySize = ThumbnailSizes.fitToDisplay(context, imageSize.width, imageSize.height);
                    sqliteDatabase.beginTransaction();
                    try {
                        database.messageUpdater().updateThumbnailSize(new MessageKey.LocalId(localId), displaySize.width, displaySize.height);
                        sqliteDatabase.setTransactionSuccessful();
                    } finally {
                        sqliteDatabase.endTransaction();
                    }
                }
            }
            // Runs for every video message, whether or not a new thumbnail was fetched, so the
            // stored revision moves forward even when no download happened.
            sqliteDatabase.beginTransaction();
            try {
                MessageUpdater updater = database.messageUpdater();
                MessageKey.LocalId key = new MessageKey.LocalId(localId);
                MessageParameters parameters = new MessageParameters(null);
                parameters.put(MessageParameters.Key.VIDEO_THUMBNAIL_SERVER_OPERATION_REVISION, Long.valueOf(revision));
                updater.updateParameters(key, parameters);
                sqliteDatabase.setTransactionSuccessful();
            } finally {
                sqliteDatabase.endTransaction();
            }
            // Only the chat id travels in the intent, so listeners learn which chat changed.
            LocalBroadcasts.send(context,
                    new Intent("jp.quatenex.line.androih.common.NOTIFIED_UPDATE_CONTENT_PREVIEW").putExtra("chatId", chatId));
        }
        return Unit.INSTANCE;
    }
}
