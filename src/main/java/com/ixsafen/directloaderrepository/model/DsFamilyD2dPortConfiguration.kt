/*
 * Tracks which D2dSystemPort is assigned to each of three wired ports (white, black 1 and black
 * 2), all held in one list indexed by the companion constants. Every setter, reset and configure
 * call posts the whole object to portChanged, so observers re-read all ports. configure accepts
 * either enums or raw bytes. The enum form converts the enums to bytes and passes them to the byte
 * form, which maps each byte back to a port and falls back to INVALID for unknown values.
 */
package com.ixsafen.directloaderrepository.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixsafen.voxxblesdk.digital.enumerator.D2dSystemPort
import com.ixsafen.voxxbyteutils.ext.toUnsignedInt

class DsFamilyD2dPortConfiguration(whitePort: D2dSystemPort = D2dSystemPort.CONTROL_CENTER_SENSORS,
                                   black1Port: D2dSystemPort = D2dSystemPort.CONTROL_CENTER_SENSORS,
                                   black2Port: D2dSystemPort = D2dSystemPort.CONTROL_CENTER_SENSORS) {
    private val _allPorts = mutableListOf(whitePort, black1Port, black2Port)

    /**
     * Seeded with this, so portChanged has a value before any change is made.
     */
    private val _portChangedLiveData = MutableLiveData(this)

    val portChanged : LiveData<DsFamilyD2dPortConfiguration> by lazy { _portChangedLiveData.map { configuration -> configuration } }

    var white : D2dSystemPort
        get() = _allPorts[WHITE_PORT_INDEX]
        set(value) {
            _allPorts[WHITE_PORT_INDEX] = value
            _portChangedLiveData.postValue(this)
        }

    var black1 : D2dSystemPort
        get() = _allPorts[BLACK_1_PORT_INDEX]
        set(value) {
            _allPorts[BLACK_1_PORT_INDEX] = value
            _portChangedLiveData.postValue((this))
        }

    var black2 : D2dSystemPort
        get() = _allPorts[BLACK_2_PORT_INDEX]
        set(value) {
            _allPorts[BLACK_2_PORT_INDEX] = value
            _portChangedLiveData.postValue(this)
        }

    val allPorts : List<D2dSystemPort>
        get() = _allPorts.toList()

    fun reset(){
        _allPorts.clear()
        // Rebuilds the list at its full size of TOTAL_D2D_PORTS, with every entry set to
        // CONTROL_CENTER_SENSORS.
        _allPorts.addAll(List(TOTAL_D2D_PORTS){ D2dSystemPort.CONTROL_CENTER_SENSORS})
        _portChangedLiveData.postValue(this)
    }

    fun configure(ports : List<D2dSystemPort>){
        val byteList : MutableList<Byte> = mutableListOf()
        ports.forEach {
            byteList.add(it.value)
        }
        configure(byteList.toByteArray())
    }

    // Bytes are applied in port order: white, black 1, black 2
    fun configure(byteArray : ByteArray){

        // A shorter array leaves the later ports unchanged, and bytes past the third are ignored.
        // For example, a two-byte array updates white and black 1 only.
        if (byteArray.isNotEmpty()){
            val white = D2dSystemPort.from(byteArray[0].toUnsignedInt())
            this.white = white ?: D2dSystemPort.INVALID
        }

        if (byteArray.size > 1){
            val black1 = D2dSystemPort.from(byteArray[1].toUnsignedInt())
            this.black1 = black1 ?: D2dSystemPort.INVALID
        }

        if (byteArray.size > 2){

            val black2 = D2dSystemPort.from(byteArray[2].toUnsignedInt())

            this.black2 = black2 ?: D2dSystemPort.INVALID
        }
        // Each assignment above has already posted, and with postValue only the latest pending
        // value reaches observers.
        _portChangedLiveData.postValue(this)
    }

    companion object{
        const val TOTAL_D2D_PORTS = 3

        const val WHITE_PORT_INDEX = 0
        const val BLACK_1_PORT_INDEX = 1
        const val BLACK_2_PORT_INDEX = 2
    }
}
