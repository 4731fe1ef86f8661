package com.ixsafen.directloader.ui.flashing.shared.adapter.mandatoryfirmwarefeature

import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixsafen.directloader.adapter.itemselection.ItemSelectionAdapter
import com.ixsafen.directloader.ui.flashing.adapter.categoryfeature.CategoryFeatureAdapter
import com.ixsafen.directloaderrepository.model.FirmwareFeatureConfiguredValue
import com.ixsafen.directloaderrepository.model.FirmwareFeatureModel
import com.ixsafen.directloaderrepository.model.FirmwareFeatureValueModel

import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * Shows one mandatory feature: its title, its options (or a slider for a range), and its
 * description. Holders read the listeners from this adapter when the user acts, so listeners set
 * after holders exist still receive the events.
 */
class MandatoryFirmwareFeatureAdapter : ListAdapter<MandatoryFirmwareFeatureAdapter.AdapterItem, RecyclerView.ViewHolder>(
    AsyncDifferConfig.Builder(createDiffUtilItemCallback())
        .setBackgroundThreadExecutor(Executors.newSingleThreadExecutor())
        .build()
) {

    /**
     * Gets only the new value. The feature passed by the slider holder is dropped, so one listener
     * cannot tell features apart.
     */
    fun interface OnFeatureValueChangedListener {
        fun onChanged(value: FirmwareFeatureConfiguredValue)
    }

    fun interface OnFeatureValueClickListener {
        fun onClick(value: FirmwareFeatureValueModel)
    }

    /**
     * Ints come from getItemViewType and are turned back into entries by from(); the two must
     * match.
     */
    internal enum class ViewType(val viewType: Int) {
        TITLE(0),
        ITEM_SELECTION(1),
        SLIDER(2),
        FEATURE_DETAILS(3);

        companion object {
            /**
             * Throws NoSuchElementException for an int no entry has, for example from(4).
             */
            fun from(value: Int): ViewType = values().first { it.viewType == value }
        }
    }

    sealed class AdapterItem {
        sealed class Title : AdapterItem() {
            /**
             * Within Title, String names this class, so the title is declared as kotlin.String. As
             * a data class, its equals compares the title.
             */
            data class String(val title: kotlin.String) : Title()
        }

        class ItemSelection(val model: FirmwareFeatureValueModel) : AdapterItem()

        class Slider(
            val feature: FirmwareFeatureModel.FirmwareFeatureIntRangeModel,
            val configuredValue: FirmwareFeatureConfiguredValue.IntValue,
        ) : AdapterItem()

        /**
         * Built from the feature as model, read by its holder as feature.
         */
        class FeatureDetails(model: FirmwareFeatureModel) : AdapterItem() {
            val feature: FirmwareFeatureModel = model
        }
    }

    /**
     * Both start null; while null, the matching events are dropped.
     */
    private var onFeatureValueChangedListener: OnFeatureValueChangedListener? = null
    private var onFeatureValueClickListener: OnFeatureValueClickListener? = null

    /**
     * Title matches every Title subclass, so a new kind of title needs no new view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is AdapterItem.Title -> ViewType.TITLE
        is AdapterItem.ItemSelection -> ViewType.ITEM_SELECTION
        is AdapterItem.Slider -> ViewType.SLIDER
        is AdapterItem.FeatureDetails -> ViewType.FEATURE_DETAILS
    }.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A holder that outlives the adapter drops its events instead of keeping the adapter alive.
        val weakAdapter = WeakReference(this)

        return when (ViewType.from(viewType)) {
            ViewType.TITLE -> MandatoryFirmwareFeatureTitleViewHolder(parent)
            ViewType.ITEM_SELECTION -> MandatoryFirmwareFeatureItemSelectionViewHolder(parent).apply {
                setOnItemClickListener { item ->
                    val value = item.model as? FirmwareFeatureValueModel ?: return@setOnItemClickListener
                    weakAdapter.get()?.onFeatureValueClickListener?.onClick(value)
                }
            }
            ViewType.SLIDER -> MandatoryFirmwareFeatureSliderViewHolder(parent).apply {
                setUpAndAddOnChangeListener(object : CategoryFeatureAdapter.OnFeatureValueChangeListener {
                    override fun onChanged(feature: FirmwareFeatureModel, value: FirmwareFeatureConfiguredValue) {
                        weakAdapter.get()?.onFeatureValueChangedListener?.onChanged(value)
                    }
                })
            }
            ViewType.FEATURE_DETAILS -> MandatoryFirmwareFeatureDetailsViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having chosen this holder type for the item at the
        // position.
        when (holder) {
            is MandatoryFirmwareFeatureTitleViewHolder ->
                holder.bind((getItem(position) as AdapterItem.Title.String).title)

            is MandatoryFirmwareFeatureItemSelectionViewHolder -> {
                val model = (getItem(position) as AdapterItem.ItemSelection).model
                holder.bind(ItemSelectionAdapter.AdapterItem.SelectionItem.InlineItemSelection(model = model, title = model.publicName))
            }

            is MandatoryFirmwareFeatureSliderViewHolder -> {
                val item = getItem(position) as AdapterItem.Slider
                holder.bind(item.feature, item.configuredValue)
            }

            is MandatoryFirmwareFeatureDetailsViewHolder ->
                holder.bind(getItem(position) as AdapterItem.FeatureDetails)
        }
    }

    fun setOnFeatureValueChangedListener(listener: OnFeatureValueChangedListener?) {
        onFeatureValueChangedListener = listener
    }

    fun setOnFeatureValueClickListener(listener: OnFeatureValueClickListener?) {
        onFeatureValueClickListener = listener
    }

    companion object {
        /**
         * These run on the adapter's own single background thread, so they must not touch views.
         */
        fun createDiffUtilItemCallback(): DiffUtil.ItemCallback<AdapterItem> {
            return object : DiffUtil.ItemCallback<AdapterItem>() {
                /**
                 * Apart from options, any two items of the same class count as the same item, so a
                 * title with new text changes in place.
                 */
                override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    return when {
                        // An option is identified by its feature and index, so two options of one
                        // feature stay separate.
                        oldItem is AdapterItem.ItemSelection && newItem is AdapterItem.ItemSelection ->
                            oldItem.model.featureId == newItem.model.featureId && oldItem.model.optionIndex == newItem.model.optionIndex
                        else -> oldItem.javaClass == newItem.javaClass
                    }
                }

                override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
                    return when {
                        oldItem is AdapterItem.Title.String && newItem is AdapterItem.Title.String -> oldItem == newItem
                        oldItem is AdapterItem.ItemSelection && newItem is AdapterItem.ItemSelection -> oldItem.model == newItem.model
                        // Besides the feature, only the number inside IntValue counts. A new
                        // IntValue holding the same number is no change, while moving from 3 to 5
                        // rebinds the slider.
                        oldItem is AdapterItem.Slider && newItem is AdapterItem.Slider ->
                            oldItem.feature == newItem.feature && oldItem.configuredValue.value == newItem.configuredValue.value
                        // Only the description is compared; a feature that differs in any other
                        // field keeps its bound details.
                        oldItem is AdapterItem.FeatureDetails && newItem is AdapterItem.FeatureDetails ->
                            oldItem.feature.optionDescription == newItem.feature.optionDescription
                        // Items of different kinds never count as equal in content.
                        else -> false
                    }
                }
            }
        }
    }
}
