// Stand-in for RxAndroidBle 3 (com.polidea.rxandroidble3), which no registry serves: only the members this app calls,
// working over android.bluetooth (and so over Robolectric's Bluetooth shadows). Written from the app's callers.
package com.polidea.rxandroidble3.internal;

import com.polidea.rxandroidble3.PhyPair;
import com.polidea.rxandroidble3.RxBlePhy;

/** Plain pair of transmitter and receiver PHY. */
public class PhyPairImpl implements PhyPair {

    private final RxBlePhy txPhy;
    private final RxBlePhy rxPhy;

    public PhyPairImpl(RxBlePhy txPhy, RxBlePhy rxPhy) {
        this.txPhy = txPhy;
        this.rxPhy = rxPhy;
    }

    @Override
    public RxBlePhy getTxPhy() {
        return txPhy;
    }

    @Override
    public RxBlePhy getRxPhy() {
        return rxPhy;
    }
}
