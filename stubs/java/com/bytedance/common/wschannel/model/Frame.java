// Stands in for the WsChannel SDK's protobuf Frame message, written for the Wire runtime.
package com.bytedance.common.wschannel.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * message Frame { uint64 seqid = 1; uint64 logid = 2; int32 service = 3; int32 method = 4;
 * repeated Header headers = 5; string payload_encoding = 6; string payload_type = 7;
 * bytes payload = 8; } with message Header { string key = 1; string value = 2; }
 */
public final class Frame extends Message<Frame, Frame.Builder> {
    public static final ProtoAdapter<Frame> ADAPTER = new FrameAdapter();
    public static final Long DEFAULT_SEQID = 0L;
    public static final Long DEFAULT_LOGID = 0L;
    public static final Integer DEFAULT_SERVICE = 0;
    public static final Integer DEFAULT_METHOD = 0;
    public static final ByteString DEFAULT_PAYLOAD = ByteString.EMPTY;

    public final Long seqid;
    public final Long logid;
    public final Integer service;
    public final Integer method;
    public final List<Header> headers;
    public final String payload_encoding;
    public final String payload_type;
    public final ByteString payload;

    /**
     * Frame and Header override no equals, hashCode or toString here, so two messages with the
     * same fields compare only by identity, unlike Wire-generated messages, which compare field by
     * field.
     */
    public Frame(Builder b, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        seqid = b.seqid;
        logid = b.logid;
        service = b.service;
        method = b.method;
        headers = Internal.immutableCopyOf("headers", b.headers);
        payload_encoding = b.payload_encoding;
        payload_type = b.payload_type;
        payload = b.payload;
    }

    @Override
    public Builder newBuilder() {
        Builder b = new Builder();
        b.seqid = seqid;
        b.logid = logid;
        b.service = service;
        b.method = method;
        b.headers = Internal.copyOf(headers);
        b.payload_encoding = payload_encoding;
        b.payload_type = payload_type;
        b.payload = payload;
        b.addUnknownFields(unknownFields());
        return b;
    }

    public static final class Builder extends Message.Builder<Frame, Builder> {
        public Long seqid;
        public Long logid;
        public Integer service;
        public Integer method;
        public List<Header> headers = Internal.newMutableList();
        public String payload_encoding;
        public String payload_type;
        public ByteString payload;

        @Override
        public Frame build() {
            return new Frame(this, buildUnknownFields());
        }
    }

    public static final class Header extends Message<Header, Header.Builder> {
        public static final ProtoAdapter<Header> ADAPTER = new HeaderAdapter();

        public final String key;
        public final String value;

        public Header(Builder b, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            key = b.key;
            value = b.value;
        }

        @Override
        public Builder newBuilder() {
            Builder b = new Builder();
            b.key = key;
            b.value = value;
            b.addUnknownFields(unknownFields());
            return b;
        }

        public static final class Builder extends Message.Builder<Header, Builder> {
            public String key;
            public String value;

            @Override
            public Header build() {
                return new Header(this, buildUnknownFields());
            }
        }
    }

    private static final class HeaderAdapter extends ProtoAdapter<Header> {
        HeaderAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Header.class);
        }

        @Override
        public int encodedSize(Header h) {
            return ProtoAdapter.STRING.encodedSizeWithTag(1, h.key)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, h.value)
                    + h.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Header h) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, h.key);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, h.value);
            writer.writeBytes(h.unknownFields());
        }

        @Override
        public Header decode(ProtoReader reader) throws IOException {
            Header.Builder b = new Header.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: b.key = ProtoAdapter.STRING.decode(reader); break;
                    case 2: b.value = ProtoAdapter.STRING.decode(reader); break;
                    default: reader.readUnknownField(tag);
                }
            }
            b.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return b.build();
        }

        /**
         * Returns the header unchanged with its unknown fields kept, unlike a Wire-generated
         * adapter, whose redact builds a copy with the unknown fields cleared.
         */
        @Override
        public Header redact(Header h) {
            return h;
        }
    }

    private static final class FrameAdapter extends ProtoAdapter<Frame> {
        FrameAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Frame.class);
        }

        @Override
        public int encodedSize(Frame f) {
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, f.seqid)
                    + ProtoAdapter.UINT64.encodedSizeWithTag(2, f.logid)
                    + ProtoAdapter.INT32.encodedSizeWithTag(3, f.service)
                    + ProtoAdapter.INT32.encodedSizeWithTag(4, f.method)
                    + Header.ADAPTER.asRepeated().encodedSizeWithTag(5, f.headers)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, f.payload_encoding)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, f.payload_type)
                    + ProtoAdapter.BYTES.encodedSizeWithTag(8, f.payload)
                    + f.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Frame f) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, f.seqid);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, f.logid);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, f.service);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, f.method);
            Header.ADAPTER.asRepeated().encodeWithTag(writer, 5, f.headers);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, f.payload_encoding);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, f.payload_type);
            ProtoAdapter.BYTES.encodeWithTag(writer, 8, f.payload);
            writer.writeBytes(f.unknownFields());
        }

        @Override
        public Frame decode(ProtoReader reader) throws IOException {
            Builder b = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: b.seqid = ProtoAdapter.UINT64.decode(reader); break;
                    case 2: b.logid = ProtoAdapter.UINT64.decode(reader); break;
                    case 3: b.service = ProtoAdapter.INT32.decode(reader); break;
                    case 4: b.method = ProtoAdapter.INT32.decode(reader); break;
                    case 5: b.headers.add(Header.ADAPTER.decode(reader)); break;
                    case 6: b.payload_encoding = ProtoAdapter.STRING.decode(reader); break;
                    case 7: b.payload_type = ProtoAdapter.STRING.decode(reader); break;
                    case 8: b.payload = ProtoAdapter.BYTES.decode(reader); break;
                    default: reader.readUnknownField(tag);
                }
            }
            b.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return b.build();
        }

        /**
         * Returns the frame unchanged, unlike a Wire-generated adapter, whose redact builds a copy
         * that redacts each header and clears the unknown fields.
         */
        @Override
        public Frame redact(Frame f) {
            return f;
        }
    }
}
