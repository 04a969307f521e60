/*
 * Defines the frame bodies of the push gateway protocol as immutable protobuf lite messages, each
 * with a PARSER that reads bytes and a Builder that assembles values for writing. Each message
 * records its present fields in a bitmask, writes only those, and caches its serialized size and
 * initialization check. Builders hand their lists and nested messages to the messages they build,
 * and copy a list before changing it again. The outer class also keeps one process-wide Context,
 * which getContext returns as null until setContext stores one, and it wraps a single HTTP GET per
 * instance.
 */
package com.chat.proto;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.baidu.music.push.http.HttpExecutor;
import com.baidu.music.push.http.HttpResponseWrapper;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Outer class of the push gateway protocol (protobuf 2.5.0, LITE_RUNTIME). Every frame body is one
 * of the nested messages; the 12-byte frame header and the frame types are in
 * com.baidu.music.push.engine.MessageProcessor.
 *
 * The push engine also uses this name for two things outside the protocol: the process-wide context
 * and device id of the push service (setContext, getContext, getDeviceId), and one nsclick report
 * request (new PushMessages(url), send()). They are at the end of the class.
 */
public final class PushMessages {

    /**
     * Empty body of a type-8 frame (the client is closing the connection).
     */
    public static final class Reserve extends GeneratedMessageLite implements PushMessageOrBuilder {
        /**
         * Parsing always yields an empty Reserve, because every field found on the wire is skipped
         * as unknown.
         */
        public static Parser<Reserve> PARSER = new AbstractParser<Reserve>() {
            public Reserve parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Reserve(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance. Reserve has no fields, so every Reserve encodes to zero bytes.
         */
        private static final Reserve defaultInstance = new Reserve();
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private Reserve(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private Reserve() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static Reserve getDefaultInstance() {
            return defaultInstance;
        }

        public Reserve getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads tags until the end of the input. There are no known fields, so every tag goes to
         * parseUnknownField, and the loop also stops when that returns false.
         */
        private Reserve(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<Reserve> getParserForType() {
            return PARSER;
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes nothing, so a type-8 frame carries a header and an empty body. The size call only
         * fills the cache.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        /**
         * The size is always 0; the -1 sentinel only marks the first call.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Reserve parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(Reserve prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Reserve, Builder> implements PushMessageOrBuilder {

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Reserve getDefaultInstanceForType() {
                return Reserve.getDefaultInstance();
            }

            public Reserve build() {
                Reserve result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Returns a fresh instance on every call, although all Reserve instances are alike.
             */
            public Reserve buildPartial() {
                Reserve result = new Reserve(this);
                return result;
            }

            /**
             * Reserve has no fields, so merging leaves the builder unchanged whatever other is.
             */
            public Builder mergeFrom(Reserve other) {
                if (other == Reserve.getDefaultInstance()) {
                    return this;
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * A parse failure still merges the empty partial result, which changes nothing, and
             * then rethrows.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Reserve parsedMessage = null;
                try {
                    parsedMessage = Reserve.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Reserve) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Empty body of a type-4 frame (heartbeat).
     */
    public static final class ReserveMessage extends GeneratedMessageLite implements PushMessageOrBuilder {
        /**
         * Like Reserve, this parser skips every field it meets and yields an empty message.
         */
        public static Parser<ReserveMessage> PARSER = new AbstractParser<ReserveMessage>() {
            public ReserveMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReserveMessage(input, extensionRegistry);
            }
        };
        private static final ReserveMessage defaultInstance = new ReserveMessage();
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ReserveMessage(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ReserveMessage() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ReserveMessage getDefaultInstance() {
            return defaultInstance;
        }

        public ReserveMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * There is no known field, so each tag is skipped through parseUnknownField until the end
         * of the input or an end-group tag.
         */
        private ReserveMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<ReserveMessage> getParserForType() {
            return PARSER;
        }

        private void initFields() {
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * The heartbeat body is empty: nothing is written after the size check.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
        }

        /**
         * Always 0, cached after the first call.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ReserveMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * This builder type is named ReserveBuilder rather than Builder; it adds nothing to the
         * empty message.
         */
        public static ReserveBuilder newBuilder() {
            return ReserveBuilder.create();
        }

        public ReserveBuilder newBuilderForType() {
            return newBuilder();
        }

        public static ReserveBuilder newBuilder(ReserveMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ReserveBuilder toBuilder() {
            return newBuilder(this);
        }

        public static final class ReserveBuilder extends GeneratedMessageLite.Builder<ReserveMessage, ReserveBuilder> implements PushMessageOrBuilder {

            private ReserveBuilder() {
            }

            private static ReserveBuilder create() {
                return new ReserveBuilder();
            }

            public ReserveBuilder clear() {
                super.clear();
                return this;
            }

            public ReserveBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ReserveMessage getDefaultInstanceForType() {
                return ReserveMessage.getDefaultInstance();
            }

            public ReserveMessage build() {
                ReserveMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ReserveMessage buildPartial() {
                ReserveMessage result = new ReserveMessage(this);
                return result;
            }

            /**
             * Merging an empty message has no effect, so both branches return the builder
             * unchanged.
             */
            public ReserveBuilder mergeFrom(ReserveMessage other) {
                if (other == ReserveMessage.getDefaultInstance()) {
                    return this;
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public ReserveBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReserveMessage parsedMessage = null;
                try {
                    parsedMessage = ReserveMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ReserveMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Type-1 frame: registers the device with one DeviceConfig per app. clientTime is the local
     * time in minutes since midnight. The gateway answers with a type-2 ConfigResponse.
     */
    public static final class DeviceSyncRequest extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int CLIENT_TIME_FIELD_NUMBER = 4;
        public static final int DEVICE_CONFIG_FIELD_NUMBER = 2;
        public static final int DEVICE_INFO_FIELD_NUMBER = 1;
        public static final int NETWORK_TYPE_FIELD_NUMBER = 3;
        /**
         * Parsing reads deviceInfo, any number of DeviceConfig entries, networkType and
         * clientTime.
         */
        public static Parser<DeviceSyncRequest> PARSER = new AbstractParser<DeviceSyncRequest>() {
            public DeviceSyncRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DeviceSyncRequest(input, extensionRegistry);
            }
        };
        private static final DeviceSyncRequest defaultInstance = new DeviceSyncRequest();
        private static final long serialVersionUID = 0;
        /**
         * Message presence bits: 1 deviceInfo, 2 networkType, 4 clientTime. The repeated
         * deviceConfig field has no bit; an empty list means the field is absent.
         */
        private int bitField0_;
        private DeviceInfo deviceInfo_;
        /**
         * Unmodifiable once the message is built or parsed. The empty default is
         * Collections.emptyList.
         */
        private List<DeviceConfig> deviceConfig_;
        private NetworkType networkType_;
        private int clientTime_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private DeviceSyncRequest(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private DeviceSyncRequest() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static DeviceSyncRequest getDefaultInstance() {
            return defaultInstance;
        }

        public DeviceSyncRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * mutable_bitField0_ is local to this parse and records whether the deviceConfig list has
         * been created yet. The first field-2 entry replaces the shared empty list with a new
         * ArrayList.
         */
        private DeviceSyncRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, length-delimited. A second DeviceInfo is merged into
                        // the first rather than replacing it.
                        case 10: {
                            DeviceInfo.Builder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.deviceInfo_.toBuilder();
                            }
                            this.deviceInfo_ = input.readMessage(DeviceInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.deviceInfo_);
                                this.deviceInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        // Tag 18 is field 2. Each occurrence adds one DeviceConfig, kept in wire
                        // order.
                        case 18: {
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.deviceConfig_ = new ArrayList<DeviceConfig>();
                                mutable_bitField0_ |= 2;
                            }
                            this.deviceConfig_.add(input.readMessage(DeviceConfig.PARSER, extensionRegistry));
                            break;
                        }
                        // Tag 24 is field 3 as a varint. When NetworkType.forNumber returns null
                        // for the number, the value is dropped: the field stays unset and the
                        // number is not kept anywhere.
                        case 24: {
                            int rawValue = input.readEnum();
                            NetworkType value = NetworkType.forNumber(rawValue);
                            if (value != null) {
                                this.bitField0_ |= 2;
                                this.networkType_ = value;
                            }
                            break;
                        }
                        // Tag 32 is field 4, read as an int32.
                        case 32: {
                            this.bitField0_ |= 4;
                            this.clientTime_ = input.readInt32();
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs in the finally block, so a partly parsed message handed out with an
                // exception also has a read-only list.
                if ((mutable_bitField0_ & 2) == 2) {
                    this.deviceConfig_ = Collections.unmodifiableList(this.deviceConfig_);
                }
                makeExtensionsImmutable();
            }
        }

        public Parser<DeviceSyncRequest> getParserForType() {
            return PARSER;
        }

        public boolean hasDeviceInfo() {
            return (this.bitField0_ & 1) == 1;
        }

        public DeviceInfo getDeviceInfo() {
            return this.deviceInfo_;
        }

        /**
         * Returns the stored list itself. It is unmodifiable, so callers cannot change the message
         * through it.
         */
        public List<DeviceConfig> getDeviceConfigList() {
            return this.deviceConfig_;
        }

        public int getDeviceConfigCount() {
            return this.deviceConfig_.size();
        }

        public DeviceConfig getDeviceConfig(int index) {
            return this.deviceConfig_.get(index);
        }

        public boolean hasNetworkType() {
            return (this.bitField0_ & 2) == 2;
        }

        public NetworkType getNetworkType() {
            return this.networkType_;
        }

        public boolean hasClientTime() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getClientTime() {
            return this.clientTime_;
        }

        private void initFields() {
            this.deviceInfo_ = DeviceInfo.getDefaultInstance();
            this.deviceConfig_ = Collections.emptyList();
            // With networkType absent, getNetworkType returns WIFI, hasNetworkType returns false,
            // and nothing is written for field 3.
            this.networkType_ = NetworkType.WIFI;
            this.clientTime_ = 0;
        }

        /**
         * Fails when a present DeviceInfo, or any DeviceConfig in the list, is uninitialized. The
         * first failure ends the check, and the result is cached either way.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            if (hasDeviceInfo() && !getDeviceInfo().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            for (int i = 0; i < getDeviceConfigCount(); i++) {
                if (!getDeviceConfig(i).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.deviceInfo_);
            }
            // Each DeviceConfig is written as its own field-2 entry, length prefix first, in list
            // order.
            for (int i = 0; i < this.deviceConfig_.size(); i++) {
                output.writeMessage(2, this.deviceConfig_.get(i));
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(3, this.networkType_.getNumber());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(4, this.clientTime_);
            }
        }

        /**
         * Example: deviceInfo absent, two DeviceConfig entries of 6 bytes each, networkType absent
         * and clientTime 600. Each entry costs 1 tag byte, 1 length byte and 6 bytes = 8.
         * clientTime costs 1 tag byte plus a 2-byte varint, because 600 needs 10 bits, so 3. The
         * total is 19.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.deviceInfo_);
            }
            for (int i = 0; i < this.deviceConfig_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.deviceConfig_.get(i));
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeEnumSize(3, this.networkType_.getNumber());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(4, this.clientTime_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static DeviceSyncRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(DeviceSyncRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder bits differ from the message: 1 deviceInfo, 2 means deviceConfig_ is a private
         * mutable copy, 4 networkType, 8 clientTime. buildPartial translates builder bits 4 and 8
         * into message bits 2 and 4.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<DeviceSyncRequest, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private DeviceInfo deviceInfo_ = DeviceInfo.getDefaultInstance();
            private List<DeviceConfig> deviceConfig_ = Collections.emptyList();
            private NetworkType networkType_ = NetworkType.WIFI;
            private int clientTime_ = 0;

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Clearing bit 2 also marks the empty list as shared, so the next add copies it into a
             * new ArrayList.
             */
            public Builder clear() {
                super.clear();
                this.deviceInfo_ = DeviceInfo.getDefaultInstance();
                this.bitField0_ &= -2;
                this.deviceConfig_ = Collections.emptyList();
                this.bitField0_ &= -3;
                this.networkType_ = NetworkType.WIFI;
                this.bitField0_ &= -5;
                this.clientTime_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public DeviceSyncRequest getDefaultInstanceForType() {
                return DeviceSyncRequest.getDefaultInstance();
            }

            public DeviceSyncRequest build() {
                DeviceSyncRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Wraps the builder's list read-only, hands it to the message and clears bit 2, so a
             * later addDeviceConfig copies it instead of changing the built message. Example:
             * builder bits 1|4|8 (13) become message bits 1|2|4 (7).
             */
            public DeviceSyncRequest buildPartial() {
                DeviceSyncRequest result = new DeviceSyncRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.deviceInfo_ = this.deviceInfo_;
                if ((this.bitField0_ & 2) == 2) {
                    this.deviceConfig_ = Collections.unmodifiableList(this.deviceConfig_);
                    this.bitField0_ &= -3;
                }
                result.deviceConfig_ = this.deviceConfig_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 2;
                }
                result.networkType_ = this.networkType_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 4;
                }
                result.clientTime_ = this.clientTime_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * When this builder's list is empty, it adopts other's unmodifiable list and marks it
             * shared. Otherwise it makes its own list mutable if needed and appends other's
             * entries after its own.
             */
            public Builder mergeFrom(DeviceSyncRequest other) {
                if (other == DeviceSyncRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDeviceInfo()) {
                    mergeDeviceInfo(other.getDeviceInfo());
                }
                if (!other.deviceConfig_.isEmpty()) {
                    if (this.deviceConfig_.isEmpty()) {
                        this.deviceConfig_ = other.deviceConfig_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureDeviceConfigIsMutable();
                        this.deviceConfig_.addAll(other.deviceConfig_);
                    }
                }
                if (other.hasNetworkType()) {
                    setNetworkType(other.getNetworkType());
                }
                if (other.hasClientTime()) {
                    setClientTime(other.getClientTime());
                }
                return this;
            }

            /**
             * Checks the same nested messages as the message's own isInitialized, but without
             * caching, since the builder can still change.
             */
            public final boolean isInitialized() {
                if ((this.bitField0_ & 1) == 1 && !this.deviceInfo_.isInitialized()) {
                    return false;
                }
                for (int i = 0; i < this.deviceConfig_.size(); i++) {
                    if (!this.deviceConfig_.get(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DeviceSyncRequest parsedMessage = null;
                try {
                    parsedMessage = DeviceSyncRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DeviceSyncRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Builder setDeviceInfo(DeviceInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.deviceInfo_ = value;
                return this;
            }

            /**
             * Merges into the current DeviceInfo only when one is set and is not the shared
             * default; otherwise value replaces it.
             */
            private Builder mergeDeviceInfo(DeviceInfo value) {
                if ((this.bitField0_ & 1) == 1 && this.deviceInfo_ != DeviceInfo.getDefaultInstance()) {
                    this.deviceInfo_ = DeviceInfo.newBuilder(this.deviceInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.deviceInfo_ = value;
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Copy-on-write. The first change after the list was shared or adopted copies it into
             * a new ArrayList and sets bit 2, so later adds go straight to that copy.
             */
            private void ensureDeviceConfigIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.deviceConfig_ = new ArrayList<DeviceConfig>(this.deviceConfig_);
                    this.bitField0_ |= 2;
                }
            }

            /**
             * Appends in call order, which is also the order the entries are written.
             */
            public Builder addDeviceConfig(DeviceConfig value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeviceConfigIsMutable();
                this.deviceConfig_.add(value);
                return this;
            }

            /**
             * Sets builder bit 4, which becomes message bit 2 in buildPartial.
             */
            public Builder setNetworkType(NetworkType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.networkType_ = value;
                return this;
            }

            /**
             * Sets builder bit 8, which becomes message bit 4 in buildPartial.
             */
            public Builder setClientTime(int value) {
                this.bitField0_ |= 8;
                this.clientTime_ = value;
                return this;
            }
        }
    }

    /**
     * Type-3 frame: the changed configuration of one app.
     */
    public static final class AppConfigRequest extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int DEVICE_CONFIG_FIELD_NUMBER = 1;
        /**
         * Yields a request whose only field is the app's DeviceConfig.
         */
        public static Parser<AppConfigRequest> PARSER = new AbstractParser<AppConfigRequest>() {
            public AppConfigRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AppConfigRequest(input, extensionRegistry);
            }
        };
        private static final AppConfigRequest defaultInstance = new AppConfigRequest();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 marks deviceConfig as present.
         */
        private int bitField0_;
        private DeviceConfig deviceConfig_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private AppConfigRequest(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private AppConfigRequest() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static AppConfigRequest getDefaultInstance() {
            return defaultInstance;
        }

        public AppConfigRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Tag 10 is field 1 as a length-delimited DeviceConfig. If the field repeats, the later
         * one is merged into the earlier one rather than replacing it.
         */
        private AppConfigRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            DeviceConfig.Builder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.deviceConfig_.toBuilder();
                            }
                            this.deviceConfig_ = input.readMessage(DeviceConfig.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.deviceConfig_);
                                this.deviceConfig_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<AppConfigRequest> getParserForType() {
            return PARSER;
        }

        public boolean hasDeviceConfig() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns DeviceConfig's shared default when field 1 is absent.
         */
        public DeviceConfig getDeviceConfig() {
            return this.deviceConfig_;
        }

        private void initFields() {
            this.deviceConfig_ = DeviceConfig.getDefaultInstance();
        }

        /**
         * Delegates entirely to the nested DeviceConfig, which in turn checks its TimeRange. An
         * absent config counts as initialized.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            if (hasDeviceConfig() && !getDeviceConfig().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.deviceConfig_);
            }
        }

        /**
         * Example: a DeviceConfig of 6 bytes costs 1 tag byte, 1 length byte and 6 data bytes, so
         * the body is 8 bytes. With field 1 absent the body is empty.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.deviceConfig_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AppConfigRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(AppConfigRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Holds a single nested DeviceConfig, and bit 1 marks it as set.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AppConfigRequest, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private DeviceConfig deviceConfig_ = DeviceConfig.getDefaultInstance();

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.deviceConfig_ = DeviceConfig.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public AppConfigRequest getDefaultInstanceForType() {
                return AppConfigRequest.getDefaultInstance();
            }

            public AppConfigRequest build() {
                AppConfigRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Passes the DeviceConfig reference on unchanged. This is safe to share because
             * DeviceConfig is immutable.
             */
            public AppConfigRequest buildPartial() {
                AppConfigRequest result = new AppConfigRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.deviceConfig_ = this.deviceConfig_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * A set DeviceConfig in other is merged into this builder's config through
             * mergeDeviceConfig, not copied over it.
             */
            public Builder mergeFrom(AppConfigRequest other) {
                if (other == AppConfigRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDeviceConfig()) {
                    mergeDeviceConfig(other.getDeviceConfig());
                }
                return this;
            }

            public final boolean isInitialized() {
                if ((this.bitField0_ & 1) == 1 && !this.deviceConfig_.isInitialized()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AppConfigRequest parsedMessage = null;
                try {
                    parsedMessage = AppConfigRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AppConfigRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Replaces any earlier config outright, unlike the merge path.
             */
            public Builder setDeviceConfig(DeviceConfig value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.deviceConfig_ = value;
                return this;
            }

            /**
             * Merges field by field only when a non-default config is already set; otherwise value
             * replaces it. The default is recognized by identity.
             */
            private Builder mergeDeviceConfig(DeviceConfig value) {
                if ((this.bitField0_ & 1) == 1 && this.deviceConfig_ != DeviceConfig.getDefaultInstance()) {
                    this.deviceConfig_ = DeviceConfig.newBuilder(this.deviceConfig_).mergeFrom(value).buildPartial();
                } else {
                    this.deviceConfig_ = value;
                }
                this.bitField0_ |= 1;
                return this;
            }
        }
    }

    /**
     * Type-9 frame: apps removed from this device.
     */
    public static final class AppIds extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int APP_ID_FIELD_NUMBER = 1;
        /**
         * Parsing accepts the ids both one per tag and as a packed run.
         */
        public static Parser<AppIds> PARSER = new AbstractParser<AppIds>() {
            public AppIds parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AppIds(input, extensionRegistry);
            }
        };
        private static final AppIds defaultInstance = new AppIds();
        private static final long serialVersionUID = 0;
        /**
         * App ids in wire order, with duplicates kept. The list is unmodifiable once the message
         * exists.
         */
        private List<Integer> appId_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private AppIds(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private AppIds() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static AppIds getDefaultInstance() {
            return defaultInstance;
        }

        public AppIds getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * mutable_bitField0_ bit 1 records whether this parse has created its own ArrayList yet.
         */
        private AppIds(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8: one unpacked varint id per tag.
                        case 8: {
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.appId_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 1;
                            }
                            this.appId_.add(input.readInt32());
                            break;
                        }
                        // Tag 10: a packed run. The length prefix becomes a pushed limit, and ids
                        // are read until that limit is used up. Example: tag 10, length 2 and the
                        // varints 3 and 7 add the ids 3 and 7.
                        case 10: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // The list is created only when the run holds at least one byte, so an
                            // empty packed run leaves the shared empty list in place and the loop
                            // below does not run.
                            if ((mutable_bitField0_ & 1) != 1 && input.getBytesUntilLimit() > 0) {
                                this.appId_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 1;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.appId_.add(input.readInt32());
                            }
                            // Restores the outer limit so that reading continues with the rest of
                            // the message.
                            input.popLimit(limit);
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the list even when the parse ends with an exception.
                if ((mutable_bitField0_ & 1) == 1) {
                    this.appId_ = Collections.unmodifiableList(this.appId_);
                }
                makeExtensionsImmutable();
            }
        }

        public Parser<AppIds> getParserForType() {
            return PARSER;
        }

        public List<Integer> getAppIdList() {
            return this.appId_;
        }

        public int getAppIdCount() {
            return this.appId_.size();
        }

        /**
         * Unboxes the stored Integer. An index outside 0 to count-1 throws
         * IndexOutOfBoundsException.
         */
        public int getAppId(int index) {
            return this.appId_.get(index);
        }

        private void initFields() {
            this.appId_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Always writes unpacked, as one tag and one varint per id, even though the parser also
         * reads the packed form.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.appId_.size(); i++) {
                output.writeInt32(1, this.appId_.get(i));
            }
        }

        /**
         * Each id costs its varint size plus one tag byte. Example: ids 3 and 300 cost 1 + 2 data
         * bytes plus 2 tag bytes = 5. A negative id costs 10 data bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < this.appId_.size(); i++) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(this.appId_.get(i));
                }
                size += dataSize;
                size += 1 * this.appId_.size();
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AppIds parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppIdsBuilder newBuilder() {
            return AppIdsBuilder.create();
        }

        public AppIdsBuilder newBuilderForType() {
            return newBuilder();
        }

        public static AppIdsBuilder newBuilder(AppIds prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AppIdsBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Bit 1 only marks appId_ as a private mutable copy; AppIds has no presence bits of its
         * own.
         */
        public static final class AppIdsBuilder extends GeneratedMessageLite.Builder<AppIds, AppIdsBuilder> implements PushMessageOrBuilder {
            private int bitField0_;
            private List<Integer> appId_ = Collections.emptyList();

            private AppIdsBuilder() {
            }

            private static AppIdsBuilder create() {
                return new AppIdsBuilder();
            }

            public AppIdsBuilder clear() {
                super.clear();
                this.appId_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            public AppIdsBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public AppIds getDefaultInstanceForType() {
                return AppIds.getDefaultInstance();
            }

            public AppIds build() {
                AppIds result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Freezes the list before sharing it with the message and clears bit 1, so the next
             * addAppId copies it first.
             */
            public AppIds buildPartial() {
                AppIds result = new AppIds(this);
                if ((this.bitField0_ & 1) == 1) {
                    this.appId_ = Collections.unmodifiableList(this.appId_);
                    this.bitField0_ &= -2;
                }
                result.appId_ = this.appId_;
                return result;
            }

            /**
             * An empty own list simply adopts other's frozen list. Otherwise other's ids are
             * appended after this builder's ids, duplicates included.
             */
            public AppIdsBuilder mergeFrom(AppIds other) {
                if (other == AppIds.getDefaultInstance()) {
                    return this;
                }
                if (!other.appId_.isEmpty()) {
                    if (this.appId_.isEmpty()) {
                        this.appId_ = other.appId_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureAppIdIsMutable();
                        this.appId_.addAll(other.appId_);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public AppIdsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AppIds parsedMessage = null;
                try {
                    parsedMessage = AppIds.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AppIds) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copies the current ids into a new ArrayList on the first change after the list was
             * shared.
             */
            private void ensureAppIdIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.appId_ = new ArrayList<Integer>(this.appId_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Boxes value and appends it. Duplicates are allowed and keep their order.
             */
            public AppIdsBuilder addAppId(int value) {
                ensureAppIdIsMutable();
                this.appId_.add(value);
                return this;
            }
        }
    }

    /**
     * Type-17 frame: a custom message from the app (bind user).
     */
    public static final class QueryMessage extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int APP_ID_FIELD_NUMBER = 3;
        public static final int DEVICE_ID_FIELD_NUMBER = 1;
        public static final int MSG_LIST_FIELD_NUMBER = 5;
        public static final int MSG_TYPE_FIELD_NUMBER = 4;
        public static final int UID_FIELD_NUMBER = 2;
        /**
         * Yields deviceId, uid, appId, msgType and the list of message strings.
         */
        public static Parser<QueryMessage> PARSER = new AbstractParser<QueryMessage>() {
            public QueryMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new QueryMessage(input, extensionRegistry);
            }
        };
        private static final QueryMessage defaultInstance = new QueryMessage();
        private static final long serialVersionUID = 0;
        /**
         * Presence bits: 1 deviceId, 2 uid, 4 appId, 8 msgType. msgList has no bit; an empty list
         * means the field is absent.
         */
        private int bitField0_;
        private Object deviceId_;
        private Object uid_;
        private int appId_;
        private int msgType_;
        /**
         * Message strings of field 5 are kept in a LazyStringList, which stores each entry as a
         * String or a ByteString and converts it on access.
         */
        private LazyStringList msgList_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private QueryMessage(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private QueryMessage() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static QueryMessage getDefaultInstance() {
            return defaultInstance;
        }

        public QueryMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * mutable_bitField0_ bit 16 records whether this parse has replaced the shared EMPTY list
         * with its own.
         */
        private QueryMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tags 10 and 18 are fields 1 and 2, length-delimited. The bytes are
                        // stored undecoded until a getter asks for text.
                        case 10: {
                            this.bitField0_ |= 1;
                            this.deviceId_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            this.bitField0_ |= 2;
                            this.uid_ = input.readBytes();
                            break;
                        }
                        case 24: {
                            this.bitField0_ |= 4;
                            this.appId_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            this.bitField0_ |= 8;
                            this.msgType_ = input.readInt32();
                            break;
                        }
                        // Tag 42 is field 5, length-delimited. Each occurrence appends one entry,
                        // kept as raw bytes until it is read.
                        case 42: {
                            if ((mutable_bitField0_ & 16) != 16) {
                                this.msgList_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 16;
                            }
                            this.msgList_.add(input.readBytes());
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // UnmodifiableLazyStringList makes the list read-only while keeping its lazy
                // String and ByteString conversion.
                if ((mutable_bitField0_ & 16) == 16) {
                    this.msgList_ = new UnmodifiableLazyStringList(this.msgList_);
                }
                makeExtensionsImmutable();
            }
        }

        public Parser<QueryMessage> getParserForType() {
            return PARSER;
        }

        public boolean hasDeviceId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Decodes once and caches the String only for valid UTF-8, as the other string getters
         * here do.
         */
        public String getDeviceId() {
            Object ref = this.deviceId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.deviceId_ = s;
            }
            return s;
        }

        private ByteString getDeviceIdBytes() {
            Object ref = this.deviceId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.deviceId_ = b;
            return b;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getUid() {
            Object ref = this.uid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.uid_ = s;
            }
            return s;
        }

        private ByteString getUidBytes() {
            Object ref = this.uid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uid_ = b;
            return b;
        }

        public boolean hasAppId() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getAppId() {
            return this.appId_;
        }

        public boolean hasMsgType() {
            return (this.bitField0_ & 8) == 8;
        }

        public int getMsgType() {
            return this.msgType_;
        }

        public List<String> getMsgListList() {
            return this.msgList_;
        }

        public int getMsgListCount() {
            return this.msgList_.size();
        }

        /**
         * Returns entry index decoded as a String.
         */
        public String getMsgList(int index) {
            return this.msgList_.get(index);
        }

        private void initFields() {
            this.deviceId_ = "";
            this.uid_ = "";
            this.appId_ = 0;
            this.msgType_ = 0;
            this.msgList_ = LazyStringArrayList.EMPTY;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * The msgList entries come last. Each is written as its own field-5 entry from the entry's
         * bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getDeviceIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getUidBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.appId_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt32(4, this.msgType_);
            }
            for (int i = 0; i < this.msgList_.size(); i++) {
                output.writeBytes(5, this.msgList_.getByteString(i));
            }
        }

        /**
         * Example: deviceId "d1" costs 1+1+2 = 4, appId 5 costs 2, and msgList ["ab","c"] costs
         * (1+2)+(1+1) data bytes plus 2 tag bytes = 7. The total is 13.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getDeviceIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getUidBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.appId_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeInt32Size(4, this.msgType_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < this.msgList_.size(); i++) {
                    dataSize += CodedOutputStream.computeBytesSizeNoTag(this.msgList_.getByteString(i));
                }
                size += dataSize;
                size += 1 * this.msgList_.size();
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static QueryMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(QueryMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder bit 16 marks msgList_ as a private mutable copy. Bits 1 to 8 match the message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<QueryMessage, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private Object deviceId_ = "";
            private Object uid_ = "";
            private int appId_ = 0;
            private int msgType_ = 0;
            private LazyStringList msgList_ = LazyStringArrayList.EMPTY;

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.deviceId_ = "";
                this.bitField0_ &= -2;
                this.uid_ = "";
                this.bitField0_ &= -3;
                this.appId_ = 0;
                this.bitField0_ &= -5;
                this.msgType_ = 0;
                this.bitField0_ &= -9;
                this.msgList_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -17;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public QueryMessage getDefaultInstanceForType() {
                return QueryMessage.getDefaultInstance();
            }

            public QueryMessage build() {
                QueryMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Only bits 1 to 8 are copied. Bit 16 belongs to the builder alone and is cleared
             * after the list is frozen and shared.
             */
            public QueryMessage buildPartial() {
                QueryMessage result = new QueryMessage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.deviceId_ = this.deviceId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.uid_ = this.uid_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.appId_ = this.appId_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.msgType_ = this.msgType_;
                if ((this.bitField0_ & 16) == 16) {
                    this.msgList_ = new UnmodifiableLazyStringList(this.msgList_);
                    this.bitField0_ &= -17;
                }
                result.msgList_ = this.msgList_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Strings are copied as stored objects without decoding. msgList entries are adopted
             * when this builder's list is empty and appended otherwise.
             */
            public Builder mergeFrom(QueryMessage other) {
                if (other == QueryMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDeviceId()) {
                    this.bitField0_ |= 1;
                    this.deviceId_ = other.deviceId_;
                }
                if (other.hasUid()) {
                    this.bitField0_ |= 2;
                    this.uid_ = other.uid_;
                }
                if (other.hasAppId()) {
                    setAppId(other.getAppId());
                }
                if (other.hasMsgType()) {
                    setMsgType(other.getMsgType());
                }
                if (!other.msgList_.isEmpty()) {
                    if (this.msgList_.isEmpty()) {
                        this.msgList_ = other.msgList_;
                        this.bitField0_ &= -17;
                    } else {
                        ensureMsgListIsMutable();
                        this.msgList_.addAll(other.msgList_);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                QueryMessage parsedMessage = null;
                try {
                    parsedMessage = QueryMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (QueryMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Builder setDeviceId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.deviceId_ = value;
                return this;
            }

            public Builder setUid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.uid_ = value;
                return this;
            }

            public Builder setAppId(int value) {
                this.bitField0_ |= 4;
                this.appId_ = value;
                return this;
            }

            public Builder setMsgType(int value) {
                this.bitField0_ |= 8;
                this.msgType_ = value;
                return this;
            }

            /**
             * Copies the entries into a new LazyStringArrayList, so neither the shared EMPTY list
             * nor a list already handed to a message is ever written to.
             */
            private void ensureMsgListIsMutable() {
                if ((this.bitField0_ & 16) != 16) {
                    this.msgList_ = new LazyStringArrayList(this.msgList_);
                    this.bitField0_ |= 16;
                }
            }

            /**
             * Refuses null before touching the list, then appends value after the existing
             * entries.
             */
            public Builder addMsgList(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMsgListIsMutable();
                this.msgList_.add(value);
                return this;
            }
        }
    }

    /**
     * Type-2 frame: the answer to a register; pingInterval is the heartbeat interval in seconds.
     */
    public static final class ConfigResponse extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int PING_INTERVAL_FIELD_NUMBER = 1;
        public static final int RESULT_CODE_FIELD_NUMBER = 2;
        /**
         * Yields the heartbeat interval and the result code of a register answer.
         */
        public static Parser<ConfigResponse> PARSER = new AbstractParser<ConfigResponse>() {
            public ConfigResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ConfigResponse(input, extensionRegistry);
            }
        };
        private static final ConfigResponse defaultInstance = new ConfigResponse();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 pingInterval, bit 2 resultCode.
         */
        private int bitField0_;
        private int pingInterval_;
        private ResultCode resultCode_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ConfigResponse(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ConfigResponse() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ConfigResponse getDefaultInstance() {
            return defaultInstance;
        }

        public ConfigResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        private ConfigResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as an int32 varint.
                        case 8: {
                            this.bitField0_ |= 1;
                            this.pingInterval_ = input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2 as a varint. A number that ResultCode.forNumber does
                        // not map is dropped, so the code stays unset and reads as SUCCESS.
                        case 16: {
                            int rawValue = input.readEnum();
                            ResultCode value = ResultCode.forNumber(rawValue);
                            if (value != null) {
                                this.bitField0_ |= 2;
                                this.resultCode_ = value;
                            }
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<ConfigResponse> getParserForType() {
            return PARSER;
        }

        public boolean hasPingInterval() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns 0 when field 1 was absent; hasPingInterval separates a sent 0 from a missing
         * value.
         */
        public int getPingInterval() {
            return this.pingInterval_;
        }

        public boolean hasResultCode() {
            return (this.bitField0_ & 2) == 2;
        }

        public ResultCode getResultCode() {
            return this.resultCode_;
        }

        private void initFields() {
            this.pingInterval_ = 0;
            // getResultCode reports SUCCESS when field 2 is absent, so only hasResultCode tells
            // the two apart.
            this.resultCode_ = ResultCode.SUCCESS;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.pingInterval_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.resultCode_.getNumber());
            }
        }

        /**
         * Example: pingInterval 240 with no result code. Field 1 costs 1 tag byte plus 2 varint
         * bytes, because 240 is above 127, so the body is 3 bytes. A present result code adds 1
         * tag byte plus the varint size of its number.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, this.pingInterval_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeEnumSize(2, this.resultCode_.getNumber());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ConfigResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ConfigResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Its bit layout matches the message, so buildPartial copies bits 1 and 2 one for one.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ConfigResponse, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private int pingInterval_ = 0;
            private ResultCode resultCode_ = ResultCode.SUCCESS;

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.pingInterval_ = 0;
                this.bitField0_ &= -2;
                this.resultCode_ = ResultCode.SUCCESS;
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ConfigResponse getDefaultInstanceForType() {
                return ConfigResponse.getDefaultInstance();
            }

            public ConfigResponse build() {
                ConfigResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both values, set or not. Only the bits decide what the result writes and
             * reports.
             */
            public ConfigResponse buildPartial() {
                ConfigResponse result = new ConfigResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.pingInterval_ = this.pingInterval_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.resultCode_ = this.resultCode_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Later values win: each field other has set overwrites this builder's value.
             */
            public Builder mergeFrom(ConfigResponse other) {
                if (other == ConfigResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasPingInterval()) {
                    setPingInterval(other.getPingInterval());
                }
                if (other.hasResultCode()) {
                    setResultCode(other.getResultCode());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ConfigResponse parsedMessage = null;
                try {
                    parsedMessage = ConfigResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ConfigResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Any int is accepted, including 0 and negative values; a negative value costs 10
             * varint bytes when written.
             */
            public Builder setPingInterval(int value) {
                this.bitField0_ |= 1;
                this.pingInterval_ = value;
                return this;
            }

            /**
             * Refuses null, so an absent code can only be produced through clear or by never
             * calling this.
             */
            public Builder setResultCode(ResultCode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.resultCode_ = value;
                return this;
            }
        }
    }

    /**
     * Type-5 frame: asks the device for its last message ids (answered with type 15).
     */
    public static final class ResultMessage extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int RESULT_CODE_FIELD_NUMBER = 1;
        /**
         * Yields a message whose only field is a result code.
         */
        public static Parser<ResultMessage> PARSER = new AbstractParser<ResultMessage>() {
            public ResultMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ResultMessage(input, extensionRegistry);
            }
        };
        private static final ResultMessage defaultInstance = new ResultMessage();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 marks resultCode as present.
         */
        private int bitField0_;
        private ResultCode resultCode_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ResultMessage(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ResultMessage() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ResultMessage getDefaultInstance() {
            return defaultInstance;
        }

        public ResultMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        private ResultMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as an enum varint. An unmapped number leaves the field
                        // unset instead of failing the parse.
                        case 8: {
                            int rawValue = input.readEnum();
                            ResultCode value = ResultCode.forNumber(rawValue);
                            if (value != null) {
                                this.bitField0_ |= 1;
                                this.resultCode_ = value;
                            }
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<ResultMessage> getParserForType() {
            return PARSER;
        }

        public boolean hasResultCode() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns SUCCESS when field 1 is absent.
         */
        public ResultCode getResultCode() {
            return this.resultCode_;
        }

        private void initFields() {
            this.resultCode_ = ResultCode.SUCCESS;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.resultCode_.getNumber());
            }
        }

        /**
         * Either 0 bytes, when the code is absent, or 1 tag byte plus the varint size of the
         * code's number.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeEnumSize(1, this.resultCode_.getNumber());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ResultMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ResultMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Bit 1 mirrors the message's bit 1.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ResultMessage, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private ResultCode resultCode_ = ResultCode.SUCCESS;

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.resultCode_ = ResultCode.SUCCESS;
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ResultMessage getDefaultInstanceForType() {
                return ResultMessage.getDefaultInstance();
            }

            public ResultMessage build() {
                ResultMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * A fresh ResultMessage on every call, sharing no mutable state with the builder.
             */
            public ResultMessage buildPartial() {
                ResultMessage result = new ResultMessage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.resultCode_ = this.resultCode_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public Builder mergeFrom(ResultMessage other) {
                if (other == ResultMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasResultCode()) {
                    setResultCode(other.getResultCode());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ResultMessage parsedMessage = null;
                try {
                    parsedMessage = ResultMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ResultMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Sets the code and its bit; null is refused.
             */
            public Builder setResultCode(ResultCode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.resultCode_ = value;
                return this;
            }
        }
    }

    /**
     * The last message id one app has received.
     */
    public static final class AppLastMsg extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int APP_ID_FIELD_NUMBER = 1;
        public static final int LAST_MSG_ID_FIELD_NUMBER = 2;
        /**
         * Yields an app id and the last message id that app received.
         */
        public static Parser<AppLastMsg> PARSER = new AbstractParser<AppLastMsg>() {
            public AppLastMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AppLastMsg(input, extensionRegistry);
            }
        };
        private static final AppLastMsg defaultInstance = new AppLastMsg();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 appId, bit 2 lastMsgId.
         */
        private int bitField0_;
        private int appId_;
        private long lastMsgId_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private AppLastMsg(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private AppLastMsg() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static AppLastMsg getDefaultInstance() {
            return defaultInstance;
        }

        public AppLastMsg getDefaultInstanceForType() {
            return defaultInstance;
        }

        private AppLastMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8: appId as an int32 varint.
                        case 8: {
                            this.bitField0_ |= 1;
                            this.appId_ = input.readInt32();
                            break;
                        }
                        // Tag 16: lastMsgId as an int64 varint.
                        case 16: {
                            this.bitField0_ |= 2;
                            this.lastMsgId_ = input.readInt64();
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<AppLastMsg> getParserForType() {
            return PARSER;
        }

        public boolean hasAppId() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getAppId() {
            return this.appId_;
        }

        public boolean hasLastMsgId() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Returns 0L when field 2 is absent; hasLastMsgId tells a sent 0 from a missing one.
         */
        public long getLastMsgId() {
            return this.lastMsgId_;
        }

        private void initFields() {
            this.appId_ = 0;
            this.lastMsgId_ = 0L;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.appId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt64(2, this.lastMsgId_);
            }
        }

        /**
         * Example: appId 2 and lastMsgId 1000 cost 1+1 plus 1+2 bytes (1000 needs 10 bits), 5
         * bytes in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, this.appId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt64Size(2, this.lastMsgId_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AppLastMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AppLastMsgBuilder newBuilder() {
            return AppLastMsgBuilder.create();
        }

        public AppLastMsgBuilder newBuilderForType() {
            return newBuilder();
        }

        public static AppLastMsgBuilder newBuilder(AppLastMsg prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AppLastMsgBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Its bits match the message: 1 appId, 2 lastMsgId.
         */
        public static final class AppLastMsgBuilder extends GeneratedMessageLite.Builder<AppLastMsg, AppLastMsgBuilder> implements PushMessageOrBuilder {
            private int bitField0_;
            private int appId_ = 0;
            private long lastMsgId_ = 0L;

            private AppLastMsgBuilder() {
            }

            private static AppLastMsgBuilder create() {
                return new AppLastMsgBuilder();
            }

            public AppLastMsgBuilder clear() {
                super.clear();
                this.appId_ = 0;
                this.bitField0_ &= -2;
                this.lastMsgId_ = 0L;
                this.bitField0_ &= -3;
                return this;
            }

            public AppLastMsgBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public AppLastMsg getDefaultInstanceForType() {
                return AppLastMsg.getDefaultInstance();
            }

            public AppLastMsg build() {
                AppLastMsg result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Both values are copied; the bits carry presence.
             */
            public AppLastMsg buildPartial() {
                AppLastMsg result = new AppLastMsg(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.appId_ = this.appId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.lastMsgId_ = this.lastMsgId_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites only the fields other has set.
             */
            public AppLastMsgBuilder mergeFrom(AppLastMsg other) {
                if (other == AppLastMsg.getDefaultInstance()) {
                    return this;
                }
                if (other.hasAppId()) {
                    setAppId(other.getAppId());
                }
                if (other.hasLastMsgId()) {
                    setLastMsgId(other.getLastMsgId());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public AppLastMsgBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AppLastMsg parsedMessage = null;
                try {
                    parsedMessage = AppLastMsg.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AppLastMsg) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public AppLastMsgBuilder setAppId(int value) {
                this.bitField0_ |= 1;
                this.appId_ = value;
                return this;
            }

            /**
             * Any long is accepted; a negative id costs 10 varint bytes on the wire.
             */
            public AppLastMsgBuilder setLastMsgId(long value) {
                this.bitField0_ |= 2;
                this.lastMsgId_ = value;
                return this;
            }
        }
    }

    /**
     * Type-15 frame: the answer to a type-5 frame.
     */
    public static final class DeviceMsgIds extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int APP_MSG_IDS_FIELD_NUMBER = 2;
        public static final int DEVICE_ID_FIELD_NUMBER = 1;
        /**
         * Yields the device id and one AppLastMsg entry per app.
         */
        public static Parser<DeviceMsgIds> PARSER = new AbstractParser<DeviceMsgIds>() {
            public DeviceMsgIds parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DeviceMsgIds(input, extensionRegistry);
            }
        };
        private static final DeviceMsgIds defaultInstance = new DeviceMsgIds();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 marks deviceId as present. appMsgIds has no bit; an empty list means absent.
         */
        private int bitField0_;
        private Object deviceId_;
        /**
         * One entry per app in wire order. Nothing here merges two entries with the same app id.
         */
        private List<AppLastMsg> appMsgIds_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private DeviceMsgIds(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private DeviceMsgIds() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static DeviceMsgIds getDefaultInstance() {
            return defaultInstance;
        }

        public DeviceMsgIds getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * mutable_bitField0_ bit 2 records whether this parse has created its own list.
         */
        private DeviceMsgIds(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: deviceId as length-delimited bytes, decoded lazily.
                        case 10: {
                            this.bitField0_ |= 1;
                            this.deviceId_ = input.readBytes();
                            break;
                        }
                        // Tag 18: one AppLastMsg per occurrence, appended in wire order.
                        case 18: {
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.appMsgIds_ = new ArrayList<AppLastMsg>();
                                mutable_bitField0_ |= 2;
                            }
                            this.appMsgIds_.add(input.readMessage(AppLastMsg.PARSER, extensionRegistry));
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // The list is frozen in the finally block, so a partial result handed out with an
                // exception is read-only as well.
                if ((mutable_bitField0_ & 2) == 2) {
                    this.appMsgIds_ = Collections.unmodifiableList(this.appMsgIds_);
                }
                makeExtensionsImmutable();
            }
        }

        public Parser<DeviceMsgIds> getParserForType() {
            return PARSER;
        }

        public boolean hasDeviceId() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getDeviceId() {
            Object ref = this.deviceId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.deviceId_ = s;
            }
            return s;
        }

        private ByteString getDeviceIdBytes() {
            Object ref = this.deviceId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.deviceId_ = b;
            return b;
        }

        /**
         * Returns the unmodifiable stored list itself.
         */
        public List<AppLastMsg> getAppMsgIdsList() {
            return this.appMsgIds_;
        }

        public int getAppMsgIdsCount() {
            return this.appMsgIds_.size();
        }

        public AppLastMsg getAppMsgIds(int index) {
            return this.appMsgIds_.get(index);
        }

        private void initFields() {
            this.deviceId_ = "";
            this.appMsgIds_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * The device id comes first, then one field-2 entry per app.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getDeviceIdBytes());
            }
            for (int i = 0; i < this.appMsgIds_.size(); i++) {
                output.writeMessage(2, this.appMsgIds_.get(i));
            }
        }

        /**
         * Example: deviceId "d1" costs 4, and two AppLastMsg entries of 5 bytes cost 1+1+5 each.
         * The total is 18.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getDeviceIdBytes());
            }
            for (int i = 0; i < this.appMsgIds_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.appMsgIds_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static DeviceMsgIds parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgIdsBuilder newBuilder() {
            return MsgIdsBuilder.create();
        }

        public MsgIdsBuilder newBuilderForType() {
            return newBuilder();
        }

        public static MsgIdsBuilder newBuilder(DeviceMsgIds prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public MsgIdsBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder bit 1 deviceId, bit 2 appMsgIds_ is a private mutable copy. buildPartial copies
         * only bit 1 to the message.
         */
        public static final class MsgIdsBuilder extends GeneratedMessageLite.Builder<DeviceMsgIds, MsgIdsBuilder> implements PushMessageOrBuilder {
            private int bitField0_;
            private Object deviceId_ = "";
            private List<AppLastMsg> appMsgIds_ = Collections.emptyList();

            private MsgIdsBuilder() {
            }

            private static MsgIdsBuilder create() {
                return new MsgIdsBuilder();
            }

            public MsgIdsBuilder clear() {
                super.clear();
                this.deviceId_ = "";
                this.bitField0_ &= -2;
                this.appMsgIds_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            public MsgIdsBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public DeviceMsgIds getDefaultInstanceForType() {
                return DeviceMsgIds.getDefaultInstance();
            }

            public DeviceMsgIds build() {
                DeviceMsgIds result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Freezes the list, shares it with the message and clears bit 2, so the next
             * addAppMsgIds copies it first.
             */
            public DeviceMsgIds buildPartial() {
                DeviceMsgIds result = new DeviceMsgIds(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.deviceId_ = this.deviceId_;
                if ((this.bitField0_ & 2) == 2) {
                    this.appMsgIds_ = Collections.unmodifiableList(this.appMsgIds_);
                    this.bitField0_ &= -3;
                }
                result.appMsgIds_ = this.appMsgIds_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Copies a set deviceId as the stored object. Entries are adopted when this builder's
             * list is empty and appended otherwise.
             */
            public MsgIdsBuilder mergeFrom(DeviceMsgIds other) {
                if (other == DeviceMsgIds.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDeviceId()) {
                    this.bitField0_ |= 1;
                    this.deviceId_ = other.deviceId_;
                }
                if (!other.appMsgIds_.isEmpty()) {
                    if (this.appMsgIds_.isEmpty()) {
                        this.appMsgIds_ = other.appMsgIds_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureAppMsgIdsIsMutable();
                        this.appMsgIds_.addAll(other.appMsgIds_);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public MsgIdsBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DeviceMsgIds parsedMessage = null;
                try {
                    parsedMessage = DeviceMsgIds.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DeviceMsgIds) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public MsgIdsBuilder setDeviceId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.deviceId_ = value;
                return this;
            }

            /**
             * Copy-on-write guard for the entry list, the same as in the other repeated-field
             * builders.
             */
            private void ensureAppMsgIdsIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.appMsgIds_ = new ArrayList<AppLastMsg>(this.appMsgIds_);
                    this.bitField0_ |= 2;
                }
            }

            /**
             * Refuses null, then appends one entry after any existing ones.
             */
            public MsgIdsBuilder addAppMsgIds(AppLastMsg value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAppMsgIdsIsMutable();
                this.appMsgIds_.add(value);
                return this;
            }
        }
    }

    /**
     * One pushed message: a type-6 frame, or an item of a type-12 MessageBatch. The body is JSON.
     */
    public static final class Message2 extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int APP_ID_FIELD_NUMBER = 2;
        public static final int MESSAGE_BODY_FIELD_NUMBER = 3;
        public static final int MESSAGE_ID_FIELD_NUMBER = 1;
        /**
         * Yields one pushed message: its id, app id and body.
         */
        public static Parser<Message2> PARSER = new AbstractParser<Message2>() {
            public Message2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Message2(input, extensionRegistry);
            }
        };
        private static final Message2 defaultInstance = new Message2();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 messageId, bit 2 appId, bit 4 messageBody.
         */
        private int bitField0_;
        private long messageId_;
        private int appId_;
        private Object messageBody_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private Message2(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private Message2() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static Message2 getDefaultInstance() {
            return defaultInstance;
        }

        public Message2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        private Message2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8: messageId as an int64 varint.
                        case 8: {
                            this.bitField0_ |= 1;
                            this.messageId_ = input.readInt64();
                            break;
                        }
                        // Tag 16: appId as an int32 varint.
                        case 16: {
                            this.bitField0_ |= 2;
                            this.appId_ = input.readInt32();
                            break;
                        }
                        // Tag 26: the body as length-delimited bytes, kept undecoded until
                        // getMessageBody is called.
                        case 26: {
                            this.bitField0_ |= 4;
                            this.messageBody_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<Message2> getParserForType() {
            return PARSER;
        }

        public boolean hasMessageId() {
            return (this.bitField0_ & 1) == 1;
        }

        public long getMessageId() {
            return this.messageId_;
        }

        public boolean hasAppId() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getAppId() {
            return this.appId_;
        }

        public boolean hasMessageBody() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Decodes the body as UTF-8 on the first call and caches the String when the bytes are
         * valid. Invalid bytes give replacement characters on every call.
         */
        public String getMessageBody() {
            Object ref = this.messageBody_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.messageBody_ = s;
            }
            return s;
        }

        private ByteString getMessageBodyBytes() {
            Object ref = this.messageBody_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.messageBody_ = b;
            return b;
        }

        private void initFields() {
            this.messageId_ = 0L;
            this.appId_ = 0;
            // An absent body reads as the empty string.
            this.messageBody_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt64(1, this.messageId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.appId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getMessageBodyBytes());
            }
        }

        /**
         * Example: messageId 5, appId 1 and the body "{}" cost 2, 2 and 1+1+2 = 4 bytes, 8 in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt64Size(1, this.messageId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.appId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getMessageBodyBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Message2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(Message2 prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Its bits match the message: 1 messageId, 2 appId, 4 messageBody.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Message2, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private long messageId_ = 0L;
            private int appId_ = 0;
            private Object messageBody_ = "";

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.messageId_ = 0L;
                this.bitField0_ &= -2;
                this.appId_ = 0;
                this.bitField0_ &= -3;
                this.messageBody_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Message2 getDefaultInstanceForType() {
                return Message2.getDefaultInstance();
            }

            public Message2 build() {
                Message2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public Message2 buildPartial() {
                Message2 result = new Message2(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.messageId_ = this.messageId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.appId_ = this.appId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.messageBody_ = this.messageBody_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * The body is copied as the stored String or ByteString, without decoding.
             */
            public Builder mergeFrom(Message2 other) {
                if (other == Message2.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMessageId()) {
                    setMessageId(other.getMessageId());
                }
                if (other.hasAppId()) {
                    setAppId(other.getAppId());
                }
                if (other.hasMessageBody()) {
                    this.bitField0_ |= 4;
                    this.messageBody_ = other.messageBody_;
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Message2 parsedMessage = null;
                try {
                    parsedMessage = Message2.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Message2) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Builder setMessageId(long value) {
                this.bitField0_ |= 1;
                this.messageId_ = value;
                return this;
            }

            public Builder setAppId(int value) {
                this.bitField0_ |= 2;
                this.appId_ = value;
                return this;
            }

            /**
             * Refuses null; the empty string is a valid, present body.
             */
            public Builder setMessageBody(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.messageBody_ = value;
                return this;
            }
        }
    }

    /**
     * How the device handled one pushed message: a type-7 frame, or an item of a type-13 Acks.
     */
    public static final class Ack extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int APP_ID_FIELD_NUMBER = 3;
        public static final int MESSAGE_ID_FIELD_NUMBER = 2;
        public static final int RESULT_CODE_FIELD_NUMBER = 1;
        /**
         * Yields the result code, message id and app id of one handled message.
         */
        public static Parser<Ack> PARSER = new AbstractParser<Ack>() {
            public Ack parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Ack(input, extensionRegistry);
            }
        };
        private static final Ack defaultInstance = new Ack();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 resultCode, bit 2 messageId, bit 4 appId. The field numbers differ from
         * Message2's: here field 1 is the result code and field 3 the app id.
         */
        private int bitField0_;
        private ResultCode resultCode_;
        private long messageId_;
        private int appId_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private Ack(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private Ack() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static Ack getDefaultInstance() {
            return defaultInstance;
        }

        public Ack getDefaultInstanceForType() {
            return defaultInstance;
        }

        private Ack(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8: result code. An unmapped number leaves the field unset, and it
                        // then reads as SUCCESS.
                        case 8: {
                            int rawValue = input.readEnum();
                            ResultCode value = ResultCode.forNumber(rawValue);
                            if (value != null) {
                                this.bitField0_ |= 1;
                                this.resultCode_ = value;
                            }
                            break;
                        }
                        // Tag 16: messageId as an int64 varint.
                        case 16: {
                            this.bitField0_ |= 2;
                            this.messageId_ = input.readInt64();
                            break;
                        }
                        // Tag 24: appId as an int32 varint.
                        case 24: {
                            this.bitField0_ |= 4;
                            this.appId_ = input.readInt32();
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<Ack> getParserForType() {
            return PARSER;
        }

        public boolean hasResultCode() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns SUCCESS when field 1 is absent.
         */
        public ResultCode getResultCode() {
            return this.resultCode_;
        }

        public boolean hasMessageId() {
            return (this.bitField0_ & 2) == 2;
        }

        public long getMessageId() {
            return this.messageId_;
        }

        public boolean hasAppId() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getAppId() {
            return this.appId_;
        }

        private void initFields() {
            this.resultCode_ = ResultCode.SUCCESS;
            this.messageId_ = 0L;
            this.appId_ = 0;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Fields are written in field-number order: the code, then the message id, then the app
         * id.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.resultCode_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt64(2, this.messageId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.appId_);
            }
        }

        /**
         * Example: a result code numbered 0, messageId 5 and appId 1 cost 2 bytes each, 6 in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeEnumSize(1, this.resultCode_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt64Size(2, this.messageId_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.appId_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Ack parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MessageResultBuilder newBuilder() {
            return MessageResultBuilder.create();
        }

        public MessageResultBuilder newBuilderForType() {
            return newBuilder();
        }

        public static MessageResultBuilder newBuilder(Ack prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public MessageResultBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * The builder for Ack is named MessageResultBuilder. Its bits match the message.
         */
        public static final class MessageResultBuilder extends GeneratedMessageLite.Builder<Ack, MessageResultBuilder> implements PushMessageOrBuilder {
            private int bitField0_;
            private ResultCode resultCode_ = ResultCode.SUCCESS;
            private long messageId_ = 0L;
            private int appId_ = 0;

            private MessageResultBuilder() {
            }

            private static MessageResultBuilder create() {
                return new MessageResultBuilder();
            }

            public MessageResultBuilder clear() {
                super.clear();
                this.resultCode_ = ResultCode.SUCCESS;
                this.bitField0_ &= -2;
                this.messageId_ = 0L;
                this.bitField0_ &= -3;
                this.appId_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public MessageResultBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Ack getDefaultInstanceForType() {
                return Ack.getDefaultInstance();
            }

            public Ack build() {
                Ack result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all three values; only the bits carry presence.
             */
            public Ack buildPartial() {
                Ack result = new Ack(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.resultCode_ = this.resultCode_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.messageId_ = this.messageId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.appId_ = this.appId_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Each field other has set overwrites this builder's value.
             */
            public MessageResultBuilder mergeFrom(Ack other) {
                if (other == Ack.getDefaultInstance()) {
                    return this;
                }
                if (other.hasResultCode()) {
                    setResultCode(other.getResultCode());
                }
                if (other.hasMessageId()) {
                    setMessageId(other.getMessageId());
                }
                if (other.hasAppId()) {
                    setAppId(other.getAppId());
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public MessageResultBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Ack parsedMessage = null;
                try {
                    parsedMessage = Ack.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Ack) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Refuses null before setting the code and its bit.
             */
            public MessageResultBuilder setResultCode(ResultCode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.resultCode_ = value;
                return this;
            }

            public MessageResultBuilder setMessageId(long value) {
                this.bitField0_ |= 2;
                this.messageId_ = value;
                return this;
            }

            public MessageResultBuilder setAppId(int value) {
                this.bitField0_ |= 4;
                this.appId_ = value;
                return this;
            }
        }
    }

    /**
     * Type-12 frame: several pushed messages.
     */
    public static final class MessageBatch extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int MSGS_FIELD_NUMBER = 1;
        /**
         * Yields the list of pushed messages in a batch.
         */
        public static Parser<MessageBatch> PARSER = new AbstractParser<MessageBatch>() {
            public MessageBatch parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MessageBatch(input, extensionRegistry);
            }
        };
        private static final MessageBatch defaultInstance = new MessageBatch();
        private static final long serialVersionUID = 0;
        /**
         * Messages in wire order, unmodifiable once the batch exists. There are no presence bits.
         */
        private List<Message2> msgs_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private MessageBatch(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private MessageBatch() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static MessageBatch getDefaultInstance() {
            return defaultInstance;
        }

        public MessageBatch getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * mutable_bitField0_ bit 1 records whether this parse has created its own list.
         */
        private MessageBatch(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: one length-delimited Message2 per occurrence, appended in wire
                        // order.
                        case 10: {
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.msgs_ = new ArrayList<Message2>();
                                mutable_bitField0_ |= 1;
                            }
                            this.msgs_.add(input.readMessage(Message2.PARSER, extensionRegistry));
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the list even when the parse fails partway.
                if ((mutable_bitField0_ & 1) == 1) {
                    this.msgs_ = Collections.unmodifiableList(this.msgs_);
                }
                makeExtensionsImmutable();
            }
        }

        public Parser<MessageBatch> getParserForType() {
            return PARSER;
        }

        public List<Message2> getMsgsList() {
            return this.msgs_;
        }

        public int getMsgsCount() {
            return this.msgs_.size();
        }

        /**
         * Returns the message at index; an index outside the list throws
         * IndexOutOfBoundsException.
         */
        public Message2 getMsgs(int index) {
            return this.msgs_.get(index);
        }

        private void initFields() {
            this.msgs_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes each message as its own field-1 entry, in list order.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.msgs_.size(); i++) {
                output.writeMessage(1, this.msgs_.get(i));
            }
        }

        /**
         * Example: messages of 10 and 200 bytes cost 1+1+10 and 1+2+200, since a length above 127
         * needs a 2-byte prefix, 215 in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.msgs_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.msgs_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static MessageBatch parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(MessageBatch prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Bit 1 only marks msgs_ as a private mutable copy.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<MessageBatch, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private List<Message2> msgs_ = Collections.emptyList();

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.msgs_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public MessageBatch getDefaultInstanceForType() {
                return MessageBatch.getDefaultInstance();
            }

            public MessageBatch build() {
                MessageBatch result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Freezes and shares the list, then clears bit 1, so the next addMsgs copies it first.
             */
            public MessageBatch buildPartial() {
                MessageBatch result = new MessageBatch(this);
                if ((this.bitField0_ & 1) == 1) {
                    this.msgs_ = Collections.unmodifiableList(this.msgs_);
                    this.bitField0_ &= -2;
                }
                result.msgs_ = this.msgs_;
                return result;
            }

            /**
             * An empty own list adopts other's frozen list; otherwise other's messages follow this
             * builder's own.
             */
            public Builder mergeFrom(MessageBatch other) {
                if (other == MessageBatch.getDefaultInstance()) {
                    return this;
                }
                if (!other.msgs_.isEmpty()) {
                    if (this.msgs_.isEmpty()) {
                        this.msgs_ = other.msgs_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureMsgsIsMutable();
                        this.msgs_.addAll(other.msgs_);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MessageBatch parsedMessage = null;
                try {
                    parsedMessage = MessageBatch.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MessageBatch) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copies the messages into a new ArrayList on the first change after the list was
             * shared.
             */
            private void ensureMsgsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.msgs_ = new ArrayList<Message2>(this.msgs_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Refuses null, then appends in call order.
             */
            public Builder addMsgs(Message2 value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMsgsIsMutable();
                this.msgs_.add(value);
                return this;
            }
        }
    }

    /**
     * Type-13 frame: the answer to a type-12 frame, one Ack per message.
     */
    public static final class Acks extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int ACKS_FIELD_NUMBER = 1;
        /**
         * Yields the list of Ack entries.
         */
        public static Parser<Acks> PARSER = new AbstractParser<Acks>() {
            public Acks parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Acks(input, extensionRegistry);
            }
        };
        private static final Acks defaultInstance = new Acks();
        private static final long serialVersionUID = 0;
        /**
         * Acks in wire order, unmodifiable once built or parsed. An empty list means no field was
         * sent.
         */
        private List<Ack> acks_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private Acks(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private Acks() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static Acks getDefaultInstance() {
            return defaultInstance;
        }

        public Acks getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Builds its own ArrayList on the first field-1 entry; until then the shared empty list
         * stands.
         */
        private Acks(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            int mutable_bitField0_ = 0;
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: one length-delimited Ack per occurrence.
                        case 10: {
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.acks_ = new ArrayList<Ack>();
                                mutable_bitField0_ |= 1;
                            }
                            this.acks_.add(input.readMessage(Ack.PARSER, extensionRegistry));
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) == 1) {
                    // Freezes the list in the finally block, so partial results are read-only too.
                    this.acks_ = Collections.unmodifiableList(this.acks_);
                }
                makeExtensionsImmutable();
            }
        }

        public Parser<Acks> getParserForType() {
            return PARSER;
        }

        public List<Ack> getAcksList() {
            return this.acks_;
        }

        public int getAcksCount() {
            return this.acks_.size();
        }

        public Ack getAcks(int index) {
            return this.acks_.get(index);
        }

        private void initFields() {
            this.acks_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * One field-1 entry per Ack, in list order, so each Ack keeps its position in the frame.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.acks_.size(); i++) {
                output.writeMessage(1, this.acks_.get(i));
            }
        }

        /**
         * Example: three Acks of 6 bytes each cost 1+1+6 = 8 apiece, 24 in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.acks_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.acks_.get(i));
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static Acks parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AcksBuilder newBuilder() {
            return AcksBuilder.create();
        }

        public AcksBuilder newBuilderForType() {
            return newBuilder();
        }

        public static AcksBuilder newBuilder(Acks prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AcksBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Bit 1 marks acks_ as a private mutable copy; Acks itself has no presence bits.
         */
        public static final class AcksBuilder extends GeneratedMessageLite.Builder<Acks, AcksBuilder> implements PushMessageOrBuilder {
            private int bitField0_;
            private List<Ack> acks_ = Collections.emptyList();

            private AcksBuilder() {
            }

            private static AcksBuilder create() {
                return new AcksBuilder();
            }

            public AcksBuilder clear() {
                super.clear();
                this.acks_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            public AcksBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Acks getDefaultInstanceForType() {
                return Acks.getDefaultInstance();
            }

            public Acks build() {
                Acks result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Freezes the list before the message takes it and clears bit 1, so adds after
             * building copy the list first.
             */
            public Acks buildPartial() {
                Acks result = new Acks(this);
                if ((this.bitField0_ & 1) == 1) {
                    this.acks_ = Collections.unmodifiableList(this.acks_);
                    this.bitField0_ &= -2;
                }
                result.acks_ = this.acks_;
                return result;
            }

            /**
             * Appends other's acks after this builder's own, or adopts other's list when this one
             * is empty.
             */
            public AcksBuilder mergeFrom(Acks other) {
                if (other == Acks.getDefaultInstance()) {
                    return this;
                }
                if (!other.acks_.isEmpty()) {
                    if (this.acks_.isEmpty()) {
                        this.acks_ = other.acks_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureAcksIsMutable();
                        this.acks_.addAll(other.acks_);
                    }
                }
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public AcksBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Acks parsedMessage = null;
                try {
                    parsedMessage = Acks.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Acks) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copy-on-write guard; the shared empty list and lists handed to messages are never
             * modified.
             */
            private void ensureAcksIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.acks_ = new ArrayList<Ack>(this.acks_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * Refuses null, then appends one Ack.
             */
            public AcksBuilder addAcks(Ack value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAcksIsMutable();
                this.acks_.add(value);
                return this;
            }
        }
    }

    /**
     * Type-769 frame: enter a live room.
     */
    public static final class ChatMessageAck extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int CHAT_CONTENT_FIELD_NUMBER = 2;
        public static final int CHAT_INFO_FIELD_NUMBER = 1;
        /**
         * Yields a UserSession in field 1 and the text in field 2; the later chat frame types
         * share this layout.
         */
        public static Parser<ChatMessageAck> PARSER = new AbstractParser<ChatMessageAck>() {
            public ChatMessageAck parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChatMessageAck(input, extensionRegistry);
            }
        };
        private static final ChatMessageAck defaultInstance = new ChatMessageAck();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 chatInfo, bit 2 chatContent.
         */
        private int bitField0_;
        private UserSession chatInfo_;
        private Object chatContent_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ChatMessageAck(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatMessageAck() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMessageAck getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMessageAck getDefaultInstanceForType() {
            return defaultInstance;
        }

        private ChatMessageAck(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: a length-delimited UserSession. A repeated field 1 is merged
                        // into the session read before it.
                        case 10: {
                            UserSession.UserSessionBuilder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.chatInfo_.toBuilder();
                            }
                            this.chatInfo_ = input.readMessage(UserSession.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.chatInfo_);
                                this.chatInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        // Tag 18: the content as bytes, decoded lazily by getChatContent.
                        case 18: {
                            this.bitField0_ |= 2;
                            this.chatContent_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<ChatMessageAck> getParserForType() {
            return PARSER;
        }

        public boolean hasChatInfo() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns UserSession's shared default when field 1 is absent.
         */
        public UserSession getChatInfo() {
            return this.chatInfo_;
        }

        public boolean hasChatContent() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Decodes on the first read and caches the String only for valid UTF-8.
         */
        public String getChatContent() {
            Object ref = this.chatContent_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.chatContent_ = s;
            }
            return s;
        }

        private ByteString getChatContentBytes() {
            Object ref = this.chatContent_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.chatContent_ = b;
            return b;
        }

        private void initFields() {
            this.chatInfo_ = UserSession.getDefaultInstance();
            this.chatContent_ = "";
        }

        /**
         * Only a present UserSession can fail the check; the result is cached.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            if (hasChatInfo() && !getChatInfo().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes the session first, then the content, each only when present.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getChatContentBytes());
            }
        }

        /**
         * Example: a 20-byte session and the content "hi" cost 1+1+20 and 1+1+2, 26 bytes in all.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getChatContentBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMessageAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChatMessageAckBuilder newBuilder() {
            return ChatMessageAckBuilder.create();
        }

        public ChatMessageAckBuilder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMessageAckBuilder newBuilder(ChatMessageAck prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMessageAckBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Holds a UserSession and the content, with bits 1 and 2 as in the message.
         */
        public static final class ChatMessageAckBuilder extends GeneratedMessageLite.Builder<ChatMessageAck, ChatMessageAckBuilder> implements PushMessageOrBuilder {
            private int bitField0_;
            private UserSession chatInfo_ = UserSession.getDefaultInstance();
            private Object chatContent_ = "";

            private ChatMessageAckBuilder() {
            }

            private static ChatMessageAckBuilder create() {
                return new ChatMessageAckBuilder();
            }

            public ChatMessageAckBuilder clear() {
                super.clear();
                this.chatInfo_ = UserSession.getDefaultInstance();
                this.bitField0_ &= -2;
                this.chatContent_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public ChatMessageAckBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ChatMessageAck getDefaultInstanceForType() {
                return ChatMessageAck.getDefaultInstance();
            }

            public ChatMessageAck build() {
                ChatMessageAck result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Passes the session reference and the content object through unchanged; both are
             * immutable values.
             */
            public ChatMessageAck buildPartial() {
                ChatMessageAck result = new ChatMessageAck(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.chatInfo_ = this.chatInfo_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.chatContent_ = this.chatContent_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * A set session in other is merged into this builder's session. A set content
             * overwrites this builder's content.
             */
            public ChatMessageAckBuilder mergeFrom(ChatMessageAck other) {
                if (other == ChatMessageAck.getDefaultInstance()) {
                    return this;
                }
                if (other.hasChatInfo()) {
                    mergeChatInfo(other.getChatInfo());
                }
                if (other.hasChatContent()) {
                    this.bitField0_ |= 2;
                    this.chatContent_ = other.chatContent_;
                }
                return this;
            }

            public final boolean isInitialized() {
                if ((this.bitField0_ & 1) == 1 && !this.chatInfo_.isInitialized()) {
                    return false;
                }
                return true;
            }

            public ChatMessageAckBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChatMessageAck parsedMessage = null;
                try {
                    parsedMessage = ChatMessageAck.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChatMessageAck) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Replaces any earlier session outright.
             */
            public ChatMessageAckBuilder setChatInfo(UserSession value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.chatInfo_ = value;
                return this;
            }

            /**
             * Merges field by field when a non-default session is already set; otherwise value
             * replaces it.
             */
            private ChatMessageAckBuilder mergeChatInfo(UserSession value) {
                if ((this.bitField0_ & 1) == 1 && this.chatInfo_ != UserSession.getDefaultInstance()) {
                    this.chatInfo_ = UserSession.newBuilder(this.chatInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.chatInfo_ = value;
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Refuses null; the empty string counts as present content.
             */
            public ChatMessageAckBuilder setChatContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.chatContent_ = value;
                return this;
            }
        }
    }

    /**
     * Type-770 frame: the answer to entering a live room.
     */
    public static final class ChatMessage3 extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int CHAT_CONTENT_FIELD_NUMBER = 2;
        public static final int CHAT_INFO_FIELD_NUMBER = 1;
        /**
         * Yields the same two fields as ChatMessageAck.
         */
        public static Parser<ChatMessage3> PARSER = new AbstractParser<ChatMessage3>() {
            public ChatMessage3 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChatMessage3(input, extensionRegistry);
            }
        };
        private static final ChatMessage3 defaultInstance = new ChatMessage3();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 chatInfo, bit 2 chatContent.
         */
        private int bitField0_;
        private UserSession chatInfo_;
        private Object chatContent_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ChatMessage3(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatMessage3() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMessage3 getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMessage3 getDefaultInstanceForType() {
            return defaultInstance;
        }

        private ChatMessage3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: a UserSession. Repeated occurrences merge into one session.
                        case 10: {
                            UserSession.UserSessionBuilder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.chatInfo_.toBuilder();
                            }
                            this.chatInfo_ = input.readMessage(UserSession.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.chatInfo_);
                                this.chatInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        // Tag 18: content bytes, left undecoded until read.
                        case 18: {
                            this.bitField0_ |= 2;
                            this.chatContent_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<ChatMessage3> getParserForType() {
            return PARSER;
        }

        public boolean hasChatInfo() {
            return (this.bitField0_ & 1) == 1;
        }

        public UserSession getChatInfo() {
            return this.chatInfo_;
        }

        public boolean hasChatContent() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Decodes lazily. Invalid UTF-8 yields replacement characters and keeps the original bytes
         * for writing.
         */
        public String getChatContent() {
            Object ref = this.chatContent_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.chatContent_ = s;
            }
            return s;
        }

        private ByteString getChatContentBytes() {
            Object ref = this.chatContent_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.chatContent_ = b;
            return b;
        }

        private void initFields() {
            this.chatInfo_ = UserSession.getDefaultInstance();
            this.chatContent_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            // Delegates to the UserSession's own check when a session is present.
            if (hasChatInfo() && !getChatInfo().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * The size call fills the cached sizes that writeMessage uses for the session's length
         * prefix.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getChatContentBytes());
            }
        }

        /**
         * Sums the tag, length prefix and payload of each present field; with neither present the
         * body is empty.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getChatContentBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMessage3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ChatMessage3 prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Its bits match the message's, so buildPartial copies them one for one.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ChatMessage3, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private UserSession chatInfo_ = UserSession.getDefaultInstance();
            private Object chatContent_ = "";

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.chatInfo_ = UserSession.getDefaultInstance();
                this.bitField0_ &= -2;
                this.chatContent_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ChatMessage3 getDefaultInstanceForType() {
                return ChatMessage3.getDefaultInstance();
            }

            public ChatMessage3 build() {
                ChatMessage3 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both values; only the bits decide presence in the result.
             */
            public ChatMessage3 buildPartial() {
                ChatMessage3 result = new ChatMessage3(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.chatInfo_ = this.chatInfo_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.chatContent_ = this.chatContent_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges other's session into this one and overwrites the content when other has it.
             */
            public Builder mergeFrom(ChatMessage3 other) {
                if (other == ChatMessage3.getDefaultInstance()) {
                    return this;
                }
                if (other.hasChatInfo()) {
                    mergeChatInfo(other.getChatInfo());
                }
                if (other.hasChatContent()) {
                    this.bitField0_ |= 2;
                    this.chatContent_ = other.chatContent_;
                }
                return this;
            }

            public final boolean isInitialized() {
                if ((this.bitField0_ & 1) == 1 && !this.chatInfo_.isInitialized()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChatMessage3 parsedMessage = null;
                try {
                    parsedMessage = ChatMessage3.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChatMessage3) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Stores the session and sets bit 1; null is refused.
             */
            public Builder setChatInfo(UserSession value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.chatInfo_ = value;
                return this;
            }

            /**
             * The default session is recognized by identity, and then the incoming value is used
             * as is.
             */
            private Builder mergeChatInfo(UserSession value) {
                if ((this.bitField0_ & 1) == 1 && this.chatInfo_ != UserSession.getDefaultInstance()) {
                    this.chatInfo_ = UserSession.newBuilder(this.chatInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.chatInfo_ = value;
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Sets the content and bit 2; null is refused.
             */
            public Builder setChatContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.chatContent_ = value;
                return this;
            }
        }
    }

    /**
     * Type-771 frame: a chat message sent to a live room.
     */
    public static final class ChatMessageV2 extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int CHAT_CONTENT_FIELD_NUMBER = 2;
        public static final int CHAT_INFO_FIELD_NUMBER = 1;
        /**
         * Yields a session in field 1 and content in field 2, like the other chat frames.
         */
        public static Parser<ChatMessageV2> PARSER = new AbstractParser<ChatMessageV2>() {
            public ChatMessageV2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChatMessageV2(input, extensionRegistry);
            }
        };
        private static final ChatMessageV2 defaultInstance = new ChatMessageV2();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 chatInfo, bit 2 chatContent.
         */
        private int bitField0_;
        private UserSession chatInfo_;
        private Object chatContent_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ChatMessageV2(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatMessageV2() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMessageV2 getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMessageV2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        private ChatMessageV2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: a UserSession. A repeat is merged into the session already read.
                        case 10: {
                            UserSession.UserSessionBuilder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.chatInfo_.toBuilder();
                            }
                            this.chatInfo_ = input.readMessage(UserSession.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.chatInfo_);
                                this.chatInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        // Tag 18: content as raw bytes.
                        case 18: {
                            this.bitField0_ |= 2;
                            this.chatContent_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<ChatMessageV2> getParserForType() {
            return PARSER;
        }

        public boolean hasChatInfo() {
            return (this.bitField0_ & 1) == 1;
        }

        public UserSession getChatInfo() {
            return this.chatInfo_;
        }

        public boolean hasChatContent() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * The first valid decode replaces the stored bytes with the String; getChatContentBytes
         * later encodes it back once.
         */
        public String getChatContent() {
            Object ref = this.chatContent_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.chatContent_ = s;
            }
            return s;
        }

        private ByteString getChatContentBytes() {
            Object ref = this.chatContent_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.chatContent_ = b;
            return b;
        }

        private void initFields() {
            this.chatInfo_ = UserSession.getDefaultInstance();
            this.chatContent_ = "";
        }

        /**
         * Caches the result of checking a present UserSession; an absent one passes.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            if (hasChatInfo() && !getChatInfo().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Session first, then content, each only when its bit is set.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getChatContentBytes());
            }
        }

        /**
         * Example: session absent and content "hello" cost 1 tag + 1 length + 5 bytes = 7.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getChatContentBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMessageV2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChatMessageV2Builder newBuilder() {
            return ChatMessageV2Builder.create();
        }

        public ChatMessageV2Builder newBuilderForType() {
            return newBuilder();
        }

        public static ChatMessageV2Builder newBuilder(ChatMessageV2 prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatMessageV2Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Its bits follow the message: 1 chatInfo, 2 chatContent.
         */
        public static final class ChatMessageV2Builder extends GeneratedMessageLite.Builder<ChatMessageV2, ChatMessageV2Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private UserSession chatInfo_ = UserSession.getDefaultInstance();
            private Object chatContent_ = "";

            private ChatMessageV2Builder() {
            }

            private static ChatMessageV2Builder create() {
                return new ChatMessageV2Builder();
            }

            public ChatMessageV2Builder clear() {
                super.clear();
                this.chatInfo_ = UserSession.getDefaultInstance();
                this.bitField0_ &= -2;
                this.chatContent_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public ChatMessageV2Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ChatMessageV2 getDefaultInstanceForType() {
                return ChatMessageV2.getDefaultInstance();
            }

            public ChatMessageV2 build() {
                ChatMessageV2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Returns a new message sharing the builder's session and content objects.
             */
            public ChatMessageV2 buildPartial() {
                ChatMessageV2 result = new ChatMessageV2(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.chatInfo_ = this.chatInfo_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.chatContent_ = this.chatContent_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges a set session and overwrites the content when other carries it.
             */
            public ChatMessageV2Builder mergeFrom(ChatMessageV2 other) {
                if (other == ChatMessageV2.getDefaultInstance()) {
                    return this;
                }
                if (other.hasChatInfo()) {
                    mergeChatInfo(other.getChatInfo());
                }
                if (other.hasChatContent()) {
                    this.bitField0_ |= 2;
                    this.chatContent_ = other.chatContent_;
                }
                return this;
            }

            public final boolean isInitialized() {
                if ((this.bitField0_ & 1) == 1 && !this.chatInfo_.isInitialized()) {
                    return false;
                }
                return true;
            }

            public ChatMessageV2Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChatMessageV2 parsedMessage = null;
                try {
                    parsedMessage = ChatMessageV2.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChatMessageV2) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Stores the session directly and sets bit 1.
             */
            public ChatMessageV2Builder setChatInfo(UserSession value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.chatInfo_ = value;
                return this;
            }

            /**
             * Merges into a present, non-default session; otherwise value replaces it.
             */
            private ChatMessageV2Builder mergeChatInfo(UserSession value) {
                if ((this.bitField0_ & 1) == 1 && this.chatInfo_ != UserSession.getDefaultInstance()) {
                    this.chatInfo_ = UserSession.newBuilder(this.chatInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.chatInfo_ = value;
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Null is refused before anything changes.
             */
            public ChatMessageV2Builder setChatContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.chatContent_ = value;
                return this;
            }
        }
    }

    /**
     * Type-772 frame: the answer to a sent chat message.
     */
    public static final class ChatMessage2 extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int CHAT_CONTENT_FIELD_NUMBER = 2;
        public static final int CHAT_INFO_FIELD_NUMBER = 1;
        /**
         * Yields a UserSession and the content, read as in ChatMessageV2.
         */
        public static Parser<ChatMessage2> PARSER = new AbstractParser<ChatMessage2>() {
            public ChatMessage2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChatMessage2(input, extensionRegistry);
            }
        };
        private static final ChatMessage2 defaultInstance = new ChatMessage2();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 chatInfo, bit 2 chatContent.
         */
        private int bitField0_;
        private UserSession chatInfo_;
        private Object chatContent_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ChatMessage2(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatMessage2() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMessage2 getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMessage2 getDefaultInstanceForType() {
            return defaultInstance;
        }

        private ChatMessage2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: a UserSession. Later occurrences merge into the first.
                        case 10: {
                            UserSession.UserSessionBuilder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.chatInfo_.toBuilder();
                            }
                            this.chatInfo_ = input.readMessage(UserSession.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.chatInfo_);
                                this.chatInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        // Tag 18: the content bytes.
                        case 18: {
                            this.bitField0_ |= 2;
                            this.chatContent_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<ChatMessage2> getParserForType() {
            return PARSER;
        }

        public boolean hasChatInfo() {
            return (this.bitField0_ & 1) == 1;
        }

        public UserSession getChatInfo() {
            return this.chatInfo_;
        }

        public boolean hasChatContent() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Decodes lazily and caches valid UTF-8 text.
         */
        public String getChatContent() {
            Object ref = this.chatContent_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.chatContent_ = s;
            }
            return s;
        }

        private ByteString getChatContentBytes() {
            Object ref = this.chatContent_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.chatContent_ = b;
            return b;
        }

        private void initFields() {
            this.chatInfo_ = UserSession.getDefaultInstance();
            this.chatContent_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            // A present but uninitialized session makes this message uninitialized, and build
            // would throw.
            if (hasChatInfo() && !getChatInfo().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes the present fields in field-number order.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getChatContentBytes());
            }
        }

        /**
         * Example: a 3-byte session and no content cost 1+1+3 = 5 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getChatContentBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMessage2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ChatMessage2 prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Uses the same bit layout as the message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ChatMessage2, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private UserSession chatInfo_ = UserSession.getDefaultInstance();
            private Object chatContent_ = "";

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.chatInfo_ = UserSession.getDefaultInstance();
                this.bitField0_ &= -2;
                this.chatContent_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ChatMessage2 getDefaultInstanceForType() {
                return ChatMessage2.getDefaultInstance();
            }

            public ChatMessage2 build() {
                ChatMessage2 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies values and bits into a fresh message.
             */
            public ChatMessage2 buildPartial() {
                ChatMessage2 result = new ChatMessage2(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.chatInfo_ = this.chatInfo_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.chatContent_ = this.chatContent_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges the session field by field and takes other's content when set.
             */
            public Builder mergeFrom(ChatMessage2 other) {
                if (other == ChatMessage2.getDefaultInstance()) {
                    return this;
                }
                if (other.hasChatInfo()) {
                    mergeChatInfo(other.getChatInfo());
                }
                if (other.hasChatContent()) {
                    this.bitField0_ |= 2;
                    this.chatContent_ = other.chatContent_;
                }
                return this;
            }

            public final boolean isInitialized() {
                if ((this.bitField0_ & 1) == 1 && !this.chatInfo_.isInitialized()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChatMessage2 parsedMessage = null;
                try {
                    parsedMessage = ChatMessage2.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChatMessage2) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Replaces the session and marks it present.
             */
            public Builder setChatInfo(UserSession value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.chatInfo_ = value;
                return this;
            }

            /**
             * Uses the merge only when a non-default session is already held.
             */
            private Builder mergeChatInfo(UserSession value) {
                if ((this.bitField0_ & 1) == 1 && this.chatInfo_ != UserSession.getDefaultInstance()) {
                    this.chatInfo_ = UserSession.newBuilder(this.chatInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.chatInfo_ = value;
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Sets the content; null throws NullPointerException.
             */
            public Builder setChatContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.chatContent_ = value;
                return this;
            }
        }
    }

    /**
     * Type-773 frame: leave a live room.
     */
    public static final class ChatInfoRequest extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int CHAT_INFO_FIELD_NUMBER = 1;
        /**
         * Yields a message that carries only a UserSession.
         */
        public static Parser<ChatInfoRequest> PARSER = new AbstractParser<ChatInfoRequest>() {
            public ChatInfoRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChatInfoRequest(input, extensionRegistry);
            }
        };
        private static final ChatInfoRequest defaultInstance = new ChatInfoRequest();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 marks chatInfo as present.
         */
        private int bitField0_;
        private UserSession chatInfo_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ChatInfoRequest(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatInfoRequest() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatInfoRequest getDefaultInstance() {
            return defaultInstance;
        }

        public ChatInfoRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        private ChatInfoRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: a UserSession. A repeated field merges into the earlier session.
                        case 10: {
                            UserSession.UserSessionBuilder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.chatInfo_.toBuilder();
                            }
                            this.chatInfo_ = input.readMessage(UserSession.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.chatInfo_);
                                this.chatInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<ChatInfoRequest> getParserForType() {
            return PARSER;
        }

        public boolean hasChatInfo() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns the shared default session when field 1 is absent.
         */
        public UserSession getChatInfo() {
            return this.chatInfo_;
        }

        private void initFields() {
            this.chatInfo_ = UserSession.getDefaultInstance();
        }

        /**
         * The session is the only thing checked; the result is cached.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            if (hasChatInfo() && !getChatInfo().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes the session as field 1 only when it is present, so an unset request has an empty
         * body.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.chatInfo_);
            }
        }

        /**
         * Example: a 12-byte session costs 1 tag + 1 length + 12 = 14 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.chatInfo_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ChatInfoRequestBuilder newBuilder() {
            return ChatInfoRequestBuilder.create();
        }

        public ChatInfoRequestBuilder newBuilderForType() {
            return newBuilder();
        }

        public static ChatInfoRequestBuilder newBuilder(ChatInfoRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ChatInfoRequestBuilder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Holds the session, with bit 1 marking it set.
         */
        public static final class ChatInfoRequestBuilder extends GeneratedMessageLite.Builder<ChatInfoRequest, ChatInfoRequestBuilder> implements PushMessageOrBuilder {
            private int bitField0_;
            private UserSession chatInfo_ = UserSession.getDefaultInstance();

            private ChatInfoRequestBuilder() {
            }

            private static ChatInfoRequestBuilder create() {
                return new ChatInfoRequestBuilder();
            }

            public ChatInfoRequestBuilder clear() {
                super.clear();
                this.chatInfo_ = UserSession.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            public ChatInfoRequestBuilder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ChatInfoRequest getDefaultInstanceForType() {
                return ChatInfoRequest.getDefaultInstance();
            }

            public ChatInfoRequest build() {
                ChatInfoRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Passes on the session reference and bit 1.
             */
            public ChatInfoRequest buildPartial() {
                ChatInfoRequest result = new ChatInfoRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.chatInfo_ = this.chatInfo_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges a set session from other into this builder's session.
             */
            public ChatInfoRequestBuilder mergeFrom(ChatInfoRequest other) {
                if (other == ChatInfoRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasChatInfo()) {
                    mergeChatInfo(other.getChatInfo());
                }
                return this;
            }

            public final boolean isInitialized() {
                if ((this.bitField0_ & 1) == 1 && !this.chatInfo_.isInitialized()) {
                    return false;
                }
                return true;
            }

            public ChatInfoRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChatInfoRequest parsedMessage = null;
                try {
                    parsedMessage = ChatInfoRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChatInfoRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Replaces the session outright; null is refused.
             */
            public ChatInfoRequestBuilder setChatInfo(UserSession value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.chatInfo_ = value;
                return this;
            }

            /**
             * Builds the session from builderForValue at once, so an uninitialized session throws
             * UninitializedMessageException here, and a null builder throws NullPointerException.
             */
            public ChatInfoRequestBuilder setChatInfo(UserSession.UserSessionBuilder builderForValue) {
                this.bitField0_ |= 1;
                this.chatInfo_ = builderForValue.build();
                return this;
            }

            /**
             * Merges into a held non-default session; otherwise value replaces it.
             */
            private ChatInfoRequestBuilder mergeChatInfo(UserSession value) {
                if ((this.bitField0_ & 1) == 1 && this.chatInfo_ != UserSession.getDefaultInstance()) {
                    this.chatInfo_ = UserSession.newBuilder(this.chatInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.chatInfo_ = value;
                }
                this.bitField0_ |= 1;
                return this;
            }
        }
    }

    /**
     * Type-774 frame: the answer to leaving a live room.
     */
    public static final class ChatInfoResponse extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int CHAT_INFO_FIELD_NUMBER = 1;
        /**
         * Yields a message that carries only a UserSession, like ChatInfoRequest.
         */
        public static Parser<ChatInfoResponse> PARSER = new AbstractParser<ChatInfoResponse>() {
            public ChatInfoResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChatInfoResponse(input, extensionRegistry);
            }
        };
        private static final ChatInfoResponse defaultInstance = new ChatInfoResponse();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 marks chatInfo as present.
         */
        private int bitField0_;
        private UserSession chatInfo_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ChatInfoResponse(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatInfoResponse() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatInfoResponse getDefaultInstance() {
            return defaultInstance;
        }

        public ChatInfoResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        private ChatInfoResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: a UserSession. Repeats are merged.
                        case 10: {
                            UserSession.UserSessionBuilder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.chatInfo_.toBuilder();
                            }
                            this.chatInfo_ = input.readMessage(UserSession.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.chatInfo_);
                                this.chatInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<ChatInfoResponse> getParserForType() {
            return PARSER;
        }

        public boolean hasChatInfo() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns the shared default session when absent.
         */
        public UserSession getChatInfo() {
            return this.chatInfo_;
        }

        private void initFields() {
            this.chatInfo_ = UserSession.getDefaultInstance();
        }

        /**
         * Checks a present session once and caches the answer.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            if (hasChatInfo() && !getChatInfo().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes field 1 only when present.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.chatInfo_);
            }
        }

        /**
         * Either 0, or the tag, length prefix and session size.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.chatInfo_);
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ChatInfoResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Holds the session with bit 1.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ChatInfoResponse, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private UserSession chatInfo_ = UserSession.getDefaultInstance();

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.chatInfo_ = UserSession.getDefaultInstance();
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ChatInfoResponse getDefaultInstanceForType() {
                return ChatInfoResponse.getDefaultInstance();
            }

            public ChatInfoResponse build() {
                ChatInfoResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the session and its bit into a new message.
             */
            public ChatInfoResponse buildPartial() {
                ChatInfoResponse result = new ChatInfoResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.chatInfo_ = this.chatInfo_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges other's session when set.
             */
            public Builder mergeFrom(ChatInfoResponse other) {
                if (other == ChatInfoResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasChatInfo()) {
                    mergeChatInfo(other.getChatInfo());
                }
                return this;
            }

            public final boolean isInitialized() {
                if ((this.bitField0_ & 1) == 1 && !this.chatInfo_.isInitialized()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChatInfoResponse parsedMessage = null;
                try {
                    parsedMessage = ChatInfoResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChatInfoResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Replaces the session; null is refused.
             */
            public Builder setChatInfo(UserSession value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.chatInfo_ = value;
                return this;
            }

            /**
             * Merges only into a non-default session held by this builder.
             */
            private Builder mergeChatInfo(UserSession value) {
                if ((this.bitField0_ & 1) == 1 && this.chatInfo_ != UserSession.getDefaultInstance()) {
                    this.chatInfo_ = UserSession.newBuilder(this.chatInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.chatInfo_ = value;
                }
                this.bitField0_ |= 1;
                return this;
            }
        }
    }

    /**
     * Type-775 frame: a chat message of another room member.
     */
    public static final class ChatPacket extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int CHAT_CONTENT_FIELD_NUMBER = 2;
        public static final int CHAT_INFO_FIELD_NUMBER = 1;
        /**
         * Yields a session and content, the same layout as the other chat frames.
         */
        public static Parser<ChatPacket> PARSER = new AbstractParser<ChatPacket>() {
            public ChatPacket parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChatPacket(input, extensionRegistry);
            }
        };
        private static final ChatPacket defaultInstance = new ChatPacket();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 chatInfo, bit 2 chatContent.
         */
        private int bitField0_;
        private UserSession chatInfo_;
        private Object chatContent_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ChatPacket(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatPacket() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatPacket getDefaultInstance() {
            return defaultInstance;
        }

        public ChatPacket getDefaultInstanceForType() {
            return defaultInstance;
        }

        private ChatPacket(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: a UserSession, merged with any earlier occurrence.
                        case 10: {
                            UserSession.UserSessionBuilder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.chatInfo_.toBuilder();
                            }
                            this.chatInfo_ = input.readMessage(UserSession.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.chatInfo_);
                                this.chatInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        // Tag 18: content bytes.
                        case 18: {
                            this.bitField0_ |= 2;
                            this.chatContent_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<ChatPacket> getParserForType() {
            return PARSER;
        }

        public boolean hasChatInfo() {
            return (this.bitField0_ & 1) == 1;
        }

        public UserSession getChatInfo() {
            return this.chatInfo_;
        }

        public boolean hasChatContent() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Lazy UTF-8 decode with caching of valid text.
         */
        public String getChatContent() {
            Object ref = this.chatContent_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.chatContent_ = s;
            }
            return s;
        }

        private ByteString getChatContentBytes() {
            Object ref = this.chatContent_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.chatContent_ = b;
            return b;
        }

        private void initFields() {
            this.chatInfo_ = UserSession.getDefaultInstance();
            this.chatContent_ = "";
        }

        /**
         * A present session decides the result, which is then cached.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            if (hasChatInfo() && !getChatInfo().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes the session, then the content, each only when set.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getChatContentBytes());
            }
        }

        /**
         * Example: a 20-byte session and 130 bytes of content cost 22 and 1+2+130, 155 bytes in
         * all, because 130 needs a 2-byte length.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getChatContentBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatPacket parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ChatPacket prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Bits match the message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ChatPacket, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private UserSession chatInfo_ = UserSession.getDefaultInstance();
            private Object chatContent_ = "";

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.chatInfo_ = UserSession.getDefaultInstance();
                this.bitField0_ &= -2;
                this.chatContent_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ChatPacket getDefaultInstanceForType() {
                return ChatPacket.getDefaultInstance();
            }

            public ChatPacket build() {
                ChatPacket result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the values and the bits.
             */
            public ChatPacket buildPartial() {
                ChatPacket result = new ChatPacket(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.chatInfo_ = this.chatInfo_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.chatContent_ = this.chatContent_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges the session and overwrites the content when other has them.
             */
            public Builder mergeFrom(ChatPacket other) {
                if (other == ChatPacket.getDefaultInstance()) {
                    return this;
                }
                if (other.hasChatInfo()) {
                    mergeChatInfo(other.getChatInfo());
                }
                if (other.hasChatContent()) {
                    this.bitField0_ |= 2;
                    this.chatContent_ = other.chatContent_;
                }
                return this;
            }

            public final boolean isInitialized() {
                if ((this.bitField0_ & 1) == 1 && !this.chatInfo_.isInitialized()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChatPacket parsedMessage = null;
                try {
                    parsedMessage = ChatPacket.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChatPacket) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Stores the session and its bit.
             */
            public Builder setChatInfo(UserSession value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.chatInfo_ = value;
                return this;
            }

            /**
             * Merges only into a held non-default session.
             */
            private Builder mergeChatInfo(UserSession value) {
                if ((this.bitField0_ & 1) == 1 && this.chatInfo_ != UserSession.getDefaultInstance()) {
                    this.chatInfo_ = UserSession.newBuilder(this.chatInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.chatInfo_ = value;
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Sets the content; null throws.
             */
            public Builder setChatContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.chatContent_ = value;
                return this;
            }
        }
    }

    /**
     * Type-776 frame: a message of the room manager.
     */
    public static final class ChatMessage extends GeneratedMessageLite implements PushMessageOrBuilder {
        public static final int CHAT_CONTENT_FIELD_NUMBER = 2;
        public static final int CHAT_INFO_FIELD_NUMBER = 1;
        /**
         * Yields a session and content, read as in ChatPacket.
         */
        public static Parser<ChatMessage> PARSER = new AbstractParser<ChatMessage>() {
            public ChatMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ChatMessage(input, extensionRegistry);
            }
        };
        private static final ChatMessage defaultInstance = new ChatMessage();
        private static final long serialVersionUID = 0;
        /**
         * Bit 1 chatInfo, bit 2 chatContent.
         */
        private int bitField0_;
        private UserSession chatInfo_;
        private Object chatContent_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        private ChatMessage(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        private ChatMessage() {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
        }

        public static ChatMessage getDefaultInstance() {
            return defaultInstance;
        }

        public ChatMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        private ChatMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10: a UserSession, merged on repeats.
                        case 10: {
                            UserSession.UserSessionBuilder subBuilder = null;
                            if ((this.bitField0_ & 1) == 1) {
                                subBuilder = this.chatInfo_.toBuilder();
                            }
                            this.chatInfo_ = input.readMessage(UserSession.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.chatInfo_);
                                this.chatInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        // Tag 18: content bytes, decoded when read.
                        case 18: {
                            this.bitField0_ |= 2;
                            this.chatContent_ = input.readBytes();
                            break;
                        }
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public Parser<ChatMessage> getParserForType() {
            return PARSER;
        }

        public boolean hasChatInfo() {
            return (this.bitField0_ & 1) == 1;
        }

        public UserSession getChatInfo() {
            return this.chatInfo_;
        }

        public boolean hasChatContent() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Decodes lazily; invalid UTF-8 is not cached.
         */
        public String getChatContent() {
            Object ref = this.chatContent_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.chatContent_ = s;
            }
            return s;
        }

        private ByteString getChatContentBytes() {
            Object ref = this.chatContent_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.chatContent_ = b;
            return b;
        }

        private void initFields() {
            this.chatInfo_ = UserSession.getDefaultInstance();
            this.chatContent_ = "";
        }

        /**
         * Checks a present session and caches the result.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            if (hasChatInfo() && !getChatInfo().isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes the present fields in order.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getChatContentBytes());
            }
        }

        /**
         * Example: no session and empty but present content cost 1 tag + 1 length byte = 2.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeMessageSize(1, this.chatInfo_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getChatContentBytes());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(ChatMessage prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Its bit layout matches the message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ChatMessage, Builder> implements PushMessageOrBuilder {
            private int bitField0_;
            private UserSession chatInfo_ = UserSession.getDefaultInstance();
            private Object chatContent_ = "";

            private Builder() {
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                this.chatInfo_ = UserSession.getDefaultInstance();
                this.bitField0_ &= -2;
                this.chatContent_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ChatMessage getDefaultInstanceForType() {
                return ChatMessage.getDefaultInstance();
            }

            public ChatMessage build() {
                ChatMessage result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies values and bits into a fresh message.
             */
            public ChatMessage buildPartial() {
                ChatMessage result = new ChatMessage(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.chatInfo_ = this.chatInfo_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.chatContent_ = this.chatContent_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Merges the session and takes other's content when set.
             */
            public Builder mergeFrom(ChatMessage other) {
                if (other == ChatMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.hasChatInfo()) {
                    mergeChatInfo(other.getChatInfo());
                }
                if (other.hasChatContent()) {
                    this.bitField0_ |= 2;
                    this.chatContent_ = other.chatContent_;
                }
                return this;
            }

            public final boolean isInitialized() {
                if ((this.bitField0_ & 1) == 1 && !this.chatInfo_.isInitialized()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ChatMessage parsedMessage = null;
                try {
                    parsedMessage = ChatMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ChatMessage) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Replaces the session; null is refused.
             */
            public Builder setChatInfo(UserSession value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.chatInfo_ = value;
                return this;
            }

            /**
             * Merges into a held non-default session, otherwise replaces it.
             */
            private Builder mergeChatInfo(UserSession value) {
                if ((this.bitField0_ & 1) == 1 && this.chatInfo_ != UserSession.getDefaultInstance()) {
                    this.chatInfo_ = UserSession.newBuilder(this.chatInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.chatInfo_ = value;
                }
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Sets the content and bit 2; null throws.
             */
            public Builder setChatContent(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.chatContent_ = value;
                return this;
            }
        }
    }

    // ---- context and device id of the push service ----------------------------------------------

    private static Context context = null;

    /**
     * Set by PushService and CommandReceiver before the engine, the reports and the DND sync read
     * it.
     */
    public static void setContext(Context ctx) {
        // Replaces any earlier Context for the whole process; passing null clears it.
        context = ctx;
    }

    /**
     * Returns null until setContext has run.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * The device id that AppPushConfig.setDeviceID stored ("PushDeviceUID" / "Push Device ID").
     * Before one is stored the system's ANDROID_ID stands in, and "" when there is none either.
     */
    public static String getDeviceId(Context ctx) {
        // MODE_PRIVATE keeps the preference file private to this app.
        SharedPreferences settings = ctx.getSharedPreferences("PushDeviceUID", Context.MODE_PRIVATE);
        // null when no id has ever been stored.
        String deviceId = settings.getString("Push Device ID", null);
        // A stored empty string counts as missing too.
        if (deviceId == null || deviceId.length() == 0) {
            // Settings.Secure.getString can itself return null, which the next line turns into "".
            deviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId != null ? deviceId : "";
    }

    // ---- nsclick report request -----------------------------------------------------------------

    private final String url;

    /**
     * A report sent as an HTTP GET of url (BaseReport).
     */
    public PushMessages(String url) {
        // url is kept as given and is parsed only when getRequest builds the GET.
        this.url = url;
    }

    /**
     * Builds a new HttpGet on each call. HttpGet's String constructor throws
     * IllegalArgumentException when url is not a valid URI.
     */
    public HttpUriRequest getRequest() {
        return new HttpGet(url);
    }

    /**
     * Sends the request at once on the calling thread. A failed request gives status -1.
     */
    public HttpResponseWrapper send() {
        return HttpExecutor.execute(this);
    }
}
