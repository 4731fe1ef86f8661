package com.ixsafen.directloaderviewmodel

import com.ixsafen.directloaderdomain.exception.ForgotPasswordValidationException
import com.ixsafen.directloaderdomain.model.validation.ForgotPasswordValidationItem
import com.ixsafen.directloaderdomain.usecase.ForgotPasswordUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * The main stream of the forgot-password screen: the use case's completion becomes the Done data
 * event, a validation failure the Fields validation event, and any other failure the
 * ForgotPassword error event.
 */
class ForgotPasswordViewModelTest {

    /**
     * The use case returns the given Completable for any email, so each test fixes the outcome up
     * front.
     */
    private fun viewModel(reply: Completable) = ForgotPasswordViewModel(object : ForgotPasswordUseCase {
        override fun forgotPassword(email: String): Completable = reply
    })

    /**
     * Waits for a first value, then requires exactly one at that point, so a duplicate already
     * sent fails the test.
     */
    private fun <T : Any> TestObserver<T>.awaitOne(): T {
        awaitCount(1)
        assertValueCount(1)
        return values().first()
    }

    @Test
    fun acceptedRequestSendsDoneWithTheEmail() {
        val viewModel = viewModel(Completable.complete())
        val data = viewModel.dataEvent.test()
        val errors = viewModel.errorEvent.test()
        // Every observer is attached before forgotPassword is called, so the test can see each
        // event the request produces.
        val main = viewModel.mainStream.test()

        viewModel.forgotPassword("installer@example.com")

        assertEquals(ForgotPasswordViewModel.DataEvent.Done("installer@example.com"), data.awaitOne())
        errors.assertNoValues()
        main.dispose()
    }

    @Test
    fun failedRequestSendsTheErrorEvent() {
        val failure = IllegalStateException("server down")
        val viewModel = viewModel(Completable.error(failure))
        val data = viewModel.dataEvent.test()
        val errors = viewModel.errorEvent.test()
        val main = viewModel.mainStream.test()

        viewModel.forgotPassword("installer@example.com")

        val error = errors.awaitOne()
        assertTrue(error is ForgotPasswordViewModel.ErrorEvent.ForgotPassword)
        assertSame(failure, (error as ForgotPasswordViewModel.ErrorEvent.ForgotPassword).throwable)
        // Gives a late Done event 200 ms to arrive before asserting there is none; a shorter wait
        // would make the check weaker.
        data.await(200, TimeUnit.MILLISECONDS)
        data.assertNoValues()
        main.dispose()
    }

    @Test
    fun validationFailureSendsTheFieldsInsteadOfAnError() {
        val items = listOf<ForgotPasswordValidationItem>(ForgotPasswordValidationItem.EmailRequired)
        val viewModel = viewModel(Completable.error(ForgotPasswordValidationException(items)))
        val validation = viewModel.validationEvent.test()
        val errors = viewModel.errorEvent.test()
        val main = viewModel.mainStream.test()

        // The empty email does not decide the outcome; the use case fails with the validation
        // exception regardless.
        viewModel.forgotPassword("")

        val event = validation.awaitOne()
        // The exception's item list must reach the Fields event unchanged.
        assertEquals(items, (event as ForgotPasswordViewModel.ValidationEvent.Fields).items)
        errors.assertNoValues()
        main.dispose()
    }
}
