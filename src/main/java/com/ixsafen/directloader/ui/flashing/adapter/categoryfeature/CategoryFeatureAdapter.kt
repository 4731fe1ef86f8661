/*
 * Turns firmware feature models and their configured values into RecyclerView rows of checkboxes,
 * selectors, sliders and titles. Callers build AdapterItem values, for example through
 * AdapterItem.create, which picks the row kind from the feature subtype, and submit them to the
 * ListAdapter. getItemViewType maps each item to a ViewType number. onCreateViewHolder builds the
 * matching holder and routes its callbacks to the two listener fields. onBindViewHolder then casts
 * the item back to the kind that holder expects. Listener fields are read when an event fires, so
 * listeners set after holders exist still receive events.
 */
package com.ixsafen.directloader.ui.flashing.adapter.categoryfeature

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixsafen.directloader.adapter.itemselection.DefaultItemSelectionTitleViewHolder
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import java.util.concurrent.Executors

/**
 * List diffs are computed on a single-thread executor that each adapter instance creates for
 * itself, not on the shared default background pool.
 */
class CategoryFeatureAdapter : ListAdapter<CategoryFeatureAdapter.AdapterItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(createDiffUtilItemCallback())
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {
    companion object {
        fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<AdapterItem> =
            object : DiffUtil.ItemCallback<AdapterItem>() {
                // Only the item kind is compared, so any two items of the same subclass count as
                // the same row. For example, old [Title, Slider A] and new [Title, Slider B] match
                // pairwise, and areContentsTheSame then reports the slider as changed rather than
                // removed and inserted.
                override fun areItemsTheSame(
                    oldItem: AdapterItem,
                    newItem: AdapterItem
                ): Boolean =
                    (oldItem is AdapterItem.CheckboxOnOff && newItem is AdapterItem.CheckboxOnOff) ||
                    (oldItem is AdapterItem.CheckboxEnabledDisabled && newItem is AdapterItem.CheckboxEnabledDisabled) ||
                    (oldItem is AdapterItem.Selector && newItem is AdapterItem.Selector) ||
                    (oldItem is AdapterItem.Slider && newItem is AdapterItem.Slider) ||
                    (oldItem is AdapterItem.Title && newItem is AdapterItem.Title)

                override fun areContentsTheSame(
                    oldItem: AdapterItem,
                    newItem: AdapterItem
                ): Boolean =
                    when {
                        // Contents match only when the feature id and the selected option index
                        // are equal; no other difference in the feature model triggers a rebind.
                        oldItem is AdapterItem.CheckboxOnOff && newItem is AdapterItem.CheckboxOnOff ->
                            oldItem.feature.featureId == newItem.feature.featureId &&
                            oldItem.configuredValue.model.optionIndex == newItem.configuredValue.model.optionIndex
                        oldItem is AdapterItem.CheckboxEnabledDisabled && newItem is AdapterItem.CheckboxEnabledDisabled ->
                            oldItem.feature.featureId == newItem.feature.featureId &&
                            oldItem.configuredValue.model.optionIndex == newItem.configuredValue.model.optionIndex
                        oldItem is AdapterItem.Selector && newItem is AdapterItem.Selector ->
                            oldItem.feature.featureId == newItem.feature.featureId &&
                            oldItem.configuredValue.model.optionIndex == newItem.configuredValue.model.optionIndex
                        // Sliders carry an int value instead of an option index, so the raw
                        // configured value is compared.
                        oldItem is AdapterItem.Slider && newItem is AdapterItem.Slider ->
                            oldItem.feature.featureId == newItem.feature.featureId &&
                            oldItem.configuredValue.value == newItem.configuredValue.value
                        // Title subclasses are data classes, so == compares resId or title text,
                        // and a Resource never equals a String.
                        oldItem is AdapterItem.Title && newItem is AdapterItem.Title ->
                            oldItem == newItem
                        else -> false
                    }
            }
    }

    fun interface OnFeatureValueChangeListener {
        /**
         * Reports a new configured value for a feature, coming from checkbox and slider rows.
         */
        fun onChanged(feature: FirmwareFeatureModel, value: FirmwareFeatureConfiguredValue)
    }

    fun interface OnFeatureClickListener {
        /**
         * Reports a tap on a selector row; selectors report no value through this adapter.
         */
        fun onClick(feature: FirmwareFeatureModel)
    }

    /**
     * The numbers are what getItemViewType returns and onCreateViewHolder decodes, so each entry
     * needs a distinct value.
     */
    private enum class ViewType(val value: Int) {
        CHECKBOX_ON_OFF(0),
        CHECKBOX_ENABLED_DISABLED(1),
        SELECTOR(2),
        SLIDER(3),
        TITLE(4);

        companion object {
            /**
             * first throws NoSuchElementException for a number that no entry carries;
             * getItemViewType only produces numbers that exist.
             */
            fun from(value: Int) = entries.first { it.value == value }
        }
    }

    /**
     * Null means change events are dropped, because the holder callbacks use a safe call.
     */
    private var _onFeatureChangeListener: OnFeatureValueChangeListener? = null
    /**
     * Null means selector clicks are dropped.
     */
    private var _onFeatureClickListener: OnFeatureClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.from(viewType)) {
            ViewType.CHECKBOX_ON_OFF ->
                CategoryFeatureCheckboxOnOffViewHolder(parent).apply {
                    // The lambda reads the field when the event fires, not when the holder is
                    // created, so replacing the listener also affects existing holders.
                    setOnChangeListener { feature, value -> _onFeatureChangeListener?.onChanged(feature, value) }
                }

            ViewType.CHECKBOX_ENABLED_DISABLED ->
                CategoryFeatureCheckboxEnabledDisabledViewHolder(parent).apply {
                    setOnChangeListener { feature, value -> _onFeatureChangeListener?.onChanged(feature, value) }
                }

            ViewType.SELECTOR ->
                CategoryFeatureSelectorViewHolder(parent).apply {
                    setOnClickListener { feature -> _onFeatureClickListener?.onClick(feature) }
                }

            ViewType.SLIDER ->
                CategoryFeatureSliderViewHolder(parent).apply {
                    setUpAndAddOnChangeListener { feature, value -> _onFeatureChangeListener?.onChanged(feature, value) }
                }

            // Title rows take no listener and are display only.
            ViewType.TITLE ->
                DefaultItemSelectionTitleViewHolder(parent)
        }

    /**
     * The holder's class chooses the cast, which relies on getItemViewType and onCreateViewHolder
     * pairing each item kind with its holder; a mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryFeatureCheckboxOnOffViewHolder -> {
                val item = getItem(position) as AdapterItem.CheckboxOnOff
                holder.bind(item.feature, item.configuredValue)
            }

            is CategoryFeatureCheckboxEnabledDisabledViewHolder -> {
                val item = getItem(position) as AdapterItem.CheckboxEnabledDisabled
                holder.bind(item.feature, item.configuredValue)
            }

            is CategoryFeatureSelectorViewHolder -> {
                val item = getItem(position) as AdapterItem.Selector
                holder.bind(item.feature, item.configuredValue)
            }

            is CategoryFeatureSliderViewHolder -> {
                val item = getItem(position) as AdapterItem.Slider
                holder.bind(item.feature, item.configuredValue)
            }

            is DefaultItemSelectionTitleViewHolder ->
                when (val item = getItem(position) as AdapterItem.Title) {
                    is AdapterItem.Title.Resource -> holder.bind(item.resId)
                    is AdapterItem.Title.String -> holder.bind(item.title)
                }
        }
    }

    /**
     * The when has no else branch, so adding an AdapterItem subclass fails to compile until it
     * gets a view type here.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is AdapterItem.CheckboxOnOff -> ViewType.CHECKBOX_ON_OFF.value
            is AdapterItem.CheckboxEnabledDisabled -> ViewType.CHECKBOX_ENABLED_DISABLED.value
            is AdapterItem.Selector -> ViewType.SELECTOR.value
            is AdapterItem.Slider -> ViewType.SLIDER.value
            is AdapterItem.Title -> ViewType.TITLE.value
        }

    /**
     * Passing null detaches the current listener.
     */
    fun setOnFeatureValueChangedListener(listener: OnFeatureValueChangeListener?) {
        this._onFeatureChangeListener = listener
    }

    fun setOnFeatureClickListener(listener: OnFeatureClickListener?) {
        this._onFeatureClickListener = listener
    }

    /**
     * Each row kind pairs a specific feature subtype with the configured-value subtype its holder
     * reads. Sliders use IntValue; the other kinds use ModelValue.
     */
    sealed class AdapterItem {
        class CheckboxOnOff(
            val feature: FirmwareFeatureModel.FirmwareFeatureBoolean.OnOffModel,
            val configuredValue: FirmwareFeatureConfiguredValue.ModelValue,
        ) : AdapterItem()

        class CheckboxEnabledDisabled(
            val feature: FirmwareFeatureModel.FirmwareFeatureBoolean.EnabledDisabledModel,
            val configuredValue: FirmwareFeatureConfiguredValue.ModelValue,
        ) : AdapterItem()

        class Selector(
            val feature: FirmwareFeatureModel.FirmwareFeatureIntIndexModel,
            val configuredValue: FirmwareFeatureConfiguredValue.ModelValue,
        ) : AdapterItem()

        class Slider(
            val feature: FirmwareFeatureModel.FirmwareFeatureIntRangeModel,
            val configuredValue: FirmwareFeatureConfiguredValue.IntValue,
        ) : AdapterItem()

        sealed class Title : AdapterItem() {
            data class Resource(val resId: Int) : Title()
            /**
             * Because this class is named String, the property type has to be written as
             * kotlin.String to mean the standard type.
             */
            data class String(val title: kotlin.String) : Title()
        }

        internal companion object {
            /**
             * Dispatches on the feature subtype and casts configuredValue to the subtype that row
             * needs. A mismatched pair, such as a range feature with a ModelValue, throws
             * ClassCastException. Title rows are never created here and must be built directly.
             */
            fun create(
                feature: FirmwareFeatureModel,
                configuredValue: FirmwareFeatureConfiguredValue,
            ) =
                when (feature) {
                    is FirmwareFeatureModel.FirmwareFeatureBoolean.OnOffModel ->
                        CheckboxOnOff(
                            feature = feature,
                            configuredValue = configuredValue as FirmwareFeatureConfiguredValue.ModelValue,
                        )

                    is FirmwareFeatureModel.FirmwareFeatureBoolean.EnabledDisabledModel ->
                        CheckboxEnabledDisabled(
                            feature = feature,
                            configuredValue = configuredValue as FirmwareFeatureConfiguredValue.ModelValue,
                        )

                    is FirmwareFeatureModel.FirmwareFeatureIntIndexModel ->
                        Selector(
                            feature = feature,
                            configuredValue = configuredValue as FirmwareFeatureConfiguredValue.ModelValue,
                        )

                    is FirmwareFeatureModel.FirmwareFeatureIntRangeModel ->
                        Slider(
                            feature = feature,
                            configuredValue = configuredValue as FirmwareFeatureConfiguredValue.IntValue,
                        )
                }
        }
    }
}
