package contactdeletion

/**
 * What a contact's deletion came from.
 */
enum class DeleteSource { USER_ACTION }
