// Stand-in for the Reteno SDK's event parameter (com.reteno:core), which the Maven registry does not serve.
// Only the members the app calls (utils/RetenoWrapper.kt).
package com.reteno.core.domain.model.event

class Parameter(
    name: String,
    value: String?
)
