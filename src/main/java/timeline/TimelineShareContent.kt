package timeline

import post.Post

/** A timeline post to share; [post] is absent when only its id was handed on. */
data class TimelineShareContent(val postId: String, val post: Post?)
