/*
 * Backs a login screen: a load signal triggers a lookup of the current anonymous country region,
 * which is published as LiveData, and each login call runs the login use case with that region.
 * buildMainStream wires three Rx streams: the login stream reuses the region stream's cached
 * value, which is itself derived from the shared load stream. Progress, validation failures,
 * errors and navigation are reported through the inherited send methods rather than through stream
 * emissions.
 */
package com.ixsafen.directloaderviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloadercore.enumerator.Language
import com.ixsafen.directloaderdomain.exception.InvalidLoginCredentialsException
import com.ixsafen.directloaderdomain.exception.LoginValidationException
import com.ixsafen.directloaderdomain.model.validation.LoginValidationItem
import com.ixsafen.directloaderdomain.usecase.ILoginUseCase
import com.ixsafen.directloaderrepository.CountryRegionRepository
import com.ixsafen.voxxcore.util.extension.RxExtension
import com.ixsafen.voxxviewmodel.BaseViewModel
import com.ixsafen.voxxviewmodel.DefaultLoadingEvent
import com.ixsafen.voxxviewmodel.ViewModelDataEvent
import com.ixsafen.voxxviewmodel.ViewModelErrorEvent
import com.ixsafen.voxxviewmodel.ViewModelNavigationEvent
import com.ixsafen.voxxviewmodel.ViewModelValidationEvent

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val loginUseCase: ILoginUseCase,
    private val countryRegionRepository: CountryRegionRepository
) : BaseViewModel<LoginViewModel.NavigationEvent, LoginViewModel.DataEvent, LoginViewModel.ErrorEvent, LoginViewModel.ValidationEvent, DefaultLoadingEvent>() {

    sealed class NavigationEvent : ViewModelNavigationEvent {
        data object ForgotPassword : NavigationEvent()
        data object MainDigital : NavigationEvent()
    }

    sealed class DataEvent : ViewModelDataEvent {
    }

    sealed class ErrorEvent : ViewModelErrorEvent {
        class Login(val throwable: Throwable) : ErrorEvent()
        data object InvalidLoginCredentials : ErrorEvent()
    }

    sealed class ValidationEvent : ViewModelValidationEvent {
        class Login(val items: List<LoginValidationItem>) : ValidationEvent()
    }

    /**
     * login() never sets language, so every LoginData carries Language.default.
     */
    private data class LoginData(
        val username: String,
        val password: String,
        val language: Language = com.ixsafen.directloadercore.enumerator.Language.default
    )

    /**
     * A PublishSubject does not buffer, so logins sent before buildMainStream's stream is
     * subscribed are dropped.
     */
    private val loginSubject: PublishSubject<LoginData> = PublishSubject.create()

    fun login(username: String, password: String) {
        loginSubject.onNext(LoginData(username, password))
    }

    fun forgotPassword() {
        sendNavigationEvent(NavigationEvent.ForgotPassword)
    }

    private val _countryRegionLiveData = MutableLiveData<CountryRegion>()
    /**
     * Mapping with identity exposes a read-only LiveData view of the private MutableLiveData; lazy
     * creates it once, on first access.
     */
    val countryRegionLiveData: LiveData<CountryRegion> by lazy {
        _countryRegionLiveData.map { it }
    }

    override fun buildMainStream(): Observable<Unit> {
        // The build order is fixed: the region stream is derived from loadStream, and the login
        // stream needs the region stream.
        val loadStream = loadSubject.buildLoadStream()
        val countryRegionStream = loadStream.buildCountryRegionStream()
        val loginStream = loginSubject.buildLoginStream(countryRegionStream)

        // The streams are kept alive for their side effects only; nothing is emitted downstream.
        return with(RxExtension) {
            Observable.mergeArray(
                loadStream.stopPropagationAndErrors(),
                loginStream.stopPropagationAndErrors(),
                countryRegionStream.stopPropagationAndErrors()
            )
        }
    }

    /**
     * share() gives one upstream subscription to both consumers: the merged main stream and the
     * region stream.
     */
    private fun Observable<Unit>.buildLoadStream() = with(RxExtension) {
        this@buildLoadStream.throttleFirstForUserClick()
            .observeOn(Schedulers.io())
            .doOnNext { sendLoadingEvent(DefaultLoadingEvent.stopLoading()) }
            .share()
    }

    /**
     * switchMap drops a pending region lookup when a new load arrives; replay lets the login stream
     * reuse the latest region without a second lookup.
     */
    private fun Observable<Unit>.buildCountryRegionStream() = observeOn(Schedulers.io())
        .switchMap { countryRegionRepository.getCurrentAnonymousCountryRegion() }
        .doOnNext(_countryRegionLiveData::postValue)
        .replay(1).refCount()

    /**
     * take(1) on the replayed region stream gives the latest region at once after the first load;
     * before any load has produced a region, a login waits until one arrives. The second switchMap
     * abandons an in-flight login attempt when a newer login reaches it.
     */
    private fun Observable<LoginData>.buildLoginStream(countryRegionStream: Observable<CountryRegion>) =
        with(RxExtension) {
            this@buildLoginStream.throttleFirstForUserClick()
                .observeOn(Schedulers.io())
                .doOnNext { sendLoadingEvent(DefaultLoadingEvent.startLoading()) }
                .switchMap { loginData -> countryRegionStream.take(1).map { countryRegion -> loginData to countryRegion } }
                .switchMap { (loginData, countryRegion) ->
                    loginUseCase.login(
                        username = loginData.username,
                        password = loginData.password,
                        countryRegion = countryRegion,
                        language = loginData.language
                    ).toSingleDefault(Unit).toObservable().catch {
                        // Loading is stopped here because a failed attempt never reaches the
                        // doOnNext that stops it on success.
                        sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                        // Validation failures carry per-item details and become a validation
                        // event, rejected credentials get their own error event, and any other
                        // throwable is wrapped in ErrorEvent.Login.
                        when (it) {
                            is LoginValidationException -> sendValidationEvent(
                                ValidationEvent.Login(
                                    it.items
                                )
                            )

                            is InvalidLoginCredentialsException -> {
                                sendErrorEvent(ErrorEvent.InvalidLoginCredentials)
                            }

                            else -> sendErrorEvent(ErrorEvent.Login(it))
                        }
                    }
                }.doOnNext {
                    // toSingleDefault(Unit) turns the use case's completion into a single Unit, so
                    // this runs once for each successful login: navigation first, then loading
                    // stops.
                    sendNavigationEvent(NavigationEvent.MainDigital)
                    sendLoadingEvent(DefaultLoadingEvent.stopLoading())
                }.map { }
        }
}
