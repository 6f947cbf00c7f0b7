// Stand-in for Microsoft Clarity's configuration (com.microsoft.clarity:clarity), which the Maven registry does not serve.
// Only the members the app calls (BottomNavActivity.kt).
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig(
    projectId: String,
    userId: String?,
    logLevel: LogLevel
)
