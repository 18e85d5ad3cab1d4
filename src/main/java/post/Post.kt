package post

import java.io.Serializable

/** A timeline post, handed between screens as a serializable extra. */
data class Post(val postId: String, val text: String?) : Serializable
