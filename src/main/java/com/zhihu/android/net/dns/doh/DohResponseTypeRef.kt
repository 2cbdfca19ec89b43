/*
 * Carries the generic wrapper type for the readValue call in DohResolver.
 */
package com.zhihu.android.net.dns.doh

import com.fasterxml.jackson.core.type.TypeReference

class DohResponseTypeRef internal constructor() : TypeReference<DohHostEntry.DohResolvedIpsWrapper>()
