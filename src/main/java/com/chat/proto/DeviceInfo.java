/*
 * Holds a device description as an immutable protobuf lite message with six fields, of which only
 * the device id is required, and converts it to and from the wire format. Values are set on the
 * nested Builder. buildUnchecked copies them into a new message, and build rejects a message
 * without a device id. Parsing goes through PARSER into the stream constructor, which reads tag by
 * tag and records each field it sees in bitField. writeTo and getSerializedSize emit only fields
 * whose bit is set, and text fields switch from String to ByteString the first time they are
 * serialized.
 */
package com.chat.proto;

import com.chat.proto.PushMessageOrBuilder;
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

public final class DeviceInfo extends GeneratedMessageLite implements PushMessageOrBuilder {
    /**
     * Wire field numbers. Each parser tag is the field number shifted left three bits plus the
     * wire type, e.g. DEVICE_BRANDS 6 gives (6<<3)|2 = 50.
     */
    public static final int DEVICE_BRANDS_FIELD_NUMBER = 6;
    public static final int DEVICE_ID_FIELD_NUMBER = 1;
    public static final int DEVICE_TYPE_FIELD_NUMBER = 3;
    public static final int HARDWARE_MODEL_FIELD_NUMBER = 4;
    public static final int IMEI_FIELD_NUMBER = 2;
    public static final int OS_VERSION_FIELD_NUMBER = 5;
    /**
     * Shared parser used by mergeFromStream; each parsePartialFrom call runs the stream
     * constructor and returns a new message.
     */
    public static Parser<DeviceInfo> PARSER = new DeviceInfoParser();
    /**
     * Shared empty instance returned by getDefaultInstance; mergeDeviceInfo compares against it by
     * identity to skip work, and the static block below fills its fields after this assignment.
     */
    private static final DeviceInfo defaultInstance = new DeviceInfo();
    private static final long serialVersionUID = 0;
    // One bit per field that has been set, in field number order
    private int bitField;
    /**
     * Each text field holds a String when it comes from the Builder or a ByteString when it was
     * parsed; the get...Bytes methods replace a String with its UTF-8 ByteString on first use.
     */
    private Object deviceBrands;
    private Object deviceId;
    /**
     * Never null: it starts as ANDROID, and the setter, the merge and the parser only ever store
     * non-null constants.
     */
    private Platform deviceType;
    private Object hardwareModel;
    private Object imei;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached result of getSerializedSize, -1 until the first call; it is never reset after that.
     */
    private int memoizedSerializedSize;
    private Object osVersion;

    static {
        defaultInstance.initFields();
    }

    static class DeviceInfoParser extends AbstractParser<DeviceInfo> {
        DeviceInfoParser() {
        }

        public DeviceInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new DeviceInfo(input, extensionRegistry);
        }
    }

    /**
     * Mutable staging area for a DeviceInfo. Setters mark bits in the builder's own bitField, and
     * buildUnchecked copies the values and those bits into a fresh message. The field defaults
     * match initFields, so unset fields read the same on a built message as on a parsed one.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DeviceInfo, Builder> implements PushMessageOrBuilder {
        private int bitField;
        private Object deviceBrands = "";
        private Object deviceId = "";
        private Platform deviceType = Platform.ANDROID;
        private Object hardwareModel = "";
        private Object imei = "";
        private Object osVersion = "";

        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        /**
         * Keeps what was read even when parsing fails. The catch takes the partly read message
         * from the exception, and the finally block merges it into this builder before the
         * exception propagates.
         */
        private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            DeviceInfo parsedMessage = null;
            try {
                parsedMessage = (DeviceInfo) DeviceInfo.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (DeviceInfo) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeDeviceInfo(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Resets each field to its initFields default and clears its bit. Each mask is the
         * complement of the field's bit, e.g. -5 is ~4, which clears the deviceType bit.
         */
        private Builder clearFields() {
            super.clear();
            this.deviceId = "";
            this.bitField &= -2;
            this.imei = "";
            this.bitField &= -3;
            this.deviceType = Platform.ANDROID;
            this.bitField &= -5;
            this.hardwareModel = "";
            this.bitField &= -9;
            this.osVersion = "";
            this.bitField &= -17;
            this.deviceBrands = "";
            this.bitField &= -33;
            return this;
        }

        /**
         * Copies through buildUnchecked rather than build, so a builder without a device id can
         * still be cloned; the merge then copies only the fields whose bits are set.
         */
        private Builder cloneBuilder() {
            return create().mergeDeviceInfo(buildUnchecked());
        }

        public Builder clear() {
            return clearFields();
        }

        public Builder clone() {
            return cloneBuilder();
        }

        public DeviceInfo getDefaultInstanceForType() {
            return DeviceInfo.getDefaultInstance();
        }

        /**
         * Throws the runtime's uninitialized-message exception when the device id bit is not set;
         * buildPartial skips this check.
         */
        public DeviceInfo build() {
            DeviceInfo result = buildUnchecked();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        public DeviceInfo buildPartial() {
            return buildUnchecked();
        }

        /**
         * Copies every value whatever its bit, but carries over only the bits that were set: i
         * starts at 1, drops to 0 if bit 1 is clear, and then gains each later bit that is set.
         * For builder bits 0b000101 (device id and type) the result's bitField is 5, while imei
         * and the others still hold their default values.
         */
        public DeviceInfo buildUnchecked() {
            int i = 1;
            DeviceInfo result = new DeviceInfo(this);
            int bitField = this.bitField;
            if ((bitField & 1) != 1) {
                i = 0;
            }
            result.deviceId = this.deviceId;
            if ((bitField & 2) == 2) {
                i |= 2;
            }
            result.imei = this.imei;
            if ((bitField & 4) == 4) {
                i |= 4;
            }
            result.deviceType = this.deviceType;
            if ((bitField & 8) == 8) {
                i |= 8;
            }
            result.hardwareModel = this.hardwareModel;
            if ((bitField & 16) == 16) {
                i |= 16;
            }
            result.osVersion = this.osVersion;
            if ((bitField & 32) == 32) {
                i |= 32;
            }
            result.deviceBrands = this.deviceBrands;
            result.bitField = i;
            return result;
        }

        /**
         * Overwrites only the fields set in other and leaves the rest of this builder unchanged.
         * Text values are copied as stored, String or ByteString, with no conversion. deviceType
         * goes through its setter, which marks bit 4 as well.
         */
        public Builder mergeDeviceInfo(DeviceInfo other) {
            if (other != DeviceInfo.getDefaultInstance()) {
                if (other.hasDeviceId()) {
                    this.bitField |= 1;
                    this.deviceId = other.deviceId;
                }
                if (other.hasImei()) {
                    this.bitField |= 2;
                    this.imei = other.imei;
                }
                if (other.hasDeviceType()) {
                    setDeviceType(other.getDeviceType());
                }
                if (other.hasHardwareModel()) {
                    this.bitField |= 8;
                    this.hardwareModel = other.hardwareModel;
                }
                if (other.hasOsVersion()) {
                    this.bitField |= 16;
                    this.osVersion = other.osVersion;
                }
                if (other.hasDeviceBrands()) {
                    this.bitField |= 32;
                    this.deviceBrands = other.deviceBrands;
                }
            }
            return this;
        }

        /**
         * Mirrors the message rule: only the device id bit is required.
         */
        public boolean isInitialized() {
            return (this.bitField & 1) == 1;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        public Builder mergeFrom(DeviceInfo other) {
            return mergeDeviceInfo(other);
        }

        /**
         * Each setter rejects null with NullPointerException before touching any state, so a
         * failed call leaves the builder unchanged.
         */
        public Builder setDeviceId(String value) {
            if (value != null) {
                this.bitField |= 1;
                this.deviceId = value;
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setImei(String value) {
            if (value != null) {
                this.bitField |= 2;
                this.imei = value;
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setDeviceType(Platform value) {
            if (value != null) {
                this.bitField |= 4;
                this.deviceType = value;
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setHardwareModel(String value) {
            if (value != null) {
                this.bitField |= 8;
                this.hardwareModel = value;
                return this;
            }
            throw new NullPointerException();
        }

        public Builder setDeviceBrands(String value) {
            if (value != null) {
                this.bitField |= 32;
                this.deviceBrands = value;
                return this;
            }
            throw new NullPointerException();
        }
    }

    /**
     * Starts from a fresh builder and merges the prototype, so only the fields set in the
     * prototype are copied.
     */
    public static Builder newBuilder(DeviceInfo prototype) {
        return newBuilder().mergeDeviceInfo(prototype);
    }

    public Builder toDeviceInfoBuilder() {
        return newBuilder(this);
    }

    /**
     * Both constructors set the two caches to -1, so isInitialized and getSerializedSize compute
     * their results on the first call.
     */
    private DeviceInfo(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private DeviceInfo() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * The shared empty instance: every has method returns false on it, so it fails isInitialized.
     */
    public static DeviceInfo getDefaultInstance() {
        return defaultInstance;
    }

    public DeviceInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Starts from the initFields defaults, so absent fields read as defaults. It reads tags until
     * tag 0 marks the end of input or until parseUnknownField returns false. Any read error is
     * rethrown as InvalidProtocolBufferException carrying this partly filled message, which
     * mergeFromStream then merges.
     */
    private DeviceInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                    // Tag 10 is field 1 length-delimited (1<<3|2), and 24 is field 3 varint
                    // (3<<3|0). Text arrives as a raw ByteString with no UTF-8 check, and a
                    // repeated tag overwrites the earlier value.
                    case 10:
                        this.bitField |= 1;
                        this.deviceId = input.readBytes();
                        break;
                    case 18:
                        this.bitField |= 2;
                        this.imei = input.readBytes();
                        break;
                    case 24:
                        // A number with no Platform constant, e.g. 7, is dropped: deviceType keeps
                        // its default and bit 4 stays clear, so the value is not written out
                        // again.
                        int rawValue = input.readEnum();
                        Platform value = Platform.forNumber(rawValue);
                        if (value != null) {
                            this.bitField |= 4;
                            this.deviceType = value;
                            break;
                        }
                        break;
                    case 34:
                        this.bitField |= 8;
                        this.hardwareModel = input.readBytes();
                        break;
                    case 42:
                        this.bitField |= 16;
                        this.osVersion = input.readBytes();
                        break;
                    case 50:
                        this.bitField |= 32;
                        this.deviceBrands = input.readBytes();
                        break;
                    default:
                        // Unrecognised tags go to the runtime; a false return ends the loop as if
                        // the input had ended.
                        if (parseUnknownField(input, extensionRegistry, tag)) {
                            break;
                        }
                        done = true;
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

    public Parser<DeviceInfo> getParserForType() {
        return PARSER;
    }

    public boolean hasDeviceId() {
        return (this.bitField & 1) == 1;
    }

    /**
     * Converts a String value to UTF-8 once and stores the ByteString back in the field for later
     * serialization. A parsed value is already a ByteString and is returned as is. The other
     * get...Bytes methods work the same way.
     */
    private ByteString getDeviceIdBytes() {
        Object ref = this.deviceId;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.deviceId = b;
        return b;
    }

    public boolean hasImei() {
        return (this.bitField & 2) == 2;
    }

    private ByteString getImeiBytes() {
        Object ref = this.imei;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.imei = b;
        return b;
    }

    public boolean hasDeviceType() {
        return (this.bitField & 4) == 4;
    }

    /**
     * Returns ANDROID when the field was never set; hasDeviceType tells that case apart from an
     * explicit value 0.
     */
    public Platform getDeviceType() {
        return this.deviceType;
    }

    public boolean hasHardwareModel() {
        return (this.bitField & 8) == 8;
    }

    private ByteString getHardwareModelBytes() {
        Object ref = this.hardwareModel;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.hardwareModel = b;
        return b;
    }

    public boolean hasOsVersion() {
        return (this.bitField & 16) == 16;
    }

    private ByteString getOsVersionBytes() {
        Object ref = this.osVersion;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.osVersion = b;
        return b;
    }

    public boolean hasDeviceBrands() {
        return (this.bitField & 32) == 32;
    }

    private ByteString getDeviceBrandsBytes() {
        Object ref = this.deviceBrands;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.deviceBrands = b;
        return b;
    }

    /**
     * Defaults used by the default instance and the stream constructor; they match the Builder's
     * initial values.
     */
    private void initFields() {
        this.deviceId = "";
        this.imei = "";
        this.deviceType = Platform.ANDROID;
        this.hardwareModel = "";
        this.osVersion = "";
        this.deviceBrands = "";
    }

    /**
     * True only when the device id was set. The answer is cached in memoizedIsInitialized after
     * the first call.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            if (isInitialized == (byte) 1) {
                return true;
            }
            return false;
        } else if (hasDeviceId()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    /**
     * Writes only fields whose bit is set, in field number order. The leading getSerializedSize
     * call fills the size cache and, through the get...Bytes methods, turns every set String field
     * into a ByteString before writing.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeBytes(1, getDeviceIdBytes());
        }
        if ((this.bitField & 2) == 2) {
            output.writeBytes(2, getImeiBytes());
        }
        if ((this.bitField & 4) == 4) {
            output.writeEnum(3, this.deviceType.getNumber());
        }
        if ((this.bitField & 8) == 8) {
            output.writeBytes(4, getHardwareModelBytes());
        }
        if ((this.bitField & 16) == 16) {
            output.writeBytes(5, getOsVersionBytes());
        }
        if ((this.bitField & 32) == 32) {
            output.writeBytes(6, getDeviceBrandsBytes());
        }
    }

    /**
     * Adds up the tag plus the length-prefixed payload for each set field. For example, a device
     * id of "abc" alone costs 1 tag byte + 1 length byte + 3 = 5 bytes. deviceType costs 1 tag
     * byte plus the varint of its number, which is 2 bytes for any current Platform.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(1, getDeviceIdBytes());
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getImeiBytes());
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutputStream.computeEnumSize(3, this.deviceType.getNumber());
        }
        if ((this.bitField & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(4, getHardwareModelBytes());
        }
        if ((this.bitField & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(5, getOsVersionBytes());
        }
        if ((this.bitField & 32) == 32) {
            size += CodedOutputStream.computeBytesSize(6, getDeviceBrandsBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Delegates the Java serialization replacement object to GeneratedMessageLite instead of
     * writing these fields directly.
     */
    protected Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns a new builder holding the set fields; later changes to it do not alter this message.
     */
    public Builder toBuilder() {
        return toDeviceInfoBuilder();
    }
}
