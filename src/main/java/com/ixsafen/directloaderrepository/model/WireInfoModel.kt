/*
 * Immutable record of one wire, with product-category flags and display details. empty() builds a
 * placeholder with identifier -1 and blank text.
 */
package com.ixsafen.directloaderrepository.model

data class WireInfoModel (
    val identifier: Int,
    val wire : String,
    val wireName : String,
    val allProducts: Boolean,
    val remoteStart: Boolean,
    val security: Boolean,
    val keylessEntry: Boolean,
    val audio: Boolean,
    val accessories: Boolean,
    val whatFits: Boolean,
    val ads: Boolean,
    val wireColor : String,
    val wirePolarity : String,
    val wireLocation : String,
    val wirePhoto: String?,
    val wireNote: String?) {

    companion object {
        fun empty(): WireInfoModel
                = WireInfoModel(-1, "", "", false,false,false,false,false, false,false,false, "","","",null,null)

    }

    /**
     * Color, polarity or location with any text, even spaces, makes it visible. If all three are
     * empty, only a non-blank photo or note does. For example, note "x" gives true and note "  "
     * gives false.
     */
    val isVisible: Boolean = if(wirePolarity.isNullOrEmpty() && wireLocation.isNullOrEmpty() && wireColor.isNullOrEmpty()){
        !wirePhoto.isNullOrBlank() || !wireNote.isNullOrBlank()
    }
    else{
        true
    }
}
