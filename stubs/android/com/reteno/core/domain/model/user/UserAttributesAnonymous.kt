// Stand-in for the Reteno SDK's anonymous user attributes (com.reteno:core), which the Maven registry does not serve.
// Only the members the app calls (utils/RetenoWrapper.kt), named as the app passes them (customFields).
package com.reteno.core.domain.model.user

data class UserAttributesAnonymous(
    val firstName: String? = null,
    val lastName: String? = null,
    val languageCode: String? = null,
    val customFields: List<UserCustomField>? = null
)
