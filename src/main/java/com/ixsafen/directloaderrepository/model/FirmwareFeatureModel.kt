/*
 * Models one firmware feature as a sealed hierarchy: an integer range, an indexed list of option
 * values, or a two-valued boolean in on/off or enabled/disabled form. The companion `create` picks
 * the subtype from a `FeatureNameResModel` and that feature's option values. It tries a range
 * first, then a boolean pair when there are exactly two options, and falls back to the indexed
 * form. `isDefaultValue` compares a configured value with `intDefault`, using the comparison that
 * suits each subtype. `isEnabled` is the only mutable property, so every holder of the same
 * instance sees a change to it.
 */
package com.ixsafen.directloaderrepository.model

import com.ixsafen.directloaderapi.model.FeatureNameResModel
import com.ixsafen.directloaderrepository.enumerator.FeatureCategory
import com.ixsafen.directloaderrepository.util.ext.filterDisabledValue
import com.ixsafen.directloaderrepository.util.ext.filterEnabledValue
import com.ixsafen.directloaderrepository.util.ext.filterOffValue
import com.ixsafen.directloaderrepository.util.ext.filterOnValue

/**
 * Every property is fixed at construction except `isEnabled`. `values` is never taken straight
 * from the caller by the boolean or range subtypes: the range form stores an empty list, and the
 * boolean form builds a two-item list from its pair. `associatedObject` is untyped and is not read
 * by any code here. The `int*` fields may be null for any subtype, so readers must null-check them
 * before doing arithmetic.
 */
sealed class FirmwareFeatureModel constructor(
    /**
     * This is the feature id of the firmware
     */
    val featureId: Int,

    /**
     * This is the feature index
     */
    val featureIndex: Int,

    /**
     * This is the private feature name used for internal feature
     */
    val privateName: String,

    /**
     * This is the public name shown to the customer user
     */
    val publicName: String,

    /**
     * False if hidden, true if shown
     */
    val isVisible: Boolean,
    val intMin: Int?,
    val intMax: Int?,
    val intIncrement: Int?,

    /**
     * This is the default firmware value
     */
    val intDefault: Int?,
    val intStartIndex: Int?,

    /**
     * Total number of options (total number of firmware values to choose from)
     */
    val totalOptions: Int,
    val category: FirmwareFeatureCategoryModel,
    val verbose: Verbose?,
    val defaultUsed: String,
    val originalIndex: String,
    val newIndex: String,

    var isEnabled: Boolean,

    val optionDescription: String?,
    val appliesToOutputs: Boolean,
    val writeRequired: Boolean,
    val supportsTamper: Int?,
    val isMandatory: Boolean,
    val connectorId: Int?,
    val featureOrder: Int?,

    val values: List<FirmwareFeatureValueModel>,
    val associatedObject: Any?
) {

    /**
     * Decided by `category.id` alone, and the category name plays no part. Adding a category to
     * this set changes this flag and nothing else.
     */
    val isAnalog: Boolean
        get() {
            return when (category.id) {
                // Seven category ids share this branch. Any id not listed, including one the
                // category model was built with but this `when` does not know, yields false.
                FeatureCategory.SECURITY.id,
                FeatureCategory.REMOTE_STARTER.id,
                FeatureCategory.SYSTEM.id,
                FeatureCategory.SENSE_CONFIG.id,
                FeatureCategory.SPECIAL.id,
                FeatureCategory.PROGRAMMABLE_INPUTS_OUTPUTS.id,
                FeatureCategory.THREE_X_LOCK_START.id -> true

                else -> false
            }
        }

    /**
     * Compares ids only, so two category models with the same id and different names give the same
     * answer.
     */
    val isDigitalFeatureConfiguration: Boolean
        get() {
            return category.id == FeatureCategory.DATA_CONFIGURATION.id
        }

    /**
     * Like the check above, this matches on a single category id. It is independent of `isAnalog`,
     * which does not list this category.
     */
    val isRsrFeatureConfiguration: Boolean
        get() {
            return category.id == FeatureCategory.RSR_OPTIONS.id
        }

    /**
     * The options are described by `intMin`, `intMax` and `intIncrement` rather than by a list, so
     * `values` is always empty here. `create` builds this form only when both bounds are non-null,
     * but the constructor itself accepts null bounds.
     */
    class FirmwareFeatureIntRangeModel(
        featureId: Int,
        featureIndex: Int,
        privateName: String,
        publicName: String,
        isVisible: Boolean,
        intMin: Int?,
        intMax: Int?,
        intIncrement: Int?,
        intDefault: Int?,
        intStartIndex: Int?,
        totalOptions: Int,
        category: FirmwareFeatureCategoryModel,
        verbose: Verbose?,
        defaultUsed: String,
        originalIndex: String,
        newIndex: String,
        isEnabled: Boolean,
        optionDescription: String?,
        appliesToOutputs: Boolean,
        writeRequired: Boolean,
        supportsTamper: Int?,
        isMandatory: Boolean,
        connectorId: Int?,
        featureOrder: Int?,
        associatedObject: Any? = null
    ) : FirmwareFeatureModel(
        featureId = featureId,
        featureIndex = featureIndex,
        privateName = privateName,
        publicName = publicName,
        isVisible = isVisible,
        intMin = intMin,
        intMax = intMax,
        intIncrement = intIncrement,
        intDefault = intDefault,
        intStartIndex = intStartIndex,
        totalOptions = totalOptions,
        category = category,
        verbose = verbose,
        defaultUsed = defaultUsed,
        originalIndex = originalIndex,
        newIndex = newIndex,
        isEnabled = isEnabled,
        optionDescription = optionDescription,
        appliesToOutputs = appliesToOutputs,
        writeRequired = writeRequired,
        supportsTamper = supportsTamper,
        isMandatory = isMandatory,
        connectorId = connectorId,
        featureOrder = featureOrder,
        values = emptyList(),
        associatedObject = associatedObject
    )

    /**
     * Keeps the caller's `values` list exactly as given, in the same order, and may be empty.
     * `create` uses this form as the fallback whenever neither a range nor a boolean pair can be
     * built.
     */
    class FirmwareFeatureIntIndexModel(
        featureId: Int,
        featureIndex: Int,
        privateName: String,
        publicName: String,
        isVisible: Boolean,
        intMin: Int?,
        intMax: Int?,
        intIncrement: Int?,
        intDefault: Int?,
        intStartIndex: Int?,
        totalOptions: Int,
        category: FirmwareFeatureCategoryModel,
        verbose: Verbose?,
        defaultUsed: String,
        originalIndex: String,
        newIndex: String,
        isEnabled: Boolean,
        optionDescription: String?,
        appliesToOutputs: Boolean,
        writeRequired: Boolean,
        supportsTamper: Int?,
        isMandatory: Boolean,
        connectorId: Int?,
        featureOrder: Int?,
        values: List<FirmwareFeatureValueModel>,
        associatedObject: Any? = null
    ) : FirmwareFeatureModel(
        featureId = featureId,
        featureIndex = featureIndex,
        privateName = privateName,
        publicName = publicName,
        isVisible = isVisible,
        intMin = intMin,
        intMax = intMax,
        intIncrement = intIncrement,
        intDefault = intDefault,
        intStartIndex = intStartIndex,
        totalOptions = totalOptions,
        category = category,
        verbose = verbose,
        defaultUsed = defaultUsed,
        originalIndex = originalIndex,
        newIndex = newIndex,
        isEnabled = isEnabled,
        optionDescription = optionDescription,
        appliesToOutputs = appliesToOutputs,
        writeRequired = writeRequired,
        supportsTamper = supportsTamper,
        isMandatory = isMandatory,
        connectorId = connectorId,
        featureOrder = featureOrder,
        values = values,
        associatedObject = associatedObject
    )

    /**
     * `trueValue` and `falseValue` are kept as named properties and are also merged into `values`,
     * ordered by `optionIndex` rather than true-first. For example, a true value with optionIndex
     * 1 and a false value with optionIndex 0 give `values` = [false, true]. Code that indexes into
     * `values` must therefore not assume position 0 is the true value.
     */
    sealed class FirmwareFeatureBoolean(
        featureId: Int,
        featureIndex: Int,
        privateName: String,
        publicName: String,
        isVisible: Boolean,
        intMin: Int?,
        intMax: Int?,
        intIncrement: Int?,
        intDefault: Int?,
        intStartIndex: Int?,
        totalOptions: Int,
        category: FirmwareFeatureCategoryModel,
        verbose: Verbose?,
        defaultUsed: String,
        originalIndex: String,
        newIndex: String,
        isEnabled: Boolean,
        optionDescription: String?,
        appliesToOutputs: Boolean,
        writeRequired: Boolean,
        supportsTamper: Int?,
        isMandatory: Boolean,
        connectorId: Int?,
        featureOrder: Int?,
        val trueValue: FirmwareFeatureValueModel,
        val falseValue: FirmwareFeatureValueModel,
        associatedObject: Any? = null
    ) : FirmwareFeatureModel(
        featureId = featureId,
        featureIndex = featureIndex,
        privateName = privateName,
        publicName = publicName,
        isVisible = isVisible,
        intMin = intMin,
        intMax = intMax,
        intIncrement = intIncrement,
        intDefault = intDefault,
        intStartIndex = intStartIndex,
        totalOptions = totalOptions,
        category = category,
        verbose = verbose,
        defaultUsed = defaultUsed,
        originalIndex = originalIndex,
        newIndex = newIndex,
        isEnabled = isEnabled,
        optionDescription = optionDescription,
        appliesToOutputs = appliesToOutputs,
        writeRequired = writeRequired,
        supportsTamper = supportsTamper,
        isMandatory = isMandatory,
        connectorId = connectorId,
        featureOrder = featureOrder,
        values = listOf(trueValue, falseValue).sortedBy { it.optionIndex },
        associatedObject = associatedObject
    ) {
        // Maps `enabledValue` to `trueValue` and `disabledValue` to `falseValue`. `create` builds
        // it only when the on/off lookup failed but both the enabled and the disabled lookup found
        // a value.
        class EnabledDisabledModel constructor(
            featureId: Int,
            featureIndex: Int,
            privateName: String,
            publicName: String,
            isVisible: Boolean,
            intMin: Int?,
            intMax: Int?,
            intIncrement: Int?,
            intDefault: Int?,
            intStartIndex: Int?,
            totalOptions: Int,
            category: FirmwareFeatureCategoryModel,
            verbose: Verbose?,
            defaultUsed: String,
            originalIndex: String,
            newIndex: String,
            isEnabled: Boolean,
            optionDescription: String?,
            appliesToOutputs: Boolean,
            writeRequired: Boolean,
            supportsTamper: Int?,
            isMandatory: Boolean,
            connectorId: Int?,
            featureOrder: Int?,
            enabledValue: FirmwareFeatureValueModel,
            disabledValue: FirmwareFeatureValueModel,
            associatedObject: Any? = null
        ) : FirmwareFeatureBoolean(
            featureId = featureId,
            featureIndex = featureIndex,
            privateName = privateName,
            publicName = publicName,
            isVisible = isVisible,
            intMin = intMin,
            intMax = intMax,
            intIncrement = intIncrement,
            intDefault = intDefault,
            intStartIndex = intStartIndex,
            totalOptions = totalOptions,
            category = category,
            verbose = verbose,
            defaultUsed = defaultUsed,
            originalIndex = originalIndex,
            newIndex = newIndex,
            isEnabled = isEnabled,
            optionDescription = optionDescription,
            appliesToOutputs = appliesToOutputs,
            writeRequired = writeRequired,
            supportsTamper = supportsTamper,
            isMandatory = isMandatory,
            connectorId = connectorId,
            featureOrder = featureOrder,
            trueValue = enabledValue,
            falseValue = disabledValue,
            associatedObject = associatedObject
        )
        // Maps `checkedValue` to `trueValue` and `uncheckedValue` to `falseValue`. `create` passes
        // the on value as checked and the off value as unchecked.
        class OnOffModel constructor(
            featureId: Int,
            featureIndex: Int,
            privateName: String,
            publicName: String,
            isVisible: Boolean,
            intMin: Int?,
            intMax: Int?,
            intIncrement: Int?,
            intDefault: Int?,
            intStartIndex: Int?,
            totalOptions: Int,
            category: FirmwareFeatureCategoryModel,
            verbose: Verbose?,
            defaultUsed: String,
            originalIndex: String,
            newIndex: String,
            isEnabled: Boolean,
            optionDescription: String?,
            appliesToOutputs: Boolean,
            writeRequired: Boolean,
            supportsTamper: Int?,
            isMandatory: Boolean,
            connectorId: Int?,
            featureOrder: Int?,
            checkedValue: FirmwareFeatureValueModel,
            uncheckedValue: FirmwareFeatureValueModel,
            associatedObject: Any? = null
        ) : FirmwareFeatureBoolean(
            featureId = featureId,
            featureIndex = featureIndex,
            privateName = privateName,
            publicName = publicName,
            isVisible = isVisible,
            intMin = intMin,
            intMax = intMax,
            intIncrement = intIncrement,
            intDefault = intDefault,
            intStartIndex = intStartIndex,
            totalOptions = totalOptions,
            category = category,
            verbose = verbose,
            defaultUsed = defaultUsed,
            originalIndex = originalIndex,
            newIndex = newIndex,
            isEnabled = isEnabled,
            optionDescription = optionDescription,
            appliesToOutputs = appliesToOutputs,
            writeRequired = writeRequired,
            supportsTamper = supportsTamper,
            isMandatory = isMandatory,
            connectorId = connectorId,
            featureOrder = featureOrder,
            trueValue = checkedValue,
            falseValue = uncheckedValue,
            associatedObject = associatedObject
        )

    }

    /**
     * The private constructor means only the two nested kinds can exist. Callers can therefore
     * branch on `Text` versus `Html` and read `content` from either.
     */
    sealed class Verbose private constructor(val content: String) {
        /**
         * Not produced by `create`, which only wraps text as `Html`.
         */
        class Text(content: String) : Verbose(content)
        /**
         * `create` wraps any non-null verbose string from the response in this kind, in all four
         * of its branches.
         */
        class Html(content: String): Verbose(content)
    }

    /**
     * Returns false whenever `intDefault` is null, and also when the configured value is not the
     * kind the subtype expects.
     */
    fun isDefaultValue(configuredValue: FirmwareFeatureConfiguredValue): Boolean {
        // The `when` covers every direct subtype, so it stays exhaustive without an `else`. Adding
        // a subtype makes it fail to compile until a branch is added here.
        return when (this) {
            is FirmwareFeatureIntIndexModel -> {
                // Indexed features compare the default with the chosen option's `optionIndex`. For
                // example, `intDefault` 3 against an option with optionIndex 3 gives true, while
                // an `IntValue` of 3 gives false because the kinds differ.
                when (configuredValue) {
                    is FirmwareFeatureConfiguredValue.ModelValue -> {
                        // The null check stops a feature with no default from ever counting as
                        // default. Without it, comparing null with an option index would still
                        // give false, but only by accident.
                        intDefault != null && intDefault == configuredValue.model.optionIndex
                    }
                    else -> {
                        false
                    }
                }
            }
            is FirmwareFeatureIntRangeModel -> {
                // Range features are configured with a plain integer, so only `IntValue` can
                // match. A `ModelValue` is always reported as not default.
                when (configuredValue) {
                    is FirmwareFeatureConfiguredValue.IntValue -> {
                        // Compares the raw integer directly. For example, `intDefault` 10 with a
                        // configured value of 10 gives true, and 12 gives false; the increment and
                        // the bounds are not consulted.
                        intDefault != null && intDefault == configuredValue.value
                    }
                    else -> {
                        false
                    }
                }
            }
            is FirmwareFeatureBoolean -> {
                // Covers both boolean forms in one branch. Like the indexed case, it matches the
                // chosen value's `optionIndex` against `intDefault`.
                when (configuredValue) {
                    is FirmwareFeatureConfiguredValue.ModelValue -> {
                        // Which of `trueValue` or `falseValue` is the default depends only on
                        // their option indexes. For example, with `intDefault` 0, the value whose
                        // optionIndex is 0 is the default.
                        intDefault != null && intDefault == configuredValue.model.optionIndex
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    /**
     * The two `create` overloads are the shown ways of turning response models into this
     * hierarchy. The list form prepares the per-feature values, and the single form decides the
     * subtype.
     */
    companion object {
        /**
         * Does not filter or sort `values` itself. It relies on the caller, normally the list
         * overload below, to pass only this feature's options in order. Every branch copies the
         * same response fields, builds a fresh category model from `categoryId` and `category`,
         * and wraps `verbose` as `Html`.
         */
        fun create(
            featureNameResModel: FeatureNameResModel,
            values: List<FirmwareFeatureValueModel>
        ): FirmwareFeatureModel {

            // The range test runs before the option count. So a feature with both bounds and
            // `totalOptions` 2 still becomes a range, and the given `values` are dropped.
            return if (featureNameResModel.intMin != null && featureNameResModel.intMax != null) {
                // `values` is not passed here, so whatever option values were supplied for a range
                // feature are discarded.
                FirmwareFeatureIntRangeModel(
                    featureId = featureNameResModel.featureId,
                    featureIndex = featureNameResModel.featureIndex,
                    privateName = featureNameResModel.privateName,
                    publicName = featureNameResModel.publicName,
                    isVisible = featureNameResModel.isVisible,
                    intMin = featureNameResModel.intMin,
                    intMax = featureNameResModel.intMax,
                    intIncrement = featureNameResModel.intIncrement,
                    intDefault = featureNameResModel.intDefault,
                    intStartIndex = featureNameResModel.intStartIndex,
                    totalOptions = featureNameResModel.totalOptions,
                    category = FirmwareFeatureCategoryModel(
                        id = featureNameResModel.categoryId,
                        name = featureNameResModel.category
                    ),
                    verbose = featureNameResModel.verbose?.let { Verbose.Html(it) },
                    defaultUsed = featureNameResModel.defaultUsed,
                    originalIndex = featureNameResModel.originalIndex,
                    newIndex = featureNameResModel.newIndex,
                    isEnabled = featureNameResModel.isEnabled,
                    optionDescription = featureNameResModel.optionDescription,
                    appliesToOutputs = featureNameResModel.appliesToOutputs,
                    writeRequired = featureNameResModel.writeRequired,
                    supportsTamper = featureNameResModel.supportsTamper,
                    isMandatory = featureNameResModel.isMandatory,
                    connectorId = featureNameResModel.connectorId,
                    featureOrder = featureNameResModel.featureOrder
                )
            } else if (featureNameResModel.totalOptions == 2) {
                // The on/off pair is tried first. When both the on and the off value are found,
                // the enabled/disabled lookup is never run.
                val onValue = filterOnValue(
                    values = values,
                    featureId = featureNameResModel.featureId
                )

                // Each lookup is given the feature id along with the list, and either one may
                // return null.
                val offValue = filterOffValue(
                    values = values,
                    featureId = featureNameResModel.featureId
                )

                // Both values must be present. If only one of on or off is found, the code falls
                // through to the enabled/disabled attempt rather than building a partial boolean.
                if (onValue != null && offValue != null) {
                    // The constructor derives `values` from just these two entries, so any other
                    // entries in the given list are not kept.
                    FirmwareFeatureBoolean.OnOffModel(
                        featureId = featureNameResModel.featureId,
                        featureIndex = featureNameResModel.featureIndex,
                        privateName = featureNameResModel.privateName,
                        publicName = featureNameResModel.publicName,
                        isVisible = featureNameResModel.isVisible,
                        intMin = featureNameResModel.intMin,
                        intMax = featureNameResModel.intMax,
                        intIncrement = featureNameResModel.intIncrement,
                        intDefault = featureNameResModel.intDefault,
                        intStartIndex = featureNameResModel.intStartIndex,
                        totalOptions = featureNameResModel.totalOptions,
                        category = FirmwareFeatureCategoryModel(
                            id = featureNameResModel.categoryId,
                            name = featureNameResModel.category
                        ),
                        verbose = featureNameResModel.verbose?.let { Verbose.Html(it) },
                        defaultUsed = featureNameResModel.defaultUsed,
                        originalIndex = featureNameResModel.originalIndex,
                        newIndex = featureNameResModel.newIndex,
                        isEnabled = featureNameResModel.isEnabled,
                        optionDescription = featureNameResModel.optionDescription,
                        appliesToOutputs = featureNameResModel.appliesToOutputs,
                        writeRequired = featureNameResModel.writeRequired,
                        supportsTamper = featureNameResModel.supportsTamper,
                        isMandatory = featureNameResModel.isMandatory,
                        connectorId = featureNameResModel.connectorId,
                        featureOrder = featureNameResModel.featureOrder,
                        checkedValue = onValue,
                        uncheckedValue = offValue
                    )
                } else {
                    // Reached only when the on/off pair was incomplete.
                    val enabledValue = filterEnabledValue(
                        values = values,
                        featureId = featureNameResModel.featureId
                    )

                    // Looked up independently of `enabledValue`, so each one can be missing on its
                    // own.
                    val disabledValue = filterDisabledValue(
                        values = values,
                        featureId = featureNameResModel.featureId
                    )

                    // As with on/off, a half pair counts as no pair.
                    if (enabledValue != null && disabledValue != null) {
                        // Built from the enabled/disabled pair alone. Any other values for the
                        // feature are left out of the resulting `values`.
                        FirmwareFeatureBoolean.EnabledDisabledModel(
                            featureId = featureNameResModel.featureId,
                            featureIndex = featureNameResModel.featureIndex,
                            privateName = featureNameResModel.privateName,
                            publicName = featureNameResModel.publicName,
                            isVisible = featureNameResModel.isVisible,
                            intMin = featureNameResModel.intMin,
                            intMax = featureNameResModel.intMax,
                            intIncrement = featureNameResModel.intIncrement,
                            intDefault = featureNameResModel.intDefault,
                            intStartIndex = featureNameResModel.intStartIndex,
                            totalOptions = featureNameResModel.totalOptions,
                            category = FirmwareFeatureCategoryModel(
                                id = featureNameResModel.categoryId,
                                name = featureNameResModel.category
                            ),
                            verbose = featureNameResModel.verbose?.let { Verbose.Html(it) },
                            defaultUsed = featureNameResModel.defaultUsed,
                            originalIndex = featureNameResModel.originalIndex,
                            newIndex = featureNameResModel.newIndex,
                            isEnabled = featureNameResModel.isEnabled,
                            optionDescription = featureNameResModel.optionDescription,
                            appliesToOutputs = featureNameResModel.appliesToOutputs,
                            writeRequired = featureNameResModel.writeRequired,
                            supportsTamper = featureNameResModel.supportsTamper,
                            isMandatory = featureNameResModel.isMandatory,
                            connectorId = featureNameResModel.connectorId,
                            featureOrder = featureNameResModel.featureOrder,
                            enabledValue = enabledValue,
                            disabledValue = disabledValue
                        )
                    } else {
                        // A two-option feature whose values match neither pair ends up here with
                        // the full list. For example, two options that are neither on/off nor
                        // enabled/disabled are still offered as an indexed choice.
                        FirmwareFeatureIntIndexModel(
                            featureId = featureNameResModel.featureId,
                            featureIndex = featureNameResModel.featureIndex,
                            privateName = featureNameResModel.privateName,
                            publicName = featureNameResModel.publicName,
                            isVisible = featureNameResModel.isVisible,
                            intMin = featureNameResModel.intMin,
                            intMax = featureNameResModel.intMax,
                            intIncrement = featureNameResModel.intIncrement,
                            intDefault = featureNameResModel.intDefault,
                            intStartIndex = featureNameResModel.intStartIndex,
                            totalOptions = featureNameResModel.totalOptions,
                            category = FirmwareFeatureCategoryModel(
                                id = featureNameResModel.categoryId,
                                name = featureNameResModel.category
                            ),
                            verbose = featureNameResModel.verbose?.let { Verbose.Html(it) },
                            defaultUsed = featureNameResModel.defaultUsed,
                            originalIndex = featureNameResModel.originalIndex,
                            newIndex = featureNameResModel.newIndex,
                            isEnabled = featureNameResModel.isEnabled,
                            optionDescription = featureNameResModel.optionDescription,
                            appliesToOutputs = featureNameResModel.appliesToOutputs,
                            writeRequired = featureNameResModel.writeRequired,
                            supportsTamper = featureNameResModel.supportsTamper,
                            isMandatory = featureNameResModel.isMandatory,
                            connectorId = featureNameResModel.connectorId,
                            featureOrder = featureNameResModel.featureOrder,
                            values = values
                        )
                    }
                }
            } else {
                // Reached when either bound is null and `totalOptions` is anything but 2, such as
                // 0, 1 or 5. The list is passed unchanged, even if it is empty or its length
                // differs from `totalOptions`.
                FirmwareFeatureIntIndexModel(
                    featureId = featureNameResModel.featureId,
                    featureIndex = featureNameResModel.featureIndex,
                    privateName = featureNameResModel.privateName,
                    publicName = featureNameResModel.publicName,
                    isVisible = featureNameResModel.isVisible,
                    intMin = featureNameResModel.intMin,
                    intMax = featureNameResModel.intMax,
                    intIncrement = featureNameResModel.intIncrement,
                    intDefault = featureNameResModel.intDefault,
                    intStartIndex = featureNameResModel.intStartIndex,
                    totalOptions = featureNameResModel.totalOptions,
                    category = FirmwareFeatureCategoryModel(
                        id = featureNameResModel.categoryId,
                        name = featureNameResModel.category
                    ),
                    verbose = featureNameResModel.verbose?.let { Verbose.Html(it) },
                    defaultUsed = featureNameResModel.defaultUsed,
                    originalIndex = featureNameResModel.originalIndex,
                    newIndex = featureNameResModel.newIndex,
                    isEnabled = featureNameResModel.isEnabled,
                    optionDescription = featureNameResModel.optionDescription,
                    appliesToOutputs = featureNameResModel.appliesToOutputs,
                    writeRequired = featureNameResModel.writeRequired,
                    supportsTamper = featureNameResModel.supportsTamper,
                    isMandatory = featureNameResModel.isMandatory,
                    connectorId = featureNameResModel.connectorId,
                    featureOrder = featureNameResModel.featureOrder,
                    values = values
                )
            }
        }

        /**
         * Returns one model per response entry, in input order, and an empty input gives an empty
         * list. Values whose `featureId` matches no entry are ignored. Duplicate entries with the
         * same id each get their own model sharing the same values.
         */
        fun create(
            featureNameResModel: List<FeatureNameResModel>,
            allValues: List<FirmwareFeatureValueModel>
        ): List<FirmwareFeatureModel> {

            // Filters `allValues` once per entry, so the work grows with entries times values.
            // Sorting by `optionIndex` here is what gives the indexed model ordered options.
            return featureNameResModel.map { featureResModel ->
                FirmwareFeatureModel.create(
                    featureNameResModel = featureResModel,
                    values = allValues.filter { it.featureId == featureResModel.featureId }
                        .sortedBy { it.optionIndex }
                )
            }
        }
    }

    /**
     * Holds fixed positions and a size as compile-time constants. Nothing in this file reads them.
     */
    data object DigitalFeature {
        /**
         * Position 0 of the three positions defined here.
         */
        const val FEATURE_INDEX = 0
        /**
         * Position 1 of the three positions defined here.
         */
        const val COUNT_INDEX = 1

        /**
         * Position 2, the last position below `DATA_SIZE`.
         */
        const val CURRENT_VALUE_INDEX = 2
        /**
         * Equals the number of positions 0 to 2 above, so every index constant is less than it.
         */
        const val DATA_SIZE = 3
    }
}
