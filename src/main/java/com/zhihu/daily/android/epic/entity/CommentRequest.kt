/*
 * Builds the form fields sent when posting a comment or a reply.
 */
package com.zhihu.daily.android.epic.entity

object CommentRequest {
    private const val KEY_REPLY_TO = "reply_to"
    private const val KEY_CONTENT = "content"

    fun createMap(replyId: Long? = null, content: String): Map<String, String> {
        val map = mutableMapOf<String, String>()

        // reply_to is added only for a reply, so createMap(5, "hi") gives {reply_to="5",
        // content="hi"}, and createMap(content = "hi") gives only content.
        replyId?.let { map[KEY_REPLY_TO] = it.toString() }
        map[KEY_CONTENT] = content

        return map
    }
}
