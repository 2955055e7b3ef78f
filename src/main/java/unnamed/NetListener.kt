package unnamed

import com.privinia.ai.android.base.utils.network.NetworkTypeEnum

interface NetListener {
    fun onNetworkChanged(type: NetworkTypeEnum)
}
