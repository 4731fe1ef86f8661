package com.ixsafen.voxxcore.util.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import java.util.concurrent.atomic.AtomicBoolean

fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            // Removed before delivering, so a value set from inside the callback cannot reach this
            // observer a second time.
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}

inline fun <T> LiveData<T>.observeWhile(owner: LifecycleOwner, crossinline observer: (T) -> Boolean) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            // Returning false ends observation. The value that returned false has already been
            // handled.
            if (!observer(value)) {
                removeObserver(this)
            }
        }
    })
}

inline fun <T> LiveData<T>.filter(crossinline filter: (T) -> Boolean): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) { data: T ->
        if (filter(data)) {
            result.value = data
        }
    }
    return result
}

/**
 * The observer also runs for the true value that ends observation, and it receives Unit rather
 * than the flag.
 */
fun LiveData<Boolean>.observeWhileFalse(owner: LifecycleOwner, observer: Observer<Unit>) {
    observe(owner, object : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (value) {
                removeObserver(this)
            }
            observer.onChanged(Unit)
        }
    })
}

/**
 * The observer also runs for the false value that ends observation.
 */
fun LiveData<Boolean>.observeWhileTrue(owner: LifecycleOwner, observer: Observer<Unit>) {
    observe(owner, object : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (!value) {
                removeObserver(this)
            }
            observer.onChanged(Unit)
        }
    })
}

private fun <A, B, C> copyWithFirst(triple: Triple<A?, B?, C?>?, o: A): Triple<A?, B?, C?> {
    return triple?.copy(first = o) ?: Triple(o, null, null)
}

private fun <A, B, C> copyWithSecond(triple: Triple<A?, B?, C?>?, o: B): Triple<A?, B?, C?> {
    return triple?.copy(second = o) ?: Triple(null, o, null)
}

private fun <A, B, C> copyWithThird(triple: Triple<A?, B?, C?>?, o: C): Triple<A?, B?, C?> {
    return triple?.copy(third = o) ?: Triple(null, null, o)
}

// Emits the latest values only once every source has emitted at least once.
fun <A, B, C> combineLatest(a: LiveData<A>, b: LiveData<B>, c: LiveData<C>): LiveData<Triple<A, B, C>> {
    // Flags are used instead of null checks because a source may legitimately emit null.
    val didSetA = AtomicBoolean(false)
    val didSetB = AtomicBoolean(false)
    val didSetC = AtomicBoolean(false)

    val data = MediatorLiveData<Triple<A?, B?, C?>>().apply {
        addSource(a) {
            didSetA.set(true)
            value = copyWithFirst(value, it)
        }

        addSource(b) {
            didSetB.set(true)
            value = copyWithSecond(value, it)
        }

        addSource(c) {
            didSetC.set(true)
            value = copyWithThird(value, it)
        }
    }

    val result = MediatorLiveData<Triple<A?, B?, C?>>().apply {
        addSource(data) {
            // Partial triples are held back until each source has set its slot at least once.
            if (didSetA.get() && didSetB.get() && didSetC.get()) {
                value = it
            }
        }
    }

    // The casts are unchecked and only restore the declared types. A null emitted by a source
    // passes through as null.
    return result.map { Triple(it.first as A, it.second as B, it.third as C) }
}

private fun <A, B> copyWithFirstPair(pair: Pair<A?, B?>?, o: A): Pair<A?, B?> {
    return pair?.copy(first = o) ?: Pair(o, null)
}

private fun <A, B> copyWithSecondPair(pair: Pair<A?, B?>?, o: B): Pair<A?, B?> {
    return pair?.copy(second = o) ?: Pair(null, o)
}

// Emits the latest values only once both sources have emitted at least once.
fun <A, B> combineLatest(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    // Flags are used instead of null checks because a source may legitimately emit null.
    val didSetA = AtomicBoolean(false)
    val didSetB = AtomicBoolean(false)

    val data = MediatorLiveData<Pair<A?, B?>>().apply {
        addSource(a) {
            didSetA.set(true)
            value = copyWithFirstPair(value, it)
        }

        addSource(b) {
            didSetB.set(true)
            value = copyWithSecondPair(value, it)
        }
    }

    val result = MediatorLiveData<Pair<A?, B?>>().apply {
        addSource(data) {
            if (didSetA.get() && didSetB.get()) {
                value = it
            }
        }
    }

    // The casts are unchecked. Null values from a source pass through unchanged.
    return result.map { Pair(it.first as A, it.second as B) }
}

fun <A : Any, B> LiveData<A>.withLatest(other: LiveData<B>): LiveData<Pair<A, B>> =
        combineLatest(this, other)

fun <A : Any, B, C> LiveData<A>.withLatest(other1: LiveData<B>, other2: LiveData<C>) = combineLatest(this, other1, other2)


/**
 * Forwards values from the count-th onward. For count 3, values 1 and 2 are dropped and value 3 is
 * emitted. A count of 0 or 1 forwards everything.
 */
fun <T> LiveData<T>.skip(count: Int): LiveData<T> {
    val data = MediatorLiveData<T>()

    var seen = 0
    data.addSource(this) {
        seen++
        if (seen >= count) {
            data.value = it
        }
    }

    return data
}

fun <X> LiveData<X>.distinctUntil(shouldChange: (X, X) -> Boolean) : LiveData<X> {
    val data = MediatorLiveData<X>()

    var changed = true
    // Seeding with the current value means the replay of that same value on activation must pass
    // shouldChange before it is emitted.
    if (isInitialized) {
        data.value = this.value
        changed = false
    }
    data.addSource(this) {
        val value = data.value

        // A null held value is replaced by any non-null value without consulting shouldChange.
        if (changed || (value == null && it != null) || (value != null && shouldChange(value, it))) {
            changed = false
            data.value = it
        }
    }

    return data
}

fun <T> LiveData<T>.skipDefaultValue(): LiveData<T> {
    val data = MediatorLiveData<T>()

    // Captured at call time, so only a value already present then is dropped when it is replayed
    // on activation.
    val initialized = isInitialized
    var isFirst = true
    data.addSource(this) {
        if (initialized and isFirst) {
            return@addSource
        } else {
            isFirst = false
            data.value = it
        }
    }

    return data
}
