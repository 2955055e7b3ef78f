package com.bytedance.common.wschannel.converter;

public final class WsChannelConverters {
    /**
     * One shared instance. Its methods are static, so it holds no state.
     */
    public static final WsChannelMsgConverter converter = new WsChannelMsgConverter();
}
