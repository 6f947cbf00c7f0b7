// Stand-in for the latin-to-cyrillic library (com.michaeltroger:latin-to-cyrillic), which the Maven registry does not serve.
// Only the alphabets the app names (activity/base/BaseViewModelGetOrderInlinedDoRequestDefaultClosure1x1.kt).
package com.michaeltroger.latintocyrillic

enum class Alphabet {
    BelarusianIso9,
    BulgarianIso9,
    RussianIso9,
    UkrainianIso9
}
