package com.linecorp.line.note.model.obs

import java.io.Serializable

/** A medium of a note kept in object storage: its object id and media type. */
data class NoteOBSMedia(val oid: String, val mediaType: String) : Serializable
