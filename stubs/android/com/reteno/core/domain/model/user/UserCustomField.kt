// Stand-in for the Reteno SDK's custom user field (com.reteno:core), which the Maven registry does not serve.
// Only the members the app calls (utils/RetenoWrapper.kt).
package com.reteno.core.domain.model.user

/**
 * Neither argument is kept; the SDK's class exposes key and value as properties.
 */
class UserCustomField(
    key: String,
    value: String?
)
