/*
 * Holds a signed-in user as read from JSON through Jackson, along with the bound login services
 * and write permissions. isValid and isGuest work out login state from which of token, name and
 * avatar are present. containsService checks the bound service list against the SERVICE_
 * constants. Equality and hash both use id, name, avatar, token and the two write flags, so two
 * users that differ only in bound services are equal.
 */
package com.zhihu.daily.android.epic.entity

import com.fasterxml.jackson.annotation.JsonProperty

class DailyUser {

    companion object {
        const val SERVICE_ZHIHU = "zhihu"
        const val SERVICE_SINA_WEIBO = "sina"
        const val SERVICE_BOUND_PHONE = "phone_no"

        /**
         * Marker kept only in source, for values among the SERVICE_ strings.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Service
    }

    var id = 0L

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("avatar")
    var avatarUrl: String? = null

    @JsonProperty("access_token")
    var accessToken: String? = null

    @JsonProperty("bound_services")
    var boundService: List<String>? = null

    @JsonProperty("writable")
    var writable: Boolean = false

    @JsonProperty("profile_writable")
    var profileWritable: Boolean = false

    /**
     * True for any non-null, non-empty token, whatever else is set.
     */
    val isValid: Boolean get() {
        return accessToken.isNullOrEmpty().not()
    }

    val isGuest: Boolean get() {
        // 有令牌，但是没有用户名、头像地址，则判断为游客登录
        return isValid && name.isNullOrEmpty() && avatarUrl.isNullOrEmpty()
    }

    /**
     * Requires every given service to be bound: with bound ["zhihu", "phone_no"], (SERVICE_ZHIHU)
     * gives true and (SERVICE_ZHIHU, SERVICE_SINA_WEIBO) gives false; a null list always gives
     * false.
     */
    fun containsService(vararg services: String): Boolean {
        return boundService?.containsAll(services.toList()) ?: false
    }

    override fun toString(): String {
        return "DailyUser(id=$id, name=$name, avatarUrl=$avatarUrl, accessToken=$accessToken, boundService=$boundService, writable=$writable, profileWritable=$profileWritable)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyUser) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (accessToken != other.accessToken) return false
        if (writable != other.writable) return false
        if (profileWritable != other.profileWritable) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + writable.hashCode()
        result = 31 * result + profileWritable.hashCode()
        return result
    }
}
