/*
 * Holds two 64-bit values, a begin and an end time, as an immutable protobuf lite message and
 * converts it to and from the wire format; both fields are required. The Builder collects values
 * and marks bits, buildUnchecked copies them into a new message, and build rejects one that lacks
 * either value. PARSER reads through the stream constructor. writeTo and getSerializedSize emit
 * only the fields whose bit is set.
 */
package com.chat.proto;

import com.chat.proto.PushMessageOrBuilder;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class TimeRange extends GeneratedMessageLite implements PushMessageOrBuilder {
    public static final int BEGIN_TIME_FIELD_NUMBER = 1;
    public static final int END_TIME_FIELD_NUMBER = 2;
    public static Parser<TimeRange> PARSER = new TimeRangeParser();
    /**
     * Shared empty instance. mergeTimeRange skips it by identity, and the static block below
     * zeroes its fields.
     */
    private static final TimeRange defaultInstance = new TimeRange();
    private static final long serialVersionUID = 0;
    private long beginTime_;
    // One bit per field that has been set, in field number order
    private int bitField0_;
    private long endTime_;
    /**
     * These two caches hold -1 until first computed; isInitialized then stores 0 or 1, and
     * getSerializedSize stores the byte count.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    static {
        defaultInstance.initFields();
    }

    static class TimeRangeParser extends AbstractParser<TimeRange> {
        TimeRangeParser() {
        }

        public TimeRange parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new TimeRange(input, extensionRegistry);
        }
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<TimeRange, Builder> implements PushMessageOrBuilder {
        private long beginTime_;
        private int bitField0_;
        private long endTime_;

        private Builder() {
        }

        private static Builder create() {
            return new Builder();
        }

        /**
         * If parsing fails, the partly read message taken from the exception is still merged in
         * the finally block before the exception propagates, so values read up to the error are
         * kept.
         */
        private Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            TimeRange parsedMessage = null;
            try {
                parsedMessage = (TimeRange) TimeRange.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (TimeRange) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeTimeRange(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Zeroes both values and clears their bits; -2 is ~1 and -3 is ~2.
         */
        private Builder clearFields() {
            super.clear();
            this.beginTime_ = 0;
            this.bitField0_ &= -2;
            this.endTime_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        /**
         * Uses buildUnchecked, so a builder missing either value can still be cloned.
         */
        private Builder cloneBuilder() {
            return create().mergeTimeRange(buildUnchecked());
        }

        public Builder clear() {
            return clearFields();
        }

        public Builder clone() {
            return cloneBuilder();
        }

        public TimeRange getDefaultInstanceForType() {
            return TimeRange.getDefaultInstance();
        }

        /**
         * Throws when either value is unset; buildPartial returns an incomplete range without
         * checking.
         */
        public TimeRange build() {
            TimeRange result = buildUnchecked();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        public TimeRange buildPartial() {
            return buildUnchecked();
        }

        /**
         * Copies both values whatever their bits, but carries over only the set bits: i starts at
         * 1, drops to 0 if bit 1 is clear, then gains 2 if bit 2 is set. A builder with only the
         * end time set yields bitField 2 and a beginTime_ of 0, which isInitialized then rejects.
         */
        public TimeRange buildUnchecked() {
            int i = 1;
            TimeRange result = new TimeRange(this);
            int from_bitField0_ = this.bitField0_;
            if ((from_bitField0_ & 1) != 1) {
                i = 0;
            }
            result.beginTime_ = this.beginTime_;
            if ((from_bitField0_ & 2) == 2) {
                i |= 2;
            }
            result.endTime_ = this.endTime_;
            result.bitField0_ = i;
            return result;
        }

        /**
         * Copies through the setters, so each copied value also marks its bit here; a field left
         * unset in other leaves this builder's value untouched.
         */
        public Builder mergeTimeRange(TimeRange other) {
            if (other != TimeRange.getDefaultInstance()) {
                if (other.hasBeginTime()) {
                    setBeginTime(other.getBeginTime());
                }
                if (other.hasEndTime()) {
                    setEndTime(other.getEndTime());
                }
            }
            return this;
        }

        /**
         * Both bit 1 and bit 2 must be set.
         */
        public boolean isInitialized() {
            if (!((this.bitField0_ & 1) == 1) || !((this.bitField0_ & 2) == 2)) {
                return false;
            }
            return true;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return mergeFromStream(input, extensionRegistry);
        }

        public Builder mergeFrom(TimeRange other) {
            return mergeTimeRange(other);
        }

        /**
         * Any long is accepted, including 0 and negatives. Setting 0 still marks the field as
         * present, which differs from leaving it unset.
         */
        public Builder setBeginTime(long value) {
            this.bitField0_ |= 1;
            this.beginTime_ = value;
            return this;
        }

        public Builder setEndTime(long value) {
            this.bitField0_ |= 2;
            this.endTime_ = value;
            return this;
        }
    }

    public static Builder newBuilder(TimeRange prototype) {
        return newBuilder().mergeTimeRange(prototype);
    }

    public Builder toTimeRangeBuilder() {
        return newBuilder(this);
    }

    private TimeRange(Builder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private TimeRange() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static TimeRange getDefaultInstance() {
        return defaultInstance;
    }

    public TimeRange getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Reads until tag 0 or until parseUnknownField returns false. Errors are rethrown carrying
     * this partial message, which mergeFromStream then merges.
     */
    private TimeRange(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                    // Tag 8 is field 1 with varint wire type (1<<3|0), and 16 is field 2; a
                    // repeated tag overwrites the earlier value.
                    case 8:
                        this.bitField0_ |= 1;
                        this.beginTime_ = input.readInt64();
                        break;
                    case 16:
                        this.bitField0_ |= 2;
                        this.endTime_ = input.readInt64();
                        break;
                    default:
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

    public Parser<TimeRange> getParserForType() {
        return PARSER;
    }

    public boolean hasBeginTime() {
        return (this.bitField0_ & 1) == 1;
    }

    /**
     * Returns 0 when unset; hasBeginTime tells that case apart from an explicit 0.
     */
    public long getBeginTime() {
        return this.beginTime_;
    }

    public boolean hasEndTime() {
        return (this.bitField0_ & 2) == 2;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    private void initFields() {
        this.beginTime_ = 0;
        this.endTime_ = 0;
    }

    /**
     * Checks the begin bit, then the end bit, and caches 0 or 1 in memoizedIsInitialized; later
     * calls return the cached answer without checking again.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            if (isInitialized == (byte) 1) {
                return true;
            }
            return false;
        } else if (!hasBeginTime()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else if (hasEndTime()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    /**
     * Writes only the set fields, begin before end; the getSerializedSize call first fills the
     * size cache.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeInt64(1, this.beginTime_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt64(2, this.endTime_);
        }
    }

    /**
     * Each set field costs one tag byte plus the varint of its value: a value of 1 takes 2 bytes,
     * so a range from 1 to 2 takes 4. A negative value takes ten varint bytes, 11 with its tag,
     * because int64 is not zigzag encoded.
     */
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeInt64Size(1, this.beginTime_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt64Size(2, this.endTime_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Delegates the Java serialization replacement object to GeneratedMessageLite.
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
     * Copies the set fields into a new builder; this message stays unchanged.
     */
    public Builder toBuilder() {
        return toTimeRangeBuilder();
    }
}
