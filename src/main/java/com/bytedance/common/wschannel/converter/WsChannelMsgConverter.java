package com.bytedance.common.wschannel.converter;

import com.bytedance.common.wschannel.model.Frame;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.squareup.wire.Wire;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okio.ByteString;

public final class WsChannelMsgConverter {
    /**
     * Decodes a protobuf Frame into a WsChannelMsg. Wire.get replaces each absent field: numbers
     * and the payload take the Frame defaults, and strings become "".
     */
    public static WsChannelMsg parseMsg(byte[] data) throws IOException {
        Frame decode = Frame.ADAPTER.decode(data);
        long seqId = Wire.get(decode.seqid, Frame.DEFAULT_SEQID).longValue();
        long logId = Wire.get(decode.logid, Frame.DEFAULT_LOGID).longValue();
        int service = Wire.get(decode.service, Frame.DEFAULT_SERVICE).intValue();
        int method = Wire.get(decode.method, Frame.DEFAULT_METHOD).intValue();
        List list = Wire.get(decode.headers, Collections.emptyList());
        String payloadEncoding = Wire.get(decode.payload_encoding, "");
        String payloadType = Wire.get(decode.payload_type, "");
        byte[] payload = Wire.get(decode.payload, Frame.DEFAULT_PAYLOAD).toByteArray();
        WsChannelMsg wsChannelMsg = new WsChannelMsg();
        wsChannelMsg.setLogId(logId);
        wsChannelMsg.setSeqId(seqId);
        wsChannelMsg.setService(service);
        wsChannelMsg.setMethod(method);
        // The list is never null because of the emptyList default, so a frame with no headers
        // still gets an empty header list.
        if (list != null && list.size() >= 0) {
            ArrayList headerList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Frame.Header header = (Frame.Header) it.next();
                WsChannelMsg.MsgHeader msgHeader = new WsChannelMsg.MsgHeader();
                // A header with a missing key or value gets "" rather than null.
                msgHeader.setKey(Wire.get(header.key, ""));
                msgHeader.setValue(Wire.get(header.value, ""));
                headerList.add(msgHeader);
            }
            wsChannelMsg.setMsgHeaders(headerList);
        }
        wsChannelMsg.setPayloadEncoding(payloadEncoding);
        wsChannelMsg.setPayloadType(payloadType);
        wsChannelMsg.setPayload(payload);
        return wsChannelMsg;
    }

    /**
     * Reverse of parseMsg. A null message gives null, and a null payload is encoded as empty
     * bytes.
     */
    public static byte[] serializeMsg(WsChannelMsg wsChannelMsg) {
        ByteString byteString;
        if (wsChannelMsg == null) {
            return null;
        }
        if (wsChannelMsg.getPayload() != null) {
            byteString = ByteString.of(wsChannelMsg.getPayload());
        } else {
            byteString = ByteString.EMPTY;
        }
        Frame.Builder builder = new Frame.Builder();
        builder.logid = wsChannelMsg.getLogId();
        builder.seqid = wsChannelMsg.getSeqId();
        builder.service = wsChannelMsg.getService();
        builder.payload_encoding = wsChannelMsg.getPayloadEncoding();
        builder.payload_type = wsChannelMsg.getPayloadType();
        builder.payload = byteString;
        builder.method = wsChannelMsg.getMethod();
        List<WsChannelMsg.MsgHeader> msgHeaders = wsChannelMsg.getMsgHeaders();
        ArrayList headerList = new ArrayList();
        if (msgHeaders != null) {
            for (WsChannelMsg.MsgHeader msgHeader : msgHeaders) {
                Frame.Header.Builder headerBuilder = new Frame.Header.Builder();
                headerBuilder.key = msgHeader.getKey();
                headerBuilder.value = msgHeader.getValue();
                headerList.add(headerBuilder.build());
            }
        }
        // The headers field is set only when at least one header exists; otherwise the builder
        // keeps its default.
        if (!headerList.isEmpty()) {
            Internal.checkElementsNotNull(headerList);
            builder.headers = headerList;
        }
        return Frame.ADAPTER.encode(builder.build());
    }
}
