package contactitem

/**
 * A row of the contact lists: the contact it shows.
 */
data class ContactItem(val contact: Contact) {
    data class Contact(val mid: String, val displayName: String)
}
