package chatdb;

import android.content.Context;

import java.io.File;

import filecache.MessageFileKey;

/**
 * The on-disk cache of message thumbnails, one folder per chat.
 */
public final class ThumbnailFileCache {
    public final Store store;

    public ThumbnailFileCache(Context context) {
        this.store = new Store(new File(context.getCacheDir(), "chat_thumbnails"));
    }

    public static final class Store {
        private final File folder;

        Store(File folder) {
            this.folder = folder;
        }

        /** The cached file of the message, or null when none is cached. */
        public File find(MessageFileKey key) {
            File file = new File(new File(folder, key.chatId), String.valueOf(key.localMessageId));
            return file.exists() ? file : null;
        }

        public boolean deleteChat(String chatId) {
            File chatFolder = new File(folder, chatId);
            File[] files = chatFolder.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            return chatFolder.delete();
        }
    }
}
