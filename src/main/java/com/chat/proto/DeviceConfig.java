/*
 * Holds one app's push settings as an immutable protobuf lite message, made either through the
 * nested Builder or by parsing bytes through PARSER. A bitmask records which of the nine fields
 * are present, and only those are written, so an unset field and one set to its default value
 * differ on the wire. String fields are stored as either a String or a ByteString and converted
 * lazily, in whichever direction a getter or the writer needs. The serialized size and the
 * initialization check are each computed once and cached in the instance.
 */
package com.chat.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Lite protobuf message with one app's push settings on this device. It goes out inside
 * PushMessages.DeviceSyncRequest (type 1) and PushMessages.AppConfigRequest (type 3). timeRange is
 * the do-not-disturb window in minutes since midnight, lastMsgId the newest message id the app has.
 */
public final class DeviceConfig extends GeneratedMessageLite implements PushMessageOrBuilder {
    public static final int APP_ID_FIELD_NUMBER = 1;
    public static final int APP_VERSION_FIELD_NUMBER = 4;
    public static final int BAIDU_UID_FIELD_NUMBER = 3;
    public static final int CHANNEL_ID_FIELD_NUMBER = 2;
    public static final int DEVICE_TOKEN_FIELD_NUMBER = 8;
    public static final int LAST_MSG_ID_FIELD_NUMBER = 7;
    public static final int PUSH_ENABLE_FIELD_NUMBER = 5;
    public static final int THIRD_PARTY_SDK_VERSION_FIELD_NUMBER = 9;
    public static final int TIME_RANGE_FIELD_NUMBER = 6;
    /**
     * Every parse path ends in the private stream constructor. parsePartialFrom returns the
     * message even when a nested TimeRange is uninitialized; AbstractParser.parseFrom is the step
     * that rejects such a message.
     */
    public static Parser<DeviceConfig> PARSER = new AbstractParser<DeviceConfig>() {
        public DeviceConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new DeviceConfig(input, extensionRegistry);
        }
    };
    /**
     * Shared empty instance: every field holds its default and no presence bit is set. mergeFrom
     * compares against it by identity and treats it as nothing to merge.
     */
    private static final DeviceConfig defaultInstance = new DeviceConfig();
    private static final long serialVersionUID = 0;
    /**
     * Presence bits, where field number n uses bit 1<<(n-1): 1 appId, 2 channelId, 4 baiduUid, 8
     * appVersion, 16 pushEnable, 32 timeRange, 64 lastMsgId, 128 deviceToken, 256
     * thirdPartySdkVersion. The getters return a value whether or not the bit is set, so presence
     * has to be checked through the has methods.
     */
    private int bitField0_;
    private int appId_;
    /**
     * The string fields are typed Object because each one holds either a String (set by a builder,
     * or cached after a valid decode) or the ByteString read from the wire.
     */
    private Object channelId_;
    private Object baiduUid_;
    private Object appVersion_;
    private boolean pushEnable_;
    private TimeRange timeRange_;
    private long lastMsgId_;
    private Object deviceToken_;
    private Object thirdPartySdkVersion_;
    /**
     * -1 means not yet checked, 0 means a nested TimeRange failed its check, and 1 means
     * initialized. The answer is cached after the first call.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs; the value is then reused on every later call. The
     * cache stays correct only because a built message never changes.
     */
    private int memoizedSerializedSize;

    static {
        // The default instance is already constructed when this block runs, so its fields are
        // filled here rather than in the constructor.
        defaultInstance.initFields();
    }

    /**
     * Used only by Builder.buildPartial, which then copies every field value and the presence bits
     * into the new instance.
     */
    private DeviceConfig(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private DeviceConfig() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static DeviceConfig getDefaultInstance() {
        return defaultInstance;
    }

    public DeviceConfig getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Reads tags until readTag returns 0 at the end of the input. A tag is the field number times
     * 8 plus the wire type, so field 1 as a varint is 8 and field 6 as a length-delimited message
     * is 6*8+2 = 50. When a scalar field appears twice, the value read last is kept.
     */
    private DeviceConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                    case 8: {
                        this.bitField0_ |= 1;
                        this.appId_ = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.bitField0_ |= 2;
                        this.channelId_ = input.readBytes();
                        break;
                    }
                    case 26: {
                        this.bitField0_ |= 4;
                        this.baiduUid_ = input.readBytes();
                        break;
                    }
                    case 34: {
                        this.bitField0_ |= 8;
                        this.appVersion_ = input.readBytes();
                        break;
                    }
                    case 40: {
                        this.bitField0_ |= 16;
                        this.pushEnable_ = input.readBool();
                        break;
                    }
                    case 50: {
                        // If field 6 arrives more than once, the TimeRange read earlier is turned
                        // into a builder and the new one is merged into it. A later occurrence
                        // therefore overwrites only the fields it carries.
                        TimeRange.Builder subBuilder = null;
                        if ((this.bitField0_ & 32) == 32) {
                            subBuilder = this.timeRange_.toBuilder();
                        }
                        this.timeRange_ = input.readMessage(TimeRange.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.timeRange_);
                            this.timeRange_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 32;
                        break;
                    }
                    case 56: {
                        this.bitField0_ |= 64;
                        this.lastMsgId_ = input.readInt64();
                        break;
                    }
                    case 66: {
                        this.bitField0_ |= 128;
                        this.deviceToken_ = input.readBytes();
                        break;
                    }
                    case 74: {
                        this.bitField0_ |= 256;
                        this.thirdPartySdkVersion_ = input.readBytes();
                        break;
                    }
                    // Any other tag is skipped. This covers an unknown field number and a known
                    // number with an unexpected wire type. When parseUnknownField returns false,
                    // as it does for an end-group tag, the loop ends.
                    default:
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly read message travels with the exception, so Builder.mergeFrom can still
            // merge what was read before it rethrows.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other IO failures are wrapped, so callers only ever see
            // InvalidProtocolBufferException, with the partial message attached.
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    public Parser<DeviceConfig> getParserForType() {
        return PARSER;
    }

    public boolean hasAppId() {
        return (this.bitField0_ & 1) == 1;
    }

    public int getAppId() {
        return this.appId_;
    }

    public boolean hasChannelId() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * Decodes the wire bytes as UTF-8 on the first call. The String is cached only when the bytes
     * are valid UTF-8. Invalid bytes are decoded again on every call, with replacement characters,
     * and the original bytes stay in place for the writer.
     */
    public String getChannelId() {
        Object ref = this.channelId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.channelId_ = s;
        }
        return s;
    }

    /**
     * Encodes a String value once and keeps the resulting ByteString in its place.
     * getSerializedSize and writeTo both call this, so the text is encoded only once.
     */
    private ByteString getChannelIdBytes() {
        Object ref = this.channelId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.channelId_ = b;
        return b;
    }

    public boolean hasBaiduUid() {
        return (this.bitField0_ & 4) == 4;
    }

    public String getBaiduUid() {
        Object ref = this.baiduUid_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.baiduUid_ = s;
        }
        return s;
    }

    private ByteString getBaiduUidBytes() {
        Object ref = this.baiduUid_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.baiduUid_ = b;
        return b;
    }

    public boolean hasAppVersion() {
        return (this.bitField0_ & 8) == 8;
    }

    public String getAppVersion() {
        Object ref = this.appVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.appVersion_ = s;
        }
        return s;
    }

    private ByteString getAppVersionBytes() {
        Object ref = this.appVersion_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.appVersion_ = b;
        return b;
    }

    public boolean hasPushEnable() {
        return (this.bitField0_ & 16) == 16;
    }

    public boolean getPushEnable() {
        return this.pushEnable_;
    }

    public boolean hasTimeRange() {
        return (this.bitField0_ & 32) == 32;
    }

    /**
     * Returns the shared default TimeRange when field 6 was never set. Only hasTimeRange tells an
     * absent range from an empty one.
     */
    public TimeRange getTimeRange() {
        return this.timeRange_;
    }

    public boolean hasLastMsgId() {
        return (this.bitField0_ & 64) == 64;
    }

    public long getLastMsgId() {
        return this.lastMsgId_;
    }

    public boolean hasDeviceToken() {
        return (this.bitField0_ & 128) == 128;
    }

    /**
     * Uses the same lazy decode as getChannelId. The decoded String replaces the bytes only when
     * they are valid UTF-8.
     */
    public String getDeviceToken() {
        Object ref = this.deviceToken_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.deviceToken_ = s;
        }
        return s;
    }

    private ByteString getDeviceTokenBytes() {
        Object ref = this.deviceToken_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.deviceToken_ = b;
        return b;
    }

    public boolean hasThirdPartySdkVersion() {
        return (this.bitField0_ & 256) == 256;
    }

    public String getThirdPartySdkVersion() {
        Object ref = this.thirdPartySdkVersion_;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.thirdPartySdkVersion_ = s;
        }
        return s;
    }

    private ByteString getThirdPartySdkVersionBytes() {
        Object ref = this.thirdPartySdkVersion_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.thirdPartySdkVersion_ = b;
        return b;
    }

    /**
     * Sets the values the getters return for absent fields: 0, empty strings, false, the default
     * TimeRange and 0L. Presence bits are left untouched.
     */
    private void initFields() {
        this.appId_ = 0;
        this.channelId_ = "";
        this.baiduUid_ = "";
        this.appVersion_ = "";
        this.pushEnable_ = false;
        this.timeRange_ = TimeRange.getDefaultInstance();
        this.lastMsgId_ = 0L;
        this.deviceToken_ = "";
        this.thirdPartySdkVersion_ = "";
    }

    /**
     * Only a nested TimeRange can make this message uninitialized, because DeviceConfig itself
     * declares no required field. An absent TimeRange is not checked at all.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        }
        if (hasTimeRange() && !getTimeRange().isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Computed first so that the cached sizes of this message and of its TimeRange are in
        // place before writeMessage writes the length prefix.
        getSerializedSize();
        // Fields are written in field-number order, and each one only when its presence bit is
        // set.
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt32(1, this.appId_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(2, getChannelIdBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeBytes(3, getBaiduUidBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeBytes(4, getAppVersionBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeBool(5, this.pushEnable_);
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeMessage(6, this.timeRange_);
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeInt64(7, this.lastMsgId_);
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeBytes(8, getDeviceTokenBytes());
        }
        if ((this.bitField0_ & 256) == 256) {
            output.writeBytes(9, getThirdPartySdkVersionBytes());
        }
    }

    /**
     * Adds the tag size plus the payload size of each present field. Example: appId 7 and
     * channelId "ab". Field 1 costs 1 tag byte plus 1 varint byte = 2. Field 2 costs 1 tag byte, 1
     * length byte and 2 data bytes = 4. The total is 6. A negative appId costs 11 bytes, because
     * an int32 varint is sign-extended to 10 bytes.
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
            size += CodedOutputStream.computeBytesSize(2, getChannelIdBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(3, getBaiduUidBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getAppVersionBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            size += CodedOutputStream.computeBoolSize(5, this.pushEnable_);
        }
        if ((this.bitField0_ & 32) == 32) {
            size += CodedOutputStream.computeMessageSize(6, this.timeRange_);
        }
        if ((this.bitField0_ & 64) == 64) {
            size += CodedOutputStream.computeInt64Size(7, this.lastMsgId_);
        }
        if ((this.bitField0_ & 128) == 128) {
            size += CodedOutputStream.computeBytesSize(8, getDeviceTokenBytes());
        }
        if ((this.bitField0_ & 256) == 256) {
            size += CodedOutputStream.computeBytesSize(9, getThirdPartySdkVersionBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Java serialization goes through the replacement object that the protobuf superclass returns,
     * not through these fields.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Parses a complete byte array. It throws on malformed input, and also when a present
     * TimeRange is uninitialized.
     */
    public static DeviceConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static Builder newBuilder() {
        return Builder.create();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a builder that holds prototype's present fields with their presence bits.
     */
    public static Builder newBuilder(DeviceConfig prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Mutable counterpart of DeviceConfig. Each setter stores the value and sets the field's
     * presence bit. The builder uses the same bit layout as the message, so buildPartial can copy
     * the bits one for one.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DeviceConfig, Builder> implements PushMessageOrBuilder {
        private int bitField0_;
        private int appId_ = 0;
        private Object channelId_ = "";
        private Object baiduUid_ = "";
        private Object appVersion_ = "";
        private boolean pushEnable_ = false;
        private TimeRange timeRange_ = TimeRange.getDefaultInstance();
        private long lastMsgId_ = 0L;
        private Object deviceToken_ = "";
        private Object thirdPartySdkVersion_ = "";

        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        /**
         * Resets every field to its default and clears its bit. The mask -2 keeps all bits except
         * 1, -3 all except 2, and so on up to -257, which clears bit 256.
         */
        public Builder clear() {
            super.clear();
            this.appId_ = 0;
            this.bitField0_ &= -2;
            this.channelId_ = "";
            this.bitField0_ &= -3;
            this.baiduUid_ = "";
            this.bitField0_ &= -5;
            this.appVersion_ = "";
            this.bitField0_ &= -9;
            this.pushEnable_ = false;
            this.bitField0_ &= -17;
            this.timeRange_ = TimeRange.getDefaultInstance();
            this.bitField0_ &= -33;
            this.lastMsgId_ = 0L;
            this.bitField0_ &= -65;
            this.deviceToken_ = "";
            this.bitField0_ &= -129;
            this.thirdPartySdkVersion_ = "";
            this.bitField0_ &= -257;
            return this;
        }

        /**
         * Builds a partial message and merges it into a fresh builder. The clone therefore shares
         * the immutable values but none of this builder's state.
         */
        public Builder clone() {
            return create().mergeFrom(buildPartial());
        }

        public DeviceConfig getDefaultInstanceForType() {
            return DeviceConfig.getDefaultInstance();
        }

        /**
         * Throws UninitializedMessageException when a present TimeRange is uninitialized.
         * buildPartial skips that check.
         */
        public DeviceConfig build() {
            DeviceConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Values are copied whether or not their bit is set, so an absent field carries its
         * builder default. Only the bits decide what is written and what the has methods report.
         */
        public DeviceConfig buildPartial() {
            DeviceConfig result = new DeviceConfig(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
                to_bitField0_ |= 1;
            }
            result.appId_ = this.appId_;
            if ((from_bitField0_ & 2) == 2) {
                to_bitField0_ |= 2;
            }
            result.channelId_ = this.channelId_;
            if ((from_bitField0_ & 4) == 4) {
                to_bitField0_ |= 4;
            }
            result.baiduUid_ = this.baiduUid_;
            if ((from_bitField0_ & 8) == 8) {
                to_bitField0_ |= 8;
            }
            result.appVersion_ = this.appVersion_;
            if ((from_bitField0_ & 16) == 16) {
                to_bitField0_ |= 16;
            }
            result.pushEnable_ = this.pushEnable_;
            if ((from_bitField0_ & 32) == 32) {
                to_bitField0_ |= 32;
            }
            result.timeRange_ = this.timeRange_;
            if ((from_bitField0_ & 64) == 64) {
                to_bitField0_ |= 64;
            }
            result.lastMsgId_ = this.lastMsgId_;
            if ((from_bitField0_ & 128) == 128) {
                to_bitField0_ |= 128;
            }
            result.deviceToken_ = this.deviceToken_;
            if ((from_bitField0_ & 256) == 256) {
                to_bitField0_ |= 256;
            }
            result.thirdPartySdkVersion_ = this.thirdPartySdkVersion_;
            result.bitField0_ = to_bitField0_;
            return result;
        }

        /**
         * Copies each field that other has set and leaves the rest of this builder unchanged.
         * String fields are copied as the stored object, String or ByteString, without decoding. A
         * TimeRange is merged field by field into one that is already set.
         */
        public Builder mergeFrom(DeviceConfig other) {
            if (other == DeviceConfig.getDefaultInstance()) {
                return this;
            }
            if (other.hasAppId()) {
                setAppId(other.getAppId());
            }
            if (other.hasChannelId()) {
                this.bitField0_ |= 2;
                this.channelId_ = other.channelId_;
            }
            if (other.hasBaiduUid()) {
                this.bitField0_ |= 4;
                this.baiduUid_ = other.baiduUid_;
            }
            if (other.hasAppVersion()) {
                this.bitField0_ |= 8;
                this.appVersion_ = other.appVersion_;
            }
            if (other.hasPushEnable()) {
                setPushEnable(other.getPushEnable());
            }
            if (other.hasTimeRange()) {
                mergeTimeRange(other.getTimeRange());
            }
            if (other.hasLastMsgId()) {
                setLastMsgId(other.getLastMsgId());
            }
            if (other.hasDeviceToken()) {
                this.bitField0_ |= 128;
                this.deviceToken_ = other.deviceToken_;
            }
            if (other.hasThirdPartySdkVersion()) {
                this.bitField0_ |= 256;
                this.thirdPartySdkVersion_ = other.thirdPartySdkVersion_;
            }
            return this;
        }

        public final boolean isInitialized() {
            if ((this.bitField0_ & 32) == 32 && !this.timeRange_.isInitialized()) {
                return false;
            }
            return true;
        }

        /**
         * Merges whatever was parsed even when parsing fails, then rethrows. After an exception
         * the builder may therefore hold part of the input.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            DeviceConfig parsedMessage = null;
            try {
                parsedMessage = DeviceConfig.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (DeviceConfig) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public Builder setAppId(int value) {
            this.bitField0_ |= 1;
            this.appId_ = value;
            return this;
        }

        /**
         * A null value is refused with NullPointerException before any state changes. The same
         * holds for every String and message setter here.
         */
        public Builder setChannelId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.channelId_ = value;
            return this;
        }

        public Builder setBaiduUid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4;
            this.baiduUid_ = value;
            return this;
        }

        public Builder setAppVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 8;
            this.appVersion_ = value;
            return this;
        }

        public Builder setPushEnable(boolean value) {
            this.bitField0_ |= 16;
            this.pushEnable_ = value;
            return this;
        }

        public Builder setTimeRange(TimeRange value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 32;
            this.timeRange_ = value;
            return this;
        }

        /**
         * When this builder already holds a non-default TimeRange, value is merged into it;
         * otherwise value replaces it. The test is identity with the shared default, so an empty
         * but distinct TimeRange also goes through the merge.
         */
        private Builder mergeTimeRange(TimeRange value) {
            if ((this.bitField0_ & 32) == 32 && this.timeRange_ != TimeRange.getDefaultInstance()) {
                this.timeRange_ = TimeRange.newBuilder(this.timeRange_).mergeFrom(value).buildPartial();
            } else {
                this.timeRange_ = value;
            }
            this.bitField0_ |= 32;
            return this;
        }

        public Builder setLastMsgId(long value) {
            this.bitField0_ |= 64;
            this.lastMsgId_ = value;
            return this;
        }

        public Builder setDeviceToken(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 128;
            this.deviceToken_ = value;
            return this;
        }

        public Builder setThirdPartySdkVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 256;
            this.thirdPartySdkVersion_ = value;
            return this;
        }
    }
}
