/*
 * Handles a failed-send operation for a message sent from this device, matching it to a pending
 * send by request sequence. It waits up to 20 seconds on a latch for the sending side, then marks
 * the message resolved when the error is a permission error the checker accepts, or failed
 * otherwise. A sticker ownership failure also runs a notice task and shows the expired sticker
 * toast. Once found, the pending send is released whatever path the method takes.
 */
package app.talravex.handler;

import android.database.sqlite.SQLiteDatabase;

import chatdb.ContentMapper;
import chatdb.DatabaseHelper;
import chatdb.SendStatus;
import chatmessage.ChatMessageData;
import chatmodel.MessageKey;
import chatparams.ContentInfo;
import chatparams.MessageParameters;
import event.EventSink;
import notification.Notifier;
import permission.PermissionChecker;
import permission.PermissionErrors;
import processor.OperationContext;
import processor.OperationHandler;
import talk.Operation;
import talk.OperationType;
import talk.StickerErrorCode;
import toast.Toasts;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jp.quatenex.line.androih.R;
import jp.quatenex.line.androih.util.TaskRunner;

import kotlin.coroutines.Continuation;

public final class StickerExpiryCheckOperation extends OperationHandler {
    public final DatabaseHelper database;
    public final Notifier notifier;
    public final EventSink eventSink;
    public final PermissionChecker permissionChecker;

    public StickerExpiryCheckOperation(DatabaseHelper database, Notifier notifier, EventSink eventSink, PermissionChecker permissionChecker) {
        super(OperationType.FAILED_SEND_MESSAGE);
        this.database = database;
        this.notifier = notifier;
        this.eventSink = eventSink;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public final Object handle(OperationContext context, Operation operation, Continuation<? super OperationHandler.Result> continuation) {
        DatabaseHelper database = this.database;
        // The platform check ignores case; for any other platform the result reports the operation
        // as not handled.
        if (!"ANDROID".equalsIgnoreCase(operation.param1)) {
            return new OperationHandler.Result.Handled(false);
        }
        PendingSendRegistry.PendingSend pendingSend = PendingSendRegistry.getInstance().find(operation.reqSeq);
        if (pendingSend == null) {
            // No pending send for this request sequence means there is no local message to update,
            // yet the operation counts as handled.
            return new OperationHandler.Result.Handled(true);
        }
        try {
            if (!pendingSend.hasMessage()) {
                CountDownLatch requestLatch = pendingSend.requestLatch;
                if (requestLatch == null) {
                    // Reads the field again under the pending send's lock so a latch set by
                    // another thread is seen.
                    synchronized (pendingSend) {
                        requestLatch = pendingSend.requestLatch;
                    }
                }
                if (requestLatch != null) {
                    try {
                        // The await result is ignored: after 20 seconds, or once the latch opens,
                        // the operation is reported handled without any status change.
                        requestLatch.await(20000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        // waiting is best effort; go on when interrupted
                    }
                }
                return new OperationHandler.Result.Handled(true);
            }
            CountDownLatch messageLatch = pendingSend.messageLatch;
            if (messageLatch == null) {
                synchronized (pendingSend) {
                    messageLatch = pendingSend.messageLatch;
                }
            }
            if (messageLatch != null) {
                try {
                    messageLatch.await(20000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    // waiting is best effort; go on when interrupted
                }
            }
            long messageId = pendingSend.messageId;
            ContentInfo contentInfo = database.messages.find(new MessageKey.LocalId(messageId)).contentInfo;
            if (contentInfo == null) {
                return new OperationHandler.Result.Handled(true);
            }
            ChatMessageData message = ContentMapper.toChatMessage(contentInfo);
            // param2 must be a decimal number; a NumberFormatException propagates, but the finally
            // block still releases the pending send.
            StickerErrorCode errorCode = StickerErrorCode.findByValue(Integer.parseInt(operation.param2));
            // The checker runs only for permission errors, because && stops at the first false.
            boolean handled = PermissionErrors.isPermissionError(errorCode) && this.permissionChecker.check(errorCode, message, 0);
            SendStatus status = handled ? new SendStatus.Resolved(messageId) : new SendStatus.Failed(messageId);
            SQLiteDatabase sqliteDatabase = database.sqliteDatabase;
            sqliteDatabase.beginTransaction();
            try {
                database.messageUpdater().updateSendStatus(status, StickerExpiryCheckOperation.class);
                sqliteDatabase.setTransactionSuccessful();
            } finally {
                sqliteDatabase.endTransaction();
            }
            // The notice and toast appear only when the failure stands and the error says the user
            // does not own the sticker.
            if (!handled && errorCode == StickerErrorCode.USER_NOT_STICKER_OWNER) {
                MessageParameters parameters = message.parameters;
                // Missing parameters skip the notice but still let the toast show.
                if (parameters != null) {
                    long packageId = parameters.getStickerPackageId();
                    long packageVersion = parameters.getStickerPackageVersion();
                    StickerOwnershipNotice notice = StickerOwnershipNotices.instance;
                    // The notice is reused while it is for the same package id and version.
                    TaskRunner.run(notice == null || notice.packageId != packageId || notice.packageVersion != packageVersion
                            ? (StickerOwnershipNotices.instance = new StickerOwnershipNotice(packageId, this.notifier, packageVersion, this.eventSink))
                            : notice);
                }
                Toasts.show(R.string.chathistory_eskdialog_sticker_expired);
            }
        } finally {
            // Runs after every return inside the try, including the early ones, and after
            // exceptions.
            pendingSend.release();
        }
        return new OperationHandler.Result.Handled(true);
    }
}
