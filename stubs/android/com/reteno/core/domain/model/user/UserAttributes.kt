// Stand-in for the Reteno SDK's user attributes (com.reteno:core), which the Maven registry does not serve.
// Only the members the app calls (utils/RetenoWrapper.kt), named as the app passes them (customFields).
package com.reteno.core.domain.model.user

class UserAttributes(
    phone: String? = null,
    email: String? = null,
    firstName: String? = null,
    lastName: String? = null,
    languageCode: String? = null,
    customFields: List<UserCustomField>? = null
)
