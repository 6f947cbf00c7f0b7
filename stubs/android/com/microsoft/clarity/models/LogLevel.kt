// Stand-in for Microsoft Clarity's log level (com.microsoft.clarity:clarity), which the Maven registry does not serve.
// Only the members the app calls (BottomNavActivity.kt).
package com.microsoft.clarity.models

enum class LogLevel {
    None
}
