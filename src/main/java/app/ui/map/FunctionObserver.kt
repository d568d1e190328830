/*
 * Adapts a Kotlin function to a LiveData Observer: onChanged hands each value to the wrapped
 * function. Equality and hashing depend only on that function, so two instances that wrap the same
 * lambda count as equal. This matters when LiveData looks up an observer for removal. Every kind
 * value leads to the same behaviour.
 */
package app.ui.map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver : androidx.lifecycle.Observer<Any?>, FunctionAdapter {

    private val function: (Any?) -> Any?
    private var kind: Int

        constructor(kind: Int, function: (Any?) -> Any?) {
        this.kind = kind
        this.function = function
    }

        /**
         * The result is true only when other is non-null, is both an Observer and a
         * FunctionAdapter, and has an equal functionDelegate. Kind 0 returns early, while the
         * other kinds reach the final return with the same result.
         */
        override fun equals(other: Any?): Boolean {
            var result = false
        when (kind) {
            0 -> {
                if (other != null) {
                    if (other is Observer<*>) {
                        if (other is FunctionAdapter) {
                            if (function == other.functionDelegate)
                                result = true
                        }
                    }
                }
                return result
            }
            1 -> {
                if (other != null) {
                    if (other is Observer<*>) {
                        if (other is FunctionAdapter) {
                            if (function == other.functionDelegate)
                                result = true
                        }
                    }
                }
            }
            else -> {
                if (other != null) {
                    if (other is Observer<*>) {
                        if (other is FunctionAdapter) {
                            if (function == other.functionDelegate)
                                result = true
                        }
                    }
                }
            }
        }
        return result
    }

        override fun getFunctionDelegate(): Function<*> {
            when (kind) {
                0 -> return function
                1 -> return function
                else -> return function
            }
        }

        /**
         * Uses the function's hash so that it agrees with equals.
         */
        override fun hashCode(): Int {
        when (kind) {
            0 -> return function.hashCode()
            1 -> return function.hashCode()
            else -> return function.hashCode()
        }
    }

        /**
         * The wrapped function's return value is discarded; null values are passed through
         * unchanged.
         */
        override fun onChanged(t: Any?) {
        when (kind) {
            0 -> function(t)
            1 -> function(t)
            else -> function(t)
        }
    }

}
