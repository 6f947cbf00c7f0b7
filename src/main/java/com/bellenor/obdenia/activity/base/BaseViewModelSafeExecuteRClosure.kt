/*
 * Adapts a plain suspend block to a scope-receiving coroutine body, returning its result.
 */
package com.bellenor.obdenia.activity.base

import kotlinx.coroutines.CoroutineScope

class BaseViewModelSafeExecuteRClosure<T>(private val block: suspend () -> T) : suspend (CoroutineScope) -> T {

  override suspend fun invoke(scope: CoroutineScope): T {
    return block()
  }
}
