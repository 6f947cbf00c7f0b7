// Stand-in for the latin-to-cyrillic library (com.michaeltroger:latin-to-cyrillic), which the Maven registry does not serve.
// Only the members the app calls (activity/base/*.kt).
package com.michaeltroger.latintocyrillic

interface LatinCyrillic {
    suspend fun cyrillicToLatin(text: String): String
    suspend fun isCyrillic(text: String): Boolean
}
