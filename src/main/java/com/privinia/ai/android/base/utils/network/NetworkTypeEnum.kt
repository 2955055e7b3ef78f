package com.privinia.ai.android.base.utils.network

/**
 * Names follow Android's NetworkCapabilities TRANSPORT_* constants, with OTHER as the catch-all.
 */
enum class NetworkTypeEnum {
    // 蜂窝网络(2G/3G/4G等)
    TRANSPORT_CELLULAR,

    //WIFI网络
    TRANSPORT_WIFI,

    //蓝牙
    TRANSPORT_BLUETOOTH,

    //有线网络(如Android电视盒子等)
    TRANSPORT_ETHERNET,

    //虚拟网络 VPN
    TRANSPORT_VPN,

    //WIFI Aware
    TRANSPORT_WIFI_AWARE,

    //LoWPAN
    TRANSPORT_LOWPAN,

    //其他
    OTHER
}
