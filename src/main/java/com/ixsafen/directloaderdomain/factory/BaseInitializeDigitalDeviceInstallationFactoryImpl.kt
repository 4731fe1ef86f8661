/*
 * Builds a digital-device installation model from an NVFS dump by running a fixed chain of steps
 * on one mutable installation object, which is emitted once every step completes. The chain runs
 * in this order: the system type is read from the dump, a subclass hook runs, then vehicle,
 * firmware, feature, key type, last-installation and remote data are fetched and copied onto the
 * model. After that, subclass-specific data of type T is fetched and applied, and the model is
 * persisted. Configured feature values are decoded from the analog entry, one byte per feature by
 * list position, and from the digital entry, in 3-byte records. Option indexes that match nothing,
 * firmware that cannot be found and vehicles that cannot be found are all recorded as
 * corrupted-configuration items on the model.
 */
package com.ixsafen.directloaderdomain.factory

import com.ixsafen.directloadercore.enumerator.CountryRegion
import com.ixsafen.directloaderdomain.exception.InvalidInstallationObjectTypeException
import com.ixsafen.directloaderdomain.provider.InstallationDataModelProvider
import com.ixsafen.directloaderrepository.FirmwareFeatureRepository
import com.ixsafen.directloaderrepository.InstallationRepository
import com.ixsafen.directloaderrepository.Key2GoKeyTypeRepository
import com.ixsafen.directloaderrepository.RemoteBrandRepository
import com.ixsafen.directloaderrepository.RemoteRepository
import com.ixsafen.directloaderrepository.VehicleFirmwareRepository
import com.ixsafen.directloaderrepository.VehicleModelRepository
import com.ixsafen.directloaderrepository.enumerator.ModuleConfigurationType
import com.ixsafen.directloaderrepository.model.DeviceInfoModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel.ConfigurationCorruptedItem.FeatureRevertedToDefaultValue
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel.ConfigurationCorruptedItem.FirmwareNotFound
import com.ixsafen.directloaderrepository.model.DigitalDeviceInstallationDataModel.ConfigurationCorruptedItem.VehicleNotFound
import com.ixsafen.directloaderrepository.model.DigitalSystemVehicleFirmwareModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel.FirmwareFeatureIntRangeModel
import com.ixsafen.directloaderrepository.model.InstallationDataModel
import com.ixsafen.directloaderrepository.model.Key2GoKeyTypeModel
import com.ixsafen.directloaderrepository.model.RemoteBrandModel
import com.ixsafen.directloaderrepository.model.RemoteModel
import com.ixsafen.directloaderrepository.model.VehicleModel
import com.ixsafen.directloaderrepository.util.ext.analogFeatures
import com.ixsafen.directloaderrepository.util.ext.digitalFeatures
import com.ixsafen.directloaderrepository.util.ext.toMake
import com.ixsafen.directloaderrepository.util.ext.toSimplifiedVehicleModel
import com.ixsafen.voxxblesdk.digital.installer.enumerator.NvfsVariable
import com.ixsafen.voxxblesdk.digital.installer.enumerator.SystemType
import com.ixsafen.voxxblesdk.digital.model.NvfsDumpResponseModel
import com.ixsafen.voxxblesdk.digital.model.XPressKitId
import com.ixsafen.voxxbyteutils.buffer.ByteArrayBuffer
import com.ixsafen.voxxbyteutils.ext.toUnsignedInt
import com.ixsafen.voxxcore.util.extension.getOrNull
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.util.Optional

/**
 * T is the type of the extra data that a subclass fetches in fetchAdditionalInstallationInfo, and
 * that the base class hands back unchanged to processAdditionalInstallationInfo.
 */
abstract class BaseInitializeDigitalDeviceInstallationFactoryImpl<T: Any>(
    protected val installationProvider: InstallationDataModelProvider,
    protected val remoteBrandRepository: RemoteBrandRepository,
    protected val remoteRepository: RemoteRepository,
    protected val vehicleFirmwareRepository: VehicleFirmwareRepository,
    protected val vehicleModelRepository: VehicleModelRepository,
    protected val installationRepository: InstallationRepository,
    protected val firmwareFeatureRepository: FirmwareFeatureRepository,
    protected val key2GoKeyTypeRepository: Key2GoKeyTypeRepository
) : InitializeInstallationDataModelFactory {

    /**
     * Fails with InvalidInstallationObjectTypeException when the provider builds a model that is
     * not a DigitalDeviceInstallationDataModel. Any error from any later step fails the returned
     * Single, and updateCurrentInstallation is then never reached.
     */
    override fun initialize(
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        countryRegion: CountryRegion
    ): Single<InstallationDataModel> {
        return installationProvider.createFromDump(dumpResult, deviceInfoModel, countryRegion)
            .flatMap { installation ->
                if (installation !is DigitalDeviceInstallationDataModel)
                    return@flatMap Single.error(
                        InvalidInstallationObjectTypeException(
                            expecting = DigitalDeviceInstallationDataModel::class.java,
                            current = installation::class.java
                        )
                    )

                // Each step is wrapped in defer, so its Completable is built only after the
                // previous step completes. This matters because fetchInstallationInfo and the
                // later steps read installation.systemType, which processInitialInstallationInfo
                // writes first. Building them eagerly could read a stale value.
                Single.defer {
                    processInitialInstallationInfo(
                        installation = installation,
                        dumpResult = dumpResult,
                    ).andThen(
                        Completable.defer {
                            processAdditionalInitialInstallationInfo(
                                installation = installation,
                                dumpResult = dumpResult,
                                deviceInfoModel = deviceInfoModel
                            )
                        }
                    ).andThen(
                        Completable.defer {
                            // The fetched InstallationInitializationInfoModel exists only inside
                            // this lambda. It is passed both to processInstallationInfo and,
                            // further in, to processAdditionalInstallationInfo.
                            fetchInstallationInfo(
                                installation = installation,
                                dumpResult = dumpResult,
                                deviceInfoModel = deviceInfoModel
                            ).flatMapCompletable { installationInfoModel ->
                                Completable.defer {
                                    processInstallationInfo(
                                        installation = installation,
                                        dumpResult = dumpResult,
                                        installationInfoModel = installationInfoModel
                                    ).andThen(Completable.defer {
                                        fetchAdditionalInstallationInfo(
                                            installation = installation,
                                            dumpResult = dumpResult,
                                            deviceInfoModel = deviceInfoModel
                                        ).flatMapCompletable { additionalInstallationInfoModel ->
                                            Completable.defer {
                                                processAdditionalInstallationInfo(
                                                    installation = installation,
                                                    dumpResult = dumpResult,
                                                    deviceInfoModel = deviceInfoModel,
                                                    installationInfoModel = installationInfoModel,
                                                    additionalInstallationInfoModel = additionalInstallationInfoModel
                                                )
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    ).andThen(Completable.defer {
                        // Persisting comes last, so only a fully populated model is stored.
                        // toSingleDefault then emits the same installation instance that every
                        // step mutated.
                        updateCurrentInstallation(installation)
                    }).toSingleDefault(installation)
                }
            }
    }

    protected abstract fun updateCurrentInstallation(installation: DigitalDeviceInstallationDataModel): Completable

    /**
     * Gathers seven sources and combines them with zip into one
     * InstallationInitializationInfoModel. Every source emits exactly one value: a Maybe is turned
     * into an Optional with an empty default. This matters because if any source completed without
     * emitting, zip would emit nothing and firstOrError would fail with NoSuchElementException.
     * share() is placed on streams that feed more than one downstream, so subscribers active at
     * the same time use a single repository call.
     */
    private fun fetchInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel
    ): Single<InstallationInitializationInfoModel> {
        // Null when the XPRESSKIT_ID entry is missing or its bytes cannot be parsed. In that case
        // the else branch supplies empty defaults, and no vehicle, firmware, feature or key type
        // lookup happens.
        val xPressKitId =
            dumpResult.entries[NvfsVariable.XPRESSKIT_ID.internalName]
                ?.value?.let { XPressKitId.parseOrNull(it) }

        val vehicleOptionalObservable: Observable<Optional<VehicleModel>>
        val firmwareOptionalObservable: Observable<Optional<DigitalSystemVehicleFirmwareModel>>
        val firmwareFeaturesObservable: Observable<List<FirmwareFeatureModel>>
        val key2GoKeyTypeObservable: Observable<List<Key2GoKeyTypeModel>>
        if (xPressKitId != null) {
            Timber.d("XPressKitId is present and Valid")
            vehicleOptionalObservable = Observable.defer {
                // Looks up by the vehicle id from the kit id. A missing vehicle becomes
                // Optional.empty rather than an error.
                vehicleModelRepository.fetch(
                    vehicleId = xPressKitId.vehicleId,
                    deviceInfoModel = deviceInfoModel
                ).map { Optional.of(it) }
                    .defaultIfEmpty(Optional.empty())
                    .toObservable()
            }.share()

            firmwareOptionalObservable = Observable.defer {
                vehicleFirmwareRepository.fetchByFirmwareIdTemp(
                    deviceInfoModel = deviceInfoModel,
                    vehicleId = xPressKitId.vehicleId,
                    firmwareId = xPressKitId.firmwareId
                ).map { Optional.of(it) }
                    .defaultIfEmpty(Optional.empty())
                    .toObservable()
            }.share()

            firmwareFeaturesObservable = Observable.defer {
                firmwareFeatureRepository.fetchFeatures(
                    deviceInfoModel.platformId ?: 0,
                    installation.systemType,
                    xPressKitId.firmwareId,
                    xPressKitId.vehicleId,
                    installation.hasAnyThirdPartyPortConfigured
                ).toObservable()
            }.share()

            // switchMap on the shared firmware stream, so key types are requested only after the
            // firmware result is known. They are fetched, with one retry, only when the system is
            // not SECURITY_SYSTEM and the firmware exists and reports isK2Go. Otherwise an empty
            // list is used.
            key2GoKeyTypeObservable = firmwareOptionalObservable.switchMap {firmwareOptional ->
                if (installation.systemType != SystemType.SECURITY_SYSTEM && firmwareOptional.isPresent && firmwareOptional.get().isK2Go) {
                    key2GoKeyTypeRepository.fetchAll().retry(1).toObservable()
                } else {
                    Observable.just(emptyList())
                }
            }.share()
        } else {
            Timber.d("XPressKitId is NOT present OR Invalid")
            vehicleOptionalObservable = Observable.just(Optional.empty())
            firmwareOptionalObservable = Observable.just(Optional.empty())
            firmwareFeaturesObservable = Observable.just(emptyList())
            key2GoKeyTypeObservable = Observable.just(emptyList())
        }
        // Looked up by dumpResult.kitId whether or not a kit id was parsed, with one retry. This
        // stream is shared because the zip, the remote brand stream and the remote stream all
        // consume it.
        val lastInstallationInfoObservable =
            Observable.defer {
                installationRepository.getLastInstallationInfo(dumpResult.kitId)
                    .retry(1)
                    .map { Optional.of(it) }
                    .defaultIfEmpty(Optional.empty())
                    .toObservable()
            }.share()

        val remoteBrandOptionalObservable =
            lastInstallationInfoObservable
                .switchMap { lastInstallationOptional ->
                    val remoteBrandId = lastInstallationOptional.getOrNull()?.remoteBrandId ?: 0
                    // A missing last installation or a non-positive brand id skips the repository.
                    // For example, remoteBrandId 0 yields Optional.empty without any call.
                    if (remoteBrandId <= 0) return@switchMap Observable.just(Optional.empty<RemoteBrandModel>())

                    remoteBrandRepository.fetch(installation.systemType, remoteBrandId, deviceInfoModel)
                        .retry(1)
                        .map { Optional.of(it) }
                        .doOnSuccess {
                            // Logging only. These callbacks do not change the emitted value.
                            Timber.d("XPTO2-loadRemoteBrandObservable - doOnNext - hasValue: ${it.isPresent}")
                        }
                        .doOnError {
                            Timber.e(it, "XPTO2-loadRemoteBrandObservable")
                        }
                        .defaultIfEmpty(Optional.empty())
                        .toObservable()
                }.share()
        // Needs both ids to be positive. For example, brand 5 with remote 0 yields empty with no
        // call. This stream has one consumer, the zip, so it is not shared.
        val remoteOptionalObservable =
            Observable.defer {  lastInstallationInfoObservable
                    .switchMap { lastInstallationOptional ->
                        val remoteBrandId = lastInstallationOptional.getOrNull()?.remoteBrandId ?: 0
                        val remoteId = lastInstallationOptional.getOrNull()?.remoteId ?: 0

                        if (remoteBrandId <= 0 || remoteId <= 0) return@switchMap Observable.just(Optional.empty<RemoteModel>())

                        remoteRepository.fetch(
                            remoteBrandId,
                            installation.systemType,
                            remoteId,
                            deviceInfoModel
                        )
                            .retry(1)
                            .map { Optional.of(it) }
                            .defaultIfEmpty(Optional.empty())
                            .toObservable()
                    }
            }

        // Pairs the first item of each source. Because each source emits once, firstOrError
        // receives exactly one model. Every Optional is unwrapped to a nullable field, and the
        // lists stay non-null, possibly empty.
        return Observable.zip(
            vehicleOptionalObservable,
            firmwareOptionalObservable,
            key2GoKeyTypeObservable,
            lastInstallationInfoObservable,
            remoteBrandOptionalObservable,
            remoteOptionalObservable,
            firmwareFeaturesObservable,
            { vehicleOptional, firmwareOptional, key2GoKeyTypes, lastInstallationInfoOptional, remoteBrandOptional, remoteModelOptional, firmwareFeatures ->
                InstallationInitializationInfoModel(
                    vehicleModel = vehicleOptional.getOrNull(),
                    firmware = firmwareOptional.getOrNull(),
                    remoteBrandModel = remoteBrandOptional.getOrNull(),
                    remoteModel = remoteModelOptional.getOrNull(),
                    firmwareFeatures = firmwareFeatures,
                    lastInstallationInfoModel = lastInstallationInfoOptional.getOrNull(),
                    key2GoKeyTypes = key2GoKeyTypes
                )
            }
        ).firstOrError()
        }

    /**
     * Uses the first byte of the SYSTEM_TYPE entry. An empty byte array passes -1 to
     * SystemType.from, and any value it does not recognise becomes NOT_SET. When the entry itself
     * is absent, systemType is left as the provider set it.
     */
    private fun processInitialInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel
    ): Completable {
        return Completable.fromAction {
            dumpResult.entries[NvfsVariable.SYSTEM_TYPE.internalName]?.let { value ->
                val systemType = SystemType.from(value.value.firstOrNull() ?: -1)
                    ?: SystemType.NOT_SET
                installation.systemType = systemType
            }
        }
    }

    /**
     * Subclass hook that runs after systemType is set and before any repository fetch.
     */
    protected abstract fun processAdditionalInitialInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
    ): Completable

    /**
     * Copies the fetched models onto the installation, then decodes the configured feature values
     * from the dump against the fetched feature list. Vehicle, firmware, remote brand and remote
     * are written only when present, so a null result keeps whatever value the installation
     * already had.
     */
    internal fun processInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        installationInfoModel: InstallationInitializationInfoModel
    ): Completable {
        return Completable.fromAction {
            installationInfoModel.vehicleModel?.let { vehicleModel ->
                installation.vehicleYear = vehicleModel.year
                installation.vehicleMake = vehicleModel.toMake()
                installation.vehicle = vehicleModel.toSimplifiedVehicleModel()
            }

            // A digital feature entry name is built from the firmware's vehicleCode only for
            // digital firmware. For analog firmware, or when there is no firmware, it stays null
            // and digital decoding is skipped.
            val digitalFeatureName = installationInfoModel.firmware?.let { firmware ->
                installation.firmware = firmware
                if (firmware.isDigitalFirmware) {
                    NvfsVariable.buildDigitalFeatureName(firmware.vehicleCode)
                } else {
                    null
                }
            }

            installationInfoModel.remoteBrandModel?.let { remoteBrand ->
                installation.remoteBrand = remoteBrand
            }
            installationInfoModel.remoteModel?.let { remote ->
                installation.remote = remote
            }
            // Called even when the list is empty, as happens when no kit id was parsed, so
            // features from a previous state are replaced.
            installation.setupFirmwareFeatures(installationInfoModel.firmwareFeatures)
            installation.key2GoKeyTypes = installationInfoModel.key2GoKeyTypes

            // The configuration type follows the firmware kind, DIGITAL or ANALOG, and is reset to
            // null when no firmware was found.
            if (installationInfoModel.firmware != null) {
                installation.configurationType = installationInfoModel.firmware?.let { firmwareModel ->
                    if (firmwareModel.isDigitalFirmware) {
                        ModuleConfigurationType.DIGITAL
                    } else {
                        ModuleConfigurationType.ANALOG
                    }
                }
            } else {
                installation.configurationType = null
            }

            // Keyed by featureId. Digital decoding runs after analog decoding, so if both produce
            // a value for the same featureId, the digital one remains.
            val configuredValues = hashMapOf<Int, FirmwareFeatureConfiguredValue>()
            val corruptedFeatures = mutableListOf<FirmwareFeatureModel>()

            // The analog entry is decoded whenever it is present in the dump, regardless of
            // whether the firmware is digital.
            dumpResult.entries[NvfsVariable.ANALOG_FEATURES.internalName]?.value?.let { analogFeaturesValue ->
                processAnalogConfiguredValues(
                    byteArray = analogFeaturesValue,
                    analogFeatures = installationInfoModel.firmwareFeatures.analogFeatures(),
                    configuredValues = configuredValues,
                    firmwareFeaturesRevertedToOriginalValues = corruptedFeatures
                )
            }

            digitalFeatureName?.takeIf { it.isNotBlank() }?.let {
                dumpResult.entries[it]?.value?.let { digitalFeaturesValue ->
                    processDigitalConfiguredValues(
                        byteArray = digitalFeaturesValue,
                        digitalFeatures = installationInfoModel.firmwareFeatures.digitalFeatures(),
                        configuredValues = configuredValues,
                        firmwareFeaturesRevertedToOriginalValues = corruptedFeatures
                    )
                }
            }

            // Only non-default values reach this map. Features left at their firmware default, or
            // reverted, are absent from it.
            installation.updateConfiguredFeatures(configuredValues)
            installation.lastInstallationData = installationInfoModel.lastInstallationInfoModel

            // Cleared before being refilled, so running this step again does not pile up items
            // from an earlier pass.
            installation.configurationCorruptedItems.clear()

            // This reads the kit id stored on the installation, not the one parsed in
            // fetchInstallationInfo.
            val xPressKitId = installation.xPressKitId

            if (corruptedFeatures.isNotEmpty()) {
                installation.configurationCorruptedItems.add(
                    FeatureRevertedToDefaultValue(
                        features = corruptedFeatures
                    )
                )
            }

            // The kit id names a firmware, for example firmwareId 12, but the lookup returned
            // nothing. A firmwareId of 0 is treated as "none selected" and is not flagged.
            if (xPressKitId != null && xPressKitId.firmwareId > 0 && installationInfoModel.firmware == null) {
                installation.configurationCorruptedItems.add(
                    FirmwareNotFound(
                        firmwareId = xPressKitId.firmwareId
                    )
                )
            }

            // The same rule applies to the vehicle: a positive vehicleId with no vehicle model
            // found is flagged.
            if (xPressKitId != null && xPressKitId.vehicleId > 0 && installationInfoModel.vehicleModel == null) {
                installation.configurationCorruptedItems.add(
                    VehicleNotFound(
                        vehicleId = xPressKitId.vehicleId
                    )
                )
            }

            // When Key2Go is supported, the installation's current dump is also kept in
            // dumpResultKey2Go.
            if (installation.supportsKey2Go) {
                installation.dumpResultKey2Go = installation.dumpResult
            }
        }
    }

    /**
     * The buffer is consumed until empty. Byte 1 of each record is ignored, and both used bytes
     * are read as unsigned, so 0xFF gives 255. Example: a record of 07, xx, 03 gives feature index
     * 7 with value 3. A record whose index matches no digital feature is skipped silently.
     */
    private fun processDigitalConfiguredValues(
        byteArray: ByteArray,
        digitalFeatures: List<FirmwareFeatureModel>,
        configuredValues: MutableMap<Int, FirmwareFeatureConfiguredValue>,
        firmwareFeaturesRevertedToOriginalValues: MutableList<FirmwareFeatureModel>
    ) {
        val byteArrayBuffer = ByteArrayBuffer(byteArray)

        // Entries are 3 bytes long: feature index at position 0, configured value at position 2
        while (byteArrayBuffer.isNotEmpty()) {
            val byteArrayReaded = byteArrayBuffer.read(3)
            val featureIndex = byteArrayReaded[0].toUnsignedInt()
            val nvfsValue = byteArrayReaded[2].toUnsignedInt()
            digitalFeatures.firstOrNull { it.featureIndex == featureIndex }?.let { feature ->
                configureValue(
                    feature = feature,
                    nvfsValue = nvfsValue,
                    configuredValues = configuredValues,
                    firmwareFeaturesRevertedToOriginalValues = firmwareFeaturesRevertedToOriginalValues
                )
            }
        }
    }

    /**
     * Stores a configured value only when it differs from the feature's default. Range features
     * take the raw number. For option features, the number must equal some option's optionIndex.
     * If no option matches, nothing is stored, so the feature stays at its default, and it is
     * added to the reverted list that becomes a FeatureRevertedToDefaultValue item. Example:
     * default 0, options 0 and 1, stored value 2 leads to a revert.
     */
    private fun configureValue(
        feature: FirmwareFeatureModel,
        nvfsValue: Int?,
        configuredValues: MutableMap<Int, FirmwareFeatureConfiguredValue>,
        firmwareFeaturesRevertedToOriginalValues: MutableList<FirmwareFeatureModel>
    ) {
        if (nvfsValue == null || feature.intDefault == nvfsValue) {
            /**
             * This feature was not configured or it was configured to the firmware default value
             */
            return
        }

        // The raw number is kept as is; no bounds check against the range is made here.
        if (feature is FirmwareFeatureIntRangeModel) {
            configuredValues[feature.featureId] = FirmwareFeatureConfiguredValue.IntValue(nvfsValue)
        } else {
            /**
             * Try to match the feature value selected by the user where feature is the possible
             * values and nvfsValue is the index of the selected value according to firmware
             */
            val selectedMatchingFeatureValue = feature.values.firstOrNull {
                it.optionIndex == nvfsValue
            }
            if (selectedMatchingFeatureValue != null) {
                configuredValues[feature.featureId] = FirmwareFeatureConfiguredValue.ModelValue(selectedMatchingFeatureValue)
            } else {
                firmwareFeaturesRevertedToOriginalValues.add(feature)
            }
        }
    }

    /**
     * The byte at position i belongs to the i-th analog feature. The lambda parameter named
     * featureId is this position, while the map key is the feature's own featureId. Features
     * beyond the array length are skipped. For example, five features and three bytes leave the
     * last two unconfigured.
     */
    private fun processAnalogConfiguredValues(
        byteArray: ByteArray,
        analogFeatures: List<FirmwareFeatureModel>,
        configuredValues: MutableMap<Int, FirmwareFeatureConfiguredValue>,
        firmwareFeaturesRevertedToOriginalValues: MutableList<FirmwareFeatureModel>
    ) {
        analogFeatures.forEachIndexed { featureId, feature ->
            if (featureId >= byteArray.size) return@forEachIndexed
            val nvfsValue = byteArray[featureId].toUnsignedInt()
            configureValue(
                feature = feature,
                nvfsValue = nvfsValue,
                configuredValues = configuredValues,
                firmwareFeaturesRevertedToOriginalValues = firmwareFeaturesRevertedToOriginalValues
            )
        }
    }

    /**
     * The emitted value is passed as additionalInstallationInfoModel to
     * processAdditionalInstallationInfo. It runs after processInstallationInfo has filled in the
     * base fields.
     */
    abstract fun fetchAdditionalInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel
    ): Single<T>

    /**
     * Runs last before persistence, so it sees systemType, the firmware, the features and the
     * corrupted items already set by the base steps.
     */
    protected abstract fun processAdditionalInstallationInfo(
        installation: DigitalDeviceInstallationDataModel,
        dumpResult: NvfsDumpResponseModel,
        deviceInfoModel: DeviceInfoModel,
        installationInfoModel: InstallationInitializationInfoModel,
        additionalInstallationInfoModel: T
    ): Completable
}
