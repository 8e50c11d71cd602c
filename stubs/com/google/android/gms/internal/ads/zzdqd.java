// Plain stand-in (not rebuilt) of the ads SDK's protobuf-lite message base, written from how the zzdh* classes use it:
// builder (zza), parser (zzc), method ids (zzd); fields are written in protobuf wire format, numbered by field name order.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class zzdqd<MessageType extends zzdqd<MessageType, BuilderType>, BuilderType extends zzdqd.zza<MessageType, BuilderType>> implements zzdrp {
    private static final Map<Class<?>, zzdqd<?, ?>> defaults = new ConcurrentHashMap<>();

    protected abstract Object zza(int method, Object firstArgument, Object secondArgument);

    protected static <T extends zzdqd<?, ?>> void zza(Class<T> type, T defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    // Message info: the field table is read from the class itself here.
    protected static Object zza(zzdrp defaultInstance, String info, Object[] objects) {
        // The info string and objects array are ignored and returned as they are in this stub,
        // whereas protobuf-lite builds each message's schema, including field numbers and types,
        // from them.
        return info;
    }

    @SuppressWarnings("unchecked")
    protected final BuilderType zzazo() {
        return (BuilderType) zza(zzd.zzhkl, null, null);
    }

    @SuppressWarnings("unchecked")
    final MessageType newInstance() {
        return (MessageType) zza(zzd.zzhkk, null, null);
    }

    protected static <T extends zzdqd<T, ?>> T zza(T defaultInstance, zzdot bytes) throws zzdqn {
        return defaultInstance.newInstance().read(bytes.toByteArray());
    }

    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Field> fs = fields(getClass());
        try {
            for (int i = 0; i < fs.size(); i++) {
                Object v = fs.get(i).get(this);
                int n = i + 1;
                // Only int, long, boolean, String, byte-string and nested-message fields are
                // written in this stub; protobuf-lite also writes float, double, repeated, map and
                // oneof fields, and any such value here fails the cast below and surfaces as a
                // RuntimeException.
                if (v instanceof Integer || v instanceof Long || v instanceof Boolean) {
                    long l = v instanceof Boolean ? ((Boolean) v ? 1 : 0) : ((Number) v).longValue();
                    if (l != 0) { varint(out, n << 3); varint(out, l); }
                } else if (v != null) {
                    byte[] b = v instanceof zzdot ? ((zzdot) v).toByteArray()
                            : v instanceof String ? ((String) v).getBytes("UTF-8") : ((zzdqd<?, ?>) v).toByteArray();
                    if (b.length > 0 || v instanceof zzdqd) { varint(out, (n << 3) | 2); varint(out, b.length); out.write(b); }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return out.toByteArray();
    }

    public final zzdot toByteString() {
        return zzdot.copyFrom(toByteArray());
    }

    @SuppressWarnings("unchecked")
    final MessageType read(byte[] d) throws zzdqn {
        List<Field> fs = fields(getClass());
        int[] p = {0};
        try {
            while (p[0] < d.length) {
                long tag = varint(d, p);
                int n = (int) (tag >>> 3), wt = (int) (tag & 7);
                Field f = n >= 1 && n <= fs.size() ? fs.get(n - 1) : null;
                if (wt == 0) {
                    long v = varint(d, p);
                    // Fields unknown to this class are skipped and dropped in this stub, whereas
                    // protobuf-lite keeps them as unknown fields and writes them back out in
                    // toByteArray.
                    if (f == null) continue;
                    Class<?> t = f.getType();
                    if (t == int.class) f.setInt(this, (int) v);
                    else if (t == long.class) f.setLong(this, v);
                    else if (t == boolean.class) f.setBoolean(this, v != 0);
                    else throw new zzdqn("Protocol message had a wrong wire type.");
                } else if (wt == 2) {
                    int len = (int) varint(d, p);
                    if (len < 0 || p[0] + len > d.length) throw new zzdqn("While parsing a protocol message, the input ended unexpectedly.");
                    byte[] b = new byte[len];
                    System.arraycopy(d, p[0], b, 0, len);
                    p[0] += len;
                    if (f == null) continue;
                    Class<?> t = f.getType();
                    if (t == zzdot.class) f.set(this, zzdot.copyFrom(b));
                    else if (t == String.class) f.set(this, new String(b, "UTF-8"));
                    else if (zzdqd.class.isAssignableFrom(t)) f.set(this, defaultOf(t).newInstance().read(b));
                    else throw new zzdqn("Protocol message had a wrong wire type.");
                } else if (wt == 5) p[0] += 4;
                else if (wt == 1) p[0] += 8;
                else throw new zzdqn("Protocol message contained an invalid tag.");
            }
            if (p[0] > d.length) throw new zzdqn("While parsing a protocol message, the input ended unexpectedly.");
        } catch (zzdqn e) {
            throw e;
        } catch (Exception e) {
            throw new zzdqn(e.toString());
        }
        return (MessageType) this;
    }

    private static zzdqd<?, ?> defaultOf(Class<?> t) throws ClassNotFoundException {
        Class.forName(t.getName(), true, t.getClassLoader());
        return defaults.get(t);
    }

    /**
     * Field numbers follow this alphabetical order in this stub (the first name is field 1), while
     * protobuf-lite takes them from the message info.
     */
    static List<Field> fields(Class<?> c) {
        List<Field> r = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            r.add(f);
        }
        r.sort(Comparator.comparing(Field::getName));
        return r;
    }

    private static void varint(ByteArrayOutputStream out, long v) {
        while ((v & ~0x7FL) != 0) { out.write((int) ((v & 0x7F) | 0x80)); v >>>= 7; }
        out.write((int) v);
    }

    private static long varint(byte[] d, int[] p) throws zzdqn {
        long r = 0;
        for (int s = 0; s < 64; s += 7) {
            if (p[0] >= d.length) throw new zzdqn("While parsing a protocol message, the input ended unexpectedly.");
            byte b = d[p[0]++];
            r |= (long) (b & 0x7F) << s;
            if ((b & 0x80) == 0) return r;
        }
        throw new zzdqn("CodedInputStream encountered a malformed varint.");
    }

    // Builder: edits a private copy of the message; build() hands it out and later edits go to a new copy.
    public abstract static class zza<MessageType extends zzdqd<MessageType, BuilderType>, BuilderType extends zza<MessageType, BuilderType>> implements zzdrp {
        protected MessageType zzhkb;
        private boolean built;

        protected zza(MessageType defaultInstance) {
            this.zzhkb = defaultInstance.newInstance();
        }

        protected final void zzazi() {
            if (!built) return;
            MessageType copy = zzhkb.newInstance();
            try {
                for (Field f : fields(zzhkb.getClass())) f.set(copy, f.get(zzhkb));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            zzhkb = copy;
            built = false;
        }

        public final MessageType build() {
            built = true;
            return zzhkb;
        }
    }

    // Parser.
    public static class zzc<T extends zzdqd<T, ?>> implements zzdrw<T> {
        private final T defaultInstance;

        public zzc(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        public T zzb(zzdot bytes) throws zzdqn {
            return zza(defaultInstance, bytes);
        }
    }

    // Method ids passed to zza(int, Object, Object).
    public static final class zzd {
        public static final int zzhkh = 1; // memoized is-initialized
        public static final int zzhki = 2; // set memoized is-initialized
        public static final int zzhkj = 3; // build message info
        public static final int zzhkk = 4; // new mutable instance
        public static final int zzhkl = 5; // new builder
        public static final int zzhkm = 6; // default instance
        public static final int zzhkn = 7; // parser

        public static int[] zzazv() {
            return new int[]{zzhkh, zzhki, zzhkj, zzhkk, zzhkl, zzhkm, zzhkn};
        }
    }
}
