/*
 * Writes values to either an Android Parcel or a DataOutputStream, and reads them back in the same
 * order. Each writer and reader wraps exactly one of the two. Nothing marks field boundaries, so
 * the reads have to mirror the writes call by call. Nullable values are preceded by a boolean
 * flag, and collections by a size that is -1 for null. Objects written "with name" are preceded by
 * their class name, which the reader uses to find that class's static CREATOR by reflection.
 * Stream I/O errors come out as UncheckedIOException.
 */
package com.bellenor.obdenia.lib.base;

import android.os.Parcel;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.google.common.collect.ImmutableList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Collection;

/**
 * Reader and writer of {@link IApiParcelable} objects, either into a {@link Parcel} or into a
 * data stream (object files, see FileUtils). Nullable values carry a presence flag; objects
 * written "with name" carry their class name so that the right CREATOR reads them back.
 */
public class ApiDataIO {

    /**
     * Exactly one of these two fields is non-null, and every write goes to the parcel when there
     * is one.
     */
    public static class ApiDataOutput {
        private final Parcel parcel;
        private final DataOutputStream stream;

        public ApiDataOutput(Parcel parcel) {
            this.parcel = parcel;
            this.stream = null;
        }

        public ApiDataOutput(DataOutputStream stream) {
            this.parcel = null;
            this.stream = stream;
        }

        public void write(boolean value) {
            try {
                // Booleans are written to a Parcel as the int 1 or 0, and readBoolean treats any
                // non-zero int as true.
                if (parcel != null) parcel.writeInt(value ? 1 : 0);
                else stream.writeBoolean(value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public void write(int value) {
            try {
                if (parcel != null) parcel.writeInt(value);
                else stream.writeInt(value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public void write(long value) {
            try {
                if (parcel != null) parcel.writeLong(value);
                else stream.writeLong(value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public void write(double value) {
            try {
                if (parcel != null) parcel.writeDouble(value);
                else stream.writeDouble(value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public void write(String value) {
            if (parcel != null) {
                // A Parcel keeps null strings itself; only the stream form below is built by hand.
                parcel.writeString(value);
                return;
            }
            if (value == null) {
                // In the stream form, a length of -1 marks null. Otherwise the UTF-8 byte count
                // comes first and then the bytes, so "é" writes 2 and then two bytes.
                write(-1);
            } else {
                byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
                write(bytes.length);
                try {
                    stream.write(bytes);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }

        /**
         * Adds a presence flag in front of the string. It pairs only with readOptString, and
         * mixing it with readString misaligns every field after it.
         */
        public void writeOpt(String value) {
            write(value != null);
            if (value != null) write(value);
        }

        public void write(DateTime value) {
            write(value != null);
            if (value != null) {
                write(value.getMillis());
                // The zone id is stored with the millis, so readDateTime restores the zone as well
                // as the instant.
                write(value.getZone().getID());
            }
        }

        public void write(Duration value) {
            write(value != null);
            if (value != null) write(value.getMillis());
        }

        public void write(Date value) {
            write(value != null);
            if (value != null) write(value.getTime());
        }

        /**
         * A null object is written as a single false flag. Otherwise a true flag is followed by
         * the object's own save output, which readObject reads back with the matching creator.
         */
        public void write(IApiParcelable value, int flags) {
            write(value != null);
            if (value != null) value.save(this, flags);
        }

        public void write(Collection<? extends IApiParcelable> list, int flags) {
            if (list == null) {
                write(-1);
                return;
            }
            // A null list writes -1 and an empty list writes 0. Each element then carries its own
            // presence flag.
            write(list.size());
            for (IApiParcelable item : list) write(item, flags);
        }

        public void writeOpt(Collection<? extends IApiParcelable> list, int flags) {
            // Writes exactly the same bytes as write(Collection), which already encodes null.
            write(list, flags);
        }

        public void writeWithName(IApiParcelable value, int flags) {
            // A null value writes a null class name and nothing more. The stored name is the class
            // that readParcelableWithName loads, so renaming or moving a class makes stream data
            // saved earlier unreadable.
            write(value != null ? value.getClass().getName() : null);
            if (value != null) value.save(this, flags);
        }

        public void writeOptWithName(IApiParcelable value, int flags) {
            writeWithName(value, flags);
        }

        public void writeWithNames(Collection<? extends IApiParcelable> list, int flags) {
            if (list == null) {
                write(-1);
                return;
            }
            write(list.size());
            for (IApiParcelable item : list) writeWithName(item, flags);
        }

        public void writeStrings(Collection<String> list) {
            if (list == null) {
                write(-1);
                return;
            }
            write(list.size());
            for (String s : list) write(s);
        }

        public void writeIntegers(Collection<Integer> list) {
            if (list == null) {
                write(-1);
                return;
            }
            write(list.size());
            for (Integer i : list) write(i.intValue());
        }
    }

    /**
     * Has to read the same sequence of types, in the same order, that ApiDataOutput wrote.
     */
    public static class ApiDataInput {
        private final Parcel parcel;
        private final DataInputStream stream;

        public ApiDataInput(Parcel parcel) {
            this.parcel = parcel;
            this.stream = null;
        }

        public ApiDataInput(DataInputStream stream) {
            this.parcel = null;
            this.stream = stream;
        }

        public boolean readBoolean() {
            try {
                return parcel != null ? parcel.readInt() != 0 : stream.readBoolean();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public int readInt() {
            try {
                return parcel != null ? parcel.readInt() : stream.readInt();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public long readLong() {
            try {
                return parcel != null ? parcel.readLong() : stream.readLong();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public double readDouble() {
            try {
                return parcel != null ? parcel.readDouble() : stream.readDouble();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public String readString() {
            // For a stream, a negative length gives null, and a stream that ends early makes
            // readFully throw EOFException, wrapped here.
            if (parcel != null) return parcel.readString();
            int length = readInt();
            if (length < 0) return null;
            byte[] bytes = new byte[length];
            try {
                stream.readFully(bytes);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return new String(bytes, StandardCharsets.UTF_8);
        }

        public String readOptString() {
            return readBoolean() ? readString() : null;
        }

        public DateTime readDateTime() {
            if (!readBoolean()) return null;
            // The millis are read into a local first, so they are consumed before the zone string,
            // which is the order they were written in.
            long millis = readLong();
            return new DateTime(millis, DateTimeZone.forID(readString()));
        }

        public Duration readDuration() {
            return readBoolean() ? new Duration(readLong()) : null;
        }

        public Date readDate() {
            return readBoolean() ? new Date(readLong()) : null;
        }

        public <T> T readObject(ApiCreator<T> creator) {
            // The creator reads from this same input, continuing at the current position.
            return readBoolean() ? creator.create(this) : null;
        }

        public <T> ImmutableList<T> readImmutableList(ApiCreator<T> creator) {
            int size = readInt();
            // -1 gives null and 0 gives an empty list; each element is read with its own presence
            // flag.
            if (size < 0) return null;
            ImmutableList.Builder<T> builder = ImmutableList.builder();
            for (int i = 0; i < size; i++) builder.add(readObject(creator));
            return builder.build();
        }

        public <T> ImmutableList<T> readOptImmutableList(ApiCreator<T> creator) {
            return readImmutableList(creator);
        }

        /**
         * Loads the class by its stored name and takes its public static CREATOR, which has to be
         * an ApiCreator, or the cast throws ClassCastException. A missing class or field becomes
         * IllegalStateException. The cast to T is unchecked, so a wrong T fails only where the
         * caller uses the value.
         */
        @SuppressWarnings("unchecked")
        public <T> T readParcelableWithName() {
            String className = readString();
            if (className == null) return null;
            try {
                // Passing true initialises the class, so its static CREATOR has been assigned
                // before it is read.
                Class<?> cls = Class.forName(className, true, ApiDataIO.class.getClassLoader());
                Field field = cls.getField("CREATOR");
                field.setAccessible(true);
                ApiCreator<?> creator = (ApiCreator<?>) field.get(null);
                return (T) creator.create(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read object of class " + className, e);
            }
        }

        public <T> T readOptParcelableWithName() {
            return readParcelableWithName();
        }

        public <T> ImmutableList<T> readImmutableListWithNames() {
            int size = readInt();
            if (size < 0) return null;
            ImmutableList.Builder<T> builder = ImmutableList.builder();
            // Each element carries its own class name, so the list may mix subclasses.
            for (int i = 0; i < size; i++) builder.add(this.<T>readParcelableWithName());
            return builder.build();
        }

        public ImmutableList<String> readStrings() {
            int size = readInt();
            if (size < 0) return null;
            ImmutableList.Builder<String> builder = ImmutableList.builder();
            for (int i = 0; i < size; i++) builder.add(readString());
            return builder.build();
        }

        public ImmutableList<Integer> readIntegers() {
            int size = readInt();
            if (size < 0) return null;
            ImmutableList.Builder<Integer> builder = ImmutableList.builder();
            for (int i = 0; i < size; i++) builder.add(readInt());
            return builder.build();
        }
    }
}
