/*
 * Passes the contact's mid and isFavorite to the use case; any result is discarded and loading is
 * not touched.
 */
package app.welrevik.continuation

import contactitem.ContactItem

internal suspend fun OALongClickBehavior.FavoriteClickCoroutine(item: ContactItem, isFavorite: Boolean) {
    // コルーチン非同期処理
    getUseCase
        .value
        .favorite(
            item.contact.mid,
            isFavorite)
}
