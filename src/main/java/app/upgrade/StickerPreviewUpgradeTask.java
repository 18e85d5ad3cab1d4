/*
 * Copies the chat room sticker preview flag from the general key-value store into the
 * STICKER_PREVIEW user setting during upgrade cleanup, and tags the change as an app migration.
 * The other two hooks do nothing.
 */
package app.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.upgrade.api.UpgradeTask;
import component.ComponentProvider;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKey;
import jp.quatenex.line.androih.db.generalkv.dao.GeneralKeyValueDao;
import stickersettings.StickerSettings;
import usersettings.UpdateSource;
import usersettings.UserSettingRepository;

public final class StickerPreviewUpgradeTask implements UpgradeTask {

    @Override
    public final void onUpgradeApp(Context context, SQLiteDatabase db) {}

    @Override
    public final void onPostUpgradeApp(Context context) {}

    @Override
    public final void onCleanupApp(Context context) {
        UserSettingRepository repo = ComponentProvider.get(
                context,
                UserSettingRepository.KEY);
        // When no repository is available, the migration is skipped without an error.
        if (repo != null) {
            // The boolean currently stored under CHATROOM_STICKER_PREVIEW becomes the new setting
            // value. The UpdateSource carries the APP_MIGRATION type and a reason text.
            repo.update(
                    StickerSettings.STICKER_PREVIEW,
                    GeneralKeyValueDao.getBoolean(
                            GeneralKey.CHATROOM_STICKER_PREVIEW
                    ),
                    new UpdateSource(
                            UpdateSource.Type.APP_MIGRATION,
                            "App upgrade to 10.3.0"
                    )
            );
        }
    }
}
