// Stand-in for the Reteno SDK's user model (com.reteno:core), which the Maven registry does not serve.
// Only the members the app calls (utils/RetenoWrapper.kt).
package com.reteno.core.domain.model.user

class User(
    userAttributes: UserAttributes? = null
)
