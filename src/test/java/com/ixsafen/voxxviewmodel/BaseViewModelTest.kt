package com.ixsafen.voxxviewmodel

import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The event rules every screen's view model inherits. */
class BaseViewModelTest {

    private sealed class Data : ViewModelDataEvent {
        data class Loaded(val count: Int) : Data()
    }

    private class TestViewModel : BaseViewModel<EmptyViewModel.NavigationEvent, Data, EmptyViewModel.ErrorEvent,
        EmptyViewModel.ValidationEvent, DefaultLoadingEvent>() {
        /**
         * builds counts buildMainStream calls; mainStreamIsBuiltOnce expects exactly one.
         */
        var builds = 0
        private var loads = 0

        override fun buildMainStream(): Observable<Unit> {
            builds++
            return loadSubject.map { sendDataEvent(Data.Loaded(++loads)) }
        }
    }

    @Test
    fun repeatedLoadingStatesReachTheViewOnce() {
        val viewModel = TestViewModel()
        val seen = viewModel.loadingEvent.test()
        // Repeats in a row are dropped: true, true, false, false, true reaches the view as true,
        // false, true.
        listOf(true, true, false, false, true).forEach { start ->
            viewModel.sendLoadingEvent(if (start) DefaultLoadingEvent.startLoading() else DefaultLoadingEvent.stopLoading())
        }
        seen.assertValues(
            DefaultLoadingEvent.Loading(true), DefaultLoadingEvent.Loading(false), DefaultLoadingEvent.Loading(true)
        )
    }

    @Test
    fun loadReachesTheMainStreamOnlyWhileSubscribed() {
        val viewModel = TestViewModel()
        val data = viewModel.dataEvent.test()
        // Nothing subscribes to mainStream yet, so this load is lost and loads stays at 0.
        viewModel.load()

        val main = viewModel.mainStream.test()
        // This subscriber joins before the next two loads, so it sees the same two events as the
        // first one.
        val second = viewModel.dataEvent.test()
        viewModel.load()
        viewModel.load()

        main.assertValueCount(2)
        data.assertValues(Data.Loaded(1), Data.Loaded(2))
        second.assertValues(Data.Loaded(1), Data.Loaded(2))
    }

    @Test
    fun mainStreamIsBuiltOnce() {
        val viewModel = TestViewModel()
        val first = viewModel.mainStream
        assertSame(first, viewModel.mainStream)
        assertEquals(1, viewModel.builds)
    }
}
